/*
 * Keeps its stickers in a list in drawing order and paints them above its children in
 * dispatchDraw, with a border around the selected one. A DOWN event over a sticker is intercepted,
 * so touches elsewhere still reach the children. onTouchEvent feeds a GestureDetector for taps,
 * double taps and long presses, and itself handles dragging and two-finger zooming through the
 * flags below. The listener is told about each finished operation. current is shared by drawing,
 * gestures, addSticker and replace.
 */
package com.template.muiq.ppt.view.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws stickers over its children. Tap selects, one finger drags, two fingers zoom, double tap
 * flips and long press deletes. Locked: no border and no gestures.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);
    }

    /**
     * Later entries are drawn on top, and findSticker searches from the end, so the topmost
     * sticker wins a hit.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copy of the selected sticker's matrix taken when the pinch starts; each move rebuilds from
     * it, so the scale does not compound.
     */
    private final Matrix startMatrix = new Matrix();
    private final GestureDetector detector;
    private final int touchSlop;
    private Sticker current;
    private boolean locked;
    private OnStickerOperationListener listener;
    /**
     * The DOWN point, the last applied drag point, and the finger spacing when the pinch starts.
     */
    private float downX, downY, lastX, lastY, startDistance;
    /**
     * dragging and zooming mark the live gesture; dragged and zoomed remember that a gesture
     * happened so that ACTION_UP can report it.
     */
    private boolean dragging, dragged, zooming, zoomed;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(0xFF3D7EFF);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap on an empty spot sets current to null, which removes the border.
                current = findSticker(e.getX(), e.getY());
                invalidate();
                if (current != null && listener != null) {
                    listener.onStickerClicked(current);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Unlike a single tap, a double tap that misses every sticker leaves the selection
                // unchanged.
                Sticker sticker = findSticker(e.getX(), e.getY());
                if (sticker != null) {
                    current = sticker;
                    if (listener != null) {
                        // onStickerDoubleTapped fires before the flip and onStickerFlipped fires
                        // after it, so listeners see both states.
                        listener.onStickerDoubleTapped(sticker);
                    }
                    sticker.flip();
                    invalidate();
                    if (listener != null) {
                        listener.onStickerFlipped(sticker);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Sticker sticker = findSticker(e.getX(), e.getY());
                if (sticker != null) {
                    stickers.remove(sticker);
                    if (current == sticker) {
                        current = null;
                    }
                    // Clearing dragging stops later MOVE events of this press from moving any
                    // sticker.
                    dragging = false;
                    invalidate();
                    if (listener != null) {
                        listener.onStickerDeleted(sticker);
                    }
                }
            }
        });
    }

    private Sticker findSticker(float x, float y) {
        // Iterates backwards so the sticker drawn last, which is the one visible on top, is found
        // first.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    // Adds the sticker centred, shrunk to fit half the view, and selects it.
    public void addSticker(Sticker sticker) {
        // Worked example: an 800x400 sticker in a 1080x1600 view gives min(1, min(540/800,
        // 800/400)) = 0.675. The sticker is then moved by (1080-540)/2 = 270 and (1600-270)/2 =
        // 665, which centres it. Stickers that already fit keep scale 1.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(),
                getHeight() / 2f / sticker.getHeight()));
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
                (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    // Redraws a sticker already shown; any other sticker takes the current one's place.
    public void replace(Sticker sticker) {
        // Copying current's matrix keeps the new sticker's position, scale and flip. A sticker
        // already in the list, or any call while nothing is selected, only triggers a redraw.
        if (!stickers.contains(sticker) && current != null) {
            sticker.getMatrix().set(current.getMatrix());
            stickers.set(stickers.indexOf(current), sticker);
            current = sticker;
        }
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The border uses getBound, the axis-aligned box around the transformed sticker.
        if (!locked && current != null) {
            canvas.drawRect(current.getBound(), borderPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a DOWN over a sticker is taken from the children; once intercepted, the rest of
        // that gesture comes to onTouchEvent.
        return !locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && findSticker(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) {
            // While locked, FrameLayout's default handling runs, so selection and matrices never
            // change.
            return super.onTouchEvent(ev);
        }
        // The detector sees every event, including the DOWN, so its tap, double-tap and long-press
        // timing stays consistent with the drag logic below.
        detector.onTouchEvent(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                // Each new press starts with no recorded drag or zoom; a DOWN that misses clears
                // dragging but keeps the current selection.
                dragged = zooming = zoomed = false;
                Sticker hit = findSticker(x, y);
                dragging = hit != null;
                if (dragging) {
                    current = hit;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a zoom; a third finger changes nothing. The pinch
                // applies to current even if the first finger landed off it.
                if (current != null && ev.getPointerCount() == 2) {
                    dragging = false;
                    zooming = true;
                    startDistance = distance(ev);
                    startMatrix.set(current.getMatrix());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && current != null) {
                    // Worked example: fingers 200 px apart at the start and 300 px apart now give
                    // a scale of 1.5, applied to the starting matrix about the midpoint between
                    // the fingers.
                    float scale = distance(ev) / startDistance;
                    current.getMatrix().set(startMatrix);
                    current.getMatrix().postScale(scale, scale,
                            (ev.getX(0) + ev.getX(1)) / 2, (ev.getY(0) + ev.getY(1)) / 2);
                    zoomed = true;
                    invalidate();
                } else if (dragging && current != null
                        && (dragged || Math.hypot(x - downX, y - downY) > touchSlop)) {
                    current.getMatrix().postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    dragged = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends the zoom. dragging was cleared when the pinch began, so
                // the remaining finger moves nothing until the next press.
                zooming = false;
                break;
            case MotionEvent.ACTION_UP:
                // A drag followed by a pinch in one press reports both, the drag first.
                if (listener != null && current != null) {
                    if (dragged) {
                        listener.onStickerDragFinished(current);
                    }
                    if (zoomed) {
                        listener.onStickerZoomFinished(current);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Distance between the first two pointers; called only while two pointers are down.
     */
    private static float distance(MotionEvent ev) {
        return (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
    }
}
