/*
 * Holds the EditionHorizontalListModel read from the edition_horizontal_list key, selected by
 * TypeData for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionHorizontalListModel

data class EditionHorizontalListData(
    @Expose
    @SerializedName("edition_horizontal_list")
    val horizontalListData: EditionHorizontalListModel?
) : TypeData.EditionOnboardingAPIData
