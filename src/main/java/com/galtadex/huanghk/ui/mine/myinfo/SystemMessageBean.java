/*
 * Carries one system message as a Serializable data object so that it can travel in an Intent
 * extra. SystemMessageDetailActivity reads it under "message" and displays getName, getCreate_time
 * and getIntro. The other fields, such as id, channel, creator, modifier, timestamps and flags,
 * are stored and returned unchanged, with no parsing or checks. Strings default to null and sort
 * to 0 when never set.
 */
package com.galtadex.huanghk.ui.mine.myinfo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure;
 * sender and receiver must use the same class shape to deserialize it.
 */
public class SystemMessageBean implements Serializable {

    private String modified_time;
    private String synch_status;
    private String creator;
    private String id;
    private String channel;
    private String create_time;
    private String modifier;
    private String datafrom;
    /**
     * name is the heading shown in mTvMessageTitle, and intro is the body shown in mTvMessage on
     * the detail screen.
     */
    private String name;
    /**
     * sort is a primitive int, so a message without it reads as 0.
     */
    private int sort;
    private String intro;
    private String is_deleted;

    public String getModified_time() {
        return modified_time;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    public String getSynch_status() {
        return synch_status;
    }

    public void setSynch_status(String synch_status) {
        this.synch_status = synch_status;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The detail screen shows create_time exactly as stored, so its format is whatever the source
     * supplied.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getDatafrom() {
        return datafrom;
    }

    public void setDatafrom(String datafrom) {
        this.datafrom = datafrom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }
}
