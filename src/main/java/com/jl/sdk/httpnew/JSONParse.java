package com.jl.sdk.httpnew;

import com.jl.sdk.model.InitMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParse {
    /**
     * Reads {"result", "msg", "data": {"sessid", "token", "qq", "phone"}}. A false result may come
     * without data, which leaves those fields null.
     */
    public static InitMsg parseInitMsg(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        InitMsg initMsg = new InitMsg();
        initMsg.setResult(json.optBoolean("result"));
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            initMsg.setSessid(data.optString("sessid"));
            initMsg.setToken(data.optString("token"));
            initMsg.setQq(data.optString("qq"));
            initMsg.setPhone(data.optString("phone"));
        }
        return initMsg;
    }
}
