/*
 * Reads and writes a UserToken object by delegating api_token to an AuthToken adapter and user to
 * the User adapter, both taken from the given Moshi. fromJson loops over names, skips unknown
 * keys, and requires "user" to be present and non-null. api_token may be null or missing.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTokenJsonAdapter(moshi: Moshi) : JsonAdapter<UserToken>() {
    private val options: Options = Options.of("api_token", "user")
    private val nullableAuthTokenAdapter: JsonAdapter<AuthToken?> = moshi.adapter(AuthToken::class.java,
        setOf(), "api_token")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, setOf(), "user")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("UserToken").append(')') }

    override fun fromJson(reader: JsonReader): UserToken {
        var apiToken: AuthToken? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent api_token leaves apiToken null, and that is accepted.
                0 -> apiToken = nullableAuthTokenAdapter.fromJson(reader)
                // A JSON null for user fails here with unexpectedNull. A missing user key is
                // reported only once the object has closed.
                1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                    "user", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"user":{...}} yields a UserToken with a null apiToken, while
        // {"api_token":null} throws missingProperty for user.
        return UserToken(
            apiToken = apiToken,
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always named; the nested user is written by the same User adapter used for
        // reading.
        writer.beginObject()
        writer.name("api_token")
        nullableAuthTokenAdapter.toJson(writer, value.apiToken)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
