/*
 * Defines the repository for a generic edition page. fetchPageDetails and postPageDetails return
 * nothing; their outcomes arrive through pageGetResponseLD and pagePostResponseLD, wrapped in
 * Resource. Each getter takes a base response, which may be null, and extracts one part of it:
 * submit API data, popup dialog, close or submit button, bottom section or footer text.
 * setPreloadedDataInRepo lets a page give the repository a response it has already loaded instead
 * of fetching one.
 */
package com.zomato.library.editiontsp.misc.interfaces

import androidx.lifecycle.LiveData
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.models.EditionGenericBottomSectionModel
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

interface EditionGenericRepositoryInterface : Serializable {
    val pageGetResponseLD: LiveData<Resource<EditionBaseResponse?>>

    val pagePostResponseLD: LiveData<Resource<EditionGenericFormPostResponse?>>

    fun getItemListResponse(editionBaseResponse: EditionBaseResponse?): List<TypeData>?

    fun postPageDetails(
        url: String?,
        type: APIRequestType?,
        postData: String?,
    )

    fun fetchPageDetails(
        url: String?,
        type: APIRequestType?,
        postData: String?,
    )

    fun setPreloadedDataInRepo(preLoadedData: EditionBaseResponse?)

    fun getSubmitAPIData(preLoadedData: EditionBaseResponse?): EditionAPIData?

    fun getPopupDialog(preLoadedData: EditionBaseResponse?): EditionAlertDialogData?

    fun getCloseButton(preLoadedData: EditionBaseResponse?): ButtonData?

    fun getBottomSection(preLoadedData: EditionBaseResponse?): EditionGenericBottomSectionModel?

    fun getSubmitButton(preLoadedData: EditionBaseResponse?): ButtonData?

    fun getSubmitFooterData(preLoadedData: EditionBaseResponse?): TextData?
}
