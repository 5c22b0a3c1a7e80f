/*
 * Carries what JSONParse.parseInitMsg reads from the init reply: the result flag plus sessid,
 * token, qq and phone from the data object. When the reply has no data object, the four strings
 * stay null and only result is set.
 */
package com.jl.sdk.model;

/**
 * The server's answer to init.
 */
public class InitMsg {
    private boolean result;
    private String sessid;
    private String token;
    private String qq;
    private String phone;

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }

    public String getSessid() {
        return sessid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
