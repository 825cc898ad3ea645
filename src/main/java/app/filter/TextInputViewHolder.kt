/*
 * Binds a text filter input: the label, an optional start icon, the saved text, the hint and an
 * end icon that clears the field. The holder keeps one TextInputWatcher at a time, so each edit
 * updates the end icon and dispatches the new text.
 */
package app.filter

import app.adapterdelegate.DelegateViewHolder
import app.filter.model.TextInputItem
import app.input.HorizontalListBinding
import app.listeners2.itemContext
import app.util.AndroidUtils
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.components.MoveInput

class TextInputViewHolder(@JvmField val binding: HorizontalListBinding) :
    DelegateViewHolder<TextInputItem, String?>(binding) {

    private var textWatcher: TextInputWatcher? = null

    override fun bind(item: TextInputItem, data: String?) {
        (binding.input as MoveInput).apply {
            // The previous watcher is removed before the saved text is set, so restoring it is not
            // reported through a watcher from an earlier bind.
            textWatcher?.let { removeTextWatcher(it) }

            // Label and start icon
            setLabelEnabled(item.labelRes != null)
            item.labelRes?.let {
                labelText = itemContext.getString(it)
            }
            item.startIconRes?.let {
                setStartIcon(AndroidUtils.getDrawable(itemContext, it))
            }

            // End icon
            setOnEndIconClicked {
                (binding.input as MoveInput).setText("")
            }

            // Value
            setText(data ?: "")
            updateEndIcon(data ?: "", item)

            // Hint
            hint = itemContext.getString(item.hintRes)

            // Watch for changes
            TextInputWatcher(this@TextInputViewHolder, item).also {
                addTextWatcher(it)
                textWatcher = it
            }
        }
    }

    /**
     * Empty text shows the item's own end icon, or none when it has no endIconRes. Any other text
     * shows a cross, whose click clears the field.
     */
    fun updateEndIcon(text: String, item: TextInputItem) {
        if (text.isEmpty()) {
            (binding.input as MoveInput).setEndIcon(item.endIconRes?.let {
                AndroidUtils.getDrawable(itemContext, it)
            })
        } else {
            (binding.input as MoveInput).setEndIcon(AndroidUtils.getDrawable(itemContext, R.drawable.ic_cross_padding))
        }
    }

    companion object
}
