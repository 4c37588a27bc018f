package com.template.muiq.ppt.ad;

/**
 * 广告关闭事件
 */
public class AdCloseEvent {

}
