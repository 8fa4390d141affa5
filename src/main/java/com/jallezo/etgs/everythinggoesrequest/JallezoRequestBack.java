package com.jallezo.etgs.everythinggoesrequest;

/**
 * Receives the raw response body. There is no failure method, so callers hear nothing when a
 * request fails.
 */
public abstract class JallezoRequestBack {
    public abstract void onSuccess(String string);
}
