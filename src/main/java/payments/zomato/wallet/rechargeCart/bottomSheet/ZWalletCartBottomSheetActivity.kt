/*
 * Hosts the wallet recharge cart bottom sheet, reusing the fragment under TAG or showing a new one
 * with the intent's extras as arguments.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import android.os.Bundle
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity

class ZWalletCartBottomSheetActivity : KeyboardAwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() does not return from onCreate, so the lookup below still runs after a restore.
        if (savedInstanceState != null) finish()

        supportFragmentManager.findFragmentByTag(TAG) as? ZWalletCartBottomSheetFragment
            ?: ZWalletCartBottomSheetFragment().apply {
                arguments = intent.extras
                show(supportFragmentManager, TAG)
            }
    }

    companion object {
        const val TAG = "ZWalletRechargeCartFragment"
    }
}
