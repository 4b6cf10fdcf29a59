// Stand-in for the lynx SDK base's reward callback.
package com.lynx.boot.sdk;

public abstract class LynxSdkBase {

    public interface RewardAdCall {

        void call(boolean value);
    }
}
