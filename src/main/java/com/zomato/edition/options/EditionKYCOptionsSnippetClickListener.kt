/*
 * Handles button taps on type-61 image-text snippets in the KYC options list by storing the chosen
 * option id on the view model and posting the form data.
 */
package com.zomato.edition.options

import com.zomato.library.editiontsp.misc.models.EditionZV2ImageTextSnippetDataType61
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.ZV2ImageTextSnippetDataType61

class EditionKYCOptionsSnippetClickListener(
        private val fragment: EditionKYCOptionsFragment
) : V2ImageTextSnippetView.InteractionListener {

    override fun onButtonClicked(data: ZV2ImageTextSnippetDataType61?) {
        val actionDisabled = data?.buttonData?.isActionDisabled == 1
        // Taps are ignored for null data, when isActionDisabled equals 1, or when data is not the
        // Edition subtype; a missing shouldCaptureLocation counts as false.
        if (data != null && !actionDisabled && data is EditionZV2ImageTextSnippetDataType61) {
            fragment.viewModel.mSelectedOptionID = data.id
            fragment.viewModel.postKYCOptionsFormData(data.shouldCaptureLocation ?: false, data.id)
        }
    }

}
