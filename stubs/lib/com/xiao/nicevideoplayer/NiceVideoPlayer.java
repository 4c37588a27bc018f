// Stand-in for the NiceVideoPlayer library: a MediaPlayer on a SurfaceView, with a full-screen mode.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surface;
    private MediaPlayer player;
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private int playerType;
    private boolean error;
    // Where the player sat before going full screen.
    private ViewGroup oldParent;
    private ViewGroup.LayoutParams oldParams;
    private int oldIndex;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The type is stored but never read here, while NiceVideoPlayer uses it to choose between
     * IjkPlayer and Android's MediaPlayer.
     */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Releases and restarts on every call, whereas NiceVideoPlayer's start acts only from its idle
     * state.
     */
    public void start() {
        f_2.a().c(this);
        release();
        error = false;
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnErrorListener((mp, what, extra) -> {
            error = true;
            return true;
        });
        if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
            player.setDisplay(surface.getHolder());
        }
        try {
            player.setDataSource(getContext(), Uri.parse(url), headers);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            error = true;
        }
    }

    public boolean isError() {
        return error;
    }

    public boolean b() {
        return oldParent != null;
    }

    /**
     * Only moves the view into android.R.id.content at full size; NiceVideoPlayer also turns the
     * screen to landscape and hides the bars.
     */
    public void enterFullScreen() {
        if (b()) {
            return;
        }
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        oldParent = (ViewGroup) getParent();
        oldParams = getLayoutParams();
        oldIndex = oldParent.indexOfChild(this);
        oldParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(-1, -1));
    }

    public boolean c() {
        if (!b()) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        oldParent.addView(this, oldIndex, oldParams);
        oldParent = null;
        return true;
    }

    void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
