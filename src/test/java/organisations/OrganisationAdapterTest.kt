package organisations

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.activity.model.ListedOrganisation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.widget.TextView
import nu.veldezo.move.blijvansport.R
import org.robolectric.annotation.Config

/** The search's organisation rows: names shown, a tap hands on its organisation, the loading row asks for the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrganisationAdapterTest {

    @Test
    fun rowsShowTheOrganisationsAndTheLoadingRowLoadsTheNextPage() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.setTheme(R.style.Theme_Move)
        val clicked = mutableListOf<ListedOrganisation>()
        var nextPages = 0
        val adapter = OrganisationAdapter(onItemClick = { clicked += it }, onLoadNext = { nextPages++ })
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        FrameLayout(context).addView(list, 1000, 2000)

        val domstad = ListedOrganisation(1, "SV Domstad", null)
        adapter.submitList(listOf(domstad, ListedOrganisation(3, "Buurtsport Oost", null), "LOADING_NEXT"))
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)

        assertEquals("Buurtsport Oost", list.getChildAt(1).findViewById<TextView>(R.id.tvCategoryName).text.toString())
        assertEquals(1, nextPages)
        list.getChildAt(0).performClick()
        assertEquals(listOf(domstad), clicked)
    }
}
