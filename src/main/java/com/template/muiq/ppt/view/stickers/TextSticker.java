/*
 * Lays text out in a fixed box centred on both axes. The box size is the sticker's size, so text
 * changes never move or resize the sticker. resizeText rebuilds the StaticLayout from the largest
 * size downwards until it fits. The constructor and setTypeface call it, while setText does not.
 */
package com.template.muiq.ppt.view.stickers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text centred in a fixed box; resizeText picks the largest size up to the maximum that fits.
 */
public class TextSticker extends Sticker {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    private final float maxTextSize;
    private String text;
    /**
     * Rebuilt only by resizeText; draw always uses the most recent one.
     */
    private StaticLayout layout;

    public TextSticker(String text, int width, int height, float maxTextSize, boolean bold) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.maxTextSize = maxTextSize;
        paint.setFakeBoldText(bold);
        resizeText();
    }

    public String getText() {
        return text;
    }

    // Takes effect on the next resizeText.
    public void setText(String text) {
        this.text = text;
    }

    /**
     * A colour change does not affect line breaks, so no relayout is needed; the layout draws with
     * this same paint, so the new colour shows on the next draw.
     */
    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /**
     * A typeface changes glyph widths and line breaks, so the size is recomputed.
     */
    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        resizeText();
    }

    public void resizeText() {
        // Worked example: with a maximum of 72 px and a box 400 px high, it tries 72, 71, 70 and
        // so on, and stops at the first size whose wrapped height is 400 or less. If nothing fits,
        // it stops after trying size 1 and keeps that layout.
        float size = maxTextSize;
        do {
            paint.setTextSize(size);
            // Wraps at the box width and centres each line horizontally.
            layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            size--;
        } while (layout.getHeight() > height && size >= 1);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        // Centres the text block vertically; text that still overflows at size 1 gets a negative
        // offset and spills above and below the box.
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
