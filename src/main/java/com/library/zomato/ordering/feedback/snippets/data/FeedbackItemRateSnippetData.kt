/*
 * Holds the display and state data for one feedback rating snippet: text, icons, rate items and
 * star or vote rating data, plus spacing, visibility, journey, layout and corner radius settings
 * exposed through the interfaces it implements so shared list code can read and adjust them.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.library.zomato.ordering.feedback.data.JourneyConfig
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.library.zomato.ordering.feedback.data.VoteRatingData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.snippets.StarRatingData

/**
 * extraData is the only parameter without a default, so every caller must pass it. The var
 * properties such as isExpanded, isVisible, autoExpanded and the radii can change after
 * construction, and because this is a data class, equals, hashCode and copy include them, so
 * changing one changes how the instance compares.
 */
data class FeedbackItemRateSnippetData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val topRightInfo: ZTextData? = null,
    override val leftConfigIcon: IconData? = null,
    override val journeyConfig: JourneyConfig? = null,
    val rateItems: List<FeedbackRateItem>? = null,
    val rateItemsPosition: String? = null,
    override var isExpanded: Boolean = false,
    override var isExpandable: Boolean = false,
    val extraData: Any,
    override var isVisible: Boolean = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var autoExpanded: Boolean = false,
    val clickAction: ActionItemData? = null,
    val shouldDisableTap: Boolean = false,
    val starRatingData: StarRatingData? = null,
    val voteRatingData: VoteRatingData? = null,
    val type: ItemType? = null,
    val trackingDataProvider: AtomicTrackingInteraction? = null,
    override val journeyLeftImage: ImageData? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null
) : UniversalRvData,
    SpacingConfigurationHolder,
    VisibilityHolder,
    JourneyConfigHolder,
    HasLayoutConfig,
    RadiusHolder {

    /**
     * Marks an instance as a header or as a rate item; type defaults to null, so neither is set
     * unless the caller picks one.
     */
    enum class ItemType {
        HEADER,
        RATE_ITEM
    }
}
