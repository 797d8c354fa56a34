package unnamed

import android.content.Intent
import android.net.Uri
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The browser's sign-in redirect reaches the receiver, which hands the response on and closes, also when it is unusable.
@RunWith(RobolectricTestRunner::class)
class AmazonSignInRedirectTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // What the merged manifest's providers do in a real process (Robolectric runs no providers).
    @Before
    fun librariesOfTheMergedManifest() {
        // The guards stop a later test from initialising WorkManager or the default FirebaseApp a
        // second time, which both libraries reject with an exception.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    private fun launch(uri: Uri): WorkflowResponseActivity {
        val redirect = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        // A null here means no activity accepts the amzn scheme for this host, and the test fails
        // at once.
        val target = app.packageManager.resolveActivity(redirect, 0)!!.activityInfo
        assertEquals(WorkflowResponseActivity::class.java.name, target.name)
        assertTrue(target.exported)
        // Made explicit so Robolectric builds exactly the resolved activity.
        val intent = redirect.setClassName(app, target.name)
        return Robolectric.buildActivity(WorkflowResponseActivity::class.java, intent).setup().get()
    }

    @Test
    fun closesAfterHandingOnAResponse() {
        assertTrue(launch(Uri.parse("amzn://${app.packageName}?requestId=r1&code=abc")).isFinishing)
    }

    @Test
    fun closesWhenTheResponseHasNoRequestId() {
        // There is no query, so no requestId reaches the activity.
        assertTrue(launch(Uri.parse("amzn://${app.packageName}")).isFinishing)
    }
}
