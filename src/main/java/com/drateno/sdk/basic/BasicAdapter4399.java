/*
 * Wires the channel's OperateCenter SDK into the adapter lifecycle. onCreateApplication reads the
 * game key into SdkConfig4399.APPKEY. onCreate then builds the SDK config from that key and the
 * configured orientation, initializes the shared OperateCenter and registers a listener. The
 * listener routes SDK events back into the host: user-center logouts go to a reflective logout,
 * other logouts go to AccountAdapter4399.logoutHandler, and account switches go to a reflective
 * login. The static mOpeCenter is shared with the pay and UI adapters and is cleared in onDestroy.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

import com.drateno.sdk.account.AccountAdapter4399;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import java.lang.reflect.Method;

/**
 * @Package : com.drateno.sdk.basic
 * @class : BasicAdapter4399
 */
public class BasicAdapter4399 extends BasicAdapterBase {
    public static Activity activity;
    /**
     * Shared SDK handle read by PayAdapter4399 and UIAdapter4399; it is null before onCreate and
     * after onDestroy or a confirmed exit.
     */
    public static OperateCenter mOpeCenter;
    /**
     * Holds the flag from the most recent logout callback; it is true when that logout came from
     * the SDK's user center.
     */
    public static boolean logoutFromUserCenter = false;

    /**
     * Calls Yodo1UserCenter.logout(Activity) on a fresh instance found by name at runtime; any
     * failure to find, construct or invoke it is only logged.
     */
    private static void logout(final Activity activity) {
        try {
            Class<?> clazz = Class.forName("com.drateno.android.sdk.open.Yodo1UserCenter");
            Method method = clazz.getDeclaredMethod("logout", Activity.class);
            method.invoke(clazz.newInstance(), activity);
        } catch (Exception e) {
            YLog.i(SdkConfig4399.TAG, e);
        }
    }

    /**
     * Reports an account switch as a login through Yodo1AccountHelper.loginOps, passing true, the
     * token, the uid and an empty last argument; failures are only logged.
     */
    private static void loginOps(final Activity activity, String token, String uid) {
        try {
            Class<?> clazz = Class.forName("com.drateno.android.sdk.helper.Yodo1AccountHelper");
            Method method = clazz.getDeclaredMethod("loginOps", Activity.class, boolean.class, String.class
                    , String.class, String.class);
            method.invoke(clazz.newInstance(), activity, true, token, uid, "");
        } catch (Exception e) {
            YLog.i(SdkConfig4399.TAG, e);
        }
    }

    @Override
    public void attachBaseContextApplication(final Application application, Context base) {

    }

    @Override
    public void onCreateApplication(final Application application) {
        // Must run before onCreate, which passes this value to the config builder as the game key.
        SdkConfig4399.APPKEY = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(SdkConfig4399.APPKEY_4399);
    }

    @Override
    public void onCreate(final Activity activity) {
        BasicAdapter4399.activity = activity;
        String orient = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(SdkConfig4399.CONFIG_KEY_COMMON_ORIENT);
        // Sensor portrait is the default; only the exact value landscape selects sensor landscape,
        // so a missing or differently cased value stays portrait.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if ("landscape".equals(orient)) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        mOpeCenter = OperateCenter.getInstance();
        OperateCenterConfig opeConfig = new OperateCenterConfig.Builder(activity).setDebugEnabled(false).
                setOrientation(orientation).setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE).
                setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT).setSupportExcess(true).setGameKey
                (SdkConfig4399.APPKEY).build();
        mOpeCenter.setConfig(opeConfig);

        // Inside this listener, activity is onCreate's parameter captured at init time, not the
        // static field.
        mOpeCenter.init(activity, new OperateCenter.OnInitGloabListener() {
            @Override
            public void onInitFinished(boolean isLogin, User userInfo) {
                YLog.i(SdkConfig4399.TAG + "onInitFinished, isLogin: " + isLogin + ", " + (userInfo == null ? "" :
                        userInfo.toString()));
            }

            @Override
            public void onUserAccountLogout(boolean fromUserCenter) {
                logoutFromUserCenter = fromUserCenter;
                YLog.i(SdkConfig4399.TAG + "onUserAccountLogout,  fromUserCenter: " + (fromUserCenter ? "从用户中心退出" :
                        "不是从用户中心退出"));
                // A user-center logout is forwarded to the host's logout; any other logout sends
                // message 1 to the account adapter's handler and is dropped when no handler is
                // set.
                if (fromUserCenter) {
                    logout(activity);
                } else {
                    if (AccountAdapter4399.logoutHandler != null) {
                        AccountAdapter4399.logoutHandler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onSwitchUserAccountFinished(boolean isSwitch, User userInfo) {
                YLog.i(SdkConfig4399.TAG + "Switch Account: " + (isSwitch ? "从用户中心切换用户" : "不是从用户中心切换用户"));
                YLog.i(SdkConfig4399.TAG + "onSwitchUserAccountFinished, isSwitch: " + isSwitch + ", " + (userInfo ==
                        null ? "" : userInfo.toString()));
                // Only an actual switch triggers a login; the user's state is sent as the token,
                // and a null user yields an empty token and uid.
                if (isSwitch) {
                    loginOps(activity, userInfo == null ? "" : userInfo.getState(), userInfo == null ? "" : userInfo
                            .getUid());
                }
            }
        });
    }

    @Override
    public void onStart(final Activity activity) {

    }

    @Override
    public void onResume(final Activity activity) {

    }

    @Override
    public void onPause(final Activity activity) {

    }

    @Override
    public void onRestart(final Activity activity) {

    }

    @Override
    public void onStop(final Activity activity) {

    }

    @Override
    public void onDestroy(final Activity activity) {
        mOpeCenter = null;
    }

    @Override
    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {

    }

    @Override
    public void onNewIntent(final Activity activity, final Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(final Activity activity, final int requestCode, final String[] permissions,
            final int[] grantResults) {

    }

}
