package com.application.zomato.red.screens.faq

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J43: Gold FAQ. The FAQ of the city is fetched on open; a failed fetch leaves the list with the
// no-content overlay.
@RunWith(RobolectricTestRunner::class)
class J43Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun failedFaqFetchShowsNoContentOverlay() {
        val intent = GoldFAQActivity.createIntent(app, GoldFaqInitModel(cityId = "1", type = FaqPageType.TYPE_GOLD))
        val faq = Robolectric.buildActivity(GoldFAQActivity::class.java, intent).setup().get()
        val adapter = faq.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as UniversalAdapter
        val end = System.currentTimeMillis() + 15000
        while ((adapter.items.firstOrNull() as? UniversalOverlayData)?.overlayType != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, (adapter.items.single() as UniversalOverlayData).overlayType)
    }
}
