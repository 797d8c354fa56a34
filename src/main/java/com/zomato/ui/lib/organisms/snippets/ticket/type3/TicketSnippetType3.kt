package com.zomato.ui.lib.organisms.snippets.ticket.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Ticket snippet type 3. Its data carries only click_action, so the view is a tappable card that
 * reports the bound data to [interaction]; without a click action the tap does nothing.
 */
class TicketSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TicketSnippetType3Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<TicketSnippetType3Data> {

    interface TicketSnippetType3Interaction {
        fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)
    }

    var currentData: TicketSnippetType3Data? = null

    init {
        setOnClickListener {
            currentData?.takeIf { it.clickAction != null }?.let { interaction?.onTicketSnippetType3Click(it) }
        }
    }

    override fun setData(item: TicketSnippetType3Data?) {
        currentData = item
        isClickable = item?.clickAction != null
    }
}
