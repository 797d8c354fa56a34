/*
 * Shows the verify-mobile screen. It applies the container's screen response and builds a generic
 * title-image fragment from the title, subtitle and image. It shows dual-SIM buttons when the
 * container has them, and only then records VERIFY_MOBILE as the source page.
 */
package payments.zomato.upibind.flows.onboarding

import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.UpiGenericTitleImageFragmentInitModel
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.VerifyMobileResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views.GenericUpiTitleImageFragment

/**
 * Handles the transition to the "Verify Mobile" screen.
 */
class VerifyMobileResponseHandler(private val activity: UpiActivity) :
    (VerifyMobileResponseContainer) -> Unit {

    override fun invoke(container: VerifyMobileResponseContainer) {
        UpiActivity.applyScreenResponse(activity, container)

        val vmTitle = container.title
        val vmSubtitle = container.subtitle
        val vmImage = container.image

        val vmModel = UpiGenericTitleImageFragmentInitModel(vmTitle, vmSubtitle, vmImage)

        UpiActivity.showFragment(
            activity,
            GenericUpiTitleImageFragment.Companion.newInstance(vmModel),
            "VERIFY_MOBILE_FRAGMENT_TAG"
        )

        // When the container has no dual-SIM buttons, showDualSimButtons is not called.
        if (container.dualSimButtons != null) {
            activity.showDualSimButtons(container.dualSimButtons)
        }
        // The source page is set last, after the fragment and any buttons are shown; the other
        // screen handlers here set it first.
        activity.sourcePage = OnboardingSourcePage.VERIFY_MOBILE // UPDATE STATE
    }
}
