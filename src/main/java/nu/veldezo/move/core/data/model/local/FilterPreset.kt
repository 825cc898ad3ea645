package nu.veldezo.move.core.data.model.local

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import nu.veldezo.move.core.data.model.dto.FilterableItemDTO
import nu.veldezo.move.core.data.model.dto.SaveableFilter

/**
 * A preset from which a [SaveableFilter] can be created.
 */
@Keep
sealed class FilterPreset : Parcelable {

    /**
     * @param id The organisation ID
     * @param name The organisation name
     */
    @Parcelize
    data class Organisation(val id: Int, val name: String) : FilterPreset()

    @Parcelize
    data class Location(val id: Int) : FilterPreset()

    /**
     * Organisation gives a filter holding only that one organisation, and Location gives one
     * holding only the location ID. The when needs no else branch because the class is sealed.
     */
    fun toSaveableFilter(): SaveableFilter = when (this) {
        is Organisation -> SaveableFilter(
            organisations = listOf(
                FilterableItemDTO(
                    id = id,
                    name = name,
                    null
                )
            )
        )
        is Location -> SaveableFilter(
            location = id
        )
    }

}
