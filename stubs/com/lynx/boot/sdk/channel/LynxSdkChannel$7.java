// Stand-in for the lynx channel's dialog button handler: closes the dialog.
package com.lynx.boot.sdk.channel;

import android.app.AlertDialog;
import android.view.View;

public class LynxSdkChannel$7 {

    public static void d(LynxSdkChannel$7 channel, AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }
}
