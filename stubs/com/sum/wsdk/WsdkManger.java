/*
 * Stand-in for the platform SDK (sign-in and billing), which no registry serves. It keeps what the
 * SDK hands it and answers each call through the listener the SDK set; it bills nothing.
 */
package com.sum.wsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

public class WsdkManger {
    private static final String TAG = "WsdkManger";
    private static WsdkManger instance;

    private InitLinstener initLinstener;
    private LoginLinstener loginLinstener;
    private LoginOutLinstener loginOutLinstener;
    private SwitchUserLinstener switchUserLinstener;
    private PayLinstener payLinstener;
    private ExitLinstener exitLinstener;
    private UserInfo user;
    private boolean paid;
    private RoleInfo roleInfo;
    private PayInfor payInfor;

    public static synchronized WsdkManger getInstance(Context context) {
        if (instance == null) {
            instance = new WsdkManger();
        }
        return instance;
    }

    public interface InitLinstener {
        void onSuccess();

        void onFailed();
    }

    public interface LoginLinstener {
        void onSuccess(UserInfo userInfo);

        void onFailed(String msg);
    }

    public interface LoginOutLinstener {
        void onSuccess();

        void onFailed();
    }

    public interface SwitchUserLinstener {
        void onSuccess(UserInfo userInfo);

        void onFailed();
    }

    public interface PayLinstener {
        void onSuccess(String msg);

        void onCancel(String msg);

        void onFailed(String msg);
    }

    public interface ExitLinstener {
        void onSuccess();

        void onFailed();
    }

    public void setInitLinstener(InitLinstener listener) {
        initLinstener = listener;
    }

    public void setLoginLinstener(LoginLinstener listener) {
        loginLinstener = listener;
    }

    public void setLoginOutLinstener(LoginOutLinstener listener) {
        loginOutLinstener = listener;
    }

    public void setSwitchUserLinstener(SwitchUserLinstener listener) {
        switchUserLinstener = listener;
    }

    public void setPayLinstener(PayLinstener listener) {
        payLinstener = listener;
    }

    public void setExitLinstener(ExitLinstener listener) {
        exitLinstener = listener;
    }

    /** The user that the platform's sign-in screen would give; null signs nobody in. */
    public void setUser(UserInfo userInfo) {
        user = userInfo;
    }

    /** Only a test's own call makes pay() answer paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public PayInfor getPayInfor() {
        return payInfor;
    }

    public void init(Activity activity) {
        initLinstener.onSuccess();
    }

    public void login(Activity activity) {
        if (user == null) {
            loginLinstener.onFailed("no user signed in");
        } else {
            loginLinstener.onSuccess(user);
        }
    }

    public void LoginOut(Activity activity) {
        loginOutLinstener.onSuccess();
    }

    /** What the platform's own account screen would do when the player picks another account. */
    public void switchUser(UserInfo userInfo) {
        user = userInfo;
        switchUserLinstener.onSuccess(userInfo);
    }

    public void pay(Activity activity, PayInfor payInfor) {
        this.payInfor = payInfor;
        if (paid) {
            payLinstener.onSuccess("paid");
        } else {
            payLinstener.onFailed("unpaid");
        }
    }

    public void showExitDialod(Activity activity) {
        exitLinstener.onSuccess();
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
    }
}
