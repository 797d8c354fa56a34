/*
 * Supplies spacing rules for the instructions list by passing five lambdas to
 * BaseSpacingConfigurationProvider. Each lambda is evaluated per adapter position against the
 * adapter's current items. Sizes default to dimension resources read through the shared app
 * context.
 */
package com.library.zomato.ordering.instructions.utils

import com.application.zomato.R
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Both defaults dereference appContext with !!, so omitting them throws if that context is unset.
 */
class InstructionsSpacingConfigurationProvider(
    betweenSpacing: Int = AddressAndBookmarkManager.appContext!!.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    conditionalBottomSpacing: Int = AddressAndBookmarkManager.appContext!!.resources.getDimensionPixelOffset(R.dimen.size_100)
) : BaseSpacingConfigurationProvider(
    {
        betweenSpacing
    },
    {
        // True for every item except titles, horizontal lists, checkboxes, choose-one snippets and
        // separators. Each check fetches the item again.
        adapter.getItem(it) !is TitleRvData &&
            adapter.getItem(it) !is HorizontalRvData &&
        adapter.getItem(it) !is CheckBoxModel &&
                adapter.getItem(it) !is ChooseOneSnippetType1Data &&
                adapter.getItem(it) !is SnippetConfigSeparatorType
    },
    { true },
    {
        // True only for the final position. With 5 items, only index 4 matches.
        it == adapter.itemCount - 1
    },
    {
        conditionalBottomSpacing
    },
)
