// View accessors for activity_album.xml, as the Kotlin Android extensions generate them.
package kotlinx.android.synthetic.main.activity_album

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.template.muiq.ppt.R

/**
 * Each accessor runs findViewById on every read instead of caching, so it returns the view from
 * whatever content view the activity holds at that moment; read before setContentView, it finds no
 * view.
 */
val Activity.top_bar: QMUITopBarLayout get() = findViewById(R.id.top_bar)
val Activity.empty_view: QMUIEmptyView get() = findViewById(R.id.empty_view)
val Activity.recycler_album: RecyclerView get() = findViewById(R.id.recycler_album)
val Activity.ad_container: FrameLayout get() = findViewById(R.id.ad_container)
val Activity.ad_container_test: FrameLayout get() = findViewById(R.id.ad_container_test)
