/*
 * Wraps an EditText in a vertical layout with a label, helper text, an error row, and start and
 * end icons, all configured from styled attributes. The styled array is read once into Attributes,
 * and the second init block then pushes each value through the public setters, so styled and
 * programmatic setup take the same path. An input mode applied in that block decides focusability,
 * the end icon and click routing: in the non-text modes, taps on the text field are forwarded to
 * the end icon listener. Focus changes of the inner field are reported to the outer listener and
 * recolour the container's outline.
 */
package nu.veldezo.move.core.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.binding.MoveInputBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import nu.veldezo.move.blijvansport.R
import kotlin.math.max

/**
 * Custom input wrapper component
 * Has integrated label, description, start and end icons
 * And can be set in several input modes
 */
class MoveInput(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, R.attr.moveInputStyle, R.style.Widget_MoveInput) {
    /**
     * Must be assigned by the first init block before anything below runs, since Kotlin runs
     * initializers in declaration order and the later ones all go through binding.
     */
    private val binding: MoveInputBinding

    init {
        // Inflating with this as root attaches the layout's children directly to this view, where
        // bind then finds them.
        LayoutInflater.from(context).inflate(R.layout.view_move_input, this)

        binding = MoveInputBinding.bind(this)
    }

    /**
     * Read once during construction; use recycles the TypedArray after Attributes has copied every
     * value out of it.
     */
    private val attributes: Attributes = context.obtainStyledAttributes(
        attrs,
        R.styleable.MoveInput,
        R.attr.moveInputStyle,
        R.style.Widget_MoveInput
    ).use { Attributes(it) }


    /**
     * Held here instead of being registered on the layout, because setOnFocusChangeListener is
     * overridden; handleFocusChange calls it with this view when the inner field gains or loses
     * focus.
     */
    private var focusChangeListener: OnFocusChangeListener? = null
    /**
     * Called by taps on the end icon and, in PICKER, DATE and BUTTON modes, also by taps on the
     * text field.
     */
    private var endIconClickListener: View.OnClickListener? = null

    /**
     * The initial value is assigned without running the setter, so the mode's effects only happen
     * through the assignment in the second init block.
     */
    private var inputMode: InputMode = InputMode.INPUT
        set(value) {
            field = value
            when (field) {
                InputMode.INPUT -> {
                    isFocusable = true
                    binding.miInput.isFocusable = true
                    binding.miInput.isFocusableInTouchMode = true
                    binding.miInput.isClickable = true
                    binding.miInput.isCursorVisible = true
                }

                InputMode.PASSWORD -> {
                    isFocusable = true
                    binding.miInput.isFocusable = true
                    binding.miInput.isFocusableInTouchMode = true
                    binding.miInput.isClickable = true
                    binding.miInput.isCursorVisible = true

                    // Because the mode is assigned after attributes.inputType in init, this
                    // replaces whatever input type the attributes gave.
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    setEndIcon(ContextCompat.getDrawable(context, R.drawable.ic_view))
                    binding.miInput.transformationMethod = PasswordTransformationMethod()
                }

                InputMode.PICKER -> {
                    isFocusable = false

                    // The field cannot take focus in this mode, so a tap drops any focus and is
                    // forwarded to whatever end icon listener is current at that moment.
                    binding.miInput.setOnClickListener {
                        it.clearFocus()
                        endIconClickListener?.onClick(it)
                    }

                    // With this default, both the end icon and a tap on the field end in
                    // performClick on this view; a caller that sets its own end icon listener
                    // afterwards replaces it for both.
                    setOnEndIconClicked {
                        performClick()
                    }

                    binding.miInput.isFocusable = false
                    binding.miInput.isFocusableInTouchMode = false
                    binding.miInput.isCursorVisible = false

                    setEndIcon(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_dropdown
                        )
                    )
                }

                // Behaves like PICKER and differs only in showing a calendar end icon.
                InputMode.DATE -> {
                    isFocusable = false

                    binding.miInput.setOnClickListener {
                        it.clearFocus()
                        endIconClickListener?.onClick(it)
                    }

                    setOnEndIconClicked {
                        performClick()
                    }

                    binding.miInput.isFocusable = false
                    binding.miInput.isFocusableInTouchMode = false
                    binding.miInput.isCursorVisible = false

                    setEndIcon(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_calendar
                        )
                    )
                }

                // Field taps go to the end icon listener as in PICKER, but no end icon and no
                // default end icon listener are set here.
                InputMode.BUTTON -> {
                    isFocusable = false

                    binding.miInput.setOnClickListener {
                        it.clearFocus()
                        endIconClickListener?.onClick(it)
                    }

                    binding.miInput.isFocusable = false
                    binding.miInput.isFocusableInTouchMode = false
                    binding.miInput.isCursorVisible = false
                }
            }
        }

    /**
     * Replaces the listener used by the end icon and, in non-text modes, by the text field; null
     * makes those taps do nothing.
     */
    fun setOnEndIconClicked(listener: View.OnClickListener?) {
        endIconClickListener = listener
    }

    /**
     * Adds to the inner EditText's watchers; pass the same instance to removeTextWatcher to detach
     * it.
     */
    fun addTextWatcher(watcher: TextWatcher) =
        binding.miInput.addTextChangedListener(watcher)

    /** Calls [onTextChanged] with the whole text after every change. */
    fun addTextWatcher(onTextChanged: (String) -> Unit) =
        binding.miInput.doAfterTextChanged { onTextChanged(it?.toString().orEmpty()) }

    fun removeTextWatcher(watcher: TextWatcher) =
        binding.miInput.removeTextChangedListener(watcher)

    var labelText: CharSequence?
        set(value) {
            binding.miTvLabel.text = value
        }
        get() = binding.miTvLabel.text

    /**
     * Assigning this leaves the cursor where the EditText puts it; setText(CharSequence) moves it
     * to the end.
     */
    var text: Editable
        get() = binding.miInput.text
        set(value) = binding.miInput.setText(value)

    var maxLines: Int
        get() = binding.miInput.maxLines
        set(value) {
            binding.miInput.maxLines = value
        }

    var imeOptions: Int
        get() = binding.miInput.imeOptions
        set(value) {
            binding.miInput.imeOptions = value
        }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) =
        binding.miInput.setOnEditorActionListener(listener)

    var inputType: Int
        get() = binding.miInput.inputType
        set(value) {
            binding.miInput.inputType = value
        }

    /**
     * Stores the listener instead of registering it on the layout, so it fires only for focus
     * changes of the inner field.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        focusChangeListener = listener
    }

    override fun getOnFocusChangeListener(): OnFocusChangeListener? = focusChangeListener

    /**
     * Redirected to the input container so the outline and tint apply there and not to the label
     * and error rows.
     */
    override fun setBackground(drawable: Drawable) {
        binding.miInputContainer.background = drawable
    }

    /**
     * Tints whatever drawable the container holds at the time of the call, so it has to run after
     * a background has been set.
     */
    fun setBackgroundTint(list: ColorStateList?) {
        binding.miInputContainer.background.setTintList(list)
    }

    /**
     * The icon view is hidden when the drawable is null, so an unset icon takes no space.
     */
    fun setStartIcon(drawable: Drawable?) {
        binding.miIvStart.setImageDrawable(drawable)
        binding.miIvStart.isVisible = drawable != null
    }

    fun setEndIcon(drawable: Drawable?) {
        binding.miIvEnd.setImageDrawable(drawable)
        binding.miIvEnd.isVisible = drawable != null
    }

    fun setStartIconTint(list: ColorStateList?) {
        return binding.miIvStart.setImageTintList(list)
    }

    fun setEndIconTint(list: ColorStateList?) {
        return binding.miIvEnd.setImageTintList(list)
    }

    /**
     * Puts the cursor after the last character; for empty text the max keeps the selection at 0.
     */
    fun setText(charSequence: CharSequence) {
        binding.miInput.setText(charSequence)
        binding.miInput.setSelection(max(0, binding.miInput.length()))
    }

    fun setTextAppearance(i: Int) =
        binding.miInput.setTextAppearance(i)

    fun setTextColor(list: ColorStateList?) =
        binding.miInput.setTextColor(list)

    var hint: CharSequence?
        get() = binding.miInput.hint
        set(value) {
            binding.miInput.hint = value
        }

    fun setHintTextColor(list: ColorStateList?) =
        binding.miInput.setHintTextColor(list)

    fun setLabelTextAppearance(i: Int) =
        binding.miTvLabel.setTextAppearance(i)

    fun setLabelTextColor(stateList: ColorStateList) =
        binding.miTvLabel.setTextColor(stateList)

    fun setLabelEnabled(enabled: Boolean) {
        binding.miTvLabel.isVisible = enabled
    }

    /**
     * Shows or hides the error row and, only when the container background is a
     * MaterialShapeDrawable, switches its stroke between the error text colour and the normal
     * stroke colour. The next focus change sets the stroke again from the normal stroke colour.
     */
    fun setErrorEnabled(enabled: Boolean) {
        binding.miErrorContainer.isVisible = enabled

        /**
         * Change outline to error or use previously set outline
         */
        when (val drawable = binding.miInputContainer.background) {
            is MaterialShapeDrawable -> {
                drawable.setStrokeColor(
                    if (enabled)
                        attributes.errorTextColor
                    else
                        attributes.factoryStrokeColor
                )
            }
        }
    }

    var helperText: CharSequence?
        set(value) {
            binding.miTvExtraInfoLabel.text = value
        }
        get() = binding.miTvExtraInfoLabel.text

    fun setHelperTextColor(stateList: ColorStateList) =
        binding.miTvExtraInfoLabel.setTextColor(stateList)

    fun setHelperTextEnabled(enabled: Boolean) {
        binding.miTvExtraInfoLabel.isVisible = enabled
    }

    fun setHelperTextAppearance(i: Int) =
        binding.miTvExtraInfoLabel.setTextAppearance(i)

    /**
     * Like the start and end icons, the error image is hidden when the drawable is null.
     */
    fun setErrorIconDrawable(drawable: Drawable?) {
        binding.miTvErrorImage.setImageDrawable(drawable)
        binding.miTvErrorImage.isVisible = drawable != null
    }

    fun setErrorIconTint(list: ColorStateList?) {
        return binding.miTvErrorImage.setImageTintList(list)
    }

    fun setErrorTextColor(stateList: ColorStateList) {
        binding.miTvErrorLabel.setTextColor(stateList)
    }

    var errorText: CharSequence?
        set(value) {
            binding.miTvErrorLabel.text = value
        }
        get() = binding.miTvErrorLabel.text

    fun setErrorTextAppearance(@StyleRes i: Int) =
        binding.miTvErrorLabel.setTextAppearance(i)

    /**
     * A positive limit installs a single LengthFilter and replaces any existing filters; zero or a
     * negative value clears all filters, so the attribute default of -1 leaves the field without
     * filters.
     */
    fun setMaxLength(i: Int) {
        binding.miInput.filters =
            if (i > 0)
                arrayOf(InputFilter.LengthFilter(i))
            else
                arrayOf()
    }

    /**
     * Runs after every property initializer above it, so binding and attributes are already set.
     */
    init {
        orientation = VERTICAL

        /**
         * Use the configured background or fall back to an outlined shape
         */
        val shapeModel = ShapeAppearanceModel.builder(
            context,
            attributes.backgroundDrawable,
            attributes.strokeDrawable
        ).build()
        // A drawable from the attributes takes priority; otherwise an outlined
        // MaterialShapeDrawable is built from the shape model with the configured stroke width and
        // normal stroke colour.
        binding.miInputContainer.background = attributes.strokeColor
            ?: MaterialShapeDrawable(shapeModel).apply {
                setStroke(attributes.strokeWidth, attributes.factoryStrokeColor)
            }
        setBackgroundTint(attributes.backgroundColor)

        // Applied before the input mode, which can still override the input type, end icon and
        // click handling.
        inputType = attributes.inputType
        imeOptions = attributes.imeOptions
        attributes.text?.let { setText(it) }
        setTextAppearance(attributes.textAppearance)
        attributes.maxLines?.let { maxLines = it }
        attributes.textColor?.let { setTextColor(it) }
        setMaxLength(attributes.maxLength)
        hint = attributes.hint
        attributes.hintTextColor?.let { setHintTextColor(it) }

        setHelperTextAppearance(attributes.helperAppearance)
        helperText = attributes.helperText
        attributes.helperTextColor?.let { setHelperTextColor(it) }
        setHelperTextEnabled(attributes.isHelperTextEnabled)

        setLabelTextAppearance(attributes.labelAppearance)
        labelText = attributes.labelText
        attributes.labelColor?.let { setLabelTextColor(it) }
        setLabelEnabled(attributes.isLabelEnabled)

        setErrorTextAppearance(attributes.errorTextAppearance)
        errorText = attributes.errorText
        attributes.errorTextColor?.let { setErrorTextColor(it) }
        // Even with isErrorEnabled false this call sets the outline to the normal stroke colour.
        setErrorEnabled(attributes.isErrorEnabled)
        setErrorIconDrawable(attributes.errorIcon)
        setErrorIconTint(attributes.errorIconTint)

        // Assigning here runs the setter, which may set an end icon and click handlers before the
        // icon attributes below are applied.
        inputMode = attributes.inputMode

        setStartIcon(attributes.startIcon)
        setStartIconTint(attributes.startIconTint)
        // Keeps a mode's icon unless the attributes give an end icon. For PICKER without an end
        // icon attribute, the dropdown is already shown, attributes.endIcon is null and the
        // drawable is non-null, so the call is skipped; in INPUT mode it calls setEndIcon(null),
        // which hides the icon.
        if (attributes.endIcon != null || binding.miIvEnd.drawable == null) setEndIcon(attributes.endIcon)
        setEndIconTint(attributes.endIconTint)

        // The listener is read at click time, so later setOnEndIconClicked calls take effect
        // without reinstalling this handler.
        binding.miIvEnd.setOnClickListener { endIconClickListener?.onClick(it) }

        // Lets the inner field take focus before the layout itself.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        binding.miInput.setOnFocusChangeListener { _, hasFocus -> handleFocusChange(hasFocus) }
    }

    /**
     * Internal onFocus handler
     */
    private fun handleFocusChange(hasFocus: Boolean) {
        // Call outside listener
        focusChangeListener?.onFocusChange(this, hasFocus)

        /**
         * Retrieve the "background"
         * Expecting it to be a MaterialShapeDrawable
         */
        val drawable = inputContainerBackground as? MaterialShapeDrawable

        /**
         * Set new stroke color
         * When there is a reference to the background drawable
         */
        if (hasFocus)
            // The outer listener runs before the recolouring. On focus, the stroke takes the
            // list's colour for the focused and enabled states, or -1 when the list is null or no
            // state matches. On blur it takes the list's default colour, and a background that is
            // not a MaterialShapeDrawable is left alone.
            drawable?.setStrokeColor(
                ColorStateList.valueOf(
                    attributes.factoryStrokeColor?.getColorForState(
                        intArrayOf(
                            android.R.attr.state_focused, android.R.attr.state_enabled
                        ), -1
                    )
                        ?: -1
                )
            )
        else
            drawable?.setStrokeColor(
                ColorStateList.valueOf(attributes.factoryStrokeColor?.defaultColor ?: -1)
            )
    }

    /**
     * Read fresh on each focus change, so a background replaced through setBackground is the one
     * recoloured.
     */
    private val inputContainerBackground: Drawable
        get() = binding.miInputContainer.background

    /**
     * Supported modes
     */
    enum class InputMode(val value: Int) {
        /**
         * Each value is the integer that the mode attribute holds; fromValue maps it back to a
         * constant.
         */
        INPUT(0),
        PASSWORD(1),
        PICKER(2),
        DATE(3),
        BUTTON(4);

        companion object {
            /**
             * Returns null for any integer not listed, for example 7, which Attributes then turns
             * into INPUT.
             */
            fun fromValue(value: Int): InputMode? =
                values().firstOrNull { it.value == value }
        }
    }

    /**
     * Copies each styled value out of the array, by its position in the MoveInput styleable, so
     * the array can be recycled right after construction.
     */
    private class Attributes(array: TypedArray) {
        /**
         * Container: Internal container properties
         */
        val strokeColor: Drawable? =
            array.getDrawable(7)
        val backgroundColor: ColorStateList? =
            array.getColorStateList(8)
        /**
         * Resource ids that default to 0 when unset; they are passed to
         * ShapeAppearanceModel.builder as the shape appearance style and overlay.
         */
        val backgroundDrawable: Int =
            array.getResourceId(9, 0)
        val strokeDrawable: Int =
            array.getResourceId(10, 0)
        val strokeWidth: Float =
            array.getDimension(12, 0F)
        val factoryStrokeColor: ColorStateList? =
            array.getColorStateList(11)

        /**
         * Input: Internal input properties
         */
        val inputType: Int =
            array.getInt(5, 0)
        val imeOptions: Int =
            array.getInt(6, 0)
        val text: CharSequence? =
            array.getText(2)
        val textColor: ColorStateList? =
            array.getColorStateList(1)
        val textAppearance: Int =
            array.getResourceId(0, 0)
        /**
         * -1 marks an unset attribute and becomes null, so init leaves the field's maxLines
         * unchanged.
         */
        val maxLines: Int? =
            array.getInt(3, -1).takeIf { it > -1 }
        /**
         * Kept as -1 when unset, which setMaxLength treats as no limit.
         */
        val maxLength: Int =
            array.getInt(4, -1)
        val hint: CharSequence? =
            array.getText(25)
        val hintTextColor: ColorStateList? =
            array.getColorStateList(26)
        val helperText: CharSequence? =
            array.getText(21)
        val helperTextColor: ColorStateList? =
            array.getColorStateList(24)
        val helperAppearance: Int =
            array.getResourceId(23, 0)
        val isHelperTextEnabled: Boolean =
            array.getBoolean(22, false)
        val errorText: CharSequence? =
            array.getText(15)
        val errorTextColor: ColorStateList? =
            array.getColorStateList(20)
        val errorTextAppearance: Int =
            array.getResourceId(19, 0)
        val isErrorEnabled: Boolean =
            array.getBoolean(16, false)
        val errorIcon: Drawable? =
            array.getDrawable(17)
        val errorIconTint: ColorStateList? =
            array.getColorStateList(18)
        val labelText: CharSequence? =
            array.getText(29)
        val labelAppearance: Int =
            array.getResourceId(30, 0)
        val labelColor: ColorStateList? =
            array.getColorStateList(31)
        val isLabelEnabled: Boolean =
            array.getBoolean(28, false)
        /**
         * Missing or unknown values fall back to INPUT.
         */
        val inputMode: InputMode =
            InputMode.fromValue(array.getInt(27, 0)) ?: InputMode.INPUT
        val startIcon: Drawable? =
            array.getDrawable(32)
        val endIcon: Drawable? =
            array.getDrawable(13)
        val startIconTint: ColorStateList? =
            array.getColorStateList(33)
        val endIconTint: ColorStateList? =
            array.getColorStateList(14)
    }

    companion object {
        /**
         * Constants
         */
        const val NO_FLAGS = 0
    }
}
