/*
 * Shows the tokenisation bottom sheet as a dialog over an activity that sets no layout of its own,
 * passing on the intent extras as arguments.
 */
package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import payments.zomato.paymentkit.base.BaseActivity

class CardTokenisationBottomSheetActivity: BaseActivity() {

    companion object {
        const val AC_FRAGMENT_TAG = "CardTokenisationFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var fragment = supportFragmentManager.findFragmentByTag(AC_FRAGMENT_TAG)
        // Checking for an existing fragment by tag keeps a recreated activity from showing a
        // second sheet.
        if (fragment == null || !(fragment is CardTokenisationBottomSheetFragment)) {
            fragment = CardTokenisationBottomSheetFragment()

            fragment.arguments = intent.extras
            fragment.show(supportFragmentManager, AC_FRAGMENT_TAG)
        }
    }

}
