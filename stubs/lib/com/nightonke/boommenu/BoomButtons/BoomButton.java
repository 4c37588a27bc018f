// Stand-in for the BoomMenu library: one shown menu button.
package com.nightonke.boommenu.BoomButtons;

/**
 * BoomMenu's BoomButton is a view; this one only holds values.
 */
public class BoomButton {
    private final int index;
    private final int imageRes;
    private final String text;
    private final String subText;

    BoomButton(int index, int imageRes, String text, String subText) {
        this.index = index;
        this.imageRes = imageRes;
        this.text = text;
        this.subText = subText;
    }

    public int getIndex() {
        return index;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }
}
