/*
 * Hosts the auto-pay screen. It sets the placeholder layout and a toolbar whose back action calls
 * onBackPressed. It then adds one ZWalletAutoPayFragment under a fixed tag and passes the intent
 * extras as its arguments.
 */
package payments.zomato.wallet.autopay

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import payments.zomato.wallet.commons.utils.ZWalletUtil

class ZWalletAutoPayActivity : KeyboardAwareActivity() {
    companion object {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_placeholder)
        ZWalletUtil.setupToolbar(this, "") { onBackPressed() }

        // After recreation the fragment manager restores the tagged fragment itself, so returning
        // early avoids stacking a second copy.
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("ZWalletAutoPayFragment")

        if (fragment is ZWalletAutoPayFragment) {
            return
        }

        val autoPayFragment = ZWalletAutoPayFragment()
        autoPayFragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .add(R.id.root, autoPayFragment, "ZWalletAutoPayFragment")
            .commit()
    }
}
