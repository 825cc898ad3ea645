/*
 * Holds the activity search criteria, where a null field means that filter is not applied, and
 * carries them between components as a Parcelable. isSet reports whether any criterion is active.
 * writeToParcel and MoveActivityFilterCreator.createFromParcel walk the fields in one shared
 * order: a 0/1 presence int comes before each nullable value, a size comes before each list, and
 * Java serialization is used for the three Range pairs. Adding a field means changing the
 * constructor, the writer and the reader together.
 */
package nu.veldezo.move.core.feature.filter_activities.form.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.location.Distance

import java.time.LocalDate
import java.time.LocalTime

import nu.veldezo.move.core.data.model.dto.ActivityDifficulty

import app.filter.model.FilterOption

import kotlin.Pair as Range

@Keep
data class MoveActivityFilter(
	val query: String? = null,
	val sports: List<FilterOption>? = null,
	val dateRange: Range<LocalDate, LocalDate>? = null,
	val timeRange: Range<LocalTime, LocalTime>? = null,
	val categories: List<FilterOption>? = null,
	val distance: Distance? = null,
	val location: Int? = null,
	val organisations: List<FilterOption>? = null,
	val difficulty: List<ActivityDifficulty>? = null,
	val isFree: Boolean? = null,
	val isWithFriends: Boolean? = null,
	val isSuitableForDisability: Boolean? = null,
	val minimumRating: Int? = null,
	val activityDuration: Range<Int, Int>? = null,
	val age: Int? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Lists of FilterOption count only when some option is selected, so a non-empty list with
	 * nothing selected reads as unset. The query counts only when non-empty, and the three
	 * Booleans count whenever they are non-null, even when false.
	 */
	fun isSet() = arrayOf(
		!query.isNullOrEmpty(),
		sports?.any { it.selected } == true,
		dateRange != null,
		timeRange?.first != null && timeRange.second != null,
		categories?.any { it.selected } == true,
		distance != null,
		location != null,
		organisations?.any { it.selected } == true,
		!difficulty.isNullOrEmpty(),
		isFree != null,
		isWithFriends != null,
		isSuitableForDisability != null,
		minimumRating != null,
		activityDuration != null,
		age != null
	).any { it }

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.query)
		// A nullable list is written as presence, size, then each element; for two sports the
		// stream holds 1, 2, option, option.
		if (this.sports == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(sports.size)
			sports.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		// Range is kotlin.Pair, which is Serializable, so writeSerializable handles both a null
		// range and one with java.time ends.
		dest.writeSerializable(this.dateRange)
		dest.writeSerializable(this.timeRange)
		if (this.categories == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(categories.size)
			categories.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		if (this.distance == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			this.distance.writeToParcel(dest, flags)
		}
		if (this.location == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(this.location)
		}
		if (this.organisations == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(organisations.size)
			organisations.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		if (this.difficulty == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(difficulty.size)
			difficulty.forEach {
				// Difficulties are stored by enum name and restored with valueOf, which throws on
				// a name that matches no constant.
				dest.writeString(it.name)
			}
		}
		if (this.isFree == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// A non-null Boolean takes two ints, presence 1 then 1 or 0, so false stays distinct
			// from null.
			dest.writeInt(
				if (isFree) 1 else 0
			)
		}
		if (this.isWithFriends == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(
				if (isWithFriends) 1 else 0
			)
		}
		if (this.isSuitableForDisability == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(
				if (isSuitableForDisability) 1 else 0
			)
		}
		if (this.minimumRating == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(this.minimumRating)
		}
		dest.writeSerializable(this.activityDuration)
		if (this.age == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(this.age)
		}
	}

	class MoveActivityFilterCreator : Parcelable.Creator<MoveActivityFilter> {

		/**
		 * Kotlin evaluates these arguments left to right, which fixes the read order; any mismatch
		 * with writeToParcel shifts every later read. In each list expression the first readInt is
		 * the presence flag and the second is the size, so reading 1 then 3 builds a list of three
		 * elements.
		 */
		override fun createFromParcel(source: Parcel): MoveActivityFilter {
			return MoveActivityFilter(
				source.readString(),
				if (source.readInt() == 0) null else List(source.readInt()) { FilterOption.CREATOR.createFromParcel(source) },
				source.readSerializable() as Range<LocalDate, LocalDate>?,
				source.readSerializable() as Range<LocalTime, LocalTime>?,
				if (source.readInt() == 0) null else List(source.readInt()) { FilterOption.CREATOR.createFromParcel(source) },
				if (source.readInt() == 0) null else Distance.CREATOR.createFromParcel(source),
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else List(source.readInt()) { FilterOption.CREATOR.createFromParcel(source) },
				if (source.readInt() == 0) null else List(source.readInt()) { ActivityDifficulty.valueOf(source.readString()!!) },
				if (source.readInt() == 0) null else source.readInt() != 0,
				if (source.readInt() == 0) null else source.readInt() != 0,
				if (source.readInt() == 0) null else source.readInt() != 0,
				if (source.readInt() == 0) null else source.readInt(),
				source.readSerializable() as Range<Int, Int>?,
				if (source.readInt() == 0) null else source.readInt()
			)
		}

		override fun newArray(size: Int): Array<MoveActivityFilter?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR =
			MoveActivityFilterCreator()
	}
}
