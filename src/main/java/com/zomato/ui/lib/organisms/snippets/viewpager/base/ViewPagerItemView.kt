/*
 * Abstract frame that draws one pager page. The adapter creates it and passes in the item through
 * setData before adding the frame to the pager.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

abstract class ViewPagerItemView<DATA: BaseViewPagerItemData> constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<DATA>
