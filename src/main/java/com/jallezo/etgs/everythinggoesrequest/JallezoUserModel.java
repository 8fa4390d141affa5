/*
 * Holds three string values behind plain getters and setters, with no defaults or checks, so each
 * reads null until set.
 */
package com.jallezo.etgs.everythinggoesrequest;

public class JallezoUserModel {
    private String everythinggoesd;
    private String everythinggoesm;
    private String everythinggoest;

    public String getEverythinggoesd() {
        return everythinggoesd;
    }

    public String getEverythinggoesm() {
        return everythinggoesm;
    }

    public String getEverythinggoest() {
        return everythinggoest;
    }

    /**
     * Setters replace the stored value outright, null included, and nothing keeps the three values
     * consistent with one another.
     */
    public void setEverythinggoesd(String everythinggoesd) {
        this.everythinggoesd = everythinggoesd;
    }

    public void setEverythinggoesm(String everythinggoesm) {
        this.everythinggoesm = everythinggoesm;
    }

    public void setEverythinggoest(String everythinggoest) {
        this.everythinggoest = everythinggoest;
    }
}
