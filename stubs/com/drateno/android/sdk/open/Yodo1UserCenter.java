// Host SDK stand-in: signs the game out.
package com.drateno.android.sdk.open;

import android.app.Activity;

import com.drateno.android.sdk.helper.Yodo1AccountHelper;
import com.drateno.sdk.kit.YLog;

public class Yodo1UserCenter {
    public void logout(Activity activity) {
        YLog.i("Yodo1UserCenter.logout, uid was " + Yodo1AccountHelper.uid);
        Yodo1AccountHelper.uid = null;
    }
}
