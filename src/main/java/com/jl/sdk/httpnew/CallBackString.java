package com.jl.sdk.httpnew;

/**
 * JlSDK calls one of these on the main thread: the response body, or a string resource that
 * names the failure with its detail.
 */
public interface CallBackString {
    void onFailure(int strResId, String content);

    void onResponse(String response);
}
