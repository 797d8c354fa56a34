/*
 * Shows an alert built from GenericAlertBoxData, with the title, the subtitle and two button
 * labels taken from the data, and passes button taps to the given listeners.
 */
package payments.zomato.upibind.generic.alertbox

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.application.zomato.R

object AlertBoxDialog {

    fun show(context: Context, data: GenericAlertBoxData,
        positiveButtonListener: DialogInterface.OnClickListener,
        negativeButtonListener: DialogInterface.OnClickListener) {
            // Cancelable is false, so back presses and taps outside the dialog do not dismiss it.
            // Only the two buttons close it.
            AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle(data.title)
                .setMessage(data.subtitle)
                .setPositiveButton(
                    data.positiveButtonData,
                    positiveButtonListener)
                .setNegativeButton(
                    data.negativeButtonData,
                    negativeButtonListener)
                .create().apply {
                    show()
            }
        }
    }
