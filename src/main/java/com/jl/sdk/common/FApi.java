/*
 * Bridges a game to two back ends: the JlSDK fusion server and the WsdkManger channel SDK.
 * Initialisation first asks the fusion server for a session and only then initialises the channel
 * SDK. Login runs the channel login, forwards its user data to the fusion server, and stores the
 * returned tokens and URLs in AppConfig. Payment creates an order on the fusion server, then pays
 * it through the channel. Role data from setExtData is kept in static fields for later payments,
 * and lifecycle calls are forwarded to the channel SDK.
 */
package com.jl.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jl.fsdk.model.Fgpy;
import com.jl.sdk.activity.JlUserinfoActivity;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.httpnew.JSONParse;
import com.jl.sdk.model.InitMsg;
import com.jl.sdk.model.LoginMessageinfo;
import com.jl.sdk.model.PaymentInfo;
import com.jl.sdk.sdk.JlSDK;
import com.jl.sdk.utils.Seference;
import com.jl.sdk.utils.SeferenceGame;
import com.jl.sdk.utils.Utils;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class FApi {
    /**
     * These five values are copied from the latest setExtData call and read by
     * payWithThirdPlatform; they stay null until setExtData runs.
     */
    public static String PartyName;
    public static String RoleBalance;
    public static String ServerId;
    public static String ServerName;
    public static String VipLevel;

    /**
     * Set by onCreate and used by onNewIntent, which receives no activity of its own.
     */
    public static Activity mactivity;
    /**
     * Created by initInterface. If it is still null when loginSuccess writes the game URL, the
     * resulting exception is caught there and reported as a login failure.
     */
    public static Seference seference;

    /**
     * Stores the app id and key in AppConfig, then requests a session from the fusion server. The
     * flow continues to initSdk only when the reply parses and its result flag is true. Network
     * failure, a null reply, a parse error or a false result each call listener.fail with "fail".
     */
    public static void initInterface(Context context, int appId, String appKey, InitListener listener) {
        seference = new Seference(context);
        AppConfig.appId = appId;
        AppConfig.appKey = appKey;
        JlSDK.get().startFusionInit(context, appId, appKey, Utils.getAgent(context), new CallBackString() {
            @Override
            public void onFailure(int strResId, String content) {
                listener.fail("fail");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        InitMsg initMsg = JSONParse.parseInitMsg(response);
                        // Session id, token and the qq and phone entries are stored before the
                        // result flag is checked, so they are set even when init is rejected.
                        AppConfig.Sessid = initMsg.getSessid();
                        AppConfig.Token = initMsg.getToken();
                        AppConfig.initMap.put("qq", String.valueOf(initMsg.getQq()));
                        AppConfig.initMap.put("phone", String.valueOf(initMsg.getPhone()));
                        if (initMsg.isResult()) {
                            initSdk(context, listener);
                            return;
                        } else {
                            listener.fail("fail");
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.fail("fail");
                        return;
                    }
                }
                listener.fail("fail");
            }
        });
    }

    /**
     * Registers the login callbacks on the channel SDK before starting its login. On success, the
     * channel's login time, user name and token are packed into JSON and sent to the fusion server
     * by logindatasucces. A channel failure goes straight to loginFail.
     */
    public static void login(final Activity context, final int appId, final String appKey, final ApiListenerInfo listener) {
        WsdkManger.getInstance(context).setLoginLinstener(new WsdkManger.LoginLinstener() {
            @Override
            public void onSuccess(final UserInfo userinfo) {
                final JSONObject jO = new JSONObject();
                try {
                    jO.put("logintime", userinfo.getLogin_time());
                    jO.put("uname", userinfo.getUsername());
                    jO.put("token", userinfo.getToken());
                    logindatasucces(context, jO, listener);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.i("kk", "登录失败回调" + msg);
                loginFail(listener);
            }
        });
        WsdkManger.getInstance(context).login(context);
    }

    /**
     * Payment takes two steps: createOrder registers the order with the fusion server, and only
     * its success path calls payWithThirdPlatform.
     */
    public static void payment(final Activity context, final PaymentInfo paymentinfo, ApiListenerInfo listener) {
        createOrder(context, paymentinfo, listener);
    }

    /**
     * The cast means the context passed here has to be an Activity, or a ClassCastException is
     * thrown.
     */
    public static void switchAccount(Context context) {
        WsdkManger.getInstance(context).LoginOut((Activity) context);
    }

    /**
     * Stores the activity for onNewIntent, forwards onCreate to the channel SDK, and installs
     * logout and switch-user handlers. Both handlers clear the saved gameuser preferences and
     * report "logout" through JLApi.userlistenerinfo, so a user switch reaches the game as a
     * logout.
     */
    public static void onCreate(final Activity activity) {
        Log.i("kk", "onCreate");
        mactivity = activity;
        WsdkManger.getInstance(activity).onCreate(activity);
        WsdkManger.getInstance(activity).setLoginOutLinstener(new WsdkManger.LoginOutLinstener() {
            @Override
            public void onSuccess() {
                SeferenceGame.getInstance(activity).clearPreferenceData("gameuser");
                JLApi.userlistenerinfo.onLogout("logout");
            }

            @Override
            public void onFailed() {
            }
        });
        WsdkManger.getInstance(activity).setSwitchUserLinstener(new WsdkManger.SwitchUserLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                SeferenceGame.getInstance(activity).clearPreferenceData("gameuser");
                JLApi.userlistenerinfo.onLogout("logout");
            }

            @Override
            public void onFailed() {
            }
        });
    }

    public static void onStart(Activity context) {
        Log.i("kk", "onStart");
        WsdkManger.getInstance(context).onStart(context);
    }

    public static void onStop(Activity context) {
        Log.i("kk", "onstop");
        WsdkManger.getInstance(context).onStop(context);
    }

    public static void onDestroy(Activity context) {
        WsdkManger.getInstance(context).onDestroy(context);
    }

    public static void onResume(Activity context) {
        WsdkManger.getInstance(context).onResume(context);
    }

    public static void onPause(Activity context) {
        WsdkManger.getInstance(context).onPause(context);
    }

    public static void onRestart(Activity context) {
        Log.i("kk", "onRestart");
        WsdkManger.getInstance(context).onRestart(context);
    }

    public static void onNewIntent(Intent intent) {
        Log.i("kk", "onNewIntent");
        // Relies on mactivity, so onCreate must have run before this is called.
        WsdkManger.getInstance(mactivity).onNewIntent(intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i("kk", "onActivityResult");
        WsdkManger.getInstance(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands the role data to the channel SDK, filling profession, gender, power, party ids, party
     * role and friend list with empty strings. It then keeps the server, VIP, balance and party
     * values for payWithThirdPlatform. Role id, name and level are not kept; payment takes those
     * from PaymentInfo instead.
     */
    public static void setExtData(Context context, String scene, String roleid, String roleName, String roleLevel, String serverId, String serverName, String gameBalance, String vipLevel, String partyname, String ctime, String levelupTime) {
        Log.i("kk", "额外信息场景" + scene + "角色id" + roleid + "角色名" + roleName + "角色等级" + roleLevel + "服务器id" + serverId + "服务器名" + serverName + "游戏币余额" + gameBalance + "帮派" + partyname + "创建时间" + ctime + "升级时间" + levelupTime);
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(serverId);
        roleInfo.setServerName(serverName);
        roleInfo.setRoleName(roleName);
        roleInfo.setRoleId(roleid);
        roleInfo.setRoleLevel(roleLevel);
        roleInfo.setRoleCreateTime(ctime);
        roleInfo.setProfession("");
        roleInfo.setProfessionId("");
        roleInfo.setGameRoleGender("");
        roleInfo.setGameRolePower("");
        roleInfo.setVipLevel(vipLevel);
        roleInfo.setGameRoleBalance(gameBalance);
        roleInfo.setPartyName(partyname);
        roleInfo.setPartyId("");
        roleInfo.setPartyRoleName("");
        roleInfo.setPartyRoleId("");
        roleInfo.setFriendlist("");
        WsdkManger.getInstance(context).setRoleInfo(roleInfo);
        ServerId = serverId;
        ServerName = serverName;
        VipLevel = vipLevel;
        RoleBalance = gameBalance;
        PartyName = partyname;
    }

    /**
     * Installs the exit callback, then shows the channel's exit dialog; only a confirmed exit
     * reaches the listener, and a failed or cancelled exit produces no callback.
     */
    public static void exit(final Activity activity, final ExitListener listener) {
        WsdkManger.getInstance(activity).setExitLinstener(new WsdkManger.ExitLinstener() {
            @Override
            public void onSuccess() {
                listener.ExitSuccess("exit");
            }

            @Override
            public void onFailed() {
            }
        });
        WsdkManger.getInstance(activity).showExitDialod(activity);
    }

    /**
     * Second init step, reached only after the fusion server accepted the session. The context is
     * cast to Activity, so initInterface has to receive an Activity for this to work.
     */
    public static void initSdk(Context context, final InitListener listener) {
        WsdkManger.getInstance(context).setInitLinstener(new WsdkManger.InitLinstener() {
            @Override
            public void onSuccess() {
                listener.Success("success");
            }

            @Override
            public void onFailed() {
                listener.fail("fail");
            }
        });
        WsdkManger.getInstance(context).init((Activity) context);
    }

    /**
     * Sends the order to the fusion server, passing empty strings in two argument positions. Every
     * outcome other than a created order reports the string "close" through listener.onSuccess,
     * the same signal payWithThirdPlatform sends after any payment result.
     */
    public static void createOrder(final Activity context, final PaymentInfo paymentinfo, final ApiListenerInfo listener) {
        JlSDK.get().startFusionPay(context, AppConfig.appId, AppConfig.appKey, Utils.getAgent(context), "", paymentinfo.getBillno(), paymentinfo.getAmount(), paymentinfo.getExtrainfo(), paymentinfo.getServerid(), paymentinfo.getIstest(), paymentinfo.getRolename(), paymentinfo.getRolelevel(), paymentinfo.getRoleid(), "", paymentinfo.getSubject(), new CallBackString() {
            @Override
            public void onFailure(int strResId, String content) {
                listener.onSuccess("close");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Fgpy fgpy = new Fgpy();
                    try {
                        JSONObject json = new JSONObject(response);
                        boolean result = json.optBoolean("result");
                        fgpy.setResult(result);
                        fgpy.setMsg(json.optString("msg"));
                        if (result) {
                            // getJSONObject throws when data is missing; the exception is caught
                            // below and reported as "close".
                            JSONObject dataJO = json.getJSONObject("data");
                            fgpy.setUid(dataJO.optString("uid"));
                            fgpy.setOrderid(dataJO.optString("orderid"));
                            fgpy.setPayself(dataJO.optString("payself"));
                            fgpy.setPurl(dataJO.optString("purl"));
                            payWithThirdPlatform(context, paymentinfo, fgpy, listener);
                            return;
                        }
                        // When the server refuses the order, its message is shown as a toast
                        // before the listener is told "close".
                        Toast.makeText(context, json.optString("msg"), Toast.LENGTH_LONG).show();
                        listener.onSuccess("close");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onSuccess("close");
                    }
                } else {
                    listener.onSuccess("close");
                }
            }
        });
    }

    public static void logindatasucces(final Activity context, JSONObject jO, final ApiListenerInfo listener) {

        // The channel user fields are sent wrapped as a one-element JSON array, e.g.
        // [{"logintime":...,"uname":...,"token":...}]; a null reply or network failure becomes
        // loginFail.
        JlSDK.get().startFusionLogin(context, AppConfig.appId, AppConfig.appKey, Utils.getAgent(context), "[" + jO.toString() + "]", "", new CallBackString() {
            @Override
            public void onFailure(int strResId, String content) {
                loginFail(listener);
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    loginSuccess(context, response, listener);
                } else {
                    loginFail(listener);
                }
            }
        });
    }

    /**
     * Parses the fusion login reply. On success it fills the LoginMessageinfo returned to the game
     * and the global AppConfig fields, saves gameurl under the gameuser preferences, and may open
     * the validation page before notifying the listener. A parse error or any other exception
     * becomes loginFail.
     */
    public static void loginSuccess(Activity context, String response, ApiListenerInfo listener) {
        LoginMessageinfo loginMessageinfo = new LoginMessageinfo();
        try {
            JSONObject jO = new JSONObject(response);
            boolean result = jO.optBoolean("result");
            loginMessageinfo.setMsg(jO.optString("msg"));
            if (result) {
                loginMessageinfo.setResult("success");
                // optJSONObject returns null when data is absent, and the NullPointerException on
                // the next line is caught below as a login failure.
                JSONObject dataJO = jO.optJSONObject("data");
                loginMessageinfo.setTime(dataJO.optString("time"));
                loginMessageinfo.setGametoken(dataJO.optString("gametoken"));
                loginMessageinfo.setUid(dataJO.optString("uid"));
                // The session id comes from the init reply stored in AppConfig, not from this
                // login reply.
                loginMessageinfo.setSessid(AppConfig.Sessid);
                AppConfig.gametoken = dataJO.optString("gametoken");
                AppConfig.time = dataJO.optString("time");
                AppConfig.uid = dataJO.optString("uid");
                AppConfig.USERURL = dataJO.optString("userurl");
                AppConfig.ORDERURL = dataJO.optString("orderurl");
                AppConfig.userName = dataJO.optString("uname");
                seference.savePreferenceData("gameuser", "gameurl", dataJO.optString("gameurl"));
                // turnToIntent runs before listener.onSuccess, so the validation page is started
                // before the game hears of the login.
                turnToIntent(context, dataJO.optString("valid"));
                listener.onSuccess(loginMessageinfo);
                return;
            }
            // On a false result the listener is told first, and the server message is then shown
            // as a toast.
            loginFail(listener);
            Toast.makeText(context, jO.optString("msg"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            loginFail(listener);
        }
    }

    /**
     * Failure is also delivered through onSuccess, with result "fail", the message 登录失败 and empty
     * token fields, so the listener distinguishes the two cases by the result field.
     */
    public static void loginFail(ApiListenerInfo listener) {
        LoginMessageinfo loginMessageinfo = new LoginMessageinfo();
        loginMessageinfo.setMsg("登录失败");
        loginMessageinfo.setResult("fail");
        loginMessageinfo.setTime("");
        loginMessageinfo.setGametoken("");
        loginMessageinfo.setUid("");
        loginMessageinfo.setSessid("");
        listener.onSuccess(loginMessageinfo);
    }

    /**
     * The pay listener is set before pay is called, and success, cancel and failure all report
     * "close" to the game's listener.
     */
    public static void payWithThirdPlatform(final Activity activity, PaymentInfo paymentinfo, Fgpy fgpy, final ApiListenerInfo listener) {
        WsdkManger.getInstance(activity).setPayLinstener(new WsdkManger.PayLinstener() {
            @Override
            public void onSuccess(String msg) {
                listener.onSuccess("close");
            }

            @Override
            public void onCancel(String msg) {
                listener.onSuccess("close");
            }

            @Override
            public void onFailed(String msg) {
                listener.onSuccess("close");
            }
        });
        PayInfor payInfor = new PayInfor();
        // The amount is trimmed before parsing, e.g. "6.00" becomes "6" and parses to 6.0. A
        // non-numeric amount throws NumberFormatException here. The raw amount string is also used
        // as the goods id below.
        payInfor.setAmount(Double.parseDouble(subZeroAndDot(paymentinfo.getAmount())));
        // Server id and name, VIP level, balance and party come from the last setExtData call and
        // are null if it never ran.
        payInfor.setServerId(ServerId);
        payInfor.setRoleId(paymentinfo.getRoleid());
        payInfor.setGoodsID(paymentinfo.getAmount());
        payInfor.setGoodsName(paymentinfo.getSubject());
        // The fusion order id is passed both as the channel's CP order id and as its extra
        // parameter.
        payInfor.setCpOrderID(fgpy.getOrderid());
        payInfor.setCount(1);
        payInfor.setGoodsdesc(paymentinfo.getSubject());
        payInfor.setExtrasParams(fgpy.getOrderid());
        payInfor.setServerName(ServerName);
        payInfor.setRoleName(paymentinfo.getRolename());
        payInfor.setUserLevel(paymentinfo.getRolelevel());
        payInfor.setVipLevel(VipLevel);
        payInfor.setGameRoleBalance(RoleBalance);
        payInfor.setPartyName(PartyName);
        WsdkManger.getInstance(activity).pay(activity, payInfor);
    }

    private static void turnToIntent(Activity context, String ValidAddress) {
        // Only a non-empty valid value from the login reply opens JlUserinfoActivity with it as
        // the url extra and sets AppConfig.show; otherwise nothing happens.
        if (!TextUtils.isEmpty(ValidAddress)) {
            AppConfig.show = true;
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", ValidAddress);
            intent.setClass(context, JlUserinfoActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Strips trailing zeros, then a trailing dot, but only when a dot appears after the first
     * character. Examples: "12.50" becomes "12.5", "12.00" becomes "12", "100" stays "100" since
     * it has no dot, and ".5" stays ".5" since its dot is at index 0. A null string throws
     * NullPointerException.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            return s.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return s;
    }
}
