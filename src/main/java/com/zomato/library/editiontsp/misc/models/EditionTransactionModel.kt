/*
 * Holds one transaction row for a recycler list, with an image, three texts, a right tag and icon,
 * an id and a click action, all read by Gson from JSON. The row joins the list as UniversalRvData
 * and carries its own spacing through SpacingConfigurationHolder.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class EditionTransactionModel(
    @Expose
    @SerializedName("image")
    val imageData: ImageData?,
    @Expose
    @SerializedName("title")
    val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subTitleData: TextData?,
    @Expose
    @SerializedName("description")
    val descriptionData: TextData?,
    @Expose
    @SerializedName("right_tag")
    val descriptionTagData: TagData?,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData?,
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("click_action")
    val clickAction: EditionActionItemData?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, DecorationMarker
