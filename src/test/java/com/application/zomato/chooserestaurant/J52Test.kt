package com.application.zomato.chooserestaurant

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

// J52: upload photos, first step: pick the restaurant. Back clears a typed query before it closes the screen.
@RunWith(RobolectricTestRunner::class)
class J52Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun backClearsQueryThenCloses() {
        val intent = Intent(app, ChooseRestaurantActivity::class.java)
            .putExtra("target", ChooseRestaurantActivity.Target.TARGET_PHOTOS)
        val choose = Robolectric.buildActivity(ChooseRestaurantActivity::class.java, intent).setup().get()
        choose.binding.searchEditText.setText("pizza")
        choose.onBackPressed()
        assertEquals("", choose.binding.searchEditText.text.toString())
        assertFalse(choose.isFinishing)
        choose.onBackPressed()
        assertTrue(choose.isFinishing)
    }
}
