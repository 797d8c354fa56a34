package com.application.zomato.newRestaurant.uiHelpers

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * Restaurant page rows get the page side spacing on both edges, except separators, which run
 * edge to edge. Top and bottom gaps come only from a row's own spacing configuration; Int.MIN_VALUE
 * there means "not set" and adds nothing.
 */
class RestaurantSpacingConfigurationProvider(
    pageSideSpacing: Int,
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { pageSideSpacing },
    shouldApplyOffset = { adapter.getItem(it) !is SnippetConfigSeparatorType },
    shouldApplyTopPadding = {
        (adapter.getItem(it) as? SpacingConfigurationHolder)?.spacingConfiguration?.topSpacing
            ?.let { spacing -> spacing != Int.MIN_VALUE } == true
    },
    shouldApplyBottomPadding = {
        (adapter.getItem(it) as? SpacingConfigurationHolder)?.spacingConfiguration?.bottomSpacing
            ?.let { spacing -> spacing != Int.MIN_VALUE } == true
    },
    conditionalBottomSpacing = {
        (adapter.getItem(it) as? SpacingConfigurationHolder)?.spacingConfiguration?.bottomSpacing
            ?.takeIf { spacing -> spacing != Int.MIN_VALUE } ?: 0
    },
    conditionalTopSpacing = {
        (adapter.getItem(it) as? SpacingConfigurationHolder)?.spacingConfiguration?.topSpacing
            ?.takeIf { spacing -> spacing != Int.MIN_VALUE } ?: 0
    }
)
