/*
 * Data holder for a message string, an int state code and a list of DataModel items; the list and
 * message stay null and the code stays 0 until their setters run.
 */
package com.template.muiq.ppt.entity.model;

import java.util.List;

public class Main1RecommendModel {

    private String msg;
    private int stateCode;
    private List<DataModel> data;

    public List<DataModel> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setData(List<DataModel> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }
}
