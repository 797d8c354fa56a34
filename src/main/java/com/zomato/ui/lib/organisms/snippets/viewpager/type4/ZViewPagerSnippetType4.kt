/*
 * Type 4 banner pager: the shared ViewPagerSnippetView does the paging. This class supplies the
 * type 4 adapter and passes taps on the close cross to a host callback.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView

class ZViewPagerSnippetType4 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    ViewPagerSnippetView<ViewPagerSnippetType4ItemData, ViewPagerSnippetType4Data, ViewPagerSnippetType4View, ViewPagerSnippetType4Adapter>(ctx, attrs, defStyleAttr) {
    /**
     * Null until setInteraction runs; a dismiss tap before then does nothing.
     */
    private var interaction: ViewPagerSnippetType4Interaction? = null

    override fun createAdapter(items: List<ViewPagerSnippetType4ItemData>): ViewPagerSnippetType4Adapter {
        return ViewPagerSnippetType4Adapter(items)
    }

    /** The close cross dismisses the banner. */
    override fun configureView(view: View) {
        // Only reports the tap. Nothing in this class hides the banner, unlike type 5, which hides
        // itself.
        interaction?.onViewPagerSnippetType4BannerDismissClick()
    }

    fun setInteraction(interactionImpl: ViewPagerSnippetType4Interaction) {
        interaction = interactionImpl
    }

    /**
     * ViewPagerSnippetType4Renderer sets this on each banner it creates.
     */
    interface ViewPagerSnippetType4Interaction {
        fun onViewPagerSnippetType4BannerDismissClick()
    }
}
