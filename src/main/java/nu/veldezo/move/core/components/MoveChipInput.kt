/*
 * Builds a chip-entry field: a styled container with a read-only text field, optional start and
 * end icons, a label, a helper line, an error row and two chip groups. The constructor inflates
 * the layout into this LinearLayout, reads the styled attributes once into ChipInputAttributes and
 * passes each value through the public setters, which write straight to the bound views. The
 * horizontalLayout attribute picks which chip group is active. setChips replaces that group's
 * contents and hides the text field while any chips are present. The text field cannot take focus,
 * so taps on it or on the end icon become clicks on this view.
 */
package nu.veldezo.move.core.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.MaterialShapeDrawable as g_2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import databinding.ViewMoveChipInputBinding
import nu.veldezo.move.blijvansport.R

class MoveChipInput(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(
    context,
    attrs,
    R.attr.moveChipInputStyle,
    R.style.Widget_MoveChipInput
) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: ViewMoveChipInputBinding =
        ViewMoveChipInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept after construction because setErrorEnabled reads the stroke and error colors from it
     * later.
     */
    private lateinit var attributes: ChipInputAttributes
    /**
     * The chip group that the horizontalLayout attribute chose; setChips writes only to this one.
     */
    private lateinit var activeChipGroup: ChipGroup
    private var focusChangeListener: View.OnFocusChangeListener? = null

    init {
        // Get ChipInput specific attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.MoveChipInput, R.attr.moveChipInputStyle, R.style.Widget_MoveChipInput
        )
        attributes = ChipInputAttributes(a)
        // Every value is copied out before recycle, since a TypedArray must not be read after it
        // has been recycled.
        a.recycle()

        orientation = VERTICAL

        // Prepare background
        val shapeAppearance = ShapeAppearanceModel.builder(
            context,
            attributes.shapeAppearanceRes,
            attributes.shapeAppearanceOverlayRes,
        )
        val shapeAppearanceModel = shapeAppearance.build()

        // A drawable given in the attributes wins. Otherwise a MaterialShapeDrawable with the
        // configured shape and stroke is used, and only that kind of background gets its stroke
        // recoloured by setErrorEnabled.
        val background = attributes.background ?: g_2(shapeAppearanceModel).apply {
            setStroke(attributes.strokeWidth, attributes.strokeColor)
        }
        binding.miInputContainer.background = background
        // The tint applies to whichever drawable was just set on the container.
        setBackgroundTint(attributes.backgroundTint)

        // Apply input styling
        setTextAppearance(attributes.textAppearance)
        // maxLines is null when unset, which leaves the field's own value in place.
        attributes.maxLines?.let { setMaxLines(it) }
        // An unset maxLength arrives as -1, so setMaxLength clears all filters.
        setMaxLength(attributes.maxLength)
        setHint(attributes.hint)
        attributes.hintTextColor?.let { setHintTextColor(it) }

        // Apply extra info label styling
        setHelperTextAppearance(attributes.helperTextAppearance)
        setHelperText(attributes.helperText)
        attributes.helperTextColor?.let { setHelperTextColor(it) }
        setHelperTextEnabled(attributes.helperTextEnabled)

        setLabelTextAppearance(attributes.labelTextAppearance)
        setLabelText(attributes.labelText)
        attributes.labelTextColor?.let { setLabelTextColor(it) }
        setLabelEnabled(attributes.labelEnabled)

        // Apply error label styling
        setErrorTextAppearance(attributes.errorTextAppearance)
        setErrorText(attributes.errorText)
        attributes.errorTextColor?.let { setErrorTextColor(it) }
        // Besides showing or hiding the error row, this sets the starting stroke color: the error
        // color if errors start enabled, otherwise the normal stroke color.
        setErrorEnabled(attributes.errorEnabled)

        // Apply icons
        setErrorIconDrawable(attributes.errorIconDrawable)
        setErrorIconTint(attributes.errorIconTint)
        setStartIcon(attributes.startIcon)
        setStartIconTint(attributes.startIconTint)
        setEndIcon(attributes.endIcon)
        setEndIconTint(attributes.endIconTint)

        // Show/hide the active layout
        val isHorizontalLayout = attributes.horizontalLayout
        // Only one chip group is visible; the other is GONE so it takes no space.
        activeChipGroup = if (isHorizontalLayout) binding.miHorizontalChipGroup else binding.miChipGroup

        val inactiveChipGroup = if (isHorizontalLayout) binding.miChipGroup else binding.miHorizontalChipGroup
        activeChipGroup.visibility = View.VISIBLE
        inactiveChipGroup.visibility = View.GONE

        // The field only displays text: it takes no focus and shows no cursor. Clicks on it and on
        // the end icon become clicks on this whole view, so a caller needs only one click
        // listener.
        binding.miInput.isFocusable = false
        binding.miInput.isFocusableInTouchMode = false
        binding.miInput.isCursorVisible = false
        binding.miInput.setOnClickListener { performClick() }
        binding.miIvEnd.setOnClickListener { performClick() }
    }

    private fun getInputContainerBackground(): Drawable {
        return binding.miInputContainer.background
    }

    /**
     * Tints the inner container's background, not this view's.
     */
    fun setBackgroundTint(stateList: ColorStateList?) {
        binding.miInputContainer.background.setTintList(stateList)
    }

    /**
     * Sends background changes to the inner container, so a background set on this view lands
     * there.
     */
    override fun setBackground(drawable: Drawable) {
        binding.miInputContainer.background = drawable
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden label frees its space.
     */
    fun setLabelEnabled(enabled: Boolean) {
        binding.miTvLabel.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun getLabelText(): CharSequence? {
        return binding.miTvLabel.text
    }

    fun setLabelText(text: CharSequence?) {
        binding.miTvLabel.text = text
    }

    fun setLabelTextColor(stateList: ColorStateList) {
        binding.miTvLabel.setTextColor(stateList)
    }

    fun setLabelTextAppearance(textAppearance: Int) {
        binding.miTvLabel.setTextAppearance(textAppearance)
    }

    fun setHelperTextEnabled(enabled: Boolean) {
        binding.miTvExtraInfoLabel.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun getHelperText(): CharSequence? {
        return binding.miTvExtraInfoLabel.text
    }

    fun setHelperText(text: CharSequence?) {
        binding.miTvExtraInfoLabel.text = text
    }

    fun setHelperTextColor(stateList: ColorStateList) {
        binding.miTvExtraInfoLabel.setTextColor(stateList)
    }

    fun setHelperTextAppearance(textAppearance: Int) {
        binding.miTvExtraInfoLabel.setTextAppearance(textAppearance)
    }

    /**
     * Shows or hides the whole error row. For a shape-drawable background it also switches the
     * stroke between the error color and the normal stroke color.
     */
    fun setErrorEnabled(enabled: Boolean) {
        binding.miErrorContainer.visibility = if (enabled) View.VISIBLE else View.GONE

        val inputContainerBackground = binding.miInputContainer.background as? g_2
        if (inputContainerBackground != null) {
            val color = if (enabled) attributes.errorTextColor else attributes.strokeColor
            inputContainerBackground.setStrokeColor(color)
        }
    }

    fun getErrorText(): CharSequence? {
        return binding.miTvErrorLabel.text
    }

    fun setErrorText(text: CharSequence?) {
        binding.miTvErrorLabel.text = text
    }

    fun setErrorTextAppearance(textAppearance: Int) {
        binding.miTvErrorLabel.setTextAppearance(textAppearance)
    }

    fun setErrorTextColor(stateList: ColorStateList) {
        binding.miTvErrorLabel.setTextColor(stateList)
    }

    /**
     * A null drawable also sets the icon view to GONE, so no empty space is kept for it.
     */
    fun setStartIcon(drawable: Drawable?) {
        binding.miIvStart.setImageDrawable(drawable)
        binding.miIvStart.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    fun setStartIconTint(stateList: ColorStateList?) {
        binding.miIvStart.imageTintList = stateList
    }

    /**
     * Same rule as setStartIcon: a null drawable hides the end icon.
     */
    fun setEndIcon(drawable: Drawable?) {
        binding.miIvEnd.setImageDrawable(drawable)
        binding.miIvEnd.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    fun setEndIconTint(stateList: ColorStateList?) {
        binding.miIvEnd.imageTintList = stateList
    }

    /**
     * Same rule as setStartIcon: a null drawable hides the error icon.
     */
    fun setErrorIconDrawable(drawable: Drawable?) {
        binding.miTvErrorImage.setImageDrawable(drawable)
        binding.miTvErrorImage.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    fun setErrorIconTint(stateList: ColorStateList?) {
        binding.miTvErrorImage.imageTintList = stateList
    }

    fun setTextAppearance(textAppearance: Int) {
        binding.miInput.setTextAppearance(textAppearance)
    }

    fun setHintTextColor(stateList: ColorStateList?) {
        binding.miInput.setTextColor(stateList)
    }

    fun getText(): CharSequence {
        return binding.miInput.text
    }

    fun setText(value: CharSequence) {
        binding.miInput.setText(value)
    }

    fun getHint(): CharSequence? {
        return binding.miInput.text
    }

    fun setHint(hint: CharSequence?) {
        binding.miInput.text = hint
    }

    fun getMaxLines(): Int {
        return binding.miInput.maxLines
    }

    fun setMaxLines(maxLines: Int) {
        binding.miInput.maxLines = maxLines
    }

    /**
     * A positive limit installs a single LengthFilter and replaces any filters already set; zero
     * or a negative value removes all filters. Example: 40 caps input at 40 characters, while -1
     * leaves it unlimited.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength > 0) {
            binding.miInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        } else {
            binding.miInput.filters = arrayOf()
        }
    }

    /**
     * Keeps the listener in this view's own field instead of passing it to View; the getter below
     * returns this stored value.
     */
    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        focusChangeListener = listener
    }

    override fun getOnFocusChangeListener(): View.OnFocusChangeListener? {
        return focusChangeListener
    }

    /**
     * Clears the active group before adding, so each call replaces the chips rather than
     * appending. Every chip gets its close icon shown. An empty list leaves the group empty and
     * shows the text field again.
     */
    fun setChips(chips: List<Chip>) {
        activeChipGroup.removeAllViews()

        binding.miInput.visibility = if (chips.isEmpty()) View.VISIBLE else View.GONE

        for (chip in chips) {
            chip.isCloseIconVisible = true
            activeChipGroup.addView(chip)
        }
    }

    /**
     * Reads every value by its position in the MoveChipInput styleable array, so the numbers must
     * follow that array's order; changing the declared attributes can shift them. The drawable,
     * color and text getters return null for unset entries, while ints, dimensions, resource ids
     * and booleans fall back to the defaults given.
     */
    class ChipInputAttributes(a: TypedArray) {
        // Additional background attributes
        val background = a.getDrawable(3)
        val backgroundTint = a.getColorStateList(4)
        val shapeAppearanceRes =
            a.getResourceId(5, 0)
        val shapeAppearanceOverlayRes = a.getResourceId(
            6, 0
        )
        val strokeWidth = a.getDimension(8, 0f)
        val strokeColor = a.getColorStateList(7)

        // Input styling attributes
        val textAppearance = a.getResourceId(0, 0)
        /**
         * -1 marks the value as unset and becomes null, so only values of 0 or more are applied.
         */
        val maxLines = a.getInt(1, -1).takeIf { it > -1 }
        /**
         * Stays -1 when unset, and setMaxLength treats any value of 0 or less as no limit.
         */
        val maxLength = a.getInt(2, -1)
        val hint = a.getText(21)
        val hintTextColor = a.getColorStateList(22)

        // Extra info styling attributes
        val helperText =  a.getText(17)
        val helperTextColor =
            a.getColorStateList(20)
        val helperTextAppearance =
            a.getResourceId(19, 0)
        val helperTextEnabled =
            a.getBoolean(18, false)

        // Error styling attributes
        val errorText = a.getText(11)
        val errorTextColor =
            a.getColorStateList(16)
        val errorTextAppearance =
            a.getResourceId(15, 0)
        val errorEnabled = a.getBoolean(12, false)

        val errorIconDrawable = a.getDrawable(13)
        val errorIconTint = a.getColorStateList(14)

        // Label styling attributes
        val labelText =  a.getText(24)
        val labelTextAppearance =
            a.getResourceId(25, 0)
        val labelTextColor =
            a.getColorStateList(26)
        val labelEnabled =
            a.getBoolean(23, false)

        // Icon attributes
        val startIcon = a.getDrawable(28)
        val endIcon = a.getDrawable(9)
        val startIconTint = a.getColorStateList(29)
        val endIconTint = a.getColorStateList(10)

        /**
         * false, the default, selects the miChipGroup group, and true selects the horizontal one.
         */
        val horizontalLayout = a.getBoolean(27, false)
    }

}
