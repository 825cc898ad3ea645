/*
 * Converts between a JSON object with snake_case keys and PaymentDetailsDTO, using int, string,
 * nullable string and PaymentStatus adapters taken once from the Moshi instance. fromJson records
 * each recognised key into a nullable local and builds the DTO only after the whole object is
 * consumed, so the required fields are checked at the end. It needs no reflection: each call goes
 * straight to the primary constructor and no state is kept between calls. toJson writes the ten
 * keys in the same order as options.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentDetailsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentDetailsDTO>() {
    /**
     * Indices into this list are what the when branches in fromJson match on, so both must change
     * together.
     */
    private val options: Options =
        Options.of(
            "id",
            "profile_id",
            "session_id",
            "checkout_url",
            "subtotal_price_in_cents",
            "vat",
            "vat_percentage",
            "transaction_fee",
            "cancellation_terms",
            "status",
        )

    /**
     * Shared by all seven Int fields; a JSON number that is not exactly representable as an Int is
     * rejected by the reader rather than truncated.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "id",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "checkout_url",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cancellation_terms",
        )

    private val paymentStatusAdapter: JsonAdapter<PaymentStatus> =
        moshi.adapter(
            PaymentStatus::class.java,
            emptySet(),
            "status",
        )

    /**
     * There are two failure points: a key present with JSON null fails at once with
     * unexpectedNull, while an absent required key fails only after endObject with
     * missingProperty. For example, an object containing "vat": null throws as soon as vat is
     * read, but an object lacking status is read to its end first.
     */
    override fun fromJson(reader: JsonReader): PaymentDetailsDTO {
        var id: Int? = null
        var profileId: Int? = null
        var sessionId: Int? = null
        var checkoutUrl: String? = null
        var subtotalPriceInCents: Int? = null
        var vat: Int? = null
        var vatPercentage: Int? = null
        var transactionFee: Int? = null
        var cancellationTerms: String? = null
        var status: PaymentStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key returns -1 without consuming the name, which is why that branch
            // skips both the name and the value; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 ->
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 ->
                    profileId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "profile_id",
                            "profile_id",
                            reader,
                        )

                2 ->
                    sessionId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "session_id",
                            "session_id",
                            reader,
                        )

                3 ->
                    checkoutUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "checkout_url",
                            "checkout_url",
                            reader,
                        )

                4 ->
                    subtotalPriceInCents =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subtotal_price_in_cents",
                            "subtotal_price_in_cents",
                            reader,
                        )

                5 ->
                    vat =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "vat",
                            "vat",
                            reader,
                        )

                6 ->
                    vatPercentage =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "vat_percentage",
                            "vat_percentage",
                            reader,
                        )

                7 ->
                    transactionFee =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "transaction_fee",
                            "transaction_fee",
                            reader,
                        )

                // cancellationTerms stays null whether it is absent or null in the JSON.
                8 -> cancellationTerms = nullableStringAdapter.fromJson(reader)
                9 ->
                    status = paymentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are unwrapped here in parameter order, so when several keys are missing
        // the error names id first, then profile_id, and so on.
        return PaymentDetailsDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            profileId = profileId ?: throw Util.missingProperty(
                "profile_id",
                "profile_id",
                reader,
            ),
            sessionId = sessionId ?: throw Util.missingProperty(
                "session_id",
                "session_id",
                reader,
            ),
            checkoutUrl = checkoutUrl ?: throw Util.missingProperty(
                "checkout_url",
                "checkout_url",
                reader,
            ),
            subtotalPriceInCents = subtotalPriceInCents
                ?: throw Util.missingProperty(
                    "subtotal_price_in_cents",
                    "subtotal_price_in_cents",
                    reader,
                ),
            vat = vat ?: throw Util.missingProperty("vat", "vat", reader),
            vatPercentage = vatPercentage ?: throw Util.missingProperty(
                "vat_percentage",
                "vat_percentage",
                reader,
            ),
            transactionFee = transactionFee ?: throw Util.missingProperty(
                "transaction_fee",
                "transaction_fee",
                reader,
            ),
            cancellationTerms = cancellationTerms,
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PaymentDetailsDTO?,
    ) {
        // A null DTO is not written as JSON null; callers must wrap the adapter with nullSafe() as
        // the message says.
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        // Whether a null cancellationTerms is written depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("profile_id")
        intAdapter.toJson(writer, value.profileId)
        writer.name("session_id")
        intAdapter.toJson(writer, value.sessionId)
        writer.name("checkout_url")
        stringAdapter.toJson(writer, value.checkoutUrl)
        writer.name("subtotal_price_in_cents")
        intAdapter.toJson(writer, value.subtotalPriceInCents)
        writer.name("vat")
        intAdapter.toJson(writer, value.vat)
        writer.name("vat_percentage")
        intAdapter.toJson(writer, value.vatPercentage)
        writer.name("transaction_fee")
        intAdapter.toJson(writer, value.transactionFee)
        writer.name("cancellation_terms")
        nullableStringAdapter.toJson(writer, value.cancellationTerms)
        writer.name("status")
        paymentStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 39 = 21 characters of prefix + 17 of the type name + 1 parenthesis, so the builder never
     * grows.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("PaymentDetailsDTO")
        append(')')
    }
}
