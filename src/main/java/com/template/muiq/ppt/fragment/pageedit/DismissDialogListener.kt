package com.template.muiq.ppt.fragment.pageedit

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Holds no state, so one instance serves every dialog.
 */
internal object DismissDialogListener : c.b {

    /**
     * The index is ignored; any button using this only dismisses.
     */
    override fun a(dialog: b, index: Int) {
        dialog.dismiss()
    }
}
