/*
 * Moves the onboarding activity to the UPI PIN setup screen. It marks SET_PIN as the source page
 * and applies the container's screen response. It then copies the title, subtitle, account
 * details, and the card number and expiry labels and inputs into a UpiPinInitModel. That model
 * reaches a new UpiPinFragment as a serialized argument, and the fragment is shown under the tag
 * "UpiPinFragment".
 */
package payments.zomato.upibind.flows.onboarding

import android.os.Bundle
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.UpiPinInitModel
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.UpiPinResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.views.UpiPinFragment

/**
 * Handles the transition to the "Set UPI PIN" screen.
 */
class UpiPinResponseHandler(private val activity: UpiActivity) :
    Function1<UpiPinResponseContainer, Unit> {

    override fun invoke(container: UpiPinResponseContainer) {
        activity.sourcePage = OnboardingSourcePage.SET_PIN // UPDATE STATE
        UpiActivity.applyScreenResponse(activity, container)

        val upTitle = container.title
        val upSubtitle = container.subtitle
        val upAccountDetails = container.accountDetails
        val upCardNoLabel = container.cardNoLabel
        val upCardInputNo = container.cardInputNo
        val upCardInputNoRightImage = container.cardInputNoRightImage
        val upExpiryNoLabel = container.expiryNoLabel
        val upExpiryInputNo = container.expiryInputNo

        val upFragmentModel = UpiPinInitModel(
            upTitle,
            upSubtitle,
            upAccountDetails,
            upCardNoLabel,
            upCardInputNo,
            upCardInputNoRightImage,
            upExpiryNoLabel,
            upExpiryInputNo
        )

        val f = UpiPinFragment()
        val args = Bundle()
        // The key "init_model" must match the key UpiPinFragment reads from its arguments.
        args.putSerializable("init_model", upFragmentModel)
        f.arguments = args

        UpiActivity.showFragment(activity, f, "UpiPinFragment")
    }
}
