/*
 * Carries a list response of type 31 image-text items plus a layout config, both read from the
 * same section object; TypeData selects this class for image_text_snippet_type_31 sections, and
 * either field may be null.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

data class ImageTextType31Data(
    @Expose
    @SerializedName("image_text_snippet_type_31")
    val imageTextDataList: SnippetItemListResponse<ImageTextSnippetDataType31>?,
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: LayoutData?
) : TypeData.EditionOnboardingAPIData
