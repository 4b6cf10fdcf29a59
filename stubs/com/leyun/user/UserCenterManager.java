// Stand-in for the leyun SDK's user center manager: keeps the user's info.
package com.leyun.user;

import com.leyun.user.result.UserInfoData;

public class UserCenterManager {
    public UserInfoData userInfo;

    public static void d(UserCenterManager manager, UserInfoData userInfoData) {
        manager.userInfo = userInfoData;
    }
}
