/*
 * Gates entry to LauncherActivity behind PrivacyDialog.showPrivacy, and finishes itself on every
 * path that leaves this screen.
 */
package com.template.muiq.ppt.activity

import com.template.muiq.ppt.R
import com.template.muiq.ppt.base.BaseActivity
import com.template.muiq.ppt.view.PrivacyDialog
import org.jetbrains.anko.internals.AnkoInternals

class StartActivity : BaseActivity() {
    override fun initViews() {

        // When showPrivacy returns false, the launcher starts at once; otherwise the listener
        // decides, with the positive button opening LauncherActivity and the negative one only
        // closing this screen.
        if (!PrivacyDialog.showPrivacy(this,
                object : PrivacyDialog.OnClickBottomListener {
                    override fun onNegtiveClick() {
                        finish()
                    }

                    override fun onPositiveClick() {
                        AnkoInternals.internalStartActivity(this@StartActivity, LauncherActivity::class.java, emptyArray())
                        this@StartActivity.finish()
                    }
                })
        ) {
            AnkoInternals.internalStartActivity(this, LauncherActivity::class.java, emptyArray())
            finish()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }


}
