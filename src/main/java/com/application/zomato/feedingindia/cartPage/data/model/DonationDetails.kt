/*
 * Holds one donation detail input row as a decorated list item: a text field parsed from
 * "text_field" and the post key it exposes as a PostKeyProvider.
 */
package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.interfaces.PostKeyProvider

data class DonationDetails(

    @Expose
    @SerializedName("post_key")
    override val postKey: String? = null,

    @Expose
    @SerializedName("text_field")
    val inputTextData: InputTextData? = null

) : PostKeyProvider, UniversalRvData, DecorationMarker
