/*
 * Builds one page view per type-3 item for the shared view-pager adapter base. Every page gets the
 * same interaction, so button clicks on any page reach a single listener.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.content.Context

import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter

class ViewPagerSnippetType3Adapter(
    items: List<ViewPagerSnippetType3ItemData>,
    val interaction: ZViewPagerSnippetType3.ViewPagerSnippetType3Interaction?,
) : ViewPagerSnippetAdapter<ViewPagerSnippetType3ItemData, ViewPagerSnippetType3View>(
    items
) {
    override fun createItemView(context: Context): ViewPagerSnippetType3View {
        return ViewPagerSnippetType3View(context, interaction = interaction)
    }
}
