/*
 * Wraps a single DataModel under data, in the same shape Main2ItemModel uses for a list.
 */
package com.template.muiq.ppt.entity.model;

// One template's details; data stays null until set.
public class ModelPreviewModel {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }
}
