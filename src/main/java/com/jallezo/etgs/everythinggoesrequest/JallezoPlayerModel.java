package com.jallezo.etgs.everythinggoesrequest;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so the default one is computed from the class shape.
 * Adding or removing fields changes it and stops older serialized copies from being read back.
 */
public class JallezoPlayerModel implements Serializable {

    private String everythinggoesa;
    private String everythinggoesc;
    private String everythinggoesi;
    private String everythinggoest;
    private String everythinggoesy;

    public String getEverythinggoesa() {
        return everythinggoesa;
    }

    public String getEverythinggoesc() {
        return everythinggoesc;
    }

    public String getEverythinggoesi() {
        return everythinggoesi;
    }

    public String getEverythinggoest() {
        return everythinggoest;
    }

    public String getEverythinggoesy() {
        return everythinggoesy;
    }

    public void setEverythinggoesa(String a) {
        this.everythinggoesa = a;
    }

    public void setEverythinggoesc(String c) {
        this.everythinggoesc = c;
    }

    public void setEverythinggoesi(String i) {
        this.everythinggoesi = i;
    }

    public void setEverythinggoest(String t) {
        this.everythinggoest = t;
    }

    public void setEverythinggoesy(String y) {
        this.everythinggoesy = y;
    }
}
