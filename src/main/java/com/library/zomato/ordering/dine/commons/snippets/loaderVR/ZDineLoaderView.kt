/*
 * Shows a ProgressBar centred in a FrameLayout whose height comes from bound data. The bar is
 * added once in init at wrap-content size. setData ignores null and otherwise passes data.height
 * to LoaderUtils.setHeight for this view.
 */
package com.library.zomato.ordering.dine.commons.snippets.loaderVR

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZDineLoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), DataSetter<ZDineLoaderData> {

    init {
        val pb = ProgressBar(context)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        pb.layoutParams = lp
        addView(pb)
    }

    override fun setData(data: ZDineLoaderData?) {
        if (data == null) return
        LoaderUtils.setHeight(data.height, this)
    }
}
