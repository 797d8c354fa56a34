/*
 * Hosts ZWalletUserDetailsFragment below a toolbar whose back action finishes the activity, and
 * handles results returned under REQUEST_CODE_WALLET_ACTION. A RESULT_OK result carrying
 * OTP_VERIFIED_RESPONSE JSON is parsed into ZWalletOtpVerifyResponseContainer. For the wallet
 * linking flow the success action is posted over the event bus; otherwise it runs here. The
 * activity finishes either way, while other result codes or a missing extra leave it open.
 */
package payments.zomato.wallet.userdetails.view

import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.GsonHelper
import payments.zomato.wallet.WalletEventKeys
import payments.zomato.wallet.ZWalletSdk
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.commons.utils.ZWalletOtpVerifyResponseContainer
import payments.zomato.wallet.commons.utils.ZWalletUtil

class ZWalletUserDetailsActivity : KeyboardAwareActivity() {

    companion object {
        internal const val REQUEST_CODE_WALLET_ACTION = 9004
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request code is handled here; all other codes go to the superclass.
        when (requestCode) {
            REQUEST_CODE_WALLET_ACTION -> {
                when (resultCode) {
                    RESULT_OK -> {
                        data?.getStringExtra("OTP_VERIFIED_RESPONSE")?.let {
                            // Throws if ZWalletSdk has no instance, before the JSON is parsed.
                            ZWalletSdk.instance!!
                            val container = GsonHelper.fromJson<ZWalletOtpVerifyResponseContainer>(it, ZWalletOtpVerifyResponseContainer::class.java, "Zomato")
                            val successAction = container.response?.successAction
                            val flowType = container.response?.flowType
                            // A null flowType takes the else branch, so the action is handled
                            // locally.
                            if(flowType == "wallet_linking_flow"){
                                // The success action may be null, and it is still posted inside
                                // ZWalletAPIData.
                                EventBus.post(EventMessage(WalletEventKeys.PAYMENT_ACTIVITY_FINISHED, ZWalletAPIData(actionItemData = successAction)))
                            }else{
                                successAction?.let { action -> ZWalletUtil.handleActionItem(this, action) }
                            }
                            // Runs after either branch, so the screen closes even when there is no
                            // success action.
                            finish()
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_placeholder)
        ZWalletUtil.setupToolbar(this, "") { finish() }
        val currentFragment =
            supportFragmentManager.findFragmentByTag("ZWalletUserDetailsFragment")
        // Same guard as the polling activity: a fragment restored after recreation already sits
        // under this tag, so none is added.
        if (currentFragment !is ZWalletUserDetailsFragment) {
            val fragment = ZWalletUserDetailsFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .add(R.id.root, fragment, "ZWalletUserDetailsFragment")
                .commit()
        }
    }
}
