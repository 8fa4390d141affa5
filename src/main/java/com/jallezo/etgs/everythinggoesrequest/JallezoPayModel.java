/*
 * Holds three strings and one Integer behind plain accessors, storing each value as given.
 */
package com.jallezo.etgs.everythinggoesrequest;

public class JallezoPayModel {
    private String everythinggoesd;
    private String everythinggoesi;
    /**
     * This is a boxed Integer, so it reads null until set, and unboxing getEverythinggoesp() to an
     * int at that point throws NullPointerException.
     */
    private Integer everythinggoesp;
    private String everythinggoest;

    public String getEverythinggoesd() {
        return everythinggoesd;
    }

    public String getEverythinggoesi() {
        return everythinggoesi;
    }

    public Integer getEverythinggoesp() {
        return everythinggoesp;
    }

    public String getEverythinggoest() {
        return everythinggoest;
    }

    /**
     * Setters assign directly, and nothing ties the four values together.
     */
    public void setEverythinggoesd(String d) {
        this.everythinggoesd = d;
    }

    public void setEverythinggoesi(String i) {
        this.everythinggoesi = i;
    }

    public void setEverythinggoesp(Integer p) {
        this.everythinggoesp = p;
    }

    public void setEverythinggoest(String t) {
        this.everythinggoest = t;
    }
}
