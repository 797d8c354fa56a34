/*
 * Carries a list response of V2 type 73 items with a layout config and a snippet config, all read
 * from the same section object when its type is v2_image_text_snippet_type_73.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.V2ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * A plain class rather than a data class, so instances compare by identity and get no generated
 * copy, equals or toString.
 */
class ImageTextType73ModelOnboarding(
    @Expose
    @SerializedName("v2_image_text_snippet_type_73")
    val snippetData: SnippetItemListResponse<V2ImageTextSnippetDataType73>?,
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: LayoutData?,
    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig?
) : TypeData.EditionOnboardingAPIData
