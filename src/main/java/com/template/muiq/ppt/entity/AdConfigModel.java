/*
 * Holds one config-lookup response: an int status code, a message and a string-to-string map
 * payload. It also carries two int flags, closeAd and vacation. Every member is a plain getter or
 * setter with no checks.
 */
package com.template.muiq.ppt.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * These three codes are values callers can compare getCode() against; nothing in this class
     * reads them.
     */
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    private int code;
    /**
     * Payload map; it stays null until setObj is called.
     */
    private Map<String,String> obj;
    private String msg;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    /**
     * These fields are declared below their accessors and read as 0 until their setters run.
     */
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String,String> getObj() {
        return obj;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setObj(Map<String,String> obj) {
        this.obj = obj;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
