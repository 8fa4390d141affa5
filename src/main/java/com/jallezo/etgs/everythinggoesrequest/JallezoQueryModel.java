/*
 * Wraps a single string value behind a getter and setter; it stays null until set.
 */
package com.jallezo.etgs.everythinggoesrequest;

public class JallezoQueryModel {
    private String everythinggoess;

    public String getEverythinggoess() {
        return everythinggoess;
    }

    public void setEverythinggoess(String everythinggoess) {
        this.everythinggoess = everythinggoess;
    }
}
