package app.location

import android.os.Parcel
import android.os.Parcelable

/**
 * A circle around a picked point: [radius] in kilometres. The filter sends it as
 * "latitude,longitude,radius" ([toString]), the form the saved filter stores.
 */
data class Distance(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val radius: Int,
) : Parcelable {

    override fun toString() = "$latitude,$longitude,$radius"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(radius)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Distance> {
            override fun createFromParcel(source: Parcel) =
                Distance(source.readDouble(), source.readDouble(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Distance>(size)
        }

    }
}
