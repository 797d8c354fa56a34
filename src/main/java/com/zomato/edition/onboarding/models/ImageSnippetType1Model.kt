/*
 * Carries an image snippet together with its layout config and snippet config, each read from its
 * own key of the same section object; TypeData picks this class for image_snippet_type_1 sections,
 * and every field is nullable.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

data class ImageSnippetType1Model(
    @Expose
    @SerializedName("image_snippet_type_1")
    val imageData: ImageSnippetDataType1?,
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: LayoutData?,
    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig?
) : TypeData.EditionOnboardingAPIData
