/*
 * Plays host and game through the whole channel once as a narrated script rather than assertions,
 * printing what each numbered step returns. ShadowLog sends YLog output to stdout alongside it.
 * The steps share state on purpose. Step 4's login gives step 5's logout a uid to clear, and step
 * 8 logs in again before paying. Step 13 calls onCreate again because step 12's confirmed quit
 * left mOpeCenter null.
 */
package com.drateno.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.drateno.android.sdk.helper.Yodo1AccountHelper;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.function.AccountAdapterBase;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.adapter.function.UIAdapterBase;
import com.drateno.sdk.basic.BasicAdapter4399;
import com.drateno.sdk.basic.SdkConfig4399;
import com.drateno.sdk.channel.ChannelAdapter4399;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays the host and the game, running the channel's jobs 1 to 13 on one Activity and
 * printing each result. Run with: mvn -q test -Dtest=Example4399 [-DthisProjectOrient=landscape]
 */
@RunWith(RobolectricTestRunner.class)
public class Example4399 {

    private static void print(String line) {
        System.out.println(line);
    }

    private static ChannelSDKCallback printer(String job) {
        // Data is printed in quotes so that an empty result, such as logout's, stays visible.
        return (result, code, data) -> print(job + " -> onResult(" + result + ", " + code + ", \"" + data + "\")");
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ChannelAdapterBase channel = new ChannelAdapter4399();
        print("1 channel " + channel.getChannelCode() + ", SDK " + channel.getSDKVersion());
        AccountAdapterBase account = (AccountAdapterBase) channel.getAccountAdapterClass().newInstance();
        BasicAdapterBase basic = (BasicAdapterBase) channel.getBasicAdapterClass().newInstance();
        PayAdapterBase pay = (PayAdapterBase) channel.getPayAdapterClass().newInstance();
        UIAdapterBase ui = (UIAdapterBase) channel.getUIAdapterClass().newInstance();
        print("1 adapters " + account + ", " + basic + ", " + pay + ", " + ui);

        // Uses Robolectric's application because no Activity exists yet at this step.
        basic.onCreateApplication(RuntimeEnvironment.getApplication());
        print("2 APPKEY " + SdkConfig4399.APPKEY);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        basic.onCreate(activity);
        // This is the same shared center that onCreate configured and stored in
        // BasicAdapter4399.mOpeCenter.
        OperateCenter center = OperateCenter.getInstance();
        print("3 center orientation " + center.config.orientation + ", game key " + center.config.gameKey);

        account.login(activity, printer("4 login"));
        print("4 Uid " + SdkConfig4399.Uid);

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        account.logout(activity, printer("5 logout"));
        // Logout's result arrives through logoutHandler, so it prints only after the looper is
        // idled.
        looper.idle();
        print("5 Uid \"" + SdkConfig4399.Uid + "\"");

        // The player is signed in to the host when the user center logs out.
        Yodo1AccountHelper.uid = "10001";
        // With fromUserCenter true, the logout goes to the host's sign-out and not to
        // logoutHandler, so step 5's printer is not called again.
        center.initListener.onUserAccountLogout(true);
        looper.idle();
        print("6 user center logout: host uid " + Yodo1AccountHelper.uid);

        center.initListener.onSwitchUserAccountFinished(true, new User("20002", "state-20002"));
        print("7 switch: host uid " + Yodo1AccountHelper.uid);
        // With isSwitch false the host stays signed in as 20002.
        center.initListener.onSwitchUserAccountFinished(false, new User("30003", "state-30003"));
        print("7 no switch: host uid " + Yodo1AccountHelper.uid);

        // Step 5 cleared Uid, and step 9's order extra carries it, so the script logs in again
        // here.
        account.login(activity, printer("8 login before paying"));
        ChannelPayInfo gems = new ChannelPayInfo("order-1", "60 gems", 6.9);
        // The stub center answers every recharge unpaid, so both pays print result 0 with code 1.
        pay.pay(activity, gems, null, "", null, printer("8 pay 6.9"));
        pay.pay(activity, new ChannelPayInfo("order-2", "300 gems", 30), null, "", null, printer("8 pay 30"));

        print("9 order extra " + pay.createOrderExtra(gems, null));
        print("10 needQueryOrder " + pay.needQueryOrder(activity) + ", needLogin " + pay.needLogin(activity)
                + ", mode " + pay.getSdkMode(activity));

        String logo = ui.getChannelLogoName(activity);
        // An id of 0x0 would mean that no drawable of that name is packaged.
        print("11 splash " + logo + ", drawable id 0x" + Integer.toHexString(
                activity.getResources().getIdentifier(logo, "drawable", activity.getPackageName())));

        ui.exit(activity, printer("12 exit, Cancel"));
        // Cancel comes first because it leaves the center in place, so the second exit still shows
        // the dialog.
        ChannelAdapter4399Test.click(DialogInterface.BUTTON_NEGATIVE);
        ui.exit(activity, printer("12 exit, Quit"));
        // Quit clears the center and queues an exit runnable that click leaves unrun, so the
        // script can continue.
        ChannelAdapter4399Test.click(DialogInterface.BUTTON_POSITIVE);
        print("12 mOpeCenter " + BasicAdapter4399.mOpeCenter + ", exits queued " + ChannelAdapter4399Test.queuedExits());

        basic.onCreate(activity);
        print("13 activity again: mOpeCenter " + BasicAdapter4399.mOpeCenter);
        basic.onDestroy(activity);
        print("13 after onDestroy: mOpeCenter " + BasicAdapter4399.mOpeCenter);
        // With no center, exit prints nothing and only queues another runnable, so the count
        // printed next is one higher than step 12's.
        ui.exit(activity, printer("12 exit without a center"));
        print("12 exit without a center: exits queued " + ChannelAdapter4399Test.queuedExits());
    }
}
