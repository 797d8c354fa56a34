/*
 * Switches the activity to mobile-verification polling when the first element of the emitted pair
 * arrives. It updates the activity's flow state, tracks the page, and shows a title-and-image
 * fragment built from a fresh copy of the model. It then clears the footer and starts UPI ID
 * verification with the second element of the pair.
 */
package payments.zomato.upibind.flows.onboarding

import com.zomato.crystal.data.ResourceHelper
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.UpiGenericTitleImageFragmentInitModel
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views.GenericUpiTitleImageFragment

internal class ObserveAllSharedViewModels4(val activity: UpiActivity) : Function1<Pair<UpiGenericTitleImageFragmentInitModel, String?>, Unit> {
    override fun invoke(pair: Pair<UpiGenericTitleImageFragmentInitModel, String?>) {
        // These three state writes come before the fragment is shown, so the activity's state
        // already reflects polling when the new screen appears.
        activity.sourcePage = OnboardingSourcePage.VERIFY_MOBILE_POLLING
        activity.useAlternateFlow = true
        activity.lifecycleState = 0
        val upiGenericTitleImageFragmentInitModel: UpiGenericTitleImageFragmentInitModel = pair.first
        val resourceHelper = ResourceHelper.logger
        if (resourceHelper != null) {
            val trackingProvider = resourceHelper.getTrackingProvider()
            if (trackingProvider != null) {
                trackingProvider.trackEvent(
                    upiGenericTitleImageFragmentInitModel,
                    "page_success"
                )
            }
        }
        // Only the title, subtitle and center image are copied into the new model, so any other
        // fields of the emitted model are not passed to the fragment.
        UpiActivity.showFragment(
            activity,
            GenericUpiTitleImageFragment.newInstance(
                UpiGenericTitleImageFragmentInitModel(
                    upiGenericTitleImageFragmentInitModel.title,
                    upiGenericTitleImageFragmentInitModel.subtitle,
                    upiGenericTitleImageFragmentInitModel.centerImage
                )
            ),
            "VERIFY_MOBILE_FRAGMENT_TAG"
        )
        // Null removes any footer left from the previous step.
        activity.showFooter(null)
        // The second element is passed through as-is, even when it is null.
        activity.sharedViewModel.verifyUpiId(pair.second)
    }
}
