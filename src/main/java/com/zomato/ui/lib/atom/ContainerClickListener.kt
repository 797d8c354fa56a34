package com.zomato.ui.lib.atom

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextType57Helper

/**
 * Click listener for a snippet's container buttons; [clickKind] selects which snippet view
 * [target] is and how its click is handled:
 * 19 - v2 type 15 bottom button, 25 - v2 type 47 bottom button container,
 * 28 - v2 type 57 left swipe button (one page back; the right one, ClickDispatcher 22, goes forward).
 */
class ContainerClickListener(
    private val target: Any,
    private val clickKind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickKind) {
            19 -> {
                val view = target as V2ImageTextSnippetType15View
                view.interaction?.onImageTextType15V2BottomActionClick(view.currentData)
            }
            25 -> {
                val view = target as V2ImageTextSnippetType47View
                view.interaction?.onZV2ImageTextSnippetType47BottomButtonClick(view.snippetData)
            }
            28 -> {
                val helper = target as V2ImageTextType57Helper
                // As with the forward button, a tap switches scrolling and auto-scroll off.
                helper.snippetData?.enableScrolling = false
                helper.snippetData?.carouselData?.shouldAutoScroll = false
                val currentSelectedPage = helper.snippetData?.currentSelectedPage ?: 0
                helper.binding?.mediaCarousel?.viewPager?.setCurrentItemLooped(currentSelectedPage - 1)
            }
        }
    }
}
