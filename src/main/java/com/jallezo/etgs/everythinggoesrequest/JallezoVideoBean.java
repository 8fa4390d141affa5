/*
 * Describes one video by id, name, data string, duration, size and two flags, and is Serializable.
 * The full constructor stores every argument as given. The no-argument one sets data to empty,
 * isShow to true and isSelect to false, leaving the rest null.
 */
package com.jallezo.etgs.everythinggoesrequest;

import java.io.Serializable;

public class JallezoVideoBean implements Serializable {

    /**
     * Fields are package-private, so other classes in this package can change them without going
     * through the setters.
     */
    String data;
    Long duration;
    Long id;
    String name;
    Long size;
    Boolean isShow;
    Boolean isSelect;

    /**
     * Argument order differs from field order, and duration and size are both Long, so swapping
     * them compiles without complaint.
     */
    public JallezoVideoBean(Long id, String name, String data, Long duration, Long size, Boolean isShow, Boolean isSelect) {
        this.id = id;
        this.name = name;
        this.data = data;
        this.duration = duration;
        this.size = size;
        this.isShow = isShow;
        this.isSelect = isSelect;
    }

    public JallezoVideoBean() {
        data = "";
        isShow = true;
        isSelect = false;
    }

    public String getData() {
        return this.data;
    }

    public Long getDuration() {
        return this.duration;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getSelect() {
        return this.isSelect;
    }

    public Boolean getShow() {
        return this.isShow;
    }

    public Long getSize() {
        return this.size;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public void setSize(Long size) {
        this.size = size;
    }
}
