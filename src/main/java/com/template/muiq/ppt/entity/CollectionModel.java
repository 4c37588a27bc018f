/*
 * Stores a template id and title, plus a long id. Extending LitePalSupport lets instances be saved
 * and queried through LitePal, and Serializable lets them be passed between Android components.
 */
package com.template.muiq.ppt.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class CollectionModel extends LitePalSupport implements Serializable {
    private String modelId;
    private String modelTitle;
    private long id;

    public long getId() {
        return id;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelTitle() {
        return modelTitle;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelTitle(String modelTitle) {
        this.modelTitle = modelTitle;
    }
}
