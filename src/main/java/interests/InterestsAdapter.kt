/*
 * Shows a list of sports as chips. ListAdapter compares each submitted list with SportDiffCallback
 * so that only changed rows are updated, and every row binds one chip with the sport's name and
 * icon.
 */
package interests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.activity.model.Sport
import app.binding.ItemSportChipBinding
import app.onboarding.SportDiffCallback

/**
 * The sports of the profile as a row of chips (name and icon), for the logged-in profile.
 */
class InterestsAdapter : ListAdapter<Sport, InterestsAdapter.InterestViewHolder>(SportDiffCallback()) {

    class InterestViewHolder(val binding: ItemSportChipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InterestViewHolder(ItemSportChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val sport = getItem(position)
        holder.binding.root.apply {
            text = sport.name
            setChipIconResource(sport.imageRes)
            // With checking turned off, a tap does not toggle the chip, so the chips only show the
            // sports.
            isCheckable = false
        }
    }
}
