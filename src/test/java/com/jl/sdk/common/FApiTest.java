/*
 * Tests FApi against one FusionServer started for the whole class, with AppConfig.BASEURL pointed
 * at it. Each test gets a fresh Activity and resets the WsdkManger platform to a known user who
 * has not paid. Server calls answer on the main looper from another thread, so the helpers clear
 * heard, make the call and pump the looper until a listener adds something. Login without a user,
 * exit, switchAccount and the lifecycle calls are checked right after the call returns. AppConfig
 * state carries over between tests, so a test that needs a session calls init first.
 */
package com.jl.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jl.sdk.activity.JlUserinfoActivity;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.model.LoginMessageinfo;
import com.jl.sdk.model.PaymentInfo;
import com.jl.sdk.server.FusionServer;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FApiTest {
    private static FusionServer server;
    private final List<Object> heard = new ArrayList<>();
    private Activity activity;
    private WsdkManger platform;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new FusionServer();
        // Set before any test calls FApi, since every request goes to this address.
        AppConfig.BASEURL = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        platform = WsdkManger.getInstance(activity);
        // Reset each time because the login test sets the user to null.
        platform.setUser(new UserInfo("player1", "platform-token", 1700000000L));
        // Cleared before each test because the payment test expects the platform to leave the
        // order unpaid.
        platform.setPaid(false);
    }

    // Runs the main looper until a listener has heard something, as the server answers off it.
    private void awaitHeard() throws InterruptedException {
        // Up to 500 rounds of 10 ms; unlike GameExample's await, it fails if nothing is heard and
        // leaves heard in place for the caller to read.
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("nothing heard", heard.isEmpty());
    }

    /**
     * Clears heard first so that heard.get(0) is this init's answer.
     */
    private void init(int appId, String appKey) throws InterruptedException {
        heard.clear();
        FApi.initInterface(activity, appId, appKey, new InitListener() {
            @Override
            public void Success(String msg) {
                heard.add(msg);
            }

            @Override
            public void fail(String msg) {
                heard.add(msg);
            }
        });
        awaitHeard();
    }

    /**
     * Returns the first thing the payment listener heard; all PaymentInfo fields but billno and
     * amount stay null.
     */
    private Object pay(String billno, String amount) throws InterruptedException {
        PaymentInfo payment = new PaymentInfo();
        payment.setBillno(billno);
        payment.setAmount(amount);
        heard.clear();
        FApi.payment(activity, payment, heard::add);
        awaitHeard();
        return heard.get(0);
    }

    @Test
    public void initSucceedsAndFailsOnFalseResult() throws Exception {
        init(7, "key");
        assertEquals("success", heard.get(0));
        // A successful init is expected to fill AppConfig.Sessid from the reply.
        assertFalse(AppConfig.Sessid.isEmpty());
        // An empty app key is expected to get a false result from the server, which the listener
        // hears as fail.
        init(7, "");
        assertEquals("fail", heard.get(0));
    }

    @Test
    public void loginChecksPlatformUserWithServer() throws Exception {
        init(7, "key");
        heard.clear();
        FApi.login(activity, 7, "key", heard::add);
        awaitHeard();
        LoginMessageinfo info = (LoginMessageinfo) heard.get(0);
        assertEquals("success", info.getResult());
        assertFalse(info.getUid().isEmpty());
        // The uid given to the game is expected to match the one kept in AppConfig for later
        // calls.
        assertEquals(info.getUid(), AppConfig.uid);
        assertFalse(info.getGametoken().isEmpty());
        // The expected page is the server address plus /page?uid= and the uid, such as
        // /page?uid=42 for uid 42.
        String page = server.url() + "/page?uid=" + info.getUid();
        SharedPreferences gameuser = activity.getSharedPreferences("gameuser", 0);
        // Login is expected to save the page under gameurl in the gameuser preferences as well as
        // open it.
        assertEquals(page, gameuser.getString("gameurl", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JlUserinfoActivity.class.getName(), started.getComponent().getClassName());
        JlUserinfoActivity userinfo = Robolectric.buildActivity(JlUserinfoActivity.class, started).setup().get();
        // JlUserinfoActivity sets the WebView as its content, so the WebView is the first child of
        // android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) userinfo.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // With no platform user, login is expected to fail at once without a server round trip, so
        // heard is read without awaitHeard.
        platform.setUser(null);
        heard.clear();
        FApi.login(activity, 7, "key", heard::add);
        assertEquals("fail", ((LoginMessageinfo) heard.get(0)).getResult());
    }

    @Test
    public void paymentCreatesOrderThatPlatformAnswersUnpaid() throws Exception {
        init(7, "key");
        assertEquals("close", pay("B1", "6.00"));
        // lastOrder is the form the server last received, so its billno is what the game passed.
        assertEquals("B1", server.lastOrder().get("billno"));
        PayInfor payInfor = platform.getPayInfor();
        // The platform is expected to get the server's order id, not the game's bill number.
        assertEquals(server.lastOrder().get("orderid"), payInfor.getCpOrderID());
        assertEquals(6.0, payInfor.getAmount(), 0);

        // An empty bill number still makes the listener hear close, but it only shows a toast and
        // sends no order, so lastOrder still holds B1.
        assertEquals("close", pay("", "6.00"));
        assertEquals("billno is empty", ShadowToast.getTextOfLatestToast());
        assertEquals("B1", server.lastOrder().get("billno"));
    }

    @Test
    public void subZeroAndDotStripsOnlyAfterADot() {
        // Trailing zeros are removed, then a bare trailing dot: 12.50 gives 12.5 and 10.00 gives
        // 10.
        assertEquals("12.5", FApi.subZeroAndDot("12.50"));
        assertEquals("10", FApi.subZeroAndDot("10.00"));
        // With no dot nothing is stripped, so 100 keeps its zeros; .50 is expected back unchanged
        // too.
        assertEquals("100", FApi.subZeroAndDot("100"));
        assertEquals(".50", FApi.subZeroAndDot(".50"));
    }

    @Test
    public void setExtDataReachesPlatformAndPayment() throws Exception {
        init(7, "key");
        // The test expects the server name Server One both in the platform's role info and in the
        // next payment's pay info.
        FApi.setExtData(activity, "enter", "r1", "Hero", "10", "s1", "Server One", "100", "3", "Guild", "1700000000", "");
        assertEquals("Hero", platform.getRoleInfo().getRoleName());
        assertEquals("Server One", platform.getRoleInfo().getServerName());
        // The server name comes from the earlier setExtData, since this PaymentInfo leaves
        // serverid null.
        pay("B2", "6");
        assertEquals("Server One", platform.getPayInfor().getServerName());
    }

    @Test
    public void logoutAndSwitchClearGameuserAndReportLogout() {
        FApi.onCreate(activity);
        JLApi.userlistenerinfo = heard::add;
        SharedPreferences gameuser = activity.getSharedPreferences("gameuser", 0);
        // commit writes synchronously, so the value is in place before the switch clears the file.
        gameuser.edit().putString("gameurl", "u").commit();
        FApi.switchAccount(activity);
        assertTrue(gameuser.getAll().isEmpty());
        gameuser.edit().putString("gameurl", "u").commit();
        // A switch started on the platform side is expected to clear gameuser and report logout,
        // just like FApi.switchAccount.
        platform.switchUser(new UserInfo("player2", "t2", 1700000001L));
        assertTrue(gameuser.getAll().isEmpty());
        // One logout from each of the two switches, in order.
        assertEquals(Arrays.asList("logout", "logout"), heard);
    }

    @Test
    public void exitReportsConfirmedExit() {
        FApi.exit(activity, heard::add);
        // exit is expected to report exit at once, with no server call.
        assertEquals(Arrays.asList("exit"), heard);
    }

    @Test
    public void lifecycleReachesPlatformMethodOfSameName() {
        // Clears earlier log lines so only this test's calls are compared.
        ShadowLog.clear();
        FApi.onCreate(activity);
        FApi.onStart(activity);
        FApi.onRestart(activity);
        FApi.onResume(activity);
        FApi.onPause(activity);
        FApi.onStop(activity);
        FApi.onDestroy(activity);
        FApi.onNewIntent(new Intent());
        FApi.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        List<String> reached = new ArrayList<>();
        // Each forwarded call is expected to log its own method name under the WsdkManger tag, in
        // the order the calls were made.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WsdkManger")) {
            reached.add(item.msg);
        }
        assertEquals(Arrays.asList("onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onNewIntent", "onActivityResult"), reached);
    }
}
