/*
 * A LinearLayoutCompat footer whose content comes solely from a fixed layout inflated into itself.
 * The one-argument constructor passes null attrs and the two-argument one passes style 0; both end
 * in the three-argument constructor, so inflation runs exactly once whichever is used.
 */
package com.library.zomato.ordering.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class GenericFooterView : LinearLayoutCompat, DataSetter<UniversalFooterViewRenderer.FooterData> {
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // Inflating with this view as the root attaches the inflated content to this layout.
        View.inflate(context, R.layout.layout_generic_footer_v_fouteeen, this)
    }

    /**
     * Ignores the data, null included, so the footer always shows the inflated layout as is.
     */
    override fun setData(data: UniversalFooterViewRenderer.FooterData?) {
    }
}
