/*
 * Hosts the wallet cart screen as one fragment under the tag "ZWalletCartFragment" and routes back
 * presses and activity results to it. createIntent stores the cart data under "init_model", and
 * onCreate hands the whole intent extras to the fragment as its arguments. Back handling and
 * result forwarding both look the fragment up by that tag, so the tag must match in all three
 * places.
 */
package payments.zomato.wallet.rechargeCart.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import payments.zomato.wallet.WalletEventKeys
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.commons.utils.ZWalletUtil

class ZWalletCartActivity : KeyboardAwareActivity(), BackPressHandler {

    companion object {

        fun createIntent(activity: Activity, data: ZWalletAPIData?): Intent {
            val intent = Intent(activity, ZWalletCartActivity::class.java)
            intent.putExtra("init_model", data)
            return intent
        }
    }

    override fun handleBackPress(): Boolean {
        val cartFragment = supportFragmentManager.findFragmentByTag("ZWalletCartFragment") as? ZWalletCartFragment
        if (cartFragment != null) {
            // Leaving a cart opened from onboarding also posts ON_CLOSE_ONBOARDING on the event
            // bus before the activity finishes.
            if (cartFragment.apiData?.pageSource == "onboarding") {
                EventBus.post(
                    EventMessage(
                        WalletEventKeys.ON_CLOSE_ONBOARDING,
                        null
                    )
                )
            }
            cartFragment.activity?.finish()
        }
        // Returns true whether or not the cart fragment was found and the activity finished.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag("ZWalletCartFragment") as? ZWalletCartFragment)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_placeholder)
        ZWalletUtil.setupToolbar(this, "") { onBackPressed() }

        val cartFragment = supportFragmentManager.findFragmentByTag("ZWalletCartFragment")
        // Adding is skipped when a cart fragment already exists under the tag, such as after
        // recreation, when the fragment manager restores it; without this check a second fragment
        // would be stacked.
        if (cartFragment !is ZWalletCartFragment) {
            val fragment = ZWalletCartFragment().apply {
                arguments = intent.extras
            }
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.root, fragment, "ZWalletCartFragment")
                    .commit()
        }
    }
}
