package app.ui.recycler

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.HorizontalListViewHolder
import java.lang.ref.WeakReference

/**
 * Manages the horizontal list scroll state per item in an adapter.
 *
 * Every view holder in use is linked to the ID of the data that it represents,
 * and its scroll state is stored under that ID, so the scroll state is kept
 * when view holders are recycled.
 *
 * @property scrollStates The saved scroll state for each ID
 * @property visibleHolders A link to the view holders in use
 */
abstract class RestorableListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    /**
     * Entries are never removed, so one state is kept per ID ever seen, across recycling and list
     * submissions. A stored null counts as no state.
     */
    private val scrollStates = HashMap<String, Parcelable?>()
    /**
     * Keyed by holder hashCode; the weak reference lets a dropped holder be collected even while
     * its entry remains.
     */
    private val visibleHolders = HashMap<Int, ViewHolderRef>()

    init {
        // PREVENT keeps the host RecyclerView from restoring its saved layout state; inner list
        // scroll is restored per ID here instead.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)
    }

    /**
     * Restore to the last saved scroll state for the position item.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder is HorizontalListViewHolder<*>) {
            val scrollState = holder.binding.recyclerView.layoutManager
            val id = holder.id

            // Attempt to restore to the saved scroll state
            if (scrollState != null) {
                val savedState = scrollStates[id]
                // A missing and a null saved state take the same branch.
                if (savedState != null) {
                    scrollState.onRestoreInstanceState(savedState)
                } else {
                    scrollState.scrollToPosition(0)
                }
            }

            // Keep track of ID from data with current ViewHolder
            visibleHolders[holder.hashCode()] = ViewHolderRef(id, WeakReference(holder))
        }
    }

    /**
     * Store scroll state when the view holder is no longer in use.
     */
    final override fun onViewRecycled(holder: VH) {
        if (holder is HorizontalListViewHolder<*>) {
            // With no layout manager null is stored, which a later bind treats as no saved state.
            val offset = holder.binding.recyclerView.layoutManager?.onSaveInstanceState()
            scrollStates[holder.id] = offset
            // Must use the same hashCode key as onBindViewHolder, or stale refs stay tracked.
            visibleHolders.remove(holder.hashCode())
        }
    }

    /**
     * Before submitting a new list the current scroll
     * position of all in-use view holders is stored.
     */
    final override fun submitList(list: List<T>?) {
        // Save scroll position
        visibleHolders.forEach { ref ->
            ref.value.reference.get()?.let { holder ->
                val offset = holder.binding.recyclerView.layoutManager?.onSaveInstanceState()

                // Keep track of scroll position in the cache
                scrollStates[ref.value.id] = offset
            }
        }

        // Only collected holders are dropped, so holders still on screen stay tracked.
        visibleHolders.entries.removeAll { it.value.reference.get() == null }

        // States are saved before the diff runs, since the new list may bind these holders to
        // other IDs.
        super.submitList(list)
    }

    private data class ViewHolderRef(
        val id: String,
        val reference: WeakReference<HorizontalListViewHolder<*>>,
    )
}
