/*
 * Each public method only lays out name and value pairs for one server path: init, login or order.
 * post turns the pairs into a URL-encoded body and writes it on a new thread. It then reads the
 * whole reply as UTF-8 and posts the text or the failure back through a Handler bound to the main
 * looper, so callbacks can touch views.
 */
package com.jl.sdk.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jl.sdk.R;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Talks to the SDK server at AppConfig.BASEURL. Each call posts its arguments as form fields off
 * the main thread and hands the answer to the callback on the main thread.
 */
public class JlSDK {
    /**
     * One shared instance created when the class loads; get returns it, and it has no instance
     * fields.
     */
    private static final JlSDK instance = new JlSDK();

    public static JlSDK get() {
        return instance;
    }

    public void startFusionInit(Context context, int appId, String appKey, String agent, CallBackString callBack) {
        // The app id travels as its decimal text, so 1001 becomes "1001".
        post("init", callBack, "appid", String.valueOf(appId), "appkey", appKey, "agent", agent);
    }

    // data is a JSON array holding the platform user's logintime, uname and token.
    public void startFusionLogin(Context context, int appId, String appKey, String agent, String data, String code, CallBackString callBack) {
        post("login", callBack, "appid", String.valueOf(appId), "appkey", appKey, "agent", agent, "data", data, "code", code);
    }

    public void startFusionPay(Context context, int appId, String appKey, String agent, String uid, String billno, String amount, String extrainfo, String serverid, String istest, String rolename, String rolelevel, String roleid, String productid, String subject, CallBackString callBack) {
        post("order", callBack, "appid", String.valueOf(appId), "appkey", appKey, "agent", agent, "uid", uid,
                "billno", billno, "amount", amount, "extrainfo", extrainfo, "serverid", serverid, "istest", istest,
                "rolename", rolename, "rolelevel", rolelevel, "roleid", roleid, "productid", productid, "subject", subject);
    }

    // fields holds name and value in turn; a null value is sent empty. An HTTP error fails in getInputStream.
    private void post(String path, CallBackString callBack, String... fields) {
        // Created on the calling thread but bound to the main looper, so the result reaches the
        // main thread whichever thread calls post.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder body = new StringBuilder();
                // Steps two at a time, pairing fields[i] with fields[i + 1], so callers must pass
                // an even count.
                for (int i = 0; i < fields.length; i += 2) {
                    // Only values are encoded; names are written as given, and the first pair gets
                    // no leading &, for example appid=1001&appkey=demo-key.
                    body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                            .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
                }
                // BASEURL is read when the thread runs, not when post is called, and a slash is
                // put before the path.
                HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.BASEURL + "/" + path).openConnection();
                // With HttpURLConnection, turning on output makes the default GET request a POST
                // that carries the body.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
                // For an error status the body is never read; the callback gets onFailure with the
                // exception's text.
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Collects the whole body in 4 KB chunks before decoding, so a multi-byte
                // character split across two chunks still decodes correctly.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    response.write(buffer, 0, n);
                }
                in.close();
                String text = response.toString("UTF-8");
                mainHandler.post(() -> callBack.onResponse(text));
            } catch (IOException e) {
                // Any IOException, from connecting, writing or reading, becomes onFailure with the
                // jl_net_error string and the exception's text.
                mainHandler.post(() -> callBack.onFailure(R.string.jl_net_error, e.toString()));
            }
        }).start();
    }
}
