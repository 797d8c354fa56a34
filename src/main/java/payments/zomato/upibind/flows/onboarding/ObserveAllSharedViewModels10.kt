/*
 * Reacts to an account-list response by updating the activity for the account-selection step. The
 * header and the "page_success" tracking event are applied first, so both happen whatever the
 * payload holds. A response without an accounts list does not open a screen: it only runs its
 * on-load action, if there is one. Otherwise the list goes to a new AccountListFragment through
 * its arguments, an optional timeline stepper is sized and shown, and the footer is replaced.
 */
package payments.zomato.upibind.flows.onboarding

import android.os.Bundle
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountListInitModel
import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountListResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.account_list.views.AccountListFragment

internal class ObserveAllSharedViewModels10(val activity: UpiActivity) : Function1<AccountListResponseContainer, Unit> {
    override fun invoke(accountListResponseContainer: AccountListResponseContainer) {
        activity.sourcePage = OnboardingSourcePage.SELECT_ACCOUNT
        // A null header leaves the current header text in place.
        activity.showHeader(
            accountListResponseContainer.header?.toString(),
            null,
            null
        )
        // This ResourceHelper is the crystal one, whose logger may be null. The dimension lookups
        // below use the commons class of the same name, so they are written with the full package
        // path.
        val resourceHelper = ResourceHelper.logger
        if (resourceHelper != null) {
            val trackingProvider = resourceHelper.getTrackingProvider()
            if (trackingProvider != null) {
                trackingProvider.trackEvent(accountListResponseContainer, "page_success")
            }
        }
        // An absent list is different from an empty one. Null stops here, so no fragment, stepper
        // or footer change happens. An empty list still goes on to open the fragment.
        if (accountListResponseContainer.accountsList == null) {
            val onLoadAction: ActionItemData? = accountListResponseContainer.onLoadAction
            if (onLoadAction != null) {
                activity.sharedViewModel.onActionClicked(onLoadAction)
            }
            return
        }
        // The fragment reads its data from the "init_model" entry. The on-load action is passed
        // along with the list, so the fragment gets it in this path too.
        val bundle = Bundle()
        bundle.putSerializable(
            "init_model",
            AccountListInitModel(
                accountListResponseContainer.title,
                accountListResponseContainer.subtitle,
                accountListResponseContainer.accountsList,
                accountListResponseContainer.onLoadAction
            )
        )
        val accountListFragment = AccountListFragment()
        accountListFragment.setArguments(bundle)
        UpiActivity.showFragment(activity, accountListFragment, "AccountListFragment")
        val timelineStepper: TimelineProgressStepperData? = accountListResponseContainer.timelineStepper
        if (timelineStepper != null) {
            val tag = ZTimelineProgressStepperData.from(timelineStepper)
            // The fixed sizes are resolved in pixels at call time, so they follow the device
            // density.
            tag.progressViewSize =
                com.zomato.commons.helpers.ResourceHelper.getDimensionPixelOffset(R.dimen.size_28)
            tag.connectingViewSize =
                com.zomato.commons.helpers.ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
            tag.areSubtitlesCenterAligned = true
            tag.marginStartForProgressView =
                com.zomato.commons.helpers.ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            activity.showTimelineStepper(tag)
        }
        // This runs only when a list was present. A null footerData is passed through unchanged.
        activity.showFooter(accountListResponseContainer.footerData)
    }
}
