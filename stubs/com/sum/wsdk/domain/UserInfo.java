/*
 * Stand-in for the platform SDK's signed-in user.
 */
package com.sum.wsdk.domain;

public class UserInfo {
    private final String username;
    private final String token;
    private final long login_time;

    public UserInfo(String username, String token, long login_time) {
        this.username = username;
        this.token = token;
        this.login_time = login_time;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public long getLogin_time() {
        return login_time;
    }
}
