/*
 * Immutable message object carrying one string flag fixed at construction.
 */
package com.template.muiq.ppt.entity.evnet;

public class PptBgEvent {
    private final String flag;
    public PptBgEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
