/*
 * Shows the finding-account screen from a ready-made title-image model. It marks the source page,
 * sends a "page_success" tracking event for the model, shows the generic fragment and calls
 * showFooter with null.
 */
package payments.zomato.upibind.flows.onboarding

import com.zomato.crystal.data.ResourceHelper
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.UpiGenericTitleImageFragmentInitModel
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views.GenericUpiTitleImageFragment

/**
 * Handles the finding-account screen.
 */
class FindingBankHandler(private val activity: UpiActivity) :
    Function1<UpiGenericTitleImageFragmentInitModel, Unit> {

    override fun invoke(findingBankModel: UpiGenericTitleImageFragmentInitModel) {
        activity.sourcePage = OnboardingSourcePage.FINDING_ACCOUNT // UPDATE STATE

        // The safe calls skip tracking when no logger or tracking provider is set, and the screen
        // change still goes ahead.
        ResourceHelper.logger?.trackingProvider
            ?.trackEvent(findingBankModel, "page_success")

        UpiActivity.showFragment(
            activity,
            GenericUpiTitleImageFragment.Companion.newInstance(findingBankModel),
            "FINDING_BANK_FRAGMENT_TAG"
        )
        activity.showFooter(null)
    }
}
