/*
 * Shows banners in a RecyclerView through ListAdapter, which diffs each submitted list against the
 * old one using DIFF_CALLBACK. Each row shows its banner's card colour, title, subtitle and an
 * image that Coil loads from imageUrl. A tap passes the banner at the row's current position to
 * onBannerClick.
 */
package banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import nu.veldezo.move.core.data.model.ui.Banner
import nu.veldezo.move.core.databinding.ItemBannerBinding

/**
 * The Activities home's banner row: at most one banner, which opens its link when tapped.
 */
class BannerAdapter(val onBannerClick: (Banner) -> Unit) :
    ListAdapter<Banner, BannerAdapter.BannerViewHolder>(DIFF_CALLBACK) {

    class BannerViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BannerViewHolder(binding)
        /**
         * The listener is set once per holder and reads the position at tap time, so a recycled
         * row reports the banner it shows now. NO_POSITION, meaning the row is not bound to an
         * item, is ignored.
         */
        binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onBannerClick(getItem(position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = getItem(position)
        with(holder.binding) {
            root.setCardBackgroundColor(banner.backgroundColor)
            bannerTitle.text = banner.title
            bannerSubtitle.text = banner.subtitle
            bannerImage.load(banner.imageUrl)
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Banner>() {
            // Two banners are the same item when their urls match; if their other contents differ,
            // that row is rebound in place. areContentsTheSame relies on Banner's equals.
            override fun areItemsTheSame(oldItem: Banner, newItem: Banner) = oldItem.url == newItem.url

            override fun areContentsTheSame(oldItem: Banner, newItem: Banner) = oldItem == newItem
        }
    }
}
