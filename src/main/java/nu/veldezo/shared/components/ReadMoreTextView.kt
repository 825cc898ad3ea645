/*
 * A vertical layout pairing a body text view with a "read more" button, where the text is clipped
 * to a configured number of lines. setText waits until the text view has a measured size, either
 * at once or through a pre-draw listener, then measures the full line count into lineCount and
 * collapses the text via showCollapsedText. showCollapsedText either sets the line limit directly
 * or runs animateHeight, which fades the view out, resizes it and fades it back in. The expanded
 * flag and the stored lineCount are the state that setText, showCollapsedText and the button's
 * click listener share.
 */
package nu.veldezo.shared.components

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import quanebex.ReadMorePreDrawListener
import app.binding.ReadMoreTextviewBinding
import app.listeners2.ItemClickListener
import nu.veldezo.move.blijvansport.R
import app.widget.MaxLinesAnimatorListener

class ReadMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, R.style.Widget_ReadMoreTextView) {

    /**
     * Collapsed line limit; stays -1 until init reads the styled value, which falls back to 3.
     */
    private var maxLines = -1
    /**
     * Full line count measured by the last setText that changed the text; Int.MAX_VALUE until
     * then.
     */
    var lineCount: Int = Int.MAX_VALUE
    val binding = ReadMoreTextviewBinding.inflate(LayoutInflater.from(getContext()), this)
    /**
     * Cleared by showCollapsedText; setText treats a true value like existing text and animates
     * the collapse.
     */
    var expanded = false

    init {
        orientation = VERTICAL

        val a = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView, 0, R.style.Widget_ReadMoreTextView)
        val text = a.getString(1)
        val textAppearance = a.getResourceId(3, 0)
        val textColor = a.getColorStateList(0)
        val readMoreTextappearance = a.getResourceId(4, 0)
        val readMoreTextColor = a.getColorStateList(5)
        maxLines = a.getInt(2, 3)

        binding.text.setTextAppearance(textAppearance)
        textColor?.let(binding.text::setTextColor)
        binding.readMoreButton.setTextAppearance(readMoreTextappearance)
        // Keeps the typeface chosen by the text appearance but forces its bold style.
        binding.readMoreButton.setTypeface(binding.readMoreButton.typeface, Typeface.BOLD)
        readMoreTextColor?.let(binding.readMoreButton::setTextColor)

        // The view has not been laid out yet during construction, so its width is 0 and this
        // normally goes through the pre-draw path.
        text?.let(::setText)

        a.recycle()
    }

    fun showCollapsedText(text: String, animate: Boolean) {
        expanded = false
        // With animate, the line limit is reached by animating the height to maxLines times
        // lineHeight instead of being set at once.
        if (animate) {
            binding.text.animateHeight(maxLines)
        } else {
            binding.text.maxLines = maxLines
        }
        binding.readMoreButton.apply {
            setText(R.string.general_read_more)
            // Expands to the line count stored by the last measured setText and turns the button
            // into "read less", whose tap collapses again (ActionClickListener kind 9).
            setOnClickListener(ItemClickListener(this@ReadMoreTextView, 9, text))
        }
    }

    fun setText(@StringRes textRes: Int) {
        setText(context.getString(textRes))
    }

    fun setText(newText: String) {
        // Read before the update, so the very first text appears without animation while later
        // replacements animate.
        val hadText = binding.text.text.isNotEmpty()
        // Computed now rather than inside the callback; when true the callback does nothing,
        // leaving lineCount and the button as they were.
        val sameText = binding.text.text == newText

        // Runs once the text view has a measured size
        val onSizeReady: (TextView, Int, Int) -> Unit = { _, _, _ ->
            if (!sameText) {
                // Ensure we show the full text to get the actual line count
                binding.text.apply {
                    // Lifting the limit before setting the text lets the line count cover every
                    // line instead of stopping at maxLines.
                    setMaxLines(Int.MAX_VALUE)
                    setText(newText)
                }

                val lineCount = binding.text.lineCount

                // Set number of lines of TextView to default value
                binding.text.maxLines = maxLines
                // The local lineCount shadows the property, so the qualified name is needed to
                // store it.
                this.lineCount = lineCount

                // Both branches set the same text and button visibility; they differ only in
                // whether the collapse is animated, which happens when text was replaced or the
                // view was expanded.
                if (hadText || expanded) {
                    binding.text.text = newText
                    showCollapsedText(newText, true)
                    // The button appears only when the text held by the view's layout differs from
                    // the view's full text.
                    binding.readMoreButton.isVisible = binding.text.layout.text.toString() != binding.text.text

                } else {
                    binding.text.text = newText
                    showCollapsedText(newText, false)
                    binding.readMoreButton.isVisible = binding.text.layout.text.toString() != binding.text.text
                }
            }
        }

        val textView = binding.text
        // Both dimensions must be positive; otherwise the callback is handed with the view to a
        // pre-draw listener to run later.
        if (textView.width > 0 && textView.height > 0) {
            onSizeReady(textView, textView.width, textView.height)
        } else {
            textView.viewTreeObserver.addOnPreDrawListener(ReadMorePreDrawListener(textView, onSizeReady))
        }
    }

    companion object {

        /**
         * Fades out, sets the height to lineHeight times targetLines, then fades back in, each
         * step 200 ms and 600 ms in total. For example, a 48 px line height and 3 lines give 144
         * px. Running the steps in sequence means the resize happens while the view is invisible.
         */
        @JvmStatic
        fun TextView.animateHeight(targetLines: Int) {
            val fullHeight = lineHeight * targetLines

            val alphaAnimatorOut = ObjectAnimator.ofFloat(this, "alpha", 0f).apply {
                duration = 200
            }

            val heightAnimator = ObjectAnimator.ofInt(this, "height", fullHeight).apply {
                duration = 200
                addListener(MaxLinesAnimatorListener(this@animateHeight, targetLines))
            }

            val alphaAnimatorIn = ObjectAnimator.ofFloat(this, "alpha", 1f).apply {
                duration = 200
            }

            AnimatorSet().apply {
                playSequentially(alphaAnimatorOut, heightAnimator, alphaAnimatorIn)
                start()
            }
        }

    }


}
