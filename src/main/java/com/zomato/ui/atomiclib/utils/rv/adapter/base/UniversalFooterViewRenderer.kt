/*
 * Renders footer rows: any item implementing FooterData matches this renderer by class, and the
 * holder comes from the adapter's FooterListener, so whoever implements that listener supplies the
 * footer view.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class UniversalFooterViewRenderer(
    private val footerProvider: UniversalAdapter.FooterListener
) : ViewWidthRenderer<UniversalFooterViewRenderer.FooterData>(
    UniversalFooterViewRenderer.FooterData::class.java
) {
    override fun createViewHolder(parent: ViewGroup) =
        footerProvider.createFooterRenderer(parent.context)

    interface FooterData : UniversalRvData
}
