/*
 * Builds one tappable row from ActionSnippetType1Data. The init block inflates the layout, looks
 * up the child views and puts a single click listener on the whole frame. setData then fills the
 * image, the two texts, the right icon and the container's background. The click listener reads
 * currentData and interaction only when a tap happens, so a tap reports whatever data was bound
 * last. Either field can be set or replaced at any time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data

/**
 * Action snippet type 1: an optional image, a title with a subtitle under it and an optional
 * right icon, in one row. A tap anywhere on the row hands the snippet's clickAction to
 * [interaction].
 */
class ActionSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ActionSnippetType1Data> {

    /**
     * Receives taps on the snippet; clickAction is null when the data has none.
     */
    interface Interaction {
        /**
         * Called once per tap from the frame's listener. clickAction is also null when setData has
         * never received non-null data.
         */
        fun onActionSnippetClicked(clickAction: ActionItemData?)
    }

    private val container: LinearLayout
    private val image: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val rightIcon: ZIconFontTextView

    /**
     * Holds the last non-null data passed to setData. A later null call does not clear it, so taps
     * keep reporting the earlier clickAction.
     */
    private var currentData: ActionSnippetType1Data? = null

    init {
        // Passing this as the root attaches the inflated children to the frame. The findViewById
        // lookups below depend on that, so the inflate must run first.
        View.inflate(context, R.layout.layout_action_snippet_type_1, this)
        container = findViewById(R.id.container)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightIcon = findViewById(R.id.right_icon)
        // Full width, with the height set by the content. A parent that adds this view with its
        // own layout params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Set on the frame itself rather than on the container, so a tap anywhere on the row
        // reaches it.
        setOnClickListener { interaction?.onActionSnippetClicked(currentData?.clickAction) }
    }

    override fun setData(data: ActionSnippetType1Data?) {
        // A null bind returns before any view is touched, so the views keep their earlier content.
        if (data == null) return
        currentData = data

        image.loadImageAndToggleVisibilityDefault(data.image)
        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(23, data.title, colorRes = R.color.sushi_grey_900)
        )
        subtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(12, data.subtitle, colorRes = R.color.sushi_grey_500)
        )
        rightIcon.setIconFontData(data.rightIcon, View.GONE, ContextCompat.getColor(context, R.color.sushi_grey_700))

        // White card with base corners when no bg_color is given; the border shows only when
        // border_color is set.
        container.setRectBackgroundWithDefaults(
            bgColor = getColorWithTransparency(context, data.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = getDimenPixels(R.dimen.corner_radius_base, context).toFloat(),
            strokeColor = resolveColorData(context, data.borderColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent),
            strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context)
        )
    }
}
