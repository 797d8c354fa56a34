/*
 * Renders a card with an optional head (title, subtitle) and an optional body (pretitle, title,
 * subtitle, button) on a rounded, stroked background. The init block inflates the layout and
 * caches its child views once, and setData binds a GoldRefundInfoSnippetData to them on each call.
 * A separator appears only when both sections exist. Missing stroke or background colors fall back
 * to yellow resource colors. A body button click is handed to SnippetClickListener2 together with
 * the body and this view.
 */
package com.application.zomato.red.screens.cancelmembership.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewholders.SnippetClickListener2
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class GoldRefundInfoSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<GoldRefundInfoSnippetData> {

    private val bodyPretitle: ZTextView
    private val bodySubtitle: ZTextView
    private val bodyTitle: ZTextView
    private val button: ZButton
    private val headSubtitle: ZTextView
    private val headTitle: ZTextView
    private val separator: ZSeparator

    interface Interaction {
        fun onActionItemSelected(actionItemData: ActionItemData?)
    }

    init {
        // Inflating into this must come first, because the findViewById calls below can find the
        // children only once they are attached.
        inflate(context, R.layout.gold_refund_info_snippet, this)

        bodyPretitle = findViewById(R.id.body_pretitle)
        bodySubtitle = findViewById(R.id.body_subtitle)
        bodyTitle = findViewById(R.id.body_title)
        button = findViewById(R.id.button)
        headSubtitle = findViewById(R.id.head_subtitle)
        headTitle = findViewById(R.id.head_title)
        separator = findViewById(R.id.separator)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Clips the children to the background's outline, so their content stays inside the
        // rounded corners set in setData.
        clipToOutline = true

        val padding =
            getContext().resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        // Only bottom padding is added, so the head content can sit flush with the top and sides.
        setPadding(0, 0, 0, padding)
    }

    override fun setData(data: GoldRefundInfoSnippetData?) {
        // A null call returns early and leaves the views as the previous bind left them.
        if (data == null) {
            return
        }

        // Each color resolves from the data first and falls back to a resource color, so the
        // background call always gets a value.
        val strokeColor = data.strokeColor?.getColor(context)
            ?: getContext().resources.getColor(R.color.sushi_yellow_500)

        val bgColor = data.bgColor?.getColor(context)
            ?: getContext().resources.getColor(R.color.sushi_yellow_100)

        val cornerRadius =
            getContext().resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        val strokeWidth = getContext().resources.getDimensionPixelOffset(R.dimen.dimen_point_five)

        val head = data.head
        if (head != null) {
            bindTextDataWithDefaults(headTitle, head.title)
            bindTextDataWithDefaults(headSubtitle, head.subTitle)
        } else {
            headTitle.visibility = GONE
            headSubtitle.visibility = GONE
        }
        // The separator divides two sections, so it is shown only when head and body are both
        // present, and it takes the stroke color to match the border.
        if (data.head != null && data.body != null) {
            separator.visibility = VISIBLE
            strokeColor?.let { separator.setSeparatorColor(it) }
        } else {
            separator.visibility = GONE
        }
        val body = data.body
        if (body != null) {
            bindTextDataWithDefaults(bodyPretitle, body.pretitle)
            bindTextDataWithDefaults(bodyTitle, body.title)
            bindTextDataWithDefaults(bodySubtitle, body.subtitle)
            // The button data is bound even without a click action, but a listener is attached
            // only when the button carries a clickAction.
            button.setButtonData(body.button)
            body.button?.clickAction?.let { clickAction ->
                button.setOnClickListener(
                    SnippetClickListener2(body, this, clickAction, 2)
                )
            }
        } else {
            bodyPretitle.visibility = GONE
            bodyTitle.visibility = GONE
            bodySubtitle.visibility = GONE
            button.visibility = GONE
        }

        // The background is applied last, using the colors resolved above, a base corner radius
        // and a thin stroke width taken from dimensions.
        setRectBackgroundWithDefaults(bgColor, cornerRadius, strokeColor, strokeWidth)

    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
