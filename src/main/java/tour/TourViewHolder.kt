/*
 * Keeps an inflated tour page binding so TourAdapter can fill that page's views for each position.
 */
package tour

import androidx.recyclerview.widget.RecyclerView
import app.binding.PagerItemTourBinding

class TourViewHolder(val binding: PagerItemTourBinding) : RecyclerView.ViewHolder(binding.root)
