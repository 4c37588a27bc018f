/*
 * Exercises PptPageEditFragment through a minimal subclass in a bare AppCompatActivity. After its
 * first snapshot and after every edit, the fragment must post a PptPageEvent for the host's page
 * index. It must open PptContentEditActivity for a title, add the returned text as a sticker, and
 * react to text colour, background and icon events. Confirming delete must post DELETE. The test
 * itself subscribes to EventBus and records each PptPageEvent, so lastUpdate(n) checks that
 * exactly n have arrived. Native graphics mode draws real pixels, which hasRed and getPixel need.
 */
package com.template.muiq.ppt.fragment.pageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nightonke.boommenu.BoomMenuButton;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.activity.PptContentEditActivity;
import com.template.muiq.ppt.entity.evnet.PptPageBgEvent;
import com.template.muiq.ppt.entity.evnet.PptPageEvent;
import com.template.muiq.ppt.entity.evnet.PptPageIconEvent;
import com.template.muiq.ppt.entity.evnet.PptPageTextEvent;
import com.template.muiq.ppt.view.stickers.DrawableSticker;
import com.template.muiq.ppt.view.stickers.StickerView;
import com.template.muiq.ppt.view.stickers.TextSticker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PptPageEditFragmentTest {
    /**
     * setUp makes this host the fragment's listener, so 3 is the position every asserted event
     * must carry.
     */
    public static class Host extends AppCompatActivity implements PptPageEditFragment.PageIndexProvider {
        @Override
        public int getPageIndex() { return 3; }
    }

    /** Smallest page: an app FrameLayout (no page layout exists), stickers as content, a menu. */
    public static class Page extends PptPageEditFragment {
        StickerView stickers;
        BoomMenuButton menu;

        @Override
        protected View N() {
            // The cast needs super.N() to return a FrameLayout. The stickers and a 40 by 40 pixel
            // menu button are added to it, so both exist before the fragment asks for them through
            // the getters below.
            FrameLayout root = (FrameLayout) super.N();
            root.addView(stickers = new StickerView(getContext()));
            root.addView(menu = new BoomMenuButton(getContext()), 40, 40);
            return root;
        }

        @Override
        protected int getLayoutId() { return R.layout.activity_start; }

        @Override
        protected BoomMenuButton getBoomMenuButton() { return menu; }

        @Override
        protected StickerView getStickerView() { return stickers; }

        /**
         * Because the sticker view is the content, the first snapshot's width must equal its
         * width.
         */
        @Override
        protected View getContentView() { return stickers; }
    }

    /**
     * Every PptPageEvent seen while registered, in arrival order. Index 0 is the first snapshot's
     * update.
     */
    public final ArrayList<PptPageEvent> events = new ArrayList<>();
    private ActivityController<Host> controller;
    private Page page;

    /**
     * EventBus's default thread mode delivers on the posting thread, so a post made during a test
     * is in the list by the next line.
     */
    @Subscribe
    public void onPage(PptPageEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        // Registering before the host and fragment are built is what catches the first snapshot
        // event that lastUpdate(1) expects.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(Host.class).setup();
        page = new Page();
        // The listener must be set before the fragment is added, since the first snapshot already
        // needs the page index.
        page.listener = controller.get();
        // commitNow attaches the fragment at once, and idle runs the work it posted, including the
        // first snapshot.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The exact count makes an extra or missing event fail. The returned event is the newest one
     * and must be an update for page 3.
     */
    private PptPageEvent lastUpdate(int count) {
        assertEquals(count, events.size());
        PptPageEvent e = events.get(count - 1);
        assertEquals(PptPageEvent.FLAG_UPDATE, e.getFlag());
        assertEquals(3, e.getPosition());
        return e;
    }

    /**
     * Tapping the menu must show an AlertDialog list; item 0 is the title entry and item 3 the
     * delete entry.
     */
    private void pickMenu(int item) {
        page.menu.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pixel counts as red when it is not fully transparent, its red is above 200 and its green
     * below 80; blue is not checked. Color.RED (255, 0, 0) matches, while black text (0, 0, 0)
     * does not.
     */
    private static boolean hasRed(Bitmap b) {
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) {
                int c = b.getPixel(x, y);
                if (Color.alpha(c) > 0 && Color.red(c) > 200 && Color.green(c) < 80) return true;
            }
        return false;
    }

    /** First snapshot; "标题" round trip adds the text sticker; a text colour event recolours it. */
    @Test
    public void titleEditRoundTrip() {
        assertEquals(page.stickers.getWidth(), lastUpdate(1).getBitmap().getWidth());
        pickMenu(0);
        ShadowActivity host = shadowOf(controller.get());
        ShadowActivity.IntentForResult edit = host.getNextStartedActivityForResult();
        assertEquals(PptContentEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("标题", edit.intent.getStringExtra("title"));
        // A new title starts with empty content.
        assertEquals("", edit.intent.getStringExtra("content"));
        // Feeding the result back adds a text sticker with the returned text and makes it current.
        host.receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("content", "HELLO"));
        assertEquals("HELLO", ((TextSticker) page.stickers.getCurrentSticker()).getText());
        // The new text is not drawn in red, so the later red pixels can only come from the colour
        // event.
        assertFalse(hasRed(lastUpdate(2).getBitmap()));
        EventBus.getDefault().post(new PptPageTextEvent(Color.RED));
        assertTrue(hasRed(lastUpdate(3).getBitmap()));
    }

    /** Background colour and icon events update the page; "删除" -> confirm posts DELETE. */
    @Test
    public void pageEventsAndDelete() {
        EventBus.getDefault().post(new PptPageBgEvent(0, Color.BLUE));
        // Only the first snapshot precedes the background event, so it is update 2. A blue corner
        // pixel shows the colour fills the page bitmap.
        assertEquals(Color.BLUE, lastUpdate(2).getBitmap().getPixel(0, 0));
        EventBus.getDefault().post(new PptPageIconEvent(R.mipmap.ic_ppt_share));
        assertTrue(page.stickers.getCurrentSticker() instanceof DrawableSticker);
        lastUpdate(3);
        pickMenu(3);
        ArrayList<View> ok = new ArrayList<>();
        // findViewsWithText matches case-insensitively on contained text, so more than one view
        // can match; the last match is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(ok.size() - 1).performClick();
        // After three updates, the fourth event must be DELETE for the same page.
        assertEquals(PptPageEvent.FLAG_DELETE, events.get(3).getFlag());
        assertEquals(3, events.get(3).getPosition());
    }
}
