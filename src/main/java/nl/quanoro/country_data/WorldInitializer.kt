/*
 * An androidx.startup initializer that parses three raw JSON resources with one Moshi instance and
 * publishes them into CountryData. It stores currencies keyed by code, postal code rules keyed by
 * country code, and countries sorted by CountryComparator. The three loads run in that order, and
 * each one reads, parses and then stores its data.
 */
package nl.quanoro.country_data

import app.adapters.ContextAdapterFactory
import android.content.Context
import com.squareup.moshi.Moshi
import country.Country
import app.country.CountryComparator
import app.country.CountryData
import com.squareup.moshi.Types
import nl.quanoro.country_data.model.Currency
import nl.quanoro.country_data.model.PostalCodeValidation
import nu.veldezo.move.blijvansport.R
import androidx.startup.Initializer as b_2

class WorldInitializer : b_2<Unit> {
    override fun create(context: Context) {
        val moshi = Moshi.Builder()
            .add(ContextAdapterFactory(context))
            .build()

        val mCurrencyMap: Map<String, Currency>
        var jsonString: String? = null
        // Only the read is guarded. A missing resource or I/O error is printed and leaves
        // jsonString null, which gives an empty list, while a malformed file throws from fromJson
        // out of create.
        try {
            val stream = context.resources.openRawResource(R.raw.currencies)
            jsonString = stream.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val type = Types.newParameterizedType(
            MutableList::class.java,
            Currency::class.java
        )
        val adapter = moshi.adapter<List<Currency>>(type)
        val list = if (jsonString != null) adapter.fromJson(jsonString) ?: emptyList() else emptyList()
        // If two currencies share a code, associateBy keeps the later one.
        mCurrencyMap = list.associateBy { it.code }
        CountryData.countryMap = mCurrencyMap

        val mPostalCodeValidationMap: Map<String, PostalCodeValidation>
        // Resetting here means a failed read yields an empty map rather than parsing the
        // currencies text again.
        jsonString = null
        try {
            val stream = context.resources.openRawResource(R.raw.postal_codes)
            jsonString = stream.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val type2 = Types.newParameterizedType(
            List::class.java,
            PostalCodeValidation::class.java
        )
        val adapter2 = moshi.adapter<List<PostalCodeValidation>>(type2)
        val list2 = if (jsonString != null) adapter2.fromJson(jsonString) ?: emptyList() else emptyList()
        mPostalCodeValidationMap = list2.associateBy { it.countryCode }
        CountryData.postalCodeValidationList = mPostalCodeValidationMap


        val countryList: List<Country>
        jsonString = null
        try {
            val stream = context.resources.openRawResource(R.raw.countries)
            jsonString = stream.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val type3 = Types.newParameterizedType(
            List::class.java,
            Country::class.java
        )
        val adapter3 = moshi.adapter<List<Country>>(type3)
        val list3 = if (jsonString != null) adapter3.fromJson(jsonString) ?: emptyList() else emptyList()
        countryList = list3.sortedWith(CountryComparator())
        CountryData.countryList = countryList
    }

    /**
     * There are no dependencies, so no other initializer has to run first.
     */
    override fun dependencies(): List<Class<out b_2<*>>> {
        return emptyList()
    }
}
