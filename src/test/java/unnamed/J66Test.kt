package unnamed

import android.content.Intent
import android.net.Uri
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J66: the sign-in redirect receiver hands the response on and closes, also when the response is unusable.
@RunWith(RobolectricTestRunner::class)
class J66Test {
    private val app get() = RuntimeEnvironment.getApplication()

    // What the merged manifest's providers do in a real process (Robolectric runs no providers).
    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    private fun launch(uri: Uri): WorkflowResponseActivity {
        val intent = Intent(app, WorkflowResponseActivity::class.java).setData(uri)
        return Robolectric.buildActivity(WorkflowResponseActivity::class.java, intent).setup().get()
    }

    @Test
    fun closesAfterHandingOnAResponse() {
        assertTrue(launch(Uri.parse("${app.packageName}://workflow?requestId=r1")).isFinishing)
    }

    @Test
    fun closesWhenTheResponseHasNoRequestId() {
        assertTrue(launch(Uri.parse("${app.packageName}://workflow")).isFinishing)
    }
}
