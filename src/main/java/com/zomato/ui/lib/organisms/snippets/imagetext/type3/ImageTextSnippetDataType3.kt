/*
 * Gson model for image-text snippet type 3: texts, a tag, two images, a click action, minimum line
 * counts and a shadow flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The two min-lines fields are non-null Ints defaulting to 0 and are vars, so a missing key leaves
 * 0. shouldHideShadow stays null when its key is absent.
 */
data class ImageTextSnippetDataType3(
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("optional_text") @Expose val optionalTextData: TextData? = null,
    @SerializedName("subtitle_min_lines") @Expose var subtitleMinLines: Int = 0,
    @SerializedName("title_min_lines") @Expose var titleMinLines: Int = 0,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("should_hide_shadow") @Expose val shouldHideShadow: Boolean? = null
) : BaseSnippetData(), UniversalRvData
