/*
 * Wraps a list of DataModel under a single data field; callers must check for null before
 * iterating.
 */
package com.template.muiq.ppt.entity.model;

import java.util.List;

// A page of templates; data stays null until set.
public class Main2ItemModel {

    private List<DataModel> data;

    public List<DataModel> getData() {
        return data;
    }

    public void setData(List<DataModel> data) {
        this.data = data;
    }
}
