package com.jallezo.etgs.everythinggoesrequest;

/**
 * Receives the raw response body. A request that fails never reaches it; JallezoRequest tells
 * the user instead.
 */
public abstract class JallezoRequestBack {
    public abstract void onSuccess(String string);
}
