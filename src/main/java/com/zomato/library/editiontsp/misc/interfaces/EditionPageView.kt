/*
 * Defines the view model for an edition page. getPageDetails loads the page,
 * setPreloadedDataToPage builds it from preloadedData, and postPageDetails submits the current
 * list of form items. Results reach the page through LiveData for the item list, overlay, next
 * action, submit payload, buttons, footer and toast messages.
 */
package com.zomato.library.editiontsp.misc.interfaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface EditionPageView {
    /**
     * As a MediatorLiveData, overlayLD lets implementations drive the overlay from other LiveData
     * sources.
     */
    val overlayLD: MediatorLiveData<NitroOverlayData>

    val pageListLD: LiveData<List<UniversalRvData>>

    val nextActionLD: LiveData<EditionActionItemData>

    val submitPayloadLD: LiveData<EditionAPIData>

    var closeButtonData: ButtonData?

    var submitButtonData: ButtonData?

    val closeButtonLD: LiveData<ButtonData?>

    val submitButtonLD: LiveData<ButtonData?>

    val submitFooterLD: LiveData<TextData>

    /**
     * Carries the form validation result when a post finds a field to point the user at.
     */
    val validationFormLD: MutableLiveData<EditionFormValidationModel>

    val showToastLD: LiveData<String>

    var preloadedData: EditionBaseResponse?

    var requestParams: String?

    var submitAPIData: EditionAPIData?

    fun getPageDetails()

    fun postPageDetails(list: List<UniversalRvData>)

    fun setPreloadedDataToPage()
}
