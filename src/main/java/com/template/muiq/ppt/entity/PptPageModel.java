/*
 * Pairs one page's edit fragment with a Bitmap. The fragment is given at construction, and the
 * bitmap stays null until setBitmap is called. The model holds references only, creating and
 * releasing neither.
 */
package com.template.muiq.ppt.entity;

import android.graphics.Bitmap;

import com.template.muiq.ppt.fragment.pageedit.PptPageEditFragment;

public class PptPageModel {
    private Bitmap bitmap;
    private PptPageEditFragment fragment;

    public PptPageModel(PptPageEditFragment fragment) {
        this.fragment = fragment;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public PptPageEditFragment getFragment() {
        return fragment;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFragment(PptPageEditFragment fragment) {
        this.fragment = fragment;
    }
}
