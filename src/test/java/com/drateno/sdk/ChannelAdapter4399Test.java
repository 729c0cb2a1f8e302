/*
 * Runs the 4399 channel through the steps a host takes. It builds each adapter from the class
 * ChannelAdapter4399 names and runs application and activity start. It then checks login, logout,
 * account switching, payment, splash naming and the quit dialog against the stub operate center.
 * The adapters keep state in static fields and system properties that outlive a test, so the
 * fixture resets them before each test. Each callback result is recorded as one "result,code,data"
 * string, so a sequence of results compares as a single list. Tests idle Robolectric's main looper
 * wherever a result arrives through a posted message.
 */
package com.drateno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.StringBuilderPrinter;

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
import com.drateno.sdk.ui.UIAdapter4399;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The channel's jobs as the host joins the adapters, on the 4399 stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAdapter4399Test {
    private final ChannelAdapterBase channel = new ChannelAdapter4399();
    private final List<String> results = new ArrayList<>();
    /**
     * For example, a successful logout is recorded as "1,0," because its data is empty.
     */
    private final ChannelSDKCallback callback = (result, code, data) -> results.add(result + "," + code + "," + data);
    private AccountAdapterBase account;
    private BasicAdapterBase basic;
    private PayAdapterBase pay;
    private UIAdapterBase ui;
    private Activity activity;

    /** A test-only center whose recharge answers paid and keeps the amount. */
    private static class PaidCenter extends OperateCenter {
        /**
         * Keeps the int amount the adapter passed, so a test can see how a double price became
         * whole units.
         */
        int charged;

        @Override
        public void recharge(Context context, int money, String orderId, String productName,
                             OnRechargeFinishedListener listener) {
            charged = money;
            // Answers synchronously, so pay's callback has already run by the time pay returns.
            listener.onRechargeFinished(true, 0, "paid " + orderId);
        }
    }

    /** How many process exits UIAdapter4399 has posted to the main looper and not yet run. */
    static int queuedExits() {
        StringBuilder queue = new StringBuilder();
        Looper.getMainLooper().dump(new StringBuilderPrinter(queue), "");
        // Matches "callback=" followed by UIAdapter4399's class name, which also matches its inner
        // classes such as UIAdapter4399$1. The -1 limit keeps trailing empty pieces, so n matches
        // give n+1 pieces: one queued runnable splits into 2 pieces and the method returns 1.
        return queue.toString().split("callback=" + UIAdapter4399.class.getName(), -1).length - 1;
    }

    @Before
    public void startGame() throws Exception {
        // Cleared so that an orientation set by one test doesn't carry into the next; the adapters
        // read it as a JVM system property through Yodo1PropertiesUtils.
        System.clearProperty(SdkConfig4399.CONFIG_KEY_COMMON_ORIENT);
        System.setProperty(SdkConfig4399.APPKEY_4399, "test-appkey");
        // Both uids are static, so a login or host sign-in from an earlier test would otherwise
        // still be visible here.
        SdkConfig4399.Uid = "";
        Yodo1AccountHelper.uid = null;
        // Class.newInstance needs an accessible no-argument constructor on every adapter class the
        // channel names.
        account = (AccountAdapterBase) channel.getAccountAdapterClass().newInstance();
        basic = (BasicAdapterBase) channel.getBasicAdapterClass().newInstance();
        pay = (PayAdapterBase) channel.getPayAdapterClass().newInstance();
        ui = (UIAdapterBase) channel.getUIAdapterClass().newInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Application start comes before activity start, in host order. onCreate runs here with no
        // orientation set, so tests that need an orientation set it and call onCreate again.
        basic.onCreateApplication(activity.getApplication());
        basic.onCreate(activity);
    }

    /** Clicks a button of the quit dialog as a player would. */
    static void click(int button) {
        // Idles first so that anything exit posted has run before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the click alone: idling further would run a posted System.exit.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    private int drawable(String name) {
        // Gives 0 when no drawable of that name is packaged; the splash tests assert against this.
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    @Test
    public void channelReportsCodeAndVersion() {
        assertEquals("4399", channel.getChannelCode());
        assertEquals("2.36.2.197.2", channel.getSDKVersion());
    }

    @Test
    public void applicationStartReadsAppKey() {
        // Set by onCreateApplication in startGame from the appkey system property.
        assertEquals("test-appkey", SdkConfig4399.APPKEY);
    }

    @Test
    public void activityStartConfiguresAndInitsCenter() {
        System.setProperty(SdkConfig4399.CONFIG_KEY_COMMON_ORIENT, "landscape");
        basic.onCreate(activity);
        OperateCenter center = OperateCenter.getInstance();
        assertSame(center, BasicAdapter4399.mOpeCenter);
        // The exact string "landscape" gives 6; the next test shows that any other spelling gives
        // 7.
        assertEquals(6, center.config.orientation);
        assertEquals("test-appkey", center.config.gameKey);
    }

    @Test
    public void onlyExactLandscapeTurnsCenterAndSplash() {
        // Matching is case-sensitive: "Landscape" counts as not landscape, which gives orientation
        // 7 and the portrait splash.
        System.setProperty(SdkConfig4399.CONFIG_KEY_COMMON_ORIENT, "Landscape");
        basic.onCreate(activity);
        assertEquals(7, OperateCenter.getInstance().config.orientation);
        assertEquals("drateno_splash_4399_portrait", ui.getChannelLogoName(activity));
        assertNotEquals(0, drawable("drateno_splash_4399_portrait"));
    }

    @Test
    public void loginSetsUidThatOrderExtraCarries() throws Exception {
        account.login(activity, callback);
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("1,0,"));
        // substring(4) drops the "1,0," prefix and leaves only the JSON data.
        JSONObject data = new JSONObject(results.get(0).substring(4));
        assertEquals(SdkConfig4399.Uid, data.getString("uid"));
        assertTrue(data.getString("token").length() > 0);
        // The extra is built from SdkConfig4399.Uid, so it carries exactly the uid this login
        // stored.
        assertEquals("channelUserid=" + SdkConfig4399.Uid, pay.createOrderExtra(null, null));
    }

    @Test
    public void logoutCompletesThroughCenterAndHandler() {
        // Logs in first so logout has a uid to clear. The null callback keeps only logout's result
        // in results.
        account.login(activity, null);
        account.logout(activity, callback);
        // The result travels through logoutHandler on the main looper, so the looper is idled
        // before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1,0,]", results.toString());
        assertEquals("", SdkConfig4399.Uid);
    }

    @Test
    public void userCenterLogoutReachesHostNotHandler() {
        // Installs logoutHandler with this callback, so a logout routed to the handler would show
        // up in results; the clear below drops this first logout's own result.
        account.logout(activity, callback);
        shadowOf(Looper.getMainLooper()).idle();
        results.clear();
        Yodo1AccountHelper.uid = "10001";
        // With fromUserCenter true, the host is signed out (its uid becomes null) and the handler
        // receives nothing.
        OperateCenter.getInstance().initListener.onUserAccountLogout(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Yodo1AccountHelper.uid);
        assertTrue(results.isEmpty());
    }

    @Test
    public void onlyAnAccountSwitchSignsHostIn() {
        OperateCenter.OnInitGloabListener center = OperateCenter.getInstance().initListener;
        // With isSwitch false the host must not be signed in, even though a user is given.
        center.onSwitchUserAccountFinished(false, new User("30003", "state-3"));
        assertNull(Yodo1AccountHelper.uid);
        center.onSwitchUserAccountFinished(true, new User("20002", "state-2"));
        assertEquals("20002", Yodo1AccountHelper.uid);
    }

    @Test
    public void payChargesWholePriceAndReportsPaid() {
        PaidCenter center = new PaidCenter();
        // Swapped in after startGame's onCreate so that pay reaches this center; onCreate puts the
        // shared instance back for other tests.
        BasicAdapter4399.mOpeCenter = center;
        pay.pay(activity, new ChannelPayInfo("order-1", "gems", 6.9), null, "", null, callback);
        // A price of 6.9 is charged as 6: the price is cut down to whole units, not rounded.
        assertEquals(6, center.charged);
        assertEquals("[1,0,{\"msg\":\"paid order-1\",\"resultCode\":0}]", results.toString());
    }

    @Test
    public void unpaidRechargeReportsCodeAndMessage() {
        pay.pay(activity, new ChannelPayInfo("order-2", "gems", 30), null, "", null, callback);
        // An unpaid answer becomes result 0, with the SDK code as code and its message as plain
        // data. A paid answer instead wraps these in JSON.
        assertEquals("0,1,unpaid", results.get(0));
    }

    @Test
    public void payPolicyIsOnlineWithQueryAndLogin() {
        assertTrue(pay.needQueryOrder(activity));
        assertTrue(pay.needLogin(activity));
        assertEquals("online", pay.getSdkMode(activity));
    }

    @Test
    public void landscapeSplashIsAFoundDrawable() {
        // No onCreate call follows, which shows that getChannelLogoName reads the property at call
        // time.
        System.setProperty(SdkConfig4399.CONFIG_KEY_COMMON_ORIENT, "landscape");
        String logo = ui.getChannelLogoName(activity);
        assertEquals("drateno_splash_4399_landscape", logo);
        assertNotEquals(0, drawable(logo));
    }

    @Test
    public void confirmedExitClearsCenterReportsAndPostsProcessExit() {
        ui.exit(activity, callback);
        // Confirming clears the center, reports 1, and queues exactly one runnable. The click
        // helper leaves that runnable unrun.
        click(DialogInterface.BUTTON_POSITIVE);
        assertNull(BasicAdapter4399.mOpeCenter);
        assertEquals("[1,0,]", results.toString());
        assertEquals(1, queuedExits());
    }

    @Test
    public void declinedExitReportsAndKeepsRunning() {
        ui.exit(activity, callback);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[0,0,]", results.toString());
        assertSame(OperateCenter.getInstance(), BasicAdapter4399.mOpeCenter);
        assertEquals(0, queuedExits());
    }

    @Test
    public void onDestroyClearsCenterSoExitPostsProcessExitUnasked() {
        // Without a center, exit shows no dialog and calls no callback; it only queues the exit
        // runnable.
        basic.onDestroy(activity);
        assertNull(BasicAdapter4399.mOpeCenter);
        ui.exit(activity, callback);
        assertTrue(results.isEmpty());
        assertEquals(1, queuedExits());
    }
}
