/*
 * Policy response: a status code, a message and an obj whose privContent carries the policy text.
 */
package com.template.muiq.ppt.entity;

public class PolicyModel {
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
