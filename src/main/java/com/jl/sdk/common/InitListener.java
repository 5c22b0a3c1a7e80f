package com.jl.sdk.common;

/**
 * The game's init listener: Success("success") once the server and the platform are ready,
 * fail("fail") otherwise.
 */
public interface InitListener {
    void Success(String msg);

    void fail(String msg);
}
