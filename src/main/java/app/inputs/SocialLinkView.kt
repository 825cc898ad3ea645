package app.inputs

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import nu.veldezo.move.core.databinding.ViewSocialLinkBinding

/**
 * One social-media link of the organisation detail: icon, label and a divider below it. The owner
 * sets the contents, the divider's visibility and the click listener.
 */
class SocialLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding = ViewSocialLinkBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        val background = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, background, true)
        setBackgroundResource(background.resourceId)
    }
}
