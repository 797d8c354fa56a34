/*
 * Adapts RefundTimelineData to the type-2 timeline data. It inflates a layout that holds an inner
 * timeline view, then on each bind copies the refund fields into a new TimelineDataType2 and
 * passes it to that view along with the interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.TimelineBinding
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class RefundTimelineView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TimelineType2VH.TimelineInteraction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<RefundTimelineData> {
    private val binding: TimelineBinding

    init {
        // Inflated without attaching and then added by hand, so the bound root is a child of this
        // view.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.qd_layout_refund_timeline, this, false)
        addView(rootView)
        binding = TimelineBinding.bind(rootView)
    }

    override fun setData(data: RefundTimelineData?) {
        binding.timelineView.interaction = interaction
        // Null data still produces a TimelineDataType2 with every field null. The last argument is
        // always null.
        binding.timelineView.setData(
            TimelineDataType2(
                data?.isCollapsible,
                data?.isExpanded,
                data?.header,
                data?.footer,
                data?.content,
                data?.bottomSeparator,
                null
            )
        )
    }
}
