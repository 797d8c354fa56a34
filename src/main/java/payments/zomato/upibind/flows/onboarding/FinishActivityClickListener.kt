/*
 * A dialog button listener that finishes the activity, but only when the activity is neither
 * already finishing nor destroyed.
 */
package payments.zomato.upibind.flows.onboarding

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity

class FinishActivityClickListener(private val activity: AppCompatActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (activity.isFinishing.not() and activity.isDestroyed.not()) activity.finish()
    }

}
