/*
 * A selectable filter choice that can travel in a Parcel; toString shows only a selected choice's
 * name, and writeToParcel and CREATOR must handle the same fields in the same order.
 */
package app.filter.model

import android.os.Parcel
import android.os.Parcelable
import nu.veldezo.move.core.data.model.dto.Icon

data class FilterOption(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val icon: Icon?,
    @JvmField var selected: Boolean

) : Parcelable {

    override fun toString(): String {
        return if (selected) {
            name
        } else {
            ""
        }
    }

    /**
     * Selected counts here, so toggling an option makes it unequal to its old copy.
     */
    override fun equals(other: Any?): Boolean {
        return (other is FilterOption) &&
            (id == other.id &&
                    name == other.name &&
                    icon == other.icon &&
                    selected == other.selected)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
            // A 1 or 0 flag goes before the icon's enum name, so a null icon writes only 0.
            if (icon != null) {
                writeInt(1)
                writeString(icon.name)
            } else {
                writeInt(0)
            }
            writeInt(if (selected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterOption> {

        override fun createFromParcel(source: Parcel): FilterOption {
            // Icon.valueOf needs the written name to be one of Icon's constants.
            return FilterOption(
                id = source.readInt(),
                name = source.readString()!!,
                icon = if (source.readInt() == 0) null else Icon.valueOf(source.readString()!!),
                selected = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterOption?> {
            return arrayOfNulls(size)
        }
    }
}
