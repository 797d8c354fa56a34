package payments.zomato.upibind.generic.qrscreen.activity

import android.widget.Toast

import androidx.lifecycle.Observer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Type 0 shows the message as a toast; any other type reacts to a received action item.
 */
class ToastObserver(val activity: QrCaptureActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null message is ignored; toasts use the long duration.
                val message = value as String?
                message?.let {
                    Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // Only a non-null item is handed to the activity's action handling.
                val data = value as ActionItemData?
                if (data != null) {
                    activity.handleAction(data)
                }
            }
        }
    }
}
