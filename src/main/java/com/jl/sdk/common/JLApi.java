package com.jl.sdk.common;

/**
 * The game sets userlistenerinfo before logout or an account switch can happen.
 */
public class JLApi {
    public static UserApiListenerInfo userlistenerinfo;

    public interface UserApiListenerInfo {
        void onLogout(Object obj);
    }
}
