package com.zomato.library.editiontsp.misc.interfaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.x
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface EditionPageView {
    val overlayLD: x<NitroOverlayData?>

    val pageListLD: LiveData<MutableList<UniversalRvData?>?>

    /**
     * Unlike the neighbouring streams, this one's element type is non-null.
     */
    val nextActionLD: LiveData<EditionActionItemData>

    val submitPayloadLD: LiveData<EditionAPIData?>

    val closeButtonData: ButtonData?

    val submitButtonData: ButtonData?

    val closeButtonLD: LiveData<ButtonData?>

    val submitButtonLD: LiveData<ButtonData?>

    val submitFooterLD: LiveData<TextData?>

    fun getPageDetails()

    /**
     * The out projection lets a list of any UniversalRvData subtype be passed in.
     */
    fun postPageDetails(validationModel: MutableList<out UniversalRvData?>?)

    fun setRequestParams(postData: String?)

    fun setPreloadedDataToPage()

    /**
     * The LiveData itself is nullable, so callers must check it before observing.
     */
    fun getValidationFormLD(): LiveData<EditionFormValidationModel?>?

    fun getShowToastLD(): LiveData<String?>

    fun setSubmitButtonData(data: ButtonData?)

    fun setCloseButtonData(data: ButtonData?)

    fun getPreloadedData(): EditionBaseResponse?

    fun setPreloadedData(preloadedData: EditionBaseResponse?)

    fun setSubmitAPIData(data: EditionAPIData?)
}
