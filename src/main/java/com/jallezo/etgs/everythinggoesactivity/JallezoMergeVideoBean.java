/*
 * Holds one video entry for the merge picker: its MediaStore id, name, file path, duration, a
 * fifth long value, and flags for visibility and selection. The merge screen builds these from
 * MediaStore rows, and its adapters read the path, duration and select flag. The bean is
 * Serializable, so it can go into a Bundle.
 */
package com.jallezo.etgs.everythinggoesactivity;

import java.io.Serializable;

public class JallezoMergeVideoBean implements Serializable {
    Long id;
    String name;
    /**
     * The file path. The picker matches beans by this value and hands it to the player and the
     * editor.
     */
    String data;
    /**
     * In milliseconds, as read from MediaStore. The select adapter divides it by 1000.
     */
    Long duration;
    /**
     * The merge screen fills this slot with the file size from MediaStore.
     */
    Long createtime;
    Boolean isShow;
    /**
     * Flipped by the merge screen's processJallezoSelect and read by the select adapter to set the
     * icon state.
     */
    Boolean isSelect;

    public JallezoMergeVideoBean(Long id, String name, String data, Long duration, Long createtime, Boolean isShow, Boolean isSelect) {
        this.id = id;
        this.name = name;
        this.data = data;
        this.duration = duration;
        this.createtime = createtime;
        this.isShow = isShow;
        this.isSelect = isSelect;
    }

    /**
     * Sets only the path and the two flags. id, name, duration and createtime stay null.
     */
    public JallezoMergeVideoBean() {
        this.data = "";
        this.isShow = true;
        this.isSelect = false;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public String getData() {
        return data;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public Boolean getShow() {
        return isShow;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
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

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }
}
