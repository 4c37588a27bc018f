/*
 * Message carrying either a Typeface or an int color; the other field keeps its default, so check
 * getTypeface for null rather than getColor for 0.
 */
package com.template.muiq.ppt.entity.evnet;

import android.graphics.Typeface;

public class PptPageTextEvent {
    private int color;
    private Typeface typeface;

    public PptPageTextEvent(Typeface typeface) {
        this.typeface = typeface;
    }

    public PptPageTextEvent(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
