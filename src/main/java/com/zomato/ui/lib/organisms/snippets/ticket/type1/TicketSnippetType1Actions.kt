package com.zomato.ui.lib.organisms.snippets.ticket.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Ticket snippet type 1. Its data carries only click_action, so the view is a tappable card that
 * reports the bound data to [interaction]; without a click action the tap does nothing.
 */
class TicketSnippetType1Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TicketSnippetType1Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<TicketSnippetType1Data> {

    interface TicketSnippetType1Interaction {
        fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)
    }

    private var currentData: TicketSnippetType1Data? = null

    init {
        setOnClickListener {
            currentData?.takeIf { it.clickAction != null }?.let { interaction?.onZTicketSnippetType1Clicked(it) }
        }
    }

    override fun setData(item: TicketSnippetType1Data?) {
        currentData = item
        isClickable = item?.clickAction != null
    }
}
