/*
 * Builds text-input holders for a parent view group from the text-input item layout.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFilterInputTextBinding
import app.filter.TextInputViewHolder as TextInputFilterViewHolder

class TextInputViewHolderFactory : (ViewGroup) -> TextInputFilterViewHolder {

    /** The holder class's factory form, as the form registers it. */
    constructor(companion: TextInputFilterViewHolder.Companion) : this()

    /**
     * Both constructors yield the same stateless factory. The companion argument of the other one
     * goes unused.
     */
    constructor()

    override fun invoke(parent: ViewGroup): TextInputFilterViewHolder {
        // False uses the parent's layout params without adding the view. The caller attaches it.
        val binding = ItemFilterInputTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextInputFilterViewHolder(binding)
    }
}
