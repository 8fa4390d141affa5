/*
 * Holds eight string values behind plain getters and setters, and no method combines or checks
 * them. Only everythinggoesp has a starting value, Sign=WXPay; the other seven read null until
 * set.
 */
package com.jallezo.etgs.everythinggoesrequest;

public class JallezoWxPayModel {

    /**
     * No constructor is declared, so the default one leaves this field and the other unset fields
     * null.
     */
    private String everythinggoesa;
    private String everythinggoesd;
    private String everythinggoesm;
    private String everythinggoesn;
    /**
     * A new instance carries this value even when no setter runs; calling setEverythinggoesp
     * replaces it, and passing null clears it.
     */
    private String everythinggoesp = "Sign=WXPay";
    private String everythinggoess;
    private String everythinggoest;
    private String everythinggoesy;

    public String getEverythinggoesa() {
        return everythinggoesa;
    }

    public String getEverythinggoesd() {
        return everythinggoesd;
    }

    public String getEverythinggoesm() {
        return everythinggoesm;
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

    public String getEverythinggoest() {
        return everythinggoest;
    }

    public String getEverythinggoesy() {
        return everythinggoesy;
    }

    public void setEverythinggoesa(String everythinggoesa) {
        this.everythinggoesa = everythinggoesa;
    }

    public void setEverythinggoesd(String everythinggoesd) {
        this.everythinggoesd = everythinggoesd;
    }

    public void setEverythinggoesm(String everythinggoesm) {
        this.everythinggoesm = everythinggoesm;
    }

    public void setEverythinggoesn(String everythinggoesn) {
        this.everythinggoesn = everythinggoesn;
    }

    /**
     * This is the only setter that can overwrite a starting value; the other setters fill fields
     * that began null.
     */
    public void setEverythinggoesp(String everythinggoesp) {
        this.everythinggoesp = everythinggoesp;
    }

    public void setEverythinggoess(String everythinggoess) {
        this.everythinggoess = everythinggoess;
    }

    public void setEverythinggoest(String everythinggoest) {
        this.everythinggoest = everythinggoest;
    }

    public void setEverythinggoesy(String everythinggoesy) {
        this.everythinggoesy = everythinggoesy;
    }
}
