/*
 * Gson maps the KYC options submit reply onto this model, reading the "webview" and "back" JSON
 * keys into a nullable web view payload and a nullable back action, on top of the generic form
 * post response.
 */
package com.zomato.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.EditionWebViewData

data class EditionKYCOptionsPostResponseModel(
    @Expose
    @SerializedName("webview")
    val webViewData: EditionWebViewData?,
    @Expose
    @SerializedName("back")
    override val backAction: EditionActionItemData?
) : EditionGenericFormPostResponse(), APIResponseInterface
