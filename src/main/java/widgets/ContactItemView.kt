package widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.ViewContactItemBinding

/**
 * One contact row of the organisation detail (mail, phone, website): an icon and the text the row
 * opens. The owner sets the icon, the text and the click listener.
 */
class ContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding = ViewContactItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_general)
        setPadding(padding, padding, padding, padding)
        val background = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, background, true)
        setBackgroundResource(background.resourceId)
    }
}
