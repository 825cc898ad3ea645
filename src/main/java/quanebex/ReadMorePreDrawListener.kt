/*
 * Runs a callback once with a TextView's width and height just before it is drawn, then detaches
 * itself.
 */
package quanebex

import android.view.ViewTreeObserver
import android.widget.TextView

class ReadMorePreDrawListener(private val view: TextView, private val listener: (TextView, Int, Int) -> Unit) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (view.viewTreeObserver.isAlive) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }

        listener(view, view.width, view.height)

        // Returning true lets the draw proceed.
        return true
    }
}
