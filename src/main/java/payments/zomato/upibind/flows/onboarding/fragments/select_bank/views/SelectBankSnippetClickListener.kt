/*
 * Handles taps on type-26 image-text snippets in the bank list by asking the fragment's view model
 * to search for and select the tapped bank.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26View

class SelectBankSnippetClickListener(val fragment: SelectBankFragment) : ImageTextSnippetType26View.ItemClickListener {

    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) {
        // A null item is ignored, and the call is skipped when the fragment has no view model.
        if (item != null)
            fragment.viewModel?.showSearchingAndSelectBank(
                actionItemData = item.clickAction, title = fragment.initModel?.nextScreenTitle,
                body = item.titleData, image = fragment.initModel?.nextScreenAnimation,
                trackingDataList = fragment.initModel?.trackingDataList
            )
    }
}
