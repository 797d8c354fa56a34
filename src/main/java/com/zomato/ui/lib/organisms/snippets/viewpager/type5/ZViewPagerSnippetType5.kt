/*
 * Shared pager view with a type 5 adapter. Its only behavior of its own is hiding itself when
 * closed.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView

/**
 * The type 5 pager. It has no interaction: the close icon just hides the pager.
 */
class ZViewPagerSnippetType5 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ViewPagerSnippetView<ViewPagerSnippetType5ItemData, ViewPagerSnippetType5Data, ViewPagerSnippetType5View, ViewPagerSnippetType5Adapter>(ctx, attrs, defStyleAttr) {

    override fun createAdapter(items: List<ViewPagerSnippetType5ItemData>): ViewPagerSnippetType5Adapter {
        return ViewPagerSnippetType5Adapter(items)
    }

    override fun configureView(view: View) {
        // GONE removes the pager's space from the layout. Nothing in this class sets visibility
        // back, so a reused view stays hidden unless other code shows it again.
        visibility = View.GONE
    }
}
