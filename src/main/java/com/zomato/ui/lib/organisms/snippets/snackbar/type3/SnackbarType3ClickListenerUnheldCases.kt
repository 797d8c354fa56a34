// Click types of SnackbarType3ClickListener that nothing in the source constructs: the project builds the
// listener only for 10, 11, 12 and 18. These types need members the source does not hold
// (AutoPayRepository.fetchData, a non-null AlertBoxFragment.dialog for onPositiveButtonClicked,
// ZWalletAutoPayCancelSnippet's interaction.onBottomButton2Clicked and tracker trackClick), so they stay
// outside the build. The listener does not call this function; the lines stand here as they stood in its
// when (the else branch among them; the when now has none).
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.ticket.type2.ZTicketSnippetType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import okhttp3.FormBody
import org.json.JSONObject
import payments.zomato.paymentkit.autopay.AutoPayBottomSheetFragment
import payments.zomato.paymentkit.common.PaymentsServiceProvider
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.nativeotp.repository.ResendOtpCallback
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.autopay.ZWalletAutoPayCancelSnippet

internal fun SnackbarType3ClickListener.onUnheldClick(view: View?) {
        when (clickType) {
            9 -> {
                val clickLambda = target as AutoPayBottomSheetFragment
                clickLambda.viewModel?.repository?.fetchData(FormBody.Builder().build(), emptyMap())
            }
            13 -> {
                val clickLambda = target as AlertBoxFragment
                clickLambda.listener?.let {
                    val dialog = clickLambda.dialog
                    // fails fast when the alert data was never set
                    clickLambda.alertBoxData
                    it.onPositiveButtonClicked(dialog)
                }
                // Dismisses even when no listener is set.
                clickLambda.dismiss()
            }
            else -> {
                // Fallback for any clickType not matched above.
                val clickLambda = target as ZWalletAutoPayCancelSnippet

                clickLambda.snippetData?.bottomContainerData?.button2Data?.let {
                    TrackerHolder.tracker?.trackClick(it, "tap")
                }

                clickLambda.interaction?.onBottomButton2Clicked(clickLambda.snippetData)
            }
        }
}
