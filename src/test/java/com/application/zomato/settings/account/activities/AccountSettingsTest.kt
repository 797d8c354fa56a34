package com.application.zomato.settings.account.activities

import android.content.Intent
import android.text.Spanned
import android.view.View
import com.application.zomato.R
import com.application.zomato.settings.account.SupportEmailSpan
import com.application.zomato.settings.generic.data.NitroSimpleTextData
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// J11: change e-mail: the screen points the user to support; tapping the address mails support.
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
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
    fun changeEmailAddressMailsSupport() {
        val activity = Robolectric.buildActivity(ChangeEmailActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val items = activity.supportFragmentManager.findFragmentByTag("ChangeEmail")!!
            .requireArguments().getParcelableArrayList<android.os.Parcelable>("UI_DATA")!!
        val text = items.filterIsInstance<NitroSimpleTextData>().single().text as Spanned
        val help = app.getString(R.string.help_email)
        val span = text.getSpans(0, text.length, SupportEmailSpan::class.java).single()
        assertEquals(text.length - help.length, text.getSpanStart(span))
        span.onClick(View(activity))
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf(help), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
