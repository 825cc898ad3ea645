/*
 * Reads and writes a User as a JSON object with nine snake_case keys, delegating each field to a
 * per-type adapter obtained from the Moshi instance given to the constructor. fromJson matches
 * each incoming name against options and stores the value in a local nullable variable. Only after
 * the object closes does it build the User, throwing for any required field that never appeared.
 * toJson writes all nine keys in a fixed order. Four fields (id, first_name, last_name, avatar)
 * are required; the other five may be null or absent.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images
import java.util.Date

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * selectName returns the index of the matched name in this list, so the order must stay in
     * step with the when branches in fromJson; for example "email" is index 4 and lands in branch
     * 4.
     */
    private val options: Options = Options.of("id", "first_name", "last_name",
        "date_of_birth", "email", "country", "gender", "avatar",
        "age")
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        setOf(), "id")

    /**
     * One non-null adapter serves both first_name and last_name; the name passed here is what
     * Moshi uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        setOf(), "first_name")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, setOf(),
        "date_of_birth")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "email")

    private val nullableCountryAdapter: JsonAdapter<Country?> = moshi.adapter(Country::class.java,
        setOf(), "country")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
        setOf(), "gender")

    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(Images::class.java,
        setOf(), "avatar")

    /**
     * javaObjectType asks for the boxed Integer, which is what lets this adapter be typed Int?
     * rather than a primitive Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        setOf(), "age")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')') }

    override fun fromJson(reader: JsonReader): User {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: Date? = null
        var email: String? = null
        var country: Country? = null
        var gender: Gender? = null
        var avatar: Images? = null
        var age: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once through unexpectedNull, while a
                // key that is absent is only caught after the loop by missingProperty. If a key
                // repeats, the later value overwrites the earlier one.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "first_name", "first_name", reader)

                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "last_name", "last_name", reader)

                // Optional fields take a JSON null as null and simply stay null when their key
                // never appears.
                3 -> dateOfBirth = nullableDateAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> country = nullableCountryAdapter.fromJson(reader)
                6 -> gender = nullableGenderAdapter.fromJson(reader)
                7 -> avatar = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
                    "avatar", reader)

                8 -> age = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":1,"first_name":"A","last_name":"B","avatar":{}} yields a User whose five
        // optional fields are null, while the same object without "avatar" throws missingProperty
        // here.
        return User(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty("first_name", "first_name",
                reader),
            lastName = lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
            dateOfBirth = dateOfBirth,
            email = email,
            country = country,
            gender = gender,
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            age = age
        )
    }

    /**
     * Every key is named even when its value is null; whether those null entries reach the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("date_of_birth")
        nullableDateAdapter.toJson(writer, value.dateOfBirth)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("country")
        nullableCountryAdapter.toJson(writer, value.country)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value.gender)
        writer.name("avatar")
        imagesAdapter.toJson(writer, value.avatar)
        writer.name("age")
        nullableIntAdapter.toJson(writer, value.age)
        writer.endObject()
    }
}
