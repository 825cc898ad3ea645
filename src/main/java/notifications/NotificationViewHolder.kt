/*
 * Holds the binding for one notification row; ITEM_VIEW_TYPE tags Notification items in the
 * adapter.
 */
package notifications

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryBinding

class NotificationViewHolder(
    val binding: ItemCategoryBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ITEM_VIEW_TYPE = 1
    }
}
