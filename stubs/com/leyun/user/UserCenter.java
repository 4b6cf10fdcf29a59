// Stand-in for the leyun SDK's user center listeners.
package com.leyun.user;

import com.leyun.user.result.UserInfoData;

public interface UserCenter {

    interface UserInfoListener {

        void result(UserInfoData userInfoData);
    }

    interface SkipListener {

        void onSkip();
    }

    interface UserSignatureListener {
    }
}
