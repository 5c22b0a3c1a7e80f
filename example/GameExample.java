/*
 * Robolectric hosts the whole run, and the steps must go in this order. First a FusionServer
 * starts and AppConfig.BASEURL is pointed at it. Then the splash runs and GameActivity is built
 * from the intent the splash started. After that come initInterface, login, setExtData, payment,
 * switchAccount and exit. Each server-bound call is followed by await, so the next step begins
 * with heard empty. The steps share three kinds of state: heard, the static AppConfig fields, and
 * whatever WsdkManger.getInstance returns for the game activity.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.jl.fusion.JLSplashActivity;
import com.jl.sdk.common.FApi;
import com.jl.sdk.common.InitListener;
import com.jl.sdk.common.JLApi;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.model.LoginMessageinfo;
import com.jl.sdk.model.PaymentInfo;
import com.jl.sdk.server.FusionServer;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric is the Android host, this class is the launcher and the game. It runs the
 * splash, opens the game on the jl.MAIN intent and makes each FApi call, printing what the game's
 * listeners hear.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * Holds what the listeners delivered since the last await; await only checks that it is
     * non-empty and then empties it.
     */
    private final List<Object> heard = new ArrayList<>();

    /** The game's Activity, forwarding its lifecycle to FApi as a game does. */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FApi.onCreate(this);
        }

        @Override
        protected void onStart() {
            super.onStart();
            FApi.onStart(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            FApi.onResume(this);
        }

        @Override
        protected void onPause() {
            super.onPause();
            FApi.onPause(this);
        }

        @Override
        protected void onStop() {
            super.onStop();
            FApi.onStop(this);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            FApi.onDestroy(this);
        }
    }

    /**
     * Records the raw object first, so await sees it, then prints a LoginMessageinfo as its
     * result, uid and game token instead of its toString.
     */
    private void hear(Object obj) {
        heard.add(obj);
        if (obj instanceof LoginMessageinfo) {
            LoginMessageinfo info = (LoginMessageinfo) obj;
            obj = info.getResult() + ", uid " + info.getUid() + ", game token " + info.getGametoken();
        }
        System.out.println("  heard: " + obj);
    }

    // The server answers off the main thread: run the main looper until the listener hears it.
    private void await() throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; if nothing is heard by then the loop
        // just ends and the run goes on. Sleeping first gives the worker thread time to post
        // before idle runs the posted callback.
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Clearing here means each await waits for its own step's answer, not an earlier one.
        heard.clear();
    }

    @Test
    public void run() throws Exception {
        FusionServer server = new FusionServer();
        // Must come before initInterface, since JlSDK reads BASEURL to build each request address.
        AppConfig.BASEURL = server.url();
        System.out.println("server stand-in at " + AppConfig.BASEURL);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        JLSplashActivity splash = Robolectric.buildActivity(JLSplashActivity.class, launch).setup().get();
        // Runs what the splash queued on the main looper; JLSplashActivityTest expects the next
        // started activity to exist after this.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash started " + main.getAction() + " in " + main.getPackage() + ", finished: " + splash.isFinishing());
        // setup drives onCreate through onResume, so FApi has seen those calls before init is
        // made.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, main).setup();
        GameActivity game = controller.get();

        // Login needs a platform user; FApiTest expects login to fail when it is null. The time is
        // in seconds.
        WsdkManger.getInstance(game).setUser(new UserInfo("player1", "platform-token", System.currentTimeMillis() / 1000));
        // Must be set before switchAccount, whose logout report comes through this listener.
        JLApi.userlistenerinfo = this::hear;
        System.out.println("initInterface");
        FApi.initInterface(game, 1001, "demo-key", new InitListener() {
            @Override
            public void Success(String msg) {
                hear(msg);
            }

            @Override
            public void fail(String msg) {
                hear(msg);
            }
        });
        await();
        System.out.println("login");
        FApi.login(game, 1001, "demo-key", this::hear);
        await();
        // Login is expected to start JlUserinfoActivity with the page in its url extra; this reads
        // that intent without running it.
        System.out.println("  JlUserinfoActivity opened on " + shadowOf(game).getNextStartedActivity().getStringExtra("url"));

        // FApiTest expects the role name and server name passed here to show up in the platform
        // role info and in the next payment.
        FApi.setExtData(game, "enterServer", "r1", "Hero", "10", "s1", "Server One", "100", "3", "Guild", "1700000000", "");
        System.out.println("setExtData\n  platform has role " + WsdkManger.getInstance(game).getRoleInfo().getRoleName());
        PaymentInfo payment = new PaymentInfo();
        payment.setBillno("bill-1");
        payment.setAmount("6.00");
        payment.setSubject("60 gems");
        payment.setRoleid("r1");
        System.out.println("payment");
        FApi.payment(game, payment, this::hear);
        await();
        System.out.println("  platform was asked to bill order " + WsdkManger.getInstance(game).getPayInfor().getCpOrderID()
                + " for " + WsdkManger.getInstance(game).getPayInfor().getAmount());

        System.out.println("switchAccount");
        // Its logout report arrives through JLApi.userlistenerinfo, so this await waits on hear
        // via that listener.
        FApi.switchAccount(game);
        await();
        System.out.println("exit");
        FApi.exit(game, this::hear);
        await();
        // Tearing down forwards onPause, onStop and onDestroy to FApi before the server stops.
        controller.pause().stop().destroy();
        server.stop();
    }
}
