/*
 * Shows a description text next to an icon in a vertically centred row, with the text, text
 * appearance, text colour, icon and icon tint read from styled attributes when the view is
 * constructed.
 */
package nu.veldezo.move.core.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.binding.MoveNotesItemBinding
import nu.veldezo.move.blijvansport.R
import app.util.AndroidUtils

class MoveNotesItem(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, R.style.Widget_MoveNotesItem) {
    private val binding: MoveNotesItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_notes_item, this)

        binding = MoveNotesItemBinding.bind(this)

        this.gravity = Gravity.CENTER_VERTICAL

        // Widget_MoveNotesItem supplies any values the layout XML leaves out; the array is
        // recycled at the end of init, so every value is applied before that.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.MoveNotesItem,
            0,
            R.style.Widget_MoveNotesItem
        )

        array.getText(2)?.let { setText(it) }
        // A resource id of 0 means no appearance was given, and the call is skipped.
        array.getResourceId(0, 0)
            .takeIf { it != 0 }?.let { setTextAppearance(it) }
        array.getColorStateList(1)
            ?.let { setTextColor(it) }

        array.getDrawable(3)?.let { setIcon(it) }
        array.getColorStateList(4)
            ?.let { setIconTint(it) }

        array.recycle()
    }

    /**
     * Resolves the resource through AndroidUtils and hands the drawable to the overload below.
     */
    fun setIcon(@DrawableRes i: Int) {
        setIcon(AndroidUtils.getDrawable(context, i))
    }

    fun setIcon(d: Drawable?) = binding.icon.setImageDrawable(d)

    fun setIconTint(color: ColorStateList) =
        binding.icon.setImageTintList(color)

    fun setText(@StringRes textRes: Int) {
        setText(context.getText(textRes))
    }

    fun setText(text: CharSequence) {
        binding.description.text = text
    }

    fun setTextAppearance(@StyleRes i: Int) =
        binding.description.setTextAppearance(i)

    fun setTextColor(color: ColorStateList) =
        binding.description.setTextColor(color)
}
