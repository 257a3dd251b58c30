/*
 * Holds the description of one stored file: a String id and url, a nested ThumbBean with three
 * String values, and many Object-typed values that accept any type or null. Every field is only
 * stored and returned through its getter and setter.
 */
package com.galtadex.huanghk.http.response;

/**
 * Unlike TravelLineRsp, this class and ThumbBean do not implement Serializable, so writing an
 * instance with ObjectOutputStream throws NotSerializableException.
 */
public class UploadFileRsp {

    private String id;
    /**
     * Each Object field from creator through fromIp defaults to null and accepts any type; callers
     * must check the runtime type before casting.
     */
    private Object creator;
    private Object modifier;
    private Object createTime;
    private Object modifiedTime;
    private Object isDeleted;
    private Object datafrom;
    private Object synchStatus;
    private Object sort;
    private String url;
    /**
     * Null until setThumb runs, so reading its values needs a null check first, or a
     * NullPointerException follows.
     */
    private ThumbBean thumb;
    private Object mediaId;
    private Object description;
    private Object originalName;
    private Object mediaName;
    /**
     * mediaSize, mediaSizeMb and mediaSizeKb are three separate values; nothing here computes one
     * from another, so they can disagree.
     */
    private Object mediaSize;
    private Object mediaSizeMb;
    private Object mediaSizeKb;
    private Object mediaType;
    private Object parentId;
    private Object parentName;
    private Object fromIp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getCreator() {
        return creator;
    }

    public void setCreator(Object creator) {
        this.creator = creator;
    }

    public Object getModifier() {
        return modifier;
    }

    public void setModifier(Object modifier) {
        this.modifier = modifier;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Object modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public Object getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Object isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Object getDatafrom() {
        return datafrom;
    }

    public void setDatafrom(Object datafrom) {
        this.datafrom = datafrom;
    }

    public Object getSynchStatus() {
        return synchStatus;
    }

    public void setSynchStatus(Object synchStatus) {
        this.synchStatus = synchStatus;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored ThumbBean itself, so setters called on the result change this object's
     * thumb.
     */
    public ThumbBean getThumb() {
        return thumb;
    }

    public void setThumb(ThumbBean thumb) {
        this.thumb = thumb;
    }

    public Object getMediaId() {
        return mediaId;
    }

    public void setMediaId(Object mediaId) {
        this.mediaId = mediaId;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getOriginalName() {
        return originalName;
    }

    public void setOriginalName(Object originalName) {
        this.originalName = originalName;
    }

    public Object getMediaName() {
        return mediaName;
    }

    public void setMediaName(Object mediaName) {
        this.mediaName = mediaName;
    }

    public Object getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(Object mediaSize) {
        this.mediaSize = mediaSize;
    }

    public Object getMediaSizeMb() {
        return mediaSizeMb;
    }

    public void setMediaSizeMb(Object mediaSizeMb) {
        this.mediaSizeMb = mediaSizeMb;
    }

    public Object getMediaSizeKb() {
        return mediaSizeKb;
    }

    public void setMediaSizeKb(Object mediaSizeKb) {
        this.mediaSizeKb = mediaSizeKb;
    }

    public Object getMediaType() {
        return mediaType;
    }

    public void setMediaType(Object mediaType) {
        this.mediaType = mediaType;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public Object getParentName() {
        return parentName;
    }

    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    public Object getFromIp() {
        return fromIp;
    }

    public void setFromIp(Object fromIp) {
        this.fromIp = fromIp;
    }

    /**
     * Three String values, each null until its setter runs; no check here requires them to be set,
     * non-empty or different from one another.
     */
    public static class ThumbBean {

        private String fullsize;
        private String medium;
        private String small;

        public String getFullsize() {
            return fullsize;
        }

        public void setFullsize(String fullsize) {
            this.fullsize = fullsize;
        }

        public String getMedium() {
            return medium;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }
    }
}
