/*
 * Groups two activity helpers. One makes a runtime request for the SMS and phone-state
 * permissions. The other shows an exit confirmation dialog whose click listener finishes the
 * activity through FinishActivityClickListener.
 */
package payments.zomato.upibind.flows.onboarding

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import payments.zomato.upibind.generic.alertbox.AlertBoxDialog
import payments.zomato.upibind.generic.alertbox.GenericAlertBoxData

class UpiPermissionHelper {

    fun requestSmsPermissions(requestCode: Int, activity: AppCompatActivity) {
        // Runtime permissions exist from API 23 (M). Below that level the call does nothing. When
        // a request is made, the result arrives in the activity's onRequestPermissionsResult with
        // the same requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(
                arrayOf(
                    "android.permission.SEND_SMS",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.RECEIVE_SMS",
                    "android.permission.READ_SMS"
                ),
                requestCode
            )
        }
    }

    fun showExitConfirmation(activity: AppCompatActivity) {
        AlertBoxDialog.show(
            activity,
            GenericAlertBoxData(ResourceHelper.getString(R.string.exit_confirm)),
            FinishActivityClickListener(activity),
            ExitAlertDismissListener()
        )
    }


}
