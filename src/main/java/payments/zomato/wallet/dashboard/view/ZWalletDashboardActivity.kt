/*
 * Hosts the wallet dashboard screen. newIntent puts ZWalletAPIData under "init_model", and
 * onCreate sets a placeholder layout and toolbar, then adds ZWalletDashboardFragment under a fixed
 * tag with the intent extras as its arguments. Activity results are passed on to the fragment
 * found by that same tag.
 */
package payments.zomato.wallet.dashboard.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentClickRouter
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.commons.utils.ZWalletUtil

class ZWalletDashboardActivity : KeyboardAwareActivity() {
    companion object Launcher {
        fun newIntent(context: Activity, apiData: ZWalletAPIData): Intent {
            val intent = Intent(context, ZWalletDashboardActivity::class.java)
            // The fragment reads this same "init_model" key from its arguments.
            intent.putExtra("init_model", apiData)
            return intent
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment is found by tag each time; if it is not present, the result is dropped.
        val frg = supportFragmentManager.findFragmentByTag("ZWalletDashboardFragment") as? ZWalletDashboardFragment
        frg?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.payments_activity_placeholder)

        ZWalletUtil.setupToolbar(this, "", PaymentClickRouter(this, 9))

        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("ZWalletDashboardFragment") as? ZWalletDashboardFragment

        // After recreation the fragment manager restores the fragment under the same tag, so
        // adding it again would stack a second copy.
        if (fragment == null) {
            fragment = ZWalletDashboardFragment()
            // The whole extras bundle becomes the fragment's arguments, which carries "init_model"
            // across.
            fragment.arguments = intent.extras
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.root, fragment, "ZWalletDashboardFragment")
            fragmentTransaction.commit()
        }
    }
}
