/*
 * Wraps a TypedArray obtained from the given attributes and styleable array. Callers read resource
 * ids, then call recycle once and stop reading.
 */
package com.zomato.ui.lib.utils.stickyScrollView.provider

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.zomato.ui.lib.utils.stickyScrollView.provider.interfaces.AttributesProvider

class StyleAttributesProvider(
    context: Context,
    attrs: AttributeSet?,
    styleRes: IntArray = intArrayOf()
) : AttributesProvider {

    val typedArray: TypedArray =
    context.obtainStyledAttributes(attrs, styleRes)

    override fun getResourceId(index: Int): Int {
        // Returns 0 when the attribute at this index is unset or not a resource.
        return typedArray.getResourceId(index, 0)
    }

    override fun recycle() {
        typedArray.recycle()
    }
}
