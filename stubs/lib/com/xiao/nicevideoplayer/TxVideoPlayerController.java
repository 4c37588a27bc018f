// Stand-in for the NiceVideoPlayer library: overlay showing the title; a tap toggles full screen.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    NiceVideoPlayer player;

    /**
     * Has no play, pause or seek controls, unlike the library's controller.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 24, 24, 24);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(v -> {
            if (player != null && !player.c()) {
                player.enterFullScreen();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
