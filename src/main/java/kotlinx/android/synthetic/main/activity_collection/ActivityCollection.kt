// View accessors for activity_collection.xml, as the Kotlin Android extensions generate them.
package kotlinx.android.synthetic.main.activity_collection

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.template.muiq.ppt.R

/**
 * top_bar, ad_container and ad_container_test are declared again in each layout's package, so the
 * import decides which set is in scope; all of them search the activity's current content view by
 * id on each read.
 */
val Activity.top_bar: QMUITopBarLayout get() = findViewById(R.id.top_bar)
val Activity.iv_empty: ImageView get() = findViewById(R.id.iv_empty)
val Activity.recycler_collection: RecyclerView get() = findViewById(R.id.recycler_collection)
val Activity.ad_container: FrameLayout get() = findViewById(R.id.ad_container)
val Activity.ad_container_test: FrameLayout get() = findViewById(R.id.ad_container_test)
