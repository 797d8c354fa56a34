package com.library.zomato.ordering.order

import android.content.Intent
import android.text.Spanned
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.application.zomato.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J4: a blocked user gets the blocker screen (as AppConfigCallback starts it); the support
// address in the message opens an e-mail to it.
@RunWith(RobolectricTestRunner::class)
class StartUpBlockerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    @Test
    fun blockerShowsMessageAndItsAddressMailsSupport() {
        val message = "Your account is on hold. Write to help@shop.test"
        val intent = Intent(app, ZFragmentContainerActivity::class.java)
            .putExtra("BlockerFragment", true)
            .putExtra("blocker_message", message)
            .putExtra("support_email", "help@shop.test")
        val activity = Robolectric.buildActivity(ZFragmentContainerActivity::class.java, intent).setup().get()
        val view = activity.findViewById<TextView>(R.id.blocker_text)!!
        val text = view.text as Spanned
        assertEquals(message, text.toString())
        val span = text.getSpans(0, text.length, BlockerEmailSpan::class.java).single()
        assertEquals(message.indexOf("help@shop.test"), text.getSpanStart(span))
        span.onClick(view)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("help@shop.test"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
