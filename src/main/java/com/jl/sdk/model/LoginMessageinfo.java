/*
 * Plain holder handed to the game's login listener; only result, uid and gametoken can be read
 * back. FApiTest expects uid and gametoken to be non-empty when result is success.
 */
package com.jl.sdk.model;

/**
 * What the game hears after login: result is "success" or "fail".
 */
public class LoginMessageinfo {
    private String result;
    private String msg;
    private String uid;
    private String gametoken;
    private String time;
    private String sessid;

    /**
     * Takes text, not a boolean, so listeners compare against the strings success and fail.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setGametoken(String gametoken) {
        this.gametoken = gametoken;
    }

    public String getGametoken() {
        return gametoken;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }
}
