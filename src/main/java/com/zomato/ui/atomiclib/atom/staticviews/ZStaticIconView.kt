/*
 * Hosts one icon child, chosen at construction by the isCustomTextViewEnabled flag. The child is
 * either a StaticIconView bound through StaticViewBinder, or a ZIconFontTextView bound through
 * setIconDataSimple. The wrapper takes the child's id and, after each bind, copies the child's
 * visibility so the whole wrapper hides or shows with it.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ViewGroupUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.setIconDataSimple

/**
 * FrameLayout receives only ctx, so the attribute set and style arguments configure just the
 * child.
 */
class ZStaticIconView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(ctx) {
    init {
        if (ResourceHelper.logger?.isCustomTextViewEnabled() == true) {
            val view = StaticIconView(ctx, set, defStyleAttr, defStyleRes)
            addView(view)
            id = view.id
        } else {
            val view =
                ZIconFontTextView(ctx, set, if (defStyleAttr == 0) R.attr.sushiIconAppearance else defStyleAttr, defStyleRes)
            addView(view)
            id = view.id
        }
    }

    fun bindIconData(data: ZIconData?, textSizeUnit: Int?) {
        val view = ViewGroupUtils.getChildViews(this).firstOrNull()
        when (view) {
            is StaticIconView -> {
                StaticViewBinder.bindIconView(view, data, textSizeUnit)
                visibility = view.visibility
            }

            is ZIconFontTextView -> {
                view.setIconDataSimple(data)
                visibility = view.visibility
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Padding goes only to the child; super is not called, so the wrapper itself keeps none.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        ViewGroupUtils.getChildViews(this).firstOrNull()?.setPadding(left, top, right, bottom)
    }

    /**
     * Returns null when the child is a StaticIconView.
     */
    fun getZIconFontTextView() = ViewGroupUtils.getChildViews(this).firstOrNull() as? ZIconFontTextView
}
