/*
 * Converts ProfileDTO to and from a JSON object whose keys are snake_case names. Reading collects
 * each known key into a local, skips unknown keys, and then checks the required fields. It builds
 * the object in one of two ways: directly when newsletter was present, or through Kotlin's
 * synthetic default constructor so that newsletter gets its declared default. Writing emits every
 * property under the same keys, so output can be read back by fromJson. The only shared state is
 * the cached reflective constructor, which is filled on the first read that lacks newsletter.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import country.Country
import java.lang.reflect.Constructor
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender
import kotlin.collections.emptySet

class ProfileDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileDTO>() {
    /**
     * The order of these names fixes the index that selectName returns, which the when branches in
     * fromJson match, so inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "first_name",
        "last_name",
        "date_of_birth",
        "gender",
        "avatar_url",
        "email",
        "country",
        "newsletter",
        "preferences",
        "postal_code"
    )

    /**
     * Each delegate adapter is resolved from moshi once, at construction time; the trailing name
     * is only used in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "id"
    )

    /**
     * One non-null String adapter serves first_name, last_name and email; the name passed here is
     * just a label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "first_name")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "date_of_birth")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
        "gender")

    /**
     * Shared by avatar_url and postal_code; a JSON null is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "avatar_url")

    private val countryAdapter: JsonAdapter<Country?> = moshi.adapter(Country::class.java,
        emptySet(), "country")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "newsletter")

    private val preferencesAdapter: JsonAdapter<PreferencesDTO?> = moshi.adapter(
        PreferencesDTO::class.java, emptySet(),
        "preferences")

    /**
     * The lookup may run more than once if reads race, but every result is the same constructor,
     * so whichever write wins is fine.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileDTO>? = null

    override fun fromJson(reader: JsonReader): ProfileDTO {
        var localResult0: ProfileDTO
        // Bit i marks constructor parameter i as to be defaulted; -1 starts with all bits set, and
        // only bit 8 (newsletter) is ever cleared.
        var mask0 = -1
        var tmpId0: Int? = null
        var tmpFirstName1: String? = null
        var tmpLastName2: String? = null
        var tmpDateOfBirth3: LocalDate? = null
        var tmpGender4: Gender? = null
        var tmpAvatarUrl5: String? = null
        var tmpEmail6: String? = null
        var tmpCountry7: Country? = null
        // Starts as non-null so the reflective path can pass a real value to the primitive boolean
        // parameter; that value is ignored while bit 8 is set.
        var tmpNewsletter8: Boolean? = false
        var tmpPreferences9: PreferencesDTO? = null
        var tmpPostalCode10: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys have both the name and the value consumed, so the reader stays
                    // in step with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here, while the field is
                    // read; an absent key is caught only after endObject.
                    tmpId0 = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                                                                                           reader)
                }
                1 -> {
                    tmpFirstName1 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first_name",
                                                                                                     "first_name",
                                                                                                     reader)
                }
                2 -> {
                    tmpLastName2 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_name",
                                                                                                    "last_name",
                                                                                                    reader)
                }
                3 -> {
                    tmpDateOfBirth3 = this.localDateAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("date_of_birth", "date_of_birth", reader)
                }
                4 -> {
                    // There is no null check, so a JSON null or an absent key both leave gender
                    // null.
                    tmpGender4 = this.genderAdapter.fromJson(reader)
                }
                5 -> {
                    tmpAvatarUrl5 = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    tmpEmail6 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                                                                                                 "email",
                                                                                                 reader)
                }
                7 -> {
                    tmpCountry7 = this.countryAdapter.fromJson(reader)
                }
                8 -> {
                    // A JSON null is rejected even though the property has a default; only leaving
                    // the key out gives the default.
                    tmpNewsletter8 = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsletter",
                                                                                                       "newsletter",
                                                                                                       reader)
                    // Clearing bit 8 (0x100) records that newsletter was supplied, so the
                    // constructor must not replace it with the default.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    tmpPreferences9 = this.preferencesAdapter.fromJson(reader)
                }
                10 -> {
                    tmpPostalCode10 = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"newsletter": true, ...} takes this path with mask0 = 0xfffffeff, while
        // omitting newsletter leaves mask0 at -1 and falls to the reflective branch.
        if (mask0 == 0xfffffeff.toInt()) {
            // Required fields are checked in declaration order, so the first one that is missing
            // (id, then first_name, last_name, date_of_birth, email) is the one reported.
            if (tmpId0 == null) {
                throw Util.missingProperty("id", "id", reader)
            } else {
                if (tmpFirstName1 == null) {
                    throw Util.missingProperty("first_name", "first_name", reader)
                } else {
                    if (tmpLastName2 == null) {
                        throw Util.missingProperty("last_name", "last_name", reader)
                    } else {
                        if (tmpDateOfBirth3 == null) {
                            throw Util.missingProperty("date_of_birth", "date_of_birth", reader)
                        } else {
                            if (tmpEmail6 == null) {
                                throw Util.missingProperty("email", "email", reader)
                            } else {
                                return ProfileDTO(
                                    id = tmpId0,
                                    firstName = tmpFirstName1,
                                    lastName = tmpLastName2,
                                    dateOfBirth = tmpDateOfBirth3,
                                    gender = tmpGender4,
                                    avatarUrl = tmpAvatarUrl5,
                                    email = tmpEmail6,
                                    country = tmpCountry7,
                                    newsletter = tmpNewsletter8 as Boolean,
                                    preferences = tmpPreferences9,
                                    postalCode = tmpPostalCode10
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // The synthetic constructor takes the eleven properties, then the int mask, then the
            // marker type; the lookup happens before the required-field checks, so it runs even on
            // input that is about to be rejected.
            val localConstructor0: Constructor<ProfileDTO> = this.constructorRef ?: ProfileDTO::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                LocalDate::class.java,
                Gender::class.java,
                String::class.java,
                String::class.java,
                Country::class.java,
                Boolean::class.javaPrimitiveType,
                PreferencesDTO::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localResult0 = if (tmpId0 == null) {
                throw Util.missingProperty("id", "id", reader)
            } else {
                if (tmpFirstName1 == null) {
                    throw Util.missingProperty("first_name", "first_name", reader)
                } else {
                    if (tmpLastName2 == null) {
                        throw Util.missingProperty("last_name", "last_name", reader)
                    } else {
                        if (tmpDateOfBirth3 == null) {
                            throw Util.missingProperty("date_of_birth", "date_of_birth", reader)
                        } else {
                            if (tmpEmail6 == null) {
                                throw Util.missingProperty("email", "email", reader)
                            } else {
                                // With mask0 = -1, newsletter becomes false whatever is passed,
                                // and the other set bits have no effect because no other parameter
                                // has a default; the marker argument is passed as null.
                                localConstructor0.newInstance(
                                    tmpId0,
                                    tmpFirstName1,
                                    tmpLastName2,
                                    tmpDateOfBirth3,
                                    tmpGender4,
                                    tmpAvatarUrl5,
                                    tmpEmail6,
                                    tmpCountry7,
                                    tmpNewsletter8,
                                    tmpPreferences9,
                                    tmpPostalCode10,
                                    mask0,
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
        return localResult0
    }

    /**
     * Writes the keys in the same order as options, including nullable properties, by handing each
     * value to its delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value: ProfileDTO?) {
        if (value == null) {
            // A null top-level value is refused; callers that need to write null wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("first_name")
        this.stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        this.stringAdapter.toJson(writer, value.lastName)
        writer.name("date_of_birth")
        this.localDateAdapter.toJson(writer, value.dateOfBirth)
        writer.name("gender")
        this.genderAdapter.toJson(writer, value.gender)
        writer.name("avatar_url")
        this.nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)
        writer.name("country")
        this.countryAdapter.toJson(writer, value.country)
        writer.name("newsletter")
        this.booleanAdapter.toJson(writer, value.newsletter)
        writer.name("preferences")
        this.preferencesAdapter.toJson(writer, value.preferences)
        writer.name("postal_code")
        this.nullableStringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }

    /**
     * The capacity of 32 is just a size hint for the short label
     * "GeneratedJsonAdapter(ProfileDTO)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ProfileDTO").append(')')
    }
}
