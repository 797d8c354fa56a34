package com.application.zomato.activities.addplace

import android.app.Activity
import android.content.Intent
import com.zomato.commons.ZLatLng
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// J55: add a place. Submit needs a name and a location picked on the place search screen.
@RunWith(RobolectricTestRunner::class)
class J55Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun submitNeedsNameAndPickedLocation() {
        val add = Robolectric.buildActivity(AddPlaceActivity::class.java).setup().get()
        add.infoForm.suggestNameEt.setText("Corner Cafe")
        assertFalse(add.submitButton.isEnabled)
        add.infoForm.locationContainer.performClick()
        val search = shadowOf(add).nextStartedActivityForResult
        val picked = Intent().putExtra("address", "12 Main Street").putExtra("latlng", ZLatLng(12.5, 77.25))
        shadowOf(add).receiveResult(search.intent, Activity.RESULT_OK, picked)
        assertTrue(add.submitButton.isEnabled)
        assertTrue(add.coordinates == "12.5,77.25")
    }
}
