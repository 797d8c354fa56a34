package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.ZTrailingBlockData

/**
 * A small block at the trailing end of a card (e.g. a rating or an offer): the title over its
 * subtitle, drawn on a background image view (R.id.bg_image) that the host rounds and makes
 * clickable. Texts with no data are hidden.
 */
class ZTrailingBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ZTrailingBlockData> {

    private val titleView: ZTextView
    private val subtitleView: ZTextView

    init {
        inflate(context, R.layout.layout_z_trailing_block, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subTitle1)
    }

    override fun setData(item: ZTrailingBlockData?) {
        titleView.setTextData(item?.title)
        subtitleView.setTextData(item?.subtitle1)
    }
}
