/*
 * Plays one video between two ad slots, taking its title and URL from the launching intent.
 * startPlayer is the entry point and puts both extras. initPlayer reads them, attaches a
 * TxVideoPlayerController to the NiceVideoPlayer and starts playback, and then initViews hands the
 * ad containers to showAds from AdActivity. Back presses go to the player first, and onDestroy
 * calls f_2.a().b() with any exception only printed.
 */
package com.template.muiq.ppt.activity

import android.content.Context
import android.content.Intent
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.template.muiq.ppt.R
import com.template.muiq.ppt.ad.AdActivity
import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.xiao.nicevideoplayer.TxVideoPlayerController
import com.xiao.nicevideoplayer.f_2

class SimplePlayer : AdActivity() {

    override fun initViews() {

        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }

        initPlayer();

        showAds(
            findViewById(R.id.ad_top),
            findViewById(R.id.ad_bottom)
        )

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_player
    }


    companion object {

        /**
         * Does nothing when the context is null or either string is empty, so this helper starts
         * the player only with both extras non-empty.
         */
        fun startPlayer(context: Context?, title: String, url: String) {

            if (context != null) {

                if (title.isNotEmpty() && url.isNotEmpty()) {

                    val intent = Intent(context, SimplePlayer::class.java);

                    intent.putExtra("title", title);
                    intent.putExtra("url", url);

                    context.startActivity(intent);

                }

            }

        }


    }

    private fun initPlayer() {

        val title = intent.getStringExtra("title");
        val url = intent.getStringExtra("url");

        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(title);

        findViewById<NiceVideoPlayer>(R.id.video_player).setPlayerType(222);

        findViewById<NiceVideoPlayer>(R.id.video_player).l(url, null);

        val controller = TxVideoPlayerController(this);

        controller.setTitle(title)

        findViewById<NiceVideoPlayer>(R.id.video_player).setController(controller);

        findViewById<NiceVideoPlayer>(R.id.video_player).start();

    }

    override fun onDestroy() {
        super.onDestroy();

        try {
            f_2.a().b();
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }

    }

    /**
     * If the player's b() check is true, c() is called and the press is consumed; otherwise the
     * base back handling runs.
     */
    override fun doOnBackPressed() {
        if (findViewById<NiceVideoPlayer>(R.id.video_player) != null && findViewById<NiceVideoPlayer>(R.id.video_player).b()) {
            findViewById<NiceVideoPlayer>(R.id.video_player).c()
            return
        }
        super.doOnBackPressed()
    }


}
