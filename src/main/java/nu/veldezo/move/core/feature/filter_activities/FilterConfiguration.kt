/*
 * Wraps a filter key, a list option and a search flag as a Parcelable so they can be passed
 * between Android components. writeToParcel stores both enums by constant name and the flag as an
 * int. The companion CREATOR rebuilds the object by reading those three values back in the same
 * order.
 */
package nu.veldezo.move.core.feature.filter_activities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import nu.veldezo.move.core.data.model.dto.FilterListOption

@Keep
class FilterConfiguration(
    val filterKey: FilterKeys,
    val filterOption: FilterListOption,
    val allowSearch: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is key name, option name, then flag, and createFromParcel must read them
        // in exactly this order.
        out.writeString(filterKey.name)
        out.writeString(filterOption.name)
        out.writeInt(
            if (allowSearch) 1 else 0
        )
    }

    companion object {
        /** The bundle key of the options the select-items screen hands back. */
        const val FILTER_KEY = "filter_key"

        @JvmField
        val CREATOR = FilterConfigurationCreator()
    }

    class FilterConfigurationCreator : Parcelable.Creator<FilterConfiguration> {

        override fun createFromParcel(source: Parcel): FilterConfiguration {
            return FilterConfiguration(
                FilterKeys.valueOf(source.readString()!!),
                FilterListOption.valueOf(source.readString()!!),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
