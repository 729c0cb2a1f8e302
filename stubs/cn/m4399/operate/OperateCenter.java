// 4399 operate SDK stand-in (a sign-in and billing service, not rebuilt here): it signs in a generated
// user, answers every recharge unpaid, and asks before quitting.
package cn.m4399.operate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Random;
import java.util.UUID;

public class OperateCenter {
    private static final OperateCenter INSTANCE = new OperateCenter();

    /** What setConfig and init were given; initListener lets a caller play the user center's part. */
    public OperateCenterConfig config;
    public OnInitGloabListener initListener;

    public static OperateCenter getInstance() {
        return INSTANCE;
    }

    public void setConfig(OperateCenterConfig config) {
        this.config = config;
    }

    public void init(Context context, OnInitGloabListener listener) {
        initListener = listener;
        listener.onInitFinished(false, null);
    }

    /**
     * Signs in at once with a random nine-digit uid (100000000 to 999999999) and a UUID as state,
     * showing no screen. The 4399 SDK instead shows its own sign-in UI and answers after the
     * player finishes.
     */
    public void login(Activity activity, OnLoginFinishedListener listener) {
        String uid = String.valueOf(100000000 + new Random().nextInt(900000000));
        listener.onLoginFinished(true, 0, new User(uid, UUID.randomUUID().toString()));
    }

    public void logout() {
        initListener.onUserAccountLogout(false);
    }

    public void recharge(Context context, int money, String orderId, String productName,
                         OnRechargeFinishedListener listener) {
        listener.onRechargeFinished(false, 1, "unpaid");
    }

    public void shouldQuitGame(Activity activity, final OnQuitGameListener listener) {
        new AlertDialog.Builder(activity).setMessage("Quit the game?")
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onQuitGame(true);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onQuitGame(false);
                    }
                }).show();
    }

    public interface OnInitGloabListener {
        void onInitFinished(boolean isLogin, User userInfo);

        void onUserAccountLogout(boolean fromUserCenter);

        void onSwitchUserAccountFinished(boolean isSwitch, User userInfo);
    }

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean success, int resultCode, User userInfo);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean isPay, int resultCode, String msg);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean shouldQuit);
    }
}
