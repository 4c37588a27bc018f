/*
 * Stateless shared dialog action that only dismisses the dialog, whatever action index was tapped.
 */
package com.template.muiq.ppt.fragment.pageedit

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object DismissDialogListener : QMUIDialogAction.ActionListener {

    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
