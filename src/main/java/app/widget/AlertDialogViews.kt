/*
 * Inflates the alert dialog layout, looks up each required child by id and packs them into an
 * AlertDialogBinding, with the root LinearLayout as the first argument. The lookup helper at the
 * end throws with the missing view's resource name, so construction fails instead of producing a
 * partial binding. The casts to TextView, LinearLayout or Space throw ClassCastException if the
 * layout declares other view types. The four listener fields start as null and are left for
 * callers to set; this class never reads them.
 */
package app.widget

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.binding.AlertDialogBinding
import nu.veldezo.move.blijvansport.R

/**
 * Inflates the custom alert dialog layout and holds its views and button listeners.
 */
class AlertDialogViews(context: Activity) {
    val binding: AlertDialogBinding

    val context: Context = context

    /**
     * Evaluates to 1, and the next index evaluates to 2.
     */
    val firstButtonIndex = 0 + 1
    val secondButtonIndex = 0 + 2

    /**
     * Each listener stays null until a caller assigns it.
     */
    var negativeListener: DialogInterface.OnClickListener? = null
    var neutralListener: DialogInterface.OnClickListener? = null
    var positiveListener: DialogInterface.OnClickListener? = null
    var cancelListener: DialogInterface.OnClickListener? = null

    init {
        // Inflating with no parent and attachToRoot false returns the layout's root view
        // unattached, and the cast requires that root to be a LinearLayout.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.alert_dialog, null, false) as LinearLayout
        val button1Button = rootView.requireChildView<View>(R.id.button_1_button)
        val button1LinearLayout = rootView.requireChildView<View>(R.id.button_1_linear_layout)
        val button2Button = rootView.requireChildView<View>(R.id.button_2_button)
        val button2LinearLayout = rootView.requireChildView<View>(R.id.button_2_linear_layout)
        val button3Button = rootView.requireChildView<View>(R.id.button_3_button)
        val button3LinearLayout = rootView.requireChildView<View>(R.id.button_3_linear_layout)
        val buttonContainer = rootView.requireChildView<View>(R.id.button_container)
        val buttonDivider = rootView.requireChildView<View>(R.id.button_divider)
        // The result is discarded, so this lookup only checks that frame_layout exists and throws
        // if it does not.
        rootView.requireChildView<FrameLayout>(R.id.frame_layout)
        val messageSpace = rootView.requireChildView<View>(R.id.message_space)
        val messageTextView = rootView.requireChildView<View>(R.id.message_text_view)
        val negativePositiveDividerView = rootView.requireChildView<View>(R.id.negative_positive_divider_view)
        val negativeTextView = rootView.requireChildView<View>(R.id.negative_text_view)
        val positiveTextView = rootView.requireChildView<View>(R.id.positive_text_view)
        val titleMessageContainer = rootView.requireChildView<View>(R.id.title_message_container)
        val titleTextView = rootView.requireChildView<View>(R.id.title_text_view)
        // Arguments are positional and must follow the constructor's order; the two divider views
        // are passed as plain View without a cast.
        binding = AlertDialogBinding(
            rootView,
            button1Button as android.widget.TextView,
            button1LinearLayout as LinearLayout,
            button2Button as android.widget.TextView,
            button2LinearLayout as LinearLayout,
            button3Button as android.widget.TextView,
            button3LinearLayout as LinearLayout,
            buttonContainer as LinearLayout,
            buttonDivider,
            messageSpace as android.widget.Space,
            messageTextView as android.widget.TextView,
            negativePositiveDividerView,
            negativeTextView as android.widget.TextView,
            positiveTextView as android.widget.TextView,
            titleMessageContainer as LinearLayout,
            titleTextView as android.widget.TextView
        )
    }
}

// Looks up a required child view and fails with the view's resource name when it is missing
private fun <T : View> View.requireChildView(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
