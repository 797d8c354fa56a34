/*
 * A pagination loader row for the chat window. It inflates its loader layout and sets full-width,
 * wrap-content frame layout parameters on itself. setData ignores its argument, so every bind
 * looks the same. The interaction interface declares no methods.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class PaginationLoaderView @JvmOverloads constructor(
    ctx: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaginationLoaderInteraction? = null
) : LinearLayout(ctx, attrSet, defStyleAttr), DataSetter<ChatWindowPaginationLoaderData> {

    init {
        inflate(ctx, R.layout.chat_window_pagination_loader, this)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The loader's look does not depend on the data, so binding changes nothing.
     */
    override fun setData(data: ChatWindowPaginationLoaderData?) {

    }

    interface PaginationLoaderInteraction
}
