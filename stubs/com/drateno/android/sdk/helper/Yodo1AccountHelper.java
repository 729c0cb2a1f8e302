// Host SDK stand-in: signs the game in with what the channel hands over, and keeps the uid.
package com.drateno.android.sdk.helper;

import android.app.Activity;

import com.drateno.sdk.kit.YLog;

public class Yodo1AccountHelper {
    /** The host's signed-in uid; null when nobody is signed in. */
    public static String uid;

    public void loginOps(Activity activity, boolean isSwitch, String token, String uid, String extra) {
        YLog.i("Yodo1AccountHelper.loginOps(" + isSwitch + ", " + token + ", " + uid + ", \"" + extra + "\")");
        Yodo1AccountHelper.uid = uid;
    }
}
