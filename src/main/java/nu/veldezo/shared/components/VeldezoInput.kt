/*
 * A compound input field made of a title row, an edit text with a trailing icon and a clear icon,
 * and an error area. init configures it from styled attributes, and the setters then forward to
 * the inflated binding. Most setters write straight to the edit text. setIcon also changes the
 * right padding, setInputType turns the icon into a show/hide toggle for password variations, and
 * setClearable and setOnDelayedAfterTextChangedListener attach watchers owned by this view.
 * editText and iconImageView are only assigned in onFinishInflate, which runs when the view is
 * inflated from XML, whereas binding is ready immediately.
 */
package nu.veldezo.shared.components

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import app.ui.binding.VeldezoInputBinding
import quanebex.dpToPx
import nu.veldezo.move.blijvansport.R
import app.widget.DebouncedTextWatcher
import app.widget.EmptyStateTextWatcher

open class VeldezoInput(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * False only until setText first runs, and init always calls setText, so it is already true
     * once construction finishes.
     */
    var initialized: Boolean = false

    /**
     * Attaches the inflated children directly to this layout.
     */
    val binding = VeldezoInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lets setClearable return early when the value is unchanged, so the watcher is never added
     * twice.
     */
    private var clearable = false
    private var enabled = false
    lateinit var editText: EditText
    lateinit var iconImageView: ImageView
    /**
     * A single instance, so removeTextChangedListener removes exactly the watcher that
     * setClearable added.
     */
    private val textWatcher = EmptyStateTextWatcher(this)

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    val debounceHandler = Handler()
    private var onDelayedAfterTextChanged: (() -> Unit)? = null
    /**
     * Set on the first call to setOnDelayedAfterTextChangedListener so only one debounced watcher
     * is ever attached; later calls just swap onDelayedAfterTextChanged.
     */
    private var delayedListenerAttached = false

    init {
        orientation = LinearLayout.VERTICAL

        // A generated id keeps two inputs in the same hierarchy from sharing the id from the
        // layout.
        binding.editText.id = View.generateViewId()

        // Resolution order is the veldezoInputStyle theme attribute first, then the
        // Widget_Veldezo_Input style.
        val a: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.VeldezoInput,
            R.attr.veldezoInputStyle, R.style.Widget_Veldezo_Input
        )

        // The hasValue checks leave the title, info button and error untouched when the attribute
        // is absent.
        if (a.hasValue(24)) {
            setTitle(a.getString(24))
        }

        if (a.hasValue(22)) {
            binding.infoButton.isVisible = a.getBoolean(22, false)
        }

        if (a.hasValue(11)) {
            setError(a.getString(11).orEmpty())
        }

        setEditTextStyle(a.getBoolean(21, true))

        setEditTextFocusable(a.getBoolean(4, false))

        a.getDrawable(0)?.let(::setIcon)

        a.getString(6)?.let { setHint(it) }
        // Runs even when the attribute is missing, passing null, which also marks the view
        // initialized.
        setText(a.getString(5))

        setImeOptions(a.getInt(10, 0))
        // Applied after the styled icon, so a password variation replaces that icon with ic_view.
        setInputType(a.getInt(9, 0))

        a.getColorStateList(2)?.let(::setTextColor)

        // A text appearance that defines a text color replaces the color applied just above.
        binding.editText.setTextAppearance(a.getResourceId(1, R.style.TextAppearance_Veldezo_Input_Text))
        binding.titleTextView.setTextAppearance(a.getResourceId(25, R.style.TextAppearance_Veldezo_Input_Title))
        a.getColorStateList(26)?.let(binding.titleTextView::setTextColor)

        a.getColorStateList(16)?.let(::setIconTint)

        a.getDrawable(19)?.let(binding.editText::setBackground)

        binding.errorTextView.setTextAppearance(a.getResourceId(12, 0))

        // Every attribute read must happen before recycling the TypedArray.
        a.recycle()
    }

    private fun setEditTextFocusable(focusable: Boolean) {
        binding.editText.isFocusable = focusable
    }

    private fun setEditTextStyle(enabled: Boolean) {
    }

    val icon: Drawable?
        get() = binding.iconImageView.drawable

    @set:JvmName("assignText")
    var text: String
        get() = binding.editText.text.toString()
        set(value) = setText(value)

    val hint: String
        get() = binding.editText.hint?.toString().orEmpty()

    /**
     * Final, so subclasses cannot skip assigning the lateinit views. The validation container must
     * already have a LayoutTransition from its layout; enabling CHANGING animates size changes
     * when the error is shown or hidden.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()

        editText = binding.editText
        iconImageView = binding.iconImageView

        binding.validationContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Focus requests on the widget land on the edit text instead of the container.
     */
    final override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return binding.editText.requestFocus(direction, previouslyFocusedRect)
    }

    /**
     * Turning it off leaves a no-op click listener, so the clear icon stays clickable but does
     * nothing.
     */
    fun setClearable(clearable: Boolean) {
        if (this.clearable == clearable) return

        this.clearable = clearable
        binding.apply {
            val textWatcher = this@VeldezoInput.textWatcher
            if (clearable) {
                clearIconImageView.setOnClickListener {
                    binding.editText.text = null
                }
                editText.addTextChangedListener(textWatcher)
            } else {
                clearIconImageView.setOnClickListener {}
                editText.removeTextChangedListener(textWatcher)
            }
        }
    }

    /**
     * A null resource id becomes an empty string, which hides the error.
     */
    fun setError(@StringRes errorResId: Int?) {
        setError(errorResId?.let { context.getString(it) }.orEmpty())
    }

    /**
     * Null or empty hides both the validation background and the error text; any other value shows
     * both.
     */
    fun setError(error: String?) {
        binding.validationBackground.isVisible = !error.isNullOrEmpty()
        binding.errorTextView.isVisible = !error.isNullOrEmpty()
        binding.errorTextView.text = error
    }

    fun setErrorBackgroundColor(@ColorInt bgColor: Int) {
        binding.validationBackground.imageTintList = ColorStateList.valueOf(bgColor)
    }

    fun setHighlightColor(@ColorInt highlightColor: Int) {
        // An alpha of 130 out of 255 gives about 51% opacity, so 0xFF000000 becomes 0x82000000.
        binding.editText.highlightColor = ColorUtils.setAlphaComponent(highlightColor, 130)
    }

    fun setHint(@StringRes hintResId: Int) {
        setHint(context.getString(hintResId))
    }

    fun setHint(hint: String?) {
        binding.editText.hint = hint
    }

    fun setIcon(@DrawableRes resId: Int) {
        setIcon(ContextCompat.getDrawable(context, resId))
    }

    /**
     * The right padding is 60 dp with an icon to keep text clear of it, and 20 dp without one.
     */
    fun setIcon(icon: Drawable?) {
        binding.apply {
            if (icon == null) {
                editText.setPadding(dpToPx(20), 0, dpToPx(20), 0)
            } else {
                editText.setPadding(dpToPx(20), 0, dpToPx(60), 0)
            }
            iconImageView.setImageDrawable(icon)
        }
    }

    fun setIconTint(@ColorInt tintColor: Int) {
        setIconTint(ColorStateList.valueOf(tintColor))
    }

    fun setIconTint(colorStateList: ColorStateList) {
        binding.apply {
            iconImageView.imageTintList = colorStateList
            clearIconImageView.imageTintList = colorStateList
        }
    }

    fun setImeOptions(imeOptions: Int) {
        binding.editText.imeOptions = imeOptions
    }

    fun setInfoOnClickListener(onClick: () -> Unit) {
        binding.infoButton.setOnClickListener { onClick() }
    }

    fun setInputType(inputType: Int) {
        binding.apply {
            // Matches the text password variations, for example 0x81 (text class
            // plus password).
            val variation = inputType and InputType.TYPE_MASK_VARIATION
            // Any matching variation is replaced by text class plus visible-password input type,
            // while masking is done through the transformation method, which the icon tap toggles.
            if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            ) {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                setIcon(R.drawable.ic_view)
                iconImageView.setOnClickListener {
                    val hidden = editText.transformationMethod is PasswordTransformationMethod
                    editText.transformationMethod = if (hidden) null else PasswordTransformationMethod.getInstance()
                }
                // setSingleLine installs its own transformation method, so the password
                // transformation must be set after it.
                editText.isSingleLine = true
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                editText.inputType = inputType
            }
        }
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces every existing input filter with this single length filter.
        binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Clicks are routed to the edit text, not to the container.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.editText.setOnClickListener(l)
    }

    fun setOnDelayedAfterTextChangedListener(onDelayedAfterTextChangedListener: () -> Unit) {
        onDelayedAfterTextChanged = onDelayedAfterTextChangedListener
        if (delayedListenerAttached) return

        delayedListenerAttached = true
        // The runnable reads onDelayedAfterTextChanged when it runs, so the newest callback fires
        // even though the watcher was attached once.
        val onDelayed = Runnable { onDelayedAfterTextChanged?.invoke() }
        binding.editText.addTextChangedListener(DebouncedTextWatcher(this, onDelayed))
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        binding.editText.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * The same listener goes to the container and the edit text, so it may receive either view.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(listener)
        binding.editText.onFocusChangeListener = listener
    }

    fun setSelection(index: Int) {
        binding.editText.setSelection(index)
    }

    fun setText(@StringRes stringResId: Int) {
        setText(getContext().getString(stringResId))
    }

    /**
     * Marks the view initialized even when the text is null.
     */
    fun setText(text: String?) {
        binding.editText.setText(text)
        initialized = true
    }

    fun setTextColor(stateList: ColorStateList) {
        binding.editText.setTextColor(stateList)
    }

    fun setTextColor(@ColorInt textColor: Int) {
        binding.editText.setTextColor(textColor)
    }

    fun setTitle(@StringRes titleResId: Int) {
        setTitle(getContext().getString(titleResId))
    }

    fun setTitle(title: String?) {
        binding.titleTextView.text = title
        binding.titleContainer.isVisible = !title.isNullOrEmpty()
    }

    fun setTypeFace(typeface: Typeface) {
        binding.editText.typeface = typeface
    }
}
