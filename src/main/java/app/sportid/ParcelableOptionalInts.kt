/*
 * Carries an optional Int and an optional IntArray through a Parcel. A presence flag is written
 * before the Int so that null survives the round trip. The creator reads the fields back in the
 * same order they were written.
 */
package app.sportid

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable holder of an optional Int and an optional IntArray.
 */
class ParcelableOptionalInts(
    val optionalId: Int? = null,
    val values: IntArray? = null,
) : Parcelable {
    /** The screens' primary colour (a colour value, not a resource id). */
    val primaryColor: Int? get() = optionalId

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes flag 0 alone; a value writes flag 1 and then the value, so 42 writes 1, 42.
        if (optionalId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(optionalId)
        }
        // writeIntArray records length -1 for null, which createIntArray reads back as null.
        out.writeIntArray(values)
    }

    class ParcelableOptionalIntsCreator : Parcelable.Creator<ParcelableOptionalInts> {
        override fun createFromParcel(parcel: Parcel): ParcelableOptionalInts {
            return ParcelableOptionalInts(
                optionalId = if (parcel.readInt() != 0) parcel.readInt() else null,
                values = parcel.createIntArray()
            )
        }

        override fun newArray(size: Int): Array<ParcelableOptionalInts?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableOptionalInts> = ParcelableOptionalIntsCreator()
    }
}
