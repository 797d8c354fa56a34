/*
 * Observer the activity attaches to view model streams, acting according to its type code.
 */
package payments.zomato.upibind.generic.qrscreen.activity

import android.view.View

import androidx.lifecycle.Observer

import payments.zomato.upibind.generic.qrscreen.data.ZQRResolvingFailedData

/**
 * Type 0 toggles the loading view; any other type shows the resolving failure message.
 */
class ResultObserver(val activity: QrCaptureActivity, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null value leaves the progress bar as it is; true shows it, false removes it
                // from layout.
                val isVisible = value as Boolean?
                if (isVisible != null) {
                    activity.progressBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
            else -> {
                // This branch expects a non-null ZQRResolvingFailedData, whose message becomes the
                // sheet text.
                val data = value as ZQRResolvingFailedData
                activity.showSheetText(data.message)
            }
        }
    }
}
