/*
 * Holds the EditionContainerModel read from the edition_container_snippet key, chosen by TypeData
 * for sections whose type string matches that key.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionContainerModel

data class EditionContainerSnippetData(
    @Expose
    @SerializedName("edition_container_snippet")
    val containerModel: EditionContainerModel?
) : TypeData.EditionOnboardingAPIData
