/*
 * Hosts AutoPayBottomSheetFragment, shows the alert boxes it requests through PopupAlertHelper,
 * and finishes with RESULT_OK once such an alert is dismissed.
 */
package payments.zomato.paymentkit.autopay

import android.os.Bundle
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.tokenisation.PopupAlertHelper

class AutoPayBottomSheetActivity : BaseActivity(), AutoPayBottomSheetFragment.PopupListener, AlertBoxType2Fragment.Listener {

    companion object {
        private const val AUTOPAY_FRAGMENT_TAG = "autopay_fragment"
    }

    override fun onPopupRequested(data: Popup?) {
        val fm = supportFragmentManager
        PopupAlertHelper.showAlertBox(fm, data, false)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Only on a fresh start, because after recreation the fragment manager restores the sheet
        // itself, and the tag check avoids a second copy. The intent extras, including init_data,
        // become the sheet's arguments.
        if (bundle == null) {
            val fragment = supportFragmentManager.findFragmentByTag(AUTOPAY_FRAGMENT_TAG)
            if (fragment as? AutoPayBottomSheetFragment == null) {
                val autoPayFragment = AutoPayBottomSheetFragment()
                autoPayFragment.arguments = intent.extras
                autoPayFragment.show(supportFragmentManager, AUTOPAY_FRAGMENT_TAG)
            }
        }
    }

    override fun onDismissed(data: AlertBoxType2Data?) {
        setResult(RESULT_OK)
        finish()
    }
}
