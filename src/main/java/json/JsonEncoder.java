package json;

import com.google.gson.Gson;

/**
 * JSON conversion on Gson. decode throws JsonSyntaxException for text that is not JSON of the
 * type.
 */
public final class JsonEncoder {
    private final Gson gson = new Gson();

    public String encode(Object value) {
        return gson.toJson(value);
    }

    public Object decode(String json, Class type) {
        return gson.fromJson(json, type);
    }
}
