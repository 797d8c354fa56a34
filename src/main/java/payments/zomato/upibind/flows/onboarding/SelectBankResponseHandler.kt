/*
 * Moves the onboarding activity to the bank selection screen. It updates the activity's page and
 * flow state and applies the container's screen response. It then copies the title, search bar and
 * both bank lists, along with the verification screen's title, image and tracking data, into a
 * SelectBankInitModel. That model reaches a new SelectBankFragment as a serialized argument, and
 * the fragment is shown under the tag "SelectBankFragment".
 */
package payments.zomato.upibind.flows.onboarding

import android.os.Bundle
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankInitModel
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.views.SelectBankFragment

/**
 * Handles the transition to the "Select Bank" list screen.
 */
class SelectBankResponseHandler(private val activity: UpiActivity) :
    Function1<SelectBankResponseContainer, Unit> {

    override fun invoke(container: SelectBankResponseContainer) {
        activity.sourcePage = OnboardingSourcePage.SELECT_BANKS // UPDATE STATE
        activity.useAlternateFlow = false
        activity.lifecycleState = 2
        UpiActivity.applyScreenResponse(activity, container)

        val sbTitle = container.title
        val sbSearchBar = container.searchBar
        val sbPopularBanks = container.popularBanks
        val sbOtherBanks = container.otherBanks

        // verificationScreenData may be null; in that case the bottom screen title, the image and
        // the tracking list all become null.
        val sbVerificationScreenData = container.verificationScreenData
        val sbBottomBottomScreenTitle = sbVerificationScreenData?.title
        val sbBottomBottomScreenImage = sbVerificationScreenData?.image
        val sbTrackingDataList = sbVerificationScreenData?.trackingDataList

        val sbFragmentModel = SelectBankInitModel(
            sbTitle,
            sbSearchBar,
            sbPopularBanks,
            sbOtherBanks,
            sbBottomBottomScreenTitle,
            sbBottomBottomScreenImage
        )
        sbFragmentModel.trackingDataList = sbTrackingDataList


        val f = SelectBankFragment()
        val args = Bundle()
        // The model is stored under the key "init_model", which SelectBankFragment must read back
        // from its arguments.
        args.putSerializable("init_model", sbFragmentModel)
        f.arguments = args

        UpiActivity.showFragment(activity, f, "SelectBankFragment")
    }
}
