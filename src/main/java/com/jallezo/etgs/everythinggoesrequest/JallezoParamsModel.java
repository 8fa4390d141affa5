/*
 * Carries five string values through plain getters and setters, with no defaults, checks or
 * derived state.
 */
package com.jallezo.etgs.everythinggoesrequest;

public class JallezoParamsModel {
    /**
     * Every field starts null and stays so until its setter runs, so a caller reading a value that
     * no code has set gets null, not an empty string.
     */
    private String everythinggoesc;
    private String everythinggoesi;
    private String everythinggoesn;
    private String everythinggoesp;
    private String everythinggoess;

    public String getEverythinggoesc() {
        return everythinggoesc;
    }

    public String getEverythinggoesi() {
        return everythinggoesi;
    }

    public String getEverythinggoesn() {
        return everythinggoesn;
    }

    public String getEverythinggoesp() {
        return everythinggoesp;
    }

    public String getEverythinggoess() {
        return everythinggoess;
    }

    /**
     * Setters overwrite the field with whatever they are given, including null.
     */
    public void setEverythinggoesc(String everythinggoesc) {
        this.everythinggoesc = everythinggoesc;
    }

    public void setEverythinggoesi(String everythinggoesi) {
        this.everythinggoesi = everythinggoesi;
    }

    public void setEverythinggoesn(String everythinggoesn) {
        this.everythinggoesn = everythinggoesn;
    }

    public void setEverythinggoesp(String everythinggoesp) {
        this.everythinggoesp = everythinggoesp;
    }

    public void setEverythinggoess(String everythinggoess) {
        this.everythinggoess = everythinggoess;
    }
}
