/*
 * Handles the close and pick-image buttons of the QR capture screen; both the permission answer
 * and the picked image come back to the activity under request code 1002.
 */
package payments.zomato.upibind.generic.qrscreen.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import payments.zomato.upibind.utils.ExceptionTracker

/**
 * Type 0 closes the screen; any other type opens an image picker,
 * asking for storage access first when it is not granted.
 */
class QrCaptureClickListener(val activity: QrCaptureActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            else -> {
                try {
                    // API 33 and newer use READ_MEDIA_IMAGES for images, while older releases need
                    // READ_EXTERNAL_STORAGE.
                    val permission = if (Build.VERSION.SDK_INT >= 33) {
                        "android.permission.READ_MEDIA_IMAGES"
                    } else {
                        "android.permission.READ_EXTERNAL_STORAGE"
                    }
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        // This click only asks for access; no picker opens from it.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(permission, "android.permission.WRITE_EXTERNAL_STORAGE"),
                            1002
                        )
                    } else {
                        val intent = Intent("android.intent.action.GET_CONTENT")
                        intent.type = "image/*"
                        activity.startActivityForResult(intent, 1002)
                    }
                } catch (e: Exception) {
                    // Any failure is reported rather than thrown, so the click is quietly dropped.
                    ExceptionTracker.reportException(e, null)
                }
            }
        }
    }
}
