/*
 * Recycler row data that holds a list of ResBottomContainer entries with animation, spacing and
 * padding settings and a mutable currentItemIndex, exposed through the listener and holder
 * interfaces the list code reads.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimDataHolder

/**
 * As a data class, equals and hashCode include the mutable currentItemIndex and baseAnimData, so
 * changing either changes equality. The default padding is dimen resource ids: base spacing at
 * start, end and bottom, and mini spacing at the top.
 */
data class BottomImageSubtitleRendererData(
    override val bottomImageSubtitle: List<ResBottomContainer>?,
    override var baseAnimData:BaseAnimData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var currentItemIndex : Int = 0,
    var paddingLayoutConfigData: LayoutConfigData = LayoutConfigData(paddingStart = R.dimen.sushi_spacing_base,
    paddingEnd = R.dimen.sushi_spacing_base,
    paddingTop = R.dimen.sushi_spacing_mini, paddingBottom = R.dimen.sushi_spacing_base),
    override val id: String? = null
) : BottomImageSubtitleHolder, UniversalRvData, CompletelyVisibleScrollListener, BaseAnimDataHolder,
    LifecycleStateListenerData, SpacingConfigurationHolder, Identifiable
