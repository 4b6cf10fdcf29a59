// Stand-in for the vivo user center (a sign-in service, not rebuilt): keeps what it is handed.
package com.leyun.vivoAdapter.usercenter;

import com.leyun.core.net.RequestApiService;
import com.leyun.user.UserCenter;

public class VivoUserCenter {
    public static UserCenter.SkipListener skipListener;
    public static UserCenter.UserSignatureListener signatureListener;
    public RequestApiService.AddictedSwitchResult switchResult;

    public static void c(UserCenter.SkipListener listener) {
        skipListener = listener;
    }

    public static void g(UserCenter.UserSignatureListener listener) {
        signatureListener = listener;
    }

    public static void d(VivoUserCenter center, RequestApiService.AddictedSwitchResult result) {
        center.switchResult = result;
    }
}
