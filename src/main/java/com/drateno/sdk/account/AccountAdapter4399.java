/*
 * Connects the host's account calls to the 4399 operate center held in
 * BasicAdapter4399.mOpeCenter, so that center must be set (the tests do it through
 * BasicAdapter4399.onCreate) before login or logout runs. Login records the center's uid in
 * SdkConfig4399.Uid; the tests show the pay adapter's order extra carrying that value, so the host
 * gets the uid and state back. Logout works in two steps. It installs a main-looper handler bound
 * to this call's callback, then asks the center to log out. Only that handler clears Uid and
 * reports success.
 */
package com.drateno.sdk.account;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.function.AccountAdapterBase;
import com.drateno.sdk.basic.BasicAdapter4399;
import com.drateno.sdk.basic.SdkConfig4399;
import com.drateno.sdk.kit.YLog;

import org.json.JSONObject;

/**
 * @Package : com.drateno.sdk.account
 * @class : AccountAdapter4399
 */
public class AccountAdapter4399 extends AccountAdapterBase {
    /**
     * Registered by logout. BasicAdapter4399 sends it message 1 when the center reports a logout
     * that did not come from its user center.
     */
    public static Handler logoutHandler;

    @Override
    public void login(final Activity activity, final ChannelSDKCallback callback) {
        BasicAdapter4399.mOpeCenter.login(activity, new OperateCenter.OnLoginFinishedListener() {
            @Override
            public void onLoginFinished(boolean success, int resultCode, User userInfo) {
                YLog.i(SdkConfig4399.TAG + "onLoginFinished, success: " + success + ", resultCode: " + resultCode +
                        ", " + (userInfo == null ? "" : userInfo.toString()));
                // Success reports 1 and 0 with a JSON string holding uid and token (the user's
                // state). Failure reports 0 with the SDK result code.
                if (success) {
                    // This runs before the callback check, so a login with no callback still
                    // records the uid; the logout test depends on that.
                    SdkConfig4399.Uid = userInfo.getUid();
                    if (callback != null) {
                        JSONObject jsonObject = new JSONObject();
                        // JSONObject.put removes the key when given a null value instead of
                        // throwing, so a null uid or state only drops that key. Any exception is
                        // only logged, and the callback still fires with whatever the object
                        // holds.
                        try {
                            jsonObject.put("uid", userInfo.getUid());
                            jsonObject.put("token", userInfo.getState());
                        } catch (Exception e) {
                            YLog.i(SdkConfig4399.TAG, e);
                        }
                        callback.onResult(1, 0, jsonObject.toString());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(0, resultCode, "");
                    }
                }
            }
        });
    }

    @Override
    public void logout(final Activity activity, final ChannelSDKCallback callback) {
        // The center answers through onUserAccountLogout, which sends message 1 here.
        logoutHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any other message code is ignored, so this handler never reports a failed
                // logout.
                if (msg.what == 1) {
                    SdkConfig4399.Uid = "";
                    if (callback != null) {
                        callback.onResult(1, 0, "");
                    }
                }
            }
        };
        BasicAdapter4399.mOpeCenter.logout();
    }

}
