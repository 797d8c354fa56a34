/*
 * Click handler with two roles picked by type: closing the screen or sending the typed VPA to the
 * view model.
 */
package payments.zomato.upibind.generic.qrscreen.activity

import android.text.TextUtils
import android.view.View

import com.zomato.android.zcommons.utils.SoftKeyboardHelper
import com.zomato.crystal.data.ResourceHelper

import payments.npci.UpiPaymentsFlowType

/**
 * Type 0 closes the screen; any other type submits the entered VPA.
 */
class VpaSubmitClickListener(val activity: QrCaptureActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.finish()
            else -> {
                val vpa = activity.expandedEditView?.editText?.text

                // Tracking runs on every submit click, before the emptiness check.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(activity.expandedSheetButton?.button?.currentData)

                // Only non-empty text is submitted, after which the keyboard is hidden; empty text
                // changes nothing.
                if (!TextUtils.isEmpty(vpa)) {
                    activity.viewModel?.submitScannedData(null, vpa.toString(), UpiPaymentsFlowType.PAY_VIA_VPA)
                    SoftKeyboardHelper.hideKeyboardFromActivity(activity)
                }
            }
        }
    }
}
