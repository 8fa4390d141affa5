/*
 * Holds four strings and one int behind plain accessors, and each setter stores its argument as
 * given, with no checks, so null or empty strings pass through unchanged.
 */
package com.jallezo.etgs.everythinggoesrequest;

public class JallezoCardModel {
    private String everythinggoesc;
    private String everythinggoesd;
    private String everythinggoesp;
    /**
     * Unlike the string fields, this int cannot be null: it reads 0 until set, so 0 and unset look
     * the same.
     */
    private int everythinggoess;
    private String everythinggoest;

    public String getEverythinggoesc() {
        return everythinggoesc;
    }

    public String getEverythinggoesd() {
        return everythinggoesd;
    }

    public String getEverythinggoesp() {
        return everythinggoesp;
    }

    public int getEverythinggoess() {
        return everythinggoess;
    }

    public String getEverythinggoest() {
        return everythinggoest;
    }

    public void setEverythinggoesc(String c) {
        this.everythinggoesc = c;
    }

    public void setEverythinggoesd(String d) {
        this.everythinggoesd = d;
    }

    public void setEverythinggoesp(String p) {
        this.everythinggoesp = p;
    }

    public void setEverythinggoess(int s) {
        this.everythinggoess = s;
    }

    public void setEverythinggoest(String t) {
        this.everythinggoest = t;
    }
}
