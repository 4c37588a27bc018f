/*
 * Request URL parts: callers join baseUrl with one of the relative paths below.
 */
package com.template.muiq.ppt.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicy = "api/getPolicy";
}
