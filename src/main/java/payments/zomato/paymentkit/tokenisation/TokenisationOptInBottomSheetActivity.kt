/*
 * Shows the tokenisation opt-in bottom sheet and handles what it reports back. onCreate passes the
 * launching intent's extras to the sheet and keeps the init data. A response that carries a pop-up
 * becomes an alert box that cannot be cancelled. Closing that alert, or pressing either of its
 * buttons, ends the activity, and one button can first open the card tokenisation screen.
 */
package payments.zomato.paymentkit.tokenisation

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import com.zomato.ui.atomiclib.utils.getCharFromHexCode
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment

class TokenisationOptInBottomSheetActivity : BaseActivity(),
    TokenisationOptInBottomSheetFragment.OptInCallback,
    AlertBoxFragment.AlertBoxListener,
    AlertBoxType2Fragment.Listener {

    /**
     * Set only when the activity is first created. It stays null when the extra is missing or is
     * not a TokenisationInitData, and then the tokenisation screen is never opened.
     */
    @JvmField
    var initData: TokenisationInitData? = null

    override fun onAlertBoxResponse(alertBoxDataResponse: AlertBoxDataResponse) {

        // A response without a pop-up shows nothing and leaves the activity open.
        val popUp = alertBoxDataResponse.popUp ?: return
        val alertBoxData = AlertBoxData(
            getCharFromHexCode(popUp.icon?.code),
            popUp.icon?.color,
            popUp.title,
            popUp.message,
            popUp.positiveButton,
            popUp.negativeButton,
            true
        )


        val alertBoxFragment = AlertBoxFragment()
        val args = Bundle()
        args.putSerializable("alert_box_data", alertBoxData)
        alertBoxFragment.arguments = args
        // The alert can end only through the callbacks below, and each of them finishes this
        // activity.
        alertBoxFragment.isCancelable = false
        alertBoxFragment.show(supportFragmentManager, "AlertBoxFragment")
    }

    override fun onAlertDismissed() { finish() }
    override fun onPositiveButtonClicked(dialog: Dialog) { dialog?.dismiss(); finish() }
    override fun onNegativeButtonClicked(dialog: Dialog, alertBoxData: AlertBoxData) {
        dialog?.dismiss()
        // The tokenisation screen opens only when the positive button's action matches and
        // initData is set. Either way, the activity finishes afterwards.
        if (alertBoxData.positiveButtonData?.action == "open_tokenization_screen") {
            val initData = initData
            if (initData != null) {
                val intent = Intent(this, CardTokenisationActivity::class.java).apply {
                    putExtra("init_data", initData)
                }
                startActivity(intent)
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the sheet itself, so showing it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            val existing = supportFragmentManager.findFragmentByTag("FullPageOptInBottomSheetFragment")
            if (existing is TokenisationOptInBottomSheetFragment) {
                return
            }
            val fragment = TokenisationOptInBottomSheetFragment()
            fragment.arguments = intent?.extras

            initData = intent?.extras?.getSerializable("init_model") as? TokenisationInitData

            fragment.show(supportFragmentManager, "FullPageOptInBottomSheetFragment")
        }
    }
    override fun onDismissed(alertBoxData: AlertBoxType2Data?) {
        // If the data is null or the flag is false, the activity stays open.
        if (alertBoxData?.shouldFinishActivity == true) {
            finish()
        }
    }
}
