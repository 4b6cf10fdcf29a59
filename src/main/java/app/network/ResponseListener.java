/*
 * Receives one request outcome: an error message through onFailed, or the converted result through
 * onSuccess.
 */
package app.network;

import org.json.JSONException;

public interface ResponseListener {

    void onFailed(String msg);

    void onSuccess(Object obj) throws JSONException;
}
