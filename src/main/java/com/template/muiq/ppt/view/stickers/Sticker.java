/*
 * The matrix maps the local box from (0,0) to (width,height) into view coordinates. getBound maps
 * that box forward into an axis-aligned rectangle. contains maps a touch point backwards through
 * the inverted matrix and tests it against the local box.
 */
package com.template.muiq.ppt.view.stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

// An item drawn on a StickerView, placed by its matrix (scale, move, flip).
public abstract class Sticker {

    private final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /**
     * Returns the live matrix rather than a copy; StickerView moves, scales and flips stickers by
     * editing it directly.
     */
    public Matrix getMatrix() {
        return matrix;
    }

    public RectF getBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    // Mirrors the sticker left to right about its own centre.
    public void flip() {
        // preScale works in local coordinates, so the mirror stays in place wherever the sticker
        // has been moved; flipping twice restores the original.
        matrix.preScale(-1, 1, getWidth() / 2f, getHeight() / 2f);
    }
}
