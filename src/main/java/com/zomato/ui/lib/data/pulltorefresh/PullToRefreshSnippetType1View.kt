/*
 * Draws a pull-to-refresh list item as a centered icon stacked above a centered title on a colored
 * background. The init block builds this two-child layout once. setData only restyles those same
 * children, so it can be called again whenever the item's state changes, and the data's
 * pullToRefreshTriggered flag picks which look is shown.
 */
package com.zomato.ui.lib.data.pulltorefresh

import com.zomato.ui.atomiclib.utils.setTextData
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class PullToRefreshSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<PullToRefreshSnippetType1Data> {

    val tvTitle = ZTextView(context)
    val icon = ZIconFontTextView(context)

    init {
        // Base spacing pads the icon and the top and sides of the title, while the looser spacing
        // goes only below the title.
        val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val bottomSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        orientation = VERTICAL
        icon.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            leftMargin = itemSpacing
            rightMargin = itemSpacing
            topMargin = itemSpacing
        }
        // The icon is added first, so it sits above the title in the vertical layout.
        addView(icon)
        tvTitle.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = itemSpacing
            topMargin = itemSpacing
            rightMargin = itemSpacing
            bottomMargin = bottomSpacing
        }
        tvTitle.gravity = Gravity.CENTER
        addView(tvTitle)
    }

    /**
     * Null data returns early and leaves the previous look on screen.
     */
    override fun setData(data: PullToRefreshSnippetType1Data?) {
        if (data == null) {
            return
        }
        // Either branch may give null, and the null-safe calls below then pass nulls on to the
        // setters.
        val uiData = if(data.pullToRefreshTriggered) {
            data.postRefreshData
        } else {
            data.preRefreshData
        }
        // When resolveColorData gives null, the background falls back to the sushi_white color
        // resource.
        setBackgroundColor(resolveColorData(context, uiData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white))
        icon.setIconDataWithFallback(uiData?.iconData)
        tvTitle.setTextData(ZTextData.create(23, uiData?.titleData))
    }
}
