/*
 * Pager snippet for type-3 items that holds a single interaction and hands it to each adapter it
 * creates. setInteraction must run before data arrives, because createAdapter copies the current
 * value. Later changes do not reach an adapter that already exists.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView

class ZViewPagerSnippetType3 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    ViewPagerSnippetView<ViewPagerSnippetType3ItemData, ViewPagerSnippetType3Data, ViewPagerSnippetType3View, ViewPagerSnippetType3Adapter>(ctx, attrs, defStyleAttr) {
    private var interaction: ViewPagerSnippetType3Interaction? = null

    override fun createAdapter(data: List<ViewPagerSnippetType3ItemData>): ViewPagerSnippetType3Adapter {
        return ViewPagerSnippetType3Adapter(data, interaction = interaction)
    }

    /**
     * Forwards to the interaction's dismiss callback each time the base view calls this, and does
     * nothing while no interaction is set.
     */
    override fun configureView(view: View) {
        interaction?.onViewPagerSnippetType3BannerDismissClick()
    }

    fun setInteraction(interactionImpl: ViewPagerSnippetType3Interaction) {
        interaction = interactionImpl
    }

    interface ViewPagerSnippetType3Interaction {
        fun onViewPageSnippetType3ButtonClick(actionItemData: ActionItemData?)
        fun onViewPagerSnippetType3BannerDismissClick()
    }
}
