/*
 * Opens the VPA-suggestion step from a suggestions response. It sets the source page and applies
 * the shared screen response to the activity. It then packs the response fields into a
 * SuggestionsInitModel and swaps a SuggestionsFragment into the fragment container under the
 * "select_vpa" tag. The "page_success" event is tracked last, after the transaction is committed.
 * Unlike the account-list handler, there is no null-list branch, so the fragment is always shown.
 */
package payments.zomato.upibind.flows.onboarding

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.SuggestionsInitModel
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.SuggestionsResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.views.SuggestionsFragment

internal class ObserveAllSharedViewModels3(val activity: UpiActivity) : Function1<SuggestionsResponseContainer, Unit> {
    override fun invoke(suggestionsResponseContainer: SuggestionsResponseContainer) {
        activity.sourcePage = OnboardingSourcePage.SELECT_VPA
        UpiActivity.applyScreenResponse(activity, suggestionsResponseContainer)
        val bundle = Bundle()
        // The fragment gets its data only from the "init_model" argument. The text field's right
        // label is pulled out separately as well as being passed inside textFieldData, and it is
        // null when textFieldData is null.
        bundle.putSerializable(
            "init_model",
            SuggestionsInitModel(
                suggestionsResponseContainer.title,
                suggestionsResponseContainer.subtitle,
                suggestionsResponseContainer.textFieldData?.rightLabel,
                suggestionsResponseContainer.header,
                suggestionsResponseContainer.suggestionList,
                suggestionsResponseContainer.suggestionTopTitle,
                suggestionsResponseContainer.suggestionBottomTitle,
                suggestionsResponseContainer.textFieldData
            )
        )
        val suggestionsFragment = SuggestionsFragment()
        suggestionsFragment.setArguments(bundle)
        val beginTransaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        // The slide-in animation is used only when the container is empty, meaning this is the
        // first screen shown. Replacing an existing fragment uses no custom animation. The
        // container has to be checked before replace() runs, because afterwards it would no longer
        // be empty.
        if (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            beginTransaction.setCustomAnimations(
                R.anim.slide_in_top, R.anim.slide_out_bottom, 0, 0
            )
        }
        beginTransaction.replace(R.id.fragment_container, suggestionsFragment, "select_vpa")
        // commit() schedules the swap instead of running it at once, so the fragment may not be
        // attached yet when tracking runs below.
        beginTransaction.commit()
        val resourceHelper = ResourceHelper.logger
        if (resourceHelper != null) {
            val trackingProvider = resourceHelper.getTrackingProvider()
            if (trackingProvider != null) {
                trackingProvider.trackEvent(suggestionsResponseContainer, "page_success")
            }
        }
    }
}
