/*
 * Hosts ZWalletPollingFragment in a placeholder layout, handing it the launching intent's extras
 * as arguments, and announces over the event bus whenever the activity finishes. After recreation
 * the fragment manager already holds the restored fragment under the tag, so no second copy is
 * added.
 */
package payments.zomato.wallet.userdetails.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import payments.zomato.wallet.WalletEventKeys

class ZWalletPollingActivity : AppCompatActivity() {
    companion object {}

    override fun finish() {
        // Posted before super.finish, with a null payload, on every finish call, including the
        // fragment's close button and a missing init model.
        EventBus.post(EventMessage(WalletEventKeys.PAYMENT_ACTIVITY_FINISHED, null))
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_placeholder)
        // The polling fragment is registered under the user details fragment's tag
        val currentFragment =
            supportFragmentManager.findFragmentByTag("ZWalletUserDetailsFragment")
        if (currentFragment !is ZWalletPollingFragment) {
            val fragment = ZWalletPollingFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .add(R.id.root, fragment, "ZWalletUserDetailsFragment")
                .commit()
        }
    }
}
