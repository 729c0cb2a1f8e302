/*
 * Supplies the splash logo name for the configured orientation and runs the exit flow through the
 * shared OperateCenter handle. When the SDK confirms quitting, the handle is cleared, the callback
 * receives success and the process is ended on the main thread. When the SDK declines, the
 * callback receives failure and the game keeps running.
 */
package com.drateno.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.m4399.operate.OperateCenter;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.function.UIAdapterBase;
import com.drateno.sdk.basic.BasicAdapter4399;
import com.drateno.sdk.basic.SdkConfig4399;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

/**
 * @Package : com.drateno.sdk.ui
 * @class : UIAdapter4399
 */
public class UIAdapter4399 extends UIAdapterBase {

    @Override
    public String getChannelLogoName(Context context) {
        String orient = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(SdkConfig4399
                .CONFIG_KEY_COMMON_ORIENT);
        // Follows the same orientation rule as BasicAdapter4399.onCreate: only the exact value
        // landscape picks the landscape splash.
        if ("landscape".equals(orient)) {
            return "drateno_splash_4399_landscape";
        }
        return "drateno_splash_4399_portrait";
    }


    @Override
    public void exit(final Activity activity, final ChannelSDKCallback callback) {
        try {
            BasicAdapter4399.mOpeCenter.shouldQuitGame(activity, new
                    OperateCenter.OnQuitGameListener() {
                        @Override
                        public void onQuitGame(boolean shouldQuit) {
                            YLog.i(SdkConfig4399.TAG + "Quit game? " + shouldQuit);
                            if (shouldQuit) {
                                try {
                                    // The handle is cleared first, and an exception from the
                                    // callback is only logged, so killExit below still runs.
                                    BasicAdapter4399.mOpeCenter = null;
                                    if (callback != null) {
                                        YLog.i(SdkConfig4399.TAG + "4399 callUnity success");
                                        callback.onResult(1, 0,
                                                "");
                                    }
                                } catch (Exception e) {
                                    YLog.i(SdkConfig4399.TAG, e);
                                }
                                killExit();
                            } else {
                                if (callback != null) {
                                    YLog.i(SdkConfig4399.TAG + "4399 callUnity Failed");
                                    callback.onResult(0, 0, "");
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // If mOpeCenter is null or shouldQuitGame throws, the process is ended without asking
            // the SDK and without calling the callback.
            killExit();
        }
    }

    private void killExit() {
        YLog.i(SdkConfig4399.TAG + "4399 killExit in sdk.");
        // System.exit is posted to the main looper, so it runs only after the message the main
        // thread is currently handling has finished.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                YLog.i("4399 call killSelf,in sdk.");
                System.exit(0);
            }
        });
    }

}
