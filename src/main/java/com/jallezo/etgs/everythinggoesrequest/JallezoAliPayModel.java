/*
 * Holds two string values with plain getters and setters; nothing is checked, derived or
 * defaulted, so both read null until set.
 */
package com.jallezo.etgs.everythinggoesrequest;

public class JallezoAliPayModel {

    private String everythinggoesd;
    private String everythinggoesu;

    public String getEverythinggoesd() {
        return everythinggoesd;
    }

    public String getEverythinggoesu() {
        return everythinggoesu;
    }

    public void setEverythinggoesd(String everythinggoesd) {
        this.everythinggoesd = everythinggoesd;
    }

    public void setEverythinggoesu(String everythinggoesu) {
        this.everythinggoesu = everythinggoesu;
    }
}
