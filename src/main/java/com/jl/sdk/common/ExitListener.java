package com.jl.sdk.common;

/**
 * Hears "exit" once the player confirms the exit.
 */
public interface ExitListener {
    void ExitSuccess(String msg);
}
