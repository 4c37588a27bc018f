/*
 * Message pairing an int flag with an int array or a picture string; each constructor leaves the
 * other payload null.
 */
package com.template.muiq.ppt.entity.evnet;

public class PptPageBgEvent {
    private final int flag;
    private int[] bg;
    private String bgPic;

    public PptPageBgEvent(int flag, int bg) {
        this.flag = flag;
        // A single value is wrapped in a one-element array so getBg always has one shape.
        this.bg = new int[]{bg};
    }

    public PptPageBgEvent(int flag, int[] bg) {
        this.flag = flag;
        this.bg = bg;
    }

    public PptPageBgEvent(int flag, String bgPic) {
        this.flag = flag;
        this.bgPic = bgPic;
    }

    public int[] getBg() {
        return bg;
    }

    public String getBgPic() {
        return bgPic;
    }

    public int getFlag() {
        return flag;
    }
}
