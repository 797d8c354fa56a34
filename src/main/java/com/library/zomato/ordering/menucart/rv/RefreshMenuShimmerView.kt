/*
 * Shows a placeholder shimmer row while the menu refreshes: it inflates a fixed layout into
 * itself, takes the parent's full width, and ignores any data given through DataSetter.
 */
package com.library.zomato.ordering.menucart.rv

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * For showing shimmer while refreshing menu.
 */
class RefreshMenuShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<RefreshMenuShimmerData> {
    init {
        inflate(context, R.layout.refresh_menu_shimmer, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Nothing is bound, because the shimmer looks the same for every item, so null or any data has
     * no effect.
     */
    override fun setData(data: RefreshMenuShimmerData?) {}
}
