/*
 * Opens the template list for a banner id against the shared stub server and waits for the
 * asynchronous load to reach either the RecyclerView or the empty view. The cases cover a banner
 * with goods, an unknown banner, and a refused connection that recovers through the empty view's
 * retry button, followed by a pull-to-refresh cycle that must end on its own.
 */
package com.template.muiq.ppt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.adapter.ClassifyAdapter;
import com.template.muiq.ppt.util.HttpInitializer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ModelListActivityTest {
    /**
     * Class-wide stub server that supplies the banner data.
     */
    @ClassRule
    public static final StubServer.ForApp SERVER = new StubServer.ForApp();
    private final Application app = RuntimeEnvironment.getApplication();

    private ModelListActivity open(int id) {
        // Set before the activity is built, so start-up already reads it.
        AdConfig.adsRemoved = true;
        return Robolectric.buildActivity(ModelListActivity.class,
                new Intent(app, ModelListActivity.class).putExtra("id", id)).setup().get();
    }

    /**
     * Checks up to 250 times, 20 ms apart with the main looper idled between checks, about five
     * seconds; the final assert fails the test if the condition never came true.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    /** Banner 36's goods fill the grid; a tap opens the preview of that template. */
    @Test
    public void listsBannerGoods() throws Exception {
        ModelListActivity a = open(36);
        RecyclerView rv = a.findViewById(R.id.recycler_model_list);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        ClassifyAdapter adapter = (ClassifyAdapter) rv.getAdapter();
        // Banner 36 yields three goods, and the empty view stays hidden.
        assertEquals(3, adapter.getItemCount());
        assertEquals("简历招聘 个人简历", adapter.getItem(2).getGoods().getTitle());
        assertFalse(((QMUIEmptyView) a.findViewById(R.id.empty_view_list)).isShowing());
        // A measure and a 480×800 layout pass create the view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // Position 1 is the template with id 201.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ModelPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("id"));
        assertEquals("金融融资 创业计划书", next.getStringExtra("title"));
    }

    /** An unknown banner shows "暂无数据！" in the empty view. */
    @Test
    public void unknownBannerShowsNoData() throws Exception {
        QMUIEmptyView empty = open(99).findViewById(R.id.empty_view_list);
        TextView title = empty.findViewById(R.id.empty_view_title);
        // The empty view's title shows the no-data text once loading ends for id 99.
        waitFor(() -> "暂无数据！".contentEquals(title.getText()));
        assertTrue(empty.isShowing());
    }

    /** A refused request offers "重新加载", which loads once the server answers; pull to refresh ends. */
    @Test
    public void failureRetriesAndRefreshEnds() throws Exception {
        // Port 1 on localhost refuses the connection, so the first load fails; init is what
        // applies the new origin.
        System.setProperty("ppt.http.origin", "http://127.0.0.1:1");
        HttpInitializer.init(app);
        ModelListActivity a = open(37);
        QMUIEmptyView empty = a.findViewById(R.id.empty_view_list);
        TextView retry = empty.findViewById(R.id.empty_view_button);
        waitFor(() -> "重新加载".contentEquals(retry.getText()) && retry.isShown());
        // The origin goes back to the stub and init runs again before the tap, so the retry
        // reaches a live server.
        System.setProperty("ppt.http.origin", SERVER.server.origin());
        HttpInitializer.init(app);
        retry.performClick();
        RecyclerView rv = a.findViewById(R.id.recycler_model_list);
        // Banner 37 yields two goods.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertFalse(empty.isShowing());

        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        List<RefreshState> seen = new ArrayList<>();
        // Records every state the layout enters, since Refreshing has passed by the time of the
        // final check.
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout l, RefreshState from, RefreshState to) {
                seen.add(to);
            }
        });
        // autoRefresh returns true when it starts a refresh.
        assertTrue(refresh.autoRefresh());
        // Three seconds of looper time cover the refresh and the reload; the state must then be
        // back to None, so the activity has ended the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(seen.contains(RefreshState.Refreshing));
        assertEquals(RefreshState.None, refresh.getState());
    }
}
