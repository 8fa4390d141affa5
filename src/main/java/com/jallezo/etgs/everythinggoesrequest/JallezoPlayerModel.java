/*
 * Holds five string values for one item and is Serializable, so an instance can be written out and
 * read back whole. JallezoPlayerAdapter binds one instance per row, reading getEverythinggoest as
 * the row text and getEverythinggoesi as the image source it hands to Glide.
 */
package com.jallezo.etgs.everythinggoesrequest;

import java.io.Serializable;

public class JallezoPlayerModel implements Serializable {

    private String everythinggoesa;
    private String everythinggoesc;
    private String everythinggoesi;
    private String everythinggoest;
    private String everythinggoesy;

    /**
     * JallezoPlayerAdapter does not read this value.
     */
    public String getEverythinggoesa() {
        return everythinggoesa;
    }

    public String getEverythinggoesc() {
        return everythinggoesc;
    }

    public String getEverythinggoesi() {
        return everythinggoesi;
    }

    /**
     * If this is set to null, the null reaches holder.setText in JallezoPlayerAdapter as is.
     */
    public String getEverythinggoest() {
        return everythinggoest;
    }

    public String getEverythinggoesy() {
        return everythinggoesy;
    }

    public void setEverythinggoesa(String everythinggoesa) {
        this.everythinggoesa = everythinggoesa;
    }

    public void setEverythinggoesc(String everythinggoesc) {
        this.everythinggoesc = everythinggoesc;
    }

    public void setEverythinggoesi(String everythinggoesi) {
        this.everythinggoesi = everythinggoesi;
    }

    public void setEverythinggoest(String everythinggoest) {
        this.everythinggoest = everythinggoest;
    }

    public void setEverythinggoesy(String everythinggoesy) {
        this.everythinggoesy = everythinggoesy;
    }
}
