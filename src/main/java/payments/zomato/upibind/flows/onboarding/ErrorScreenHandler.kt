/*
 * Shows the error screen of the onboarding flow. Given an ErrorScreen, it records ERROR_SCREEN as
 * the activity's source page and applies the screen response to the activity. It then puts the
 * title, subtitle and image into a generic title-image fragment, shows the screen's footer and
 * turns the shared loading flag off.
 */
package payments.zomato.upibind.flows.onboarding

import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.UpiGenericTitleImageFragmentInitModel
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views.GenericUpiTitleImageFragment
import payments.zomato.upibind.generic.commondata.ErrorScreen

/**
 * Handles an Error Screen.
 */
class ErrorScreenHandler(private val activity: UpiActivity) : Function1<ErrorScreen, Unit> {

    override fun invoke(errorScreen: ErrorScreen) {
        activity.sourcePage = OnboardingSourcePage.ERROR_SCREEN // UPDATE STATE

        UpiActivity.applyScreenResponse(activity, errorScreen)

        val errorModel = UpiGenericTitleImageFragmentInitModel(
            errorScreen.title,
            errorScreen.subtitle,
            errorScreen.image
        )

        UpiActivity.showFragment(
            activity,
            GenericUpiTitleImageFragment.Companion.newInstance(errorModel),
            "ERROR_FRAGMENT_TAG"
        )

        activity.showFooter(errorScreen.footerData)
        // This uses setValue rather than postValue, so invoke must run on the main thread.
        activity.sharedViewModel.isLoading.value = false
    }
}
