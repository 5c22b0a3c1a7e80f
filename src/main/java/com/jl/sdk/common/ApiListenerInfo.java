package com.jl.sdk.common;

/**
 * The game's listener for login and payment. Login hands it a LoginMessageinfo, payment the
 * string "close".
 */
public interface ApiListenerInfo {
    void onSuccess(Object obj);
}
