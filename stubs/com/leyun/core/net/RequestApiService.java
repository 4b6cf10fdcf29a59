// Stand-in for the leyun SDK's request API: the anti-addiction switch reply, as Gson decodes it.
package com.leyun.core.net;

public final class RequestApiService {

    public static final class AddictedSwitchResult {
        private Settings data;

        public static Settings a(AddictedSwitchResult result) {
            return result.data;
        }
    }

    public static final class Settings {
        public Integer adShowNum;
        public Integer chaNum;
        public Integer downNum;
        public Integer activeChaNum;
        public Integer deferUp;
    }
}
