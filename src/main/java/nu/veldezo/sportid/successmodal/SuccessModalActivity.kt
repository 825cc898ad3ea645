package nu.veldezo.sportid.successmodal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.sportid.BaseSportIdActivity
import app.sportid.ParcelableOptionalInts
import nu.veldezo.move.blijvansport.R

/**
 * Tells the user that a SportID request went through: an optional icon (drawable id), a title and
 * a description (string ids), all as Serializable extras. A tap closes it, and with
 * "close_automatically" it closes itself after a few seconds.
 */
class SuccessModalActivity : BaseSportIdActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private val close = Runnable { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_modal)

        val customization = intent.getParcelableExtra<ParcelableOptionalInts>("extra_customization")
        customization?.values?.takeIf { it.size == 2 }?.let { (enterAnim, exitAnim) ->
            overridePendingTransition(enterAnim, exitAnim)
        }

        val icon = findViewById<ImageView>(R.id.icon)
        (intent.getSerializableExtra("icon") as Int?)?.let(icon::setImageResource)
        customization?.optionalId?.let(icon::setColorFilter)
        (intent.getSerializableExtra("title") as Int?)?.let(findViewById<TextView>(R.id.title)::setText)
        val description = findViewById<TextView>(R.id.description)
        (intent.getSerializableExtra("description") as Int?)?.let(description::setText)
        description.isVisible = description.text.isNotEmpty()

        findViewById<android.view.View>(R.id.content).setOnClickListener { finish() }
        if (intent.getBooleanExtra("close_automatically", false)) {
            handler.postDelayed(close, CLOSE_DELAY)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(close)
        super.onDestroy()
    }

    companion object {
        private const val CLOSE_DELAY = 3000L
    }
}
