/*
 * Routes a view click to one of four actions chosen by kind. Each branch casts target and payload
 * to the types it expects, so a handler built with mismatched types throws ClassCastException when
 * clicked.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.NextScreenData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankInitModel
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.views.SelectBankFragment
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [kind] selects the action:
 * 0 = track the card consent checkbox tap
 * 1 = payment option item click
 * 2 = button click on the manage UPI screen
 * else = post the bank list from the select bank screen
 */
class CardClickHandler(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                // The checkbox state is read at click time, after the tap has toggled it, so the
                // tracked value is the new state.
                val self = target as CardCVVFragment
                // The id is read from the Ref's element on each click, so a value assigned after
                // the handler was built is still picked up.
                val cardId = payload as Ref.ObjectRef<String>
                PaymentTrackingHelper2.trackEventWithOptionals(
                    "SDKCardConsentTapped",
                    if (self.binding.consentCheckBox.isChecked == true) "1" else "0",
                    cardId.element
                )
            }

            1 -> {
                // The listener may be null, in which case the click does nothing.
                val self = target as PaymentOptionViewHolder.PaymentOptionListener?
                val paymentOption = payload as PaymentOption
                self?.onItemClick(view, paymentOption)
            }

            2 -> {
                val self = target as ButtonData
                val data = payload as ManageParentFragment
                // Tracking is skipped when no logger or tracking provider is set, but the click
                // action is still forwarded to the shared view model.
                ResourceHelper.logger?.getTrackingProvider()?.let {
                    it.trackClick(self)
                }
                data.sharedViewModel.actionItem(self.clickAction)
            }

            else -> {
                val self = target as SelectBankFragment
                val data = payload as SelectBankInitModel
                // postValue also works off the main thread. It pairs the bank list, which is null
                // when absent, with the next screen title and animation from the fragment's init
                // model.
                self.viewModel?.banksWithNextScreenLiveData?.postValue(
                    Pair(data.allBanks?.banks as ArrayList<Bank>?,
                        NextScreenData(
                            nextScreenTitle = self.initModel?.nextScreenTitle,
                            nextScreenAnimation = self.initModel?.nextScreenAnimation)
                    )
                )
            }
        }
    }
}
