package com.jl.sdk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by the SDK's calls. The game fills in BASEURL, the SDK server's root address, before
 * init; the code names no host.
 */
public class AppConfig {
    public static String BASEURL = "";

    // initInterface stores what the game passed; login and payment send them.
    public static int appId;
    public static String appKey;

    public static String Sessid;
    public static String Token;
    public static Map<String, String> initMap = new HashMap<>();

    public static String gametoken;
    public static String time;
    public static String uid;
    public static String USERURL;
    public static String ORDERURL;
    public static String userName;

    // turnToIntent sets this when it opens JlUserinfoActivity.
    public static boolean show;
}
