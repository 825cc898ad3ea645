/*
 * Holds the views of one activity card and routes taps on the card root to the click invoker.
 */
package recommended

import androidx.recyclerview.widget.RecyclerView
import binding.MoveInputBinding
import app.listeners2.setClickListener

class ActivityViewHolder(val binding: MoveInputBinding, onItemClick: ItemClickInvoker) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        setClickListener(binding.root, onItemClick)
    }
}
