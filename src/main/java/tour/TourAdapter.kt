/*
 * Feeds tour pages to a RecyclerView: onCreateViewHolder inflates a fresh page binding, and
 * onBindViewHolder fills its image, title and subtitle from the TourItem at that position.
 */
package tour

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PagerItemTourBinding
import nu.veldezo.move.core.feature.profile.tour.TourItem

class TourAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly and the adapter is not told of changes, so a notify call is
     * needed after editing it.
     */
    val items = ArrayList<TourItem>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only returns TourViewHolder; any other holder
        // type would throw.
        val binding = (holder as TourViewHolder).binding

        with(binding) {
            image.setImageResource(item.imageRes)
            title.setText(item.titleRes)
            subtitle.setText(item.subtitleRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TourViewHolder(PagerItemTourBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
