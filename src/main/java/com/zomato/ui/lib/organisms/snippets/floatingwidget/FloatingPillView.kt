/*
 * Renders a pill-shaped row with an icon, title and subtitle from ZFloatingPillWidgetData and
 * reports taps through an ActionClickListener. setData stores the data and binds the views. The
 * click handler set in init reads widgetData and interaction at tap time, so the two can be set in
 * either order and later changes still apply. The rounded background is drawn only after the next
 * pre-draw, because its corner radius depends on the measured height.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class FloatingPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZFloatingPillWidgetData> {
    var widgetData: ZFloatingPillWidgetData? = null
    private val iconView: ZIconFontTextView
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    init {
        View.inflate(context, R.layout.layout_floating_pill_view, this)
        iconView = findViewById(R.id.icon)
        subtitleView = findViewById(R.id.subtitle1)
        titleView = findViewById(R.id.title)

        orientation = HORIZONTAL

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Gives the icon a transparent circle with a grey stroke. This happens once here, not on
        // each setData.
        iconView.setCircleStrokeBackground(
            context.resources.getColor(R.color.color_transparent),
            context.resources.getColor(R.color.sushi_grey_200),
            context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one_half)
        )

        this.setOnClickListener {
            widgetData?.clickAction?.let { interaction?.onActionClick(it) }
        }
    }

    override fun setData(data: ZFloatingPillWidgetData?) {
        widgetData = data
        // A null value hides the view, and since widgetData is cleared as well, taps then do
        // nothing.
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        iconView.setIconDataWithFallback(data.icon)
        titleView.bindTextDataWithDefaults(data.titleData)
        subtitleView.bindTextDataWithDefaults(data.subtitle1Data)

        // Height is zero before layout, so the background waits for the pre-draw pass. Each
        // setData adds one listener, and it runs only once.
        OneShotPreDrawListener.add(this) {
            applyBackground(this)
        }
    }

    fun setInteraction(interaction: ActionClickListener) {
        this.interaction = interaction
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * The radius is half the height, which gives round ends: a view 48 px tall gets 24 px
         * corners.
         */
        fun applyBackground(view: FloatingPillView) {
            view.setRectBackgroundWithDefaults(
                view.resources.getColor(R.color.sushi_white),
                view.height / 2,
                view.resources.getColor(R.color.sushi_grey_200),
                view.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
            )
        }
    }

    interface ActionClickListener {
        fun onActionClick(actionItem: ActionItemData)
    }

    @JvmField var interaction: ActionClickListener? = null
}
