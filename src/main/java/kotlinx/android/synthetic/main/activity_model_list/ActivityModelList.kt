// View accessors for activity_model_list.xml, as the Kotlin Android extensions generate them.
package kotlinx.android.synthetic.main.activity_model_list

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.template.muiq.ppt.R

/**
 * Each read repeats the findViewById tree search, so a method that touches the same view many
 * times can hold it in a local instead.
 */
val Activity.top_bar: QMUITopBarLayout get() = findViewById(R.id.top_bar)
val Activity.empty_view_list: QMUIEmptyView get() = findViewById(R.id.empty_view_list)
val Activity.recycler_model_list: RecyclerView get() = findViewById(R.id.recycler_model_list)
/**
 * refreshLayout keeps the camel-case form of its id, unlike the snake-case names beside it; the
 * accessor name must match R.id.refreshLayout exactly.
 */
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
val Activity.ad_container: FrameLayout get() = findViewById(R.id.ad_container)
val Activity.ad_container_test: FrameLayout get() = findViewById(R.id.ad_container_test)
