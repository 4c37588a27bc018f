/*
 * Draws a drawable in the sticker's own space, from (0,0) to its intrinsic size, and the sticker's
 * matrix maps that box onto the view.
 */
package com.template.muiq.ppt.view.stickers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

// A sticker showing a drawable at its intrinsic size.
public class DrawableSticker extends Sticker {

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        // Drawables without an intrinsic size report -1; Math.max turns that into 1, which keeps
        // the scale division in StickerView.addSticker positive.
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        // Bounds are set on every draw because the drawable is drawn in local coordinates and only
        // the canvas carries the placement.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
