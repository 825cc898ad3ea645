/*
 * Factory inflates the snackbar layout, adds it to the parent, binds its views and builds a
 * Snackbar whose view starts off-screen above its resting place. show() slides the view to
 * translation 0 over 300 ms and, when autoHide is set, schedules hide() after 4 s on a main-thread
 * coroutine scope. hide() slides the view back up and clears both flags when its animation ends.
 * The showing and hiding flags guard against overlapping calls. When the view detaches from the
 * window, the attach listener cancels the scope and resets the flags.
 */
package app.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.SnackbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import nu.veldezo.move.blijvansport.R
import quanebex.dpToPx

/**
 * Custom implementation of a snackbar.
 */
class Snackbar(
    val parent: ViewGroup,
    val binding: SnackbarBinding
) {

    /**
     * Read only when show() starts, so changing it later does not affect a snackbar that is
     * already showing.
     */
    var autoHide: Boolean = false
    /**
     * showing stays true from show() until hide's end action runs, and hiding is true only while
     * the hide animation runs.
     */
    var showing: Boolean = false
    var hiding: Boolean = false
    /**
     * Auto-hide coroutines run on the main thread, and the whole scope is cancelled when the view
     * detaches.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var autoHideJob: Job? = null

    init {
        val view = binding.rootView as FrameLayout
        // Factory adds the view before constructing, but it is attached only if the parent is;
        // otherwise the listener still waits for the later attach and detach.
        view.addOnAttachStateChangeListener(SnackbarAttachListener(view, this))
        if (!view.isAttachedToWindow) {
            Logger.debug("DETACHED")
            showing = false
            hiding = false
        }
        // Starts in the hidden position so that the first show() animates in from above.
        view.translationY = hiddenTranslationY
        binding.image.setOnClickListener { hide() }
    }

    fun hide() {
        // Repeated calls during the animation are ignored, but hide() does not check showing, so
        // calling it on a hidden snackbar still runs the animation.
        if (!hiding) {
            hiding = true
            binding.rootView.animate().setDuration(300L)
                .translationY(hiddenTranslationY).withEndAction(
                    { showing = false; hiding = false }
                )
        }
    }

    fun setIcon() {
        val context = parent.context
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_close_shield)
        (binding.secondaryAction as ImageView).setImageDrawable(drawable)
    }

    fun showMessage(message: String) {
        binding.messageTextView.visibility = View.VISIBLE
        binding.messageTextView.text = message
    }

    fun show() {
        // A show() during a running hide is dropped rather than reversing the slide.
        if (!showing && !hiding) {
            showing = true
            // If the snackbar was hidden manually before its 4 s timer fired, the old job would
            // still be pending, and without this cancel it could hide the new showing early.
            autoHideJob?.cancel()
            autoHideJob = null
            binding.rootView.animate().setDuration(300L).translationY(0.0f)

            if (autoHide) {
                // Once the detach listener has cancelled the scope, launches here no longer run,
                // so auto-hide stops working for this instance.
                autoHideJob = scope.launch {
                    delay(4000L)
                    hide()
                }
            }
        }
    }

    class SnackbarAttachListener(
        val layout: FrameLayout,
        val snackbar: Snackbar
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {}

        override fun onViewDetachedFromWindow(view: View) {
            // The listener removes itself, so cleanup runs only on the first detach.
            layout.removeOnAttachStateChangeListener(this)
            Logger.debug("DETACHED")
            snackbar.scope.cancel()
            snackbar.showing = false
            snackbar.hiding = false
        }
    }

    object Factory {
        fun create(parent: ViewGroup): Snackbar {
            val inflater = LayoutInflater.from(parent.context)
            val container = inflater.inflate(R.layout.snackbar, parent, false)
            // The view is added before the Snackbar is built, so init can check whether it is
            // already attached.
            parent.addView(container)

            val image2 = container.requireChildView<ImageView>(R.id.close_image_button)
            val layout = container.requireChildView<LinearLayout>(R.id.content)
            val secondaryAction = container.requireChildView<ImageView>(R.id.icon_image_button)
            val subtitle = container.requireChildView<TextView>(R.id.message_text_view)
            val title = container.requireChildView<TextView>(R.id.title_text_view)

            val view = SnackbarBinding(
                container as FrameLayout,
                image2,
                layout,
                secondaryAction,
                subtitle,
                title,
            )

            return Snackbar(parent, view)
        }
    }

    companion object {
        /**
         * Computed once for the class and negative, so the hidden view sits 500 dp above its
         * resting position.
         */
        val hiddenTranslationY = -dpToPx(500).toFloat()
    }
}

// Looks up a required child view and fails with the view's resource name when it is missing
private fun <T : View> View.requireChildView(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
