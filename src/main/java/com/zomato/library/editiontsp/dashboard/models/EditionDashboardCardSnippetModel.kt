/*
 * Wraps a dashboard card as a list item: the card image data, the box model on its right, and
 * spacing for the list.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionCreditLimitData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * spacingConfiguration has no JSON annotation and is a var, so spacing is set in code rather than
 * read from the "card_image" and "right_box" payload.
 */
data class EditionDashboardCardSnippetModel(
    @Expose @SerializedName("card_image") var cardImageModel: EditionCreditLimitData?,
    @Expose @SerializedName("right_box") var cardSectionModel: EditionDashboardCardBoxModel?,
    override var spacingConfiguration: SpacingConfiguration?
) : Serializable, UniversalRvData, SpacingConfigurationHolder
