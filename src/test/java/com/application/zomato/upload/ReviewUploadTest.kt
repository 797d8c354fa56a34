/*
 * Drives the review upload path under Robolectric. Each test asks UploadManager to start the
 * upload service for an UploadObject, takes the started intent from the shadow application, and
 * calls onHandleIntent on a Robolectric-built UploadService on the test thread. Outcomes are then
 * read from the requests the server recorded and from the shadow NotificationManager, looked up by
 * the object's uploadId.
 */
package com.application.zomato.upload

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.application.zomato.app.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A written review is uploaded by the background service; a failed upload is offered for retry.
@RunWith(RobolectricTestRunner::class)
class ReviewUploadTest {
    /**
     * This is a getter, so each use reads the application of the running test rather than one
     * captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun reviewIsPostedForItsRestaurant() {
        // Only addreview.json is routed. The server is stopped in finally, so a failed assertion
        // does not leave it running.
        val server = TestServer(mapOf("addreview.json" to """{"response":{"status":"success","message":"Posted"}}""")).routeApp()
        try {
            val review = UploadObject().apply { uploadId = 12; resId = 5; resName = "Spice Route"; review = "Good"; rating = 4.0; experience = "dining" }
            // This test sets the UploadManager context before starting the service; the two
            // failure tests do not.
            UploadManager.setContext(app)
            UploadManager.startUploadService(app, review)
            val intent = shadowOf(app).nextStartedService
            // create() attaches the service, and onHandleIntent runs synchronously here. The
            // assertions below assume the upload finished inside this call.
            Robolectric.buildIntentService(UploadService::class.java, intent).create().get().onHandleIntent(intent)
            // single fails if the POST is missing or was sent twice; the trailing /5 is the resId.
            val post = server.requests.single { it.startsWith("POST api.foodapp.example/addreview.json/5") }
            // The body must hold a form field named rating and the text 4.0 taken from rating =
            // 4.0.
            assertTrue(post.contains("name=\"rating\"") && post.contains("4.0"))
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // After a successful upload, no notification is left under id 12, the uploadId.
            assertNull(shadowOf(manager).getNotification(12))
        } finally { server.stop() }
    }

    @Test
    fun failedReviewUploadOffersRetry() {
        val review = UploadObject().apply { uploadId = 11; resId = 5; resName = "Spice Route"; review = "Good"; rating = 4.0 }
        UploadManager.startUploadService(app, review)
        val intent = shadowOf(app).nextStartedService
        assertEquals(UploadService::class.java.name, intent.component?.className)

        val service = Robolectric.buildIntentService(UploadService::class.java, intent).create().get()
        service.onHandleIntent(intent)
        // No server answers under the test: the upload fails and a failure notice with Retry replaces the progress.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The !! fails the test if nothing was posted under uploadId 11.
        val failed = shadowOf(manager).getNotification(11)!!
        assertEquals(app.getString(R.string.review_upload_failed), failed.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Spice Route", failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(app.getString(R.string.retry), failed.actions.single().title.toString())
    }

    // The two Retry actions must not share one PendingIntent that carries the later review.
    @Test
    fun eachFailedReviewRetriesItself() {
        // Both uploads fail, each against no server, so each leaves a failure notice under its own
        // uploadId.
        for ((id, name) in listOf(21 to "Spice Route", 22 to "Curry House")) {
            val review = UploadObject().apply { uploadId = id; resId = 5; resName = name; review = "Good"; rating = 4.0 }
            UploadManager.startUploadService(app, review)
            val intent = shadowOf(app).nextStartedService
            Robolectric.buildIntentService(UploadService::class.java, intent).create().get().onHandleIntent(intent)
        }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The Retry intent of the first failure is read only after the second failure has been
        // posted.
        val retry = shadowOf(manager).getNotification(21)!!.actions.single().actionIntent
        // savedIntent is the intent that the shadow PendingIntent wraps, and its
        // EXTRA_UPLOAD_OBJECT is the review that Retry would send again.
        val resent = shadowOf(retry).savedIntent.getSerializableExtra("EXTRA_UPLOAD_OBJECT") as UploadObject
        assertEquals("Spice Route", resent.resName)
    }
}
