/*
 * Lets the user edit one text value. The title and starting text arrive as intent extras, and the
 * confirm button returns the trimmed text under the content extra with RESULT_OK. An entry that is
 * blank after trimming keeps the screen open, and the back button finishes without setting a
 * result.
 */
package com.template.muiq.ppt.activity

import android.content.Intent
import android.view.Gravity
import android.widget.EditText
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.template.muiq.ppt.R
import com.template.muiq.ppt.ad.AdActivity

class PptContentEditActivity : AdActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_ppt_content_edit
    }

    override fun initViews() {
        val title = intent.getStringExtra("title") ?: ""
        findViewById<QMUITopBarLayout>(R.id.top_bar).setTitle(title)
        findViewById<QMUITopBarLayout>(R.id.top_bar).addLeftBackImageButton()
            .setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.top_bar).setTitleGravity(Gravity.START)
        findViewById<QMUITopBarLayout>(R.id.top_bar).addRightTextButton("确定", R.id.top_bar_right_text)
            .setOnClickListener {
                // Trimming first means input made only of spaces counts as empty and is never
                // returned.
                val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
                if (content.isNotEmpty()) {
                    val intent = Intent()
                    intent.putExtra("content", content)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        // The hint is the fixed prefix plus the title, e.g. a title of Subtitle gives 请输入Subtitle;
        // a missing title leaves only the prefix.
        findViewById<EditText>(R.id.et_content).hint = "请输入$title"
        findViewById<EditText>(R.id.et_content).setText(intent.getStringExtra("content") ?: "")
        showAds(findViewById(R.id.first_ad_container), findViewById(R.id.second_ad_container))
    }
}
