/*
 * Grid adapter for a list of Category items that may end in a loading marker. Categories get view
 * type 1 and anything else -1; type 1 creates a bound category card, other types a loading holder.
 * Binding a card fills in name and image, while binding the loading holder calls onRetry. Clicks
 * go through CategoriesAdapterClickHandler, which passes the Category at that position to
 * onCategoryClick.
 */
package categories2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.activity.model.Category
import app.binding.SwitchBinding as ItemCategoryGridBinding
import app.ui.list.LoadingViewHolder
import coil.load
import com.google.android.material.card.MaterialCardView
import nu.veldezo.move.blijvansport.R

class CategoriesAdapter(
    private val onRetry: Function0<Unit>,
    val onCategoryClick: Function1<Category, Unit>
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * -1 equals RecyclerView.INVALID_TYPE, which CategoriesSpanSizeLookup uses to stretch
     * non-category rows across the whole grid.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Category -> 1
            else -> -1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each time the loading row is bound, such as when it scrolls into view, onRetry asks for
        // more data.
        when (holder) {
            is CategoryViewHolder -> {
                val category = getItem(position) as Category
                val binding = holder.binding
                val nameView: TextView = binding.tvCategoryName
                // A name with a space may wrap onto a second line, never more
                nameView.maxLines = minOf(category.name.count { it == ' ' } + 1, 2)
                nameView.text = category.name
                val tvCategoryImage = binding.tvCategoryImage as ImageView
                tvCategoryImage.load(category.url)
            }
            is LoadingViewHolder -> onRetry()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != -1) {
            val clickHandler = CategoriesAdapterClickHandler(this)
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_category_grid, parent, false)
            // missingId is moved forward before each lookup, so it names the first required child
            // not found; with the card present but the image absent, the error names
            // tvCategoryImage.
            var missingId = R.id.card
            val card = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card)
            if (card != null) {
                missingId = R.id.tvCategoryImage
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.tvCategoryImage)
                if (image != null) {
                    missingId = R.id.tvCategoryName
                    val name = ViewBindings.findChildViewById<TextView>(view, R.id.tvCategoryName)
                    if (name != null) {
                        val binding = ItemCategoryGridBinding(view as ConstraintLayout, card, image, name, 1)
                        return CategoryViewHolder(binding, clickHandler)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Any other view type, in practice -1, gets the loading row; the cast requires the parent
        // to be the RecyclerView itself.
        return LoadingViewHolder.LoadingFactory.createVertical(parent as RecyclerView)
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                when {
                    // The loading marker string never counts as unchanged, so it is rebound after
                    // each diff; categories with the same id count as unchanged even if their name
                    // or url differ.
                    oldItem is String || newItem is String -> false
                    oldItem is Category && newItem is Category -> oldItem.id == newItem.id
                    else -> oldItem.javaClass == newItem.javaClass
                }
        }
    }
}
