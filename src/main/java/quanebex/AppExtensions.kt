/*
 * Android helpers for screens and data code. For preferences, editPreferences chooses commit or
 * apply, and putPreference picks the put call that matches the value's runtime type.
 * parseNetworkError turns a failed Retrofit response's JSON error body into a NetworkError that
 * carries the HTTP status, or null when it cannot. For text styling, getBodyTextAppearance
 * resolves a style, getTypeface turns it into a typeface, and createHighlightedText applies that
 * typeface at a fixed size to the whole string. openUrlInFragment calls openUrl, which checks the
 * URL and reports failures with a toast.
 */
package quanebex

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.livedata.SingleLiveEvent
import app.widget.TypefaceSpan
import com.squareup.moshi.Moshi
import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.util.FragmentViewBindingDelegate
import retrofit2.Response
import timber.log.Timber
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Uses the system display metrics rather than an app context, and truncates: 10 dp at density
 * 2.625 gives 26.25, returned as 26.
 */
fun dpToPx(dp: Int): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (dp * metrics.density).toInt()
}

fun SharedPreferences.editPreferences(
    forceCommit: Boolean = true,
    block: SharedPreferences.Editor.() -> Unit
) {
    edit().apply(block).run {
        // commit writes synchronously and is the default; apply queues the write in the
        // background; the boolean from commit is dropped.
        if (forceCommit) {
            commit()
        } else {
            apply()
        }
    }
}

fun Date.formatDate(): String =
    this.toInstant().atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

/**
 * Parse the error body of the response into a [NetworkError] carrying the response's HTTP code.
 */
fun <T> Response<T>.parseNetworkError(moshi: Moshi): NetworkError? {
    return errorBody()?.string()?.run {
        try {
            // nullSafe makes a literal JSON null give null instead of throwing.
            val error = moshi.adapter(NetworkError::class.java).nullSafe().fromJson(this)
            // Copies the parsed fields but takes code from the raw HTTP response, not from the
            // body.
            error?.let { NetworkError(
                errorTitle = it.errorTitle,
                errorCode = it.errorCode,
                errors = it.errors,
                code = this@parseNetworkError.raw().code
                ) }
        } catch (e: Exception) {
            // A malformed body is logged and yields null, so apiCall falls back to a NetworkError
            // built from the status code alone.
            Timber.e(e)
            null
        }
    }
}

@StyleRes
fun Context.getBodyTextAppearance(): Int {
    val attributeValue = TypedValue()
    theme.resolveAttribute(
        R.attr.textAppearanceBody1,
        attributeValue, true
    )
    // Stays 0 if the theme does not define the attribute.
    return attributeValue.resourceId
}

fun Context.getTypeface(@StyleRes res: Int): Typeface {
    // A throwaway TextView lets the framework resolve the style's typeface.
    return TextView(this).apply { setTextAppearance(res) }.typeface
}

fun Context.createHighlightedText(text: String, typeface: Typeface): SpannableStringBuilder {
    val spannable = SpannableStringBuilder()
    spannable.append(text)
    spannable.setSpan(
        TypefaceSpan(typeface),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The size is in pixels from the dimension resource and, like the typeface span, covers the
    // whole text; exclusive bounds leave later insertions at either end unstyled.
    spannable.setSpan(
        AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text)),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

fun Fragment.hideKeyboard(view: View) {
    val imm: InputMethodManager =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Open URL in web browser.
 */
fun Context.openUrl(url: String) {
    if (URLUtil.isValidUrl(url)) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                this.getString(R.string.error_url_no_app_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    } else {
        Toast.makeText(this, this.getString(R.string.error_url_invalid), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Open URL in web browser.
 */
fun Fragment.openUrlInFragment(url: String) {
    // Does nothing when the fragment has no context.
    context?.openUrl(url)
}

/**
 * Add a key/value pair to the preferences editor based on the type of the value.
 */
fun SharedPreferences.Editor.putPreference(pair: Pair<String, Any>) {
    val key = pair.first
    // A Double or any other type throws IllegalStateException through error.
    when (val value = pair.second) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        else -> error("Only primitive types can be stored in SharedPreferences")
    }
}

fun Map<String, Any?>.toBundle() = bundleOf(*toList().toTypedArray())

/**
 * Sets the value of the event to `true`
 */
fun SingleLiveEvent<Boolean>.setTrue() {
    value = true
}

fun <T : ViewBinding>  Fragment.viewBinding(bindingFactory: (View) -> T, onDestroyView: (T.() -> Unit)? = null): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, bindingFactory, onDestroyView)
}
