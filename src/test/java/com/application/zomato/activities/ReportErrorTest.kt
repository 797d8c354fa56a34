/*
 * Drives ReportError under Robolectric with restaurant id 42, checks two reasons, submits, and
 * asserts both the reported text and that the screen closes.
 */
package com.application.zomato.activities

import android.content.Intent
import com.application.zomato.R
import com.zomato.ui.android.buttonsNew.ZCheckLabel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

// Report an error on a restaurant page. Checked reasons enable submit and are sent in a fixed order.
@RunWith(RobolectricTestRunner::class)
class ReportErrorTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun checkedReasonsAreSubmittedInOrder() {
        val intent = Intent(app, ReportError::class.java).putExtra("res_id", 42)
        val report = Robolectric.buildActivity(ReportError::class.java, intent).setup().get()
        // Menu is checked before address, yet the expected text lists address first, so the order
        // comes from the activity and not from the order of the clicks.
        report.findViewById<ZCheckLabel<*>>(R.id.menu_incorrect_check)!!.setChecked(true)
        report.findViewById<ZCheckLabel<*>>(R.id.address_check)!!.setChecked(true)
        assertTrue(report.submitButton.isEnabled)
        report.submitButton.performClick()
        assertEquals("address incorrect, menu outdated or incorrect", report.errorReasons)
        // isFinishing shows that the submit click closes the screen.
        assertTrue(report.isFinishing)
    }
}
