/*
 * Page message built through two factories: delete carries a position, and update carries a bitmap
 * and a position, each tagged with its flag constant.
 */
package com.template.muiq.ppt.entity.evnet;

import android.graphics.Bitmap;

import com.template.muiq.ppt.base.BaseFragment;

public class PptPageEvent {
    /**
     * Values of flag: delete events hold FLAG_DELETE and update events hold FLAG_UPDATE.
     */
    public static final String FLAG_DELETE = "DELETE";
    public static final String FLAG_UPDATE = "UPDATE";
    private final String flag;
    private final int position;

    /**
     * The two factories never set fragment, so getFragment returns null for their events.
     */
    private BaseFragment fragment;
    private Bitmap bitmap;

    /**
     * Only position is set, so getBitmap returns null for a delete event.
     */
    public static PptPageEvent delete(int position) {
        return new PptPageEvent(FLAG_DELETE, position);
    }

    public static PptPageEvent update(Bitmap bitmap, int position) {
        return new PptPageEvent(FLAG_UPDATE, bitmap, position);
    }

    /**
     * Private constructors force code outside the class through delete or update.
     */
    private PptPageEvent(String flag, int position) {
        this.flag = flag;
        this.position = position;
    }

    private PptPageEvent(String flag, Bitmap bitmap, int position) {
        this.flag = flag;
        this.position = position;
        this.bitmap = bitmap;
    }

    private PptPageEvent(String flag, int position, BaseFragment fragment, Bitmap bitmap) {
        this.flag = flag;
        this.position = position;
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getFlag() {
        return flag;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getPosition() {
        return position;
    }
}
