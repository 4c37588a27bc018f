/*
 * A bean with an id, a title and a nested cover. All fields stay at default values until their
 * setters run. Callers reading a picture must check getCover() for null before calling
 * getImgUrl(), which itself may be null.
 */
package com.template.muiq.ppt.entity.model;

/**
 * One template from the template API. cover stays null when the JSON has none.
 */
public class DataModel {

    private int id;
    private String title;
    private CoverModel cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CoverModel getCover() {
        return cover;
    }

    public void setCover(CoverModel cover) {
        this.cover = cover;
    }

    /**
     * Static nested, so it can be created without a DataModel instance.
     */
    public static class CoverModel {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
