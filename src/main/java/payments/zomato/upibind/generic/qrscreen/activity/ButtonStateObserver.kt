package payments.zomato.upibind.generic.qrscreen.activity

import androidx.lifecycle.Observer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Type 0 sets the sheet button's loading state;
 * any other type handles the received action data.
 */
class ButtonStateObserver(val activity: QrCaptureActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            // The value must be a non-null Boolean; the cast throws otherwise.
            0 -> activity.expandedSheetButton?.setLoading(value as Boolean)
            else -> {
                // Null action items are skipped.
                val data = value as ActionItemData?
                if (data != null) {
                    activity.handleAction(data.actionData)
                }
            }
        }
    }
}
