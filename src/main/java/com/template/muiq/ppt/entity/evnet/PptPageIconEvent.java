/*
 * Message holding either an int icon or a picture string; the field its constructor skips stays 0
 * or null.
 */
package com.template.muiq.ppt.entity.evnet;

public class PptPageIconEvent {
    private int icon;
    private String pic;

    public PptPageIconEvent(int icon) {
        this.icon = icon;
    }

    public PptPageIconEvent(String pic) {
        this.pic = pic;
    }

    public int getIcon() {
        return icon;
    }

    public String getPic() {
        return pic;
    }
}
