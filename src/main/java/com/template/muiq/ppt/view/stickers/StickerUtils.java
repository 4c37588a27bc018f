/*
 * Builds picture and text stickers and hands them to StickerView.addSticker, which centres, fits
 * and selects them. Local drawables are added at once. Remote pictures are added only after Glide
 * finishes loading. Text stickers get a box sized from the view's current size, so the view must
 * already be laid out to get a useful box.
 */
package com.template.muiq.ppt.view.stickers;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

// Helpers that create stickers and add them to a StickerView.
public class StickerUtils {

    public interface AddStickerPicBack {
        void onBack();
    }

    public static void addSticker(StickerView view, int drawableRes) {
        view.addSticker(new DrawableSticker(ContextCompat.getDrawable(view.getContext(), drawableRes)));
    }

    // The picture is added once Glide has loaded it, then back is called.
    public static void addStickerPic(StickerView view, String url, AddStickerPicBack back) {
        // Glide.with(view) ties the request to the view's lifecycle. If the load fails, no sticker
        // is added and back never runs.
        Glide.with(view).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.addSticker(new DrawableSticker(resource));
                back.onBack();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static TextSticker addTextSticker(StickerView view, String text, int color, float size) {
        return addTextSticker(view, text, color, size, false);
    }

    // size is the largest text size in sp; the text box is half the view wide, a quarter high.
    public static TextSticker addTextSticker(StickerView view, String text, int color, float size, boolean bold) {
        // Converts sp to pixels, for example 24 sp at a font scale of 3 gives 72 px, which becomes
        // TextSticker's largest size.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                view.getResources().getDisplayMetrics());
        // For a 1080x1600 view the box is 540x400, which fits within half the view, so addSticker
        // keeps it at scale 1. Before layout the box falls back to 1x1.
        TextSticker sticker = new TextSticker(text, Math.max(1, view.getWidth() / 2),
                Math.max(1, view.getHeight() / 4), px, bold);
        sticker.setTextColor(color);
        view.addSticker(sticker);
        return sticker;
    }
}
