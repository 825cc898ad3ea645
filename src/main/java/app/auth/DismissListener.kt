package app.auth

import android.content.DialogInterface

/**
 * A dialog button that only closes the dialog (kind 1: the feedback dialog's cancel button).
 */
class DismissListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
