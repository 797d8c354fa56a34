/*
 * Turns the language list response into view model state. It fills the shared buffer and then
 * publishes items, title and button data.
 */
package com.application.zomato.language.sideProfile

import com.application.zomato.R
import com.application.zomato.infinity.misc.viewmodels.SpaceVM
import com.library.zomato.ordering.data.LanguageData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.ResponseCallback
import java.util.Locale

class LanguageResponseCallback(private val viewModel: SideProfileViewModel) : ResponseCallback<Any?> {
    /**
     * Loading always stops on failure, but the error view is shown only when the error has a
     * message.
     */
    override fun onFailure(error: Throwable?) {
        viewModel.mutableLoading.value = false
        if (error?.message != null) {
            viewModel.mutableShowError.value = true
        }
    }

    /**
     * The cast throws if the response is not a ChooseLanguageResponse; the buffer is cleared first
     * so a repeated success does not add items twice.
     */
    override fun onSuccess(response: Any?) {
        response as ChooseLanguageResponse
        viewModel.itemsBuffer.clear()
        viewModel.mutableLoading.value = false
        response.languageData?.let {
            it.forEachIndexed { index, languageData ->
                languageData as LanguageData
                // A language counts as selected when its displayCode matches the language code of
                // the device's default locale, for example "en".
                languageData.isSelected = Locale.getDefault().language == languageData.displayCode
                viewModel.itemsBuffer.add(languageData)
                // A spacer of size8 pixels goes between neighbours but not after the last one, so
                // three languages give five items: L, S, L, S, L.
                if (index != it.size - 1) {
                    viewModel.itemsBuffer.add(SpaceVM.Companion.ItemData(ResourceHelper.getDimensionPixelSize(R.dimen.size8)))
                }
            }
        }
        // The buffer list itself is published, not a copy, so later changes to itemsBuffer change
        // what observers already hold.
        viewModel.mutableItems.value = viewModel.itemsBuffer
        viewModel.mutableTitle.value = response.title
        viewModel.mutableSelectButtonData.value = response.selectButtonData
    }
}
