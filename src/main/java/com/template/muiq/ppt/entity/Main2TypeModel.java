/*
 * Category entries pairing a numeric-string id with a Chinese title. getModels returns a fresh
 * ArrayList of five entries in a fixed order.
 */
package com.template.muiq.ppt.entity;

import java.util.ArrayList;

public class Main2TypeModel {

    private final String id;
    private final String title;

    public Main2TypeModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public static ArrayList<Main2TypeModel> getModels() {
        ArrayList<Main2TypeModel> typeModels = new ArrayList<>();
        // The ids are strings and skip 12 (8, 9, 10, 11, 13), so they are not list positions;
        // match categories by id, not by index.
        typeModels.add(new Main2TypeModel("8","旅游风景"));
        typeModels.add(new Main2TypeModel("9","述职报告"));
        typeModels.add(new Main2TypeModel("10","年会颁奖"));
        typeModels.add(new Main2TypeModel("11","节日典礼"));
        typeModels.add(new Main2TypeModel("13","教育培训"));
        return typeModels;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
