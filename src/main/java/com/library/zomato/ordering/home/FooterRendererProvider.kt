/*
 * Supplies the footer for the universal adapter. It provides a holder with a full-width
 * GenericFooterView and fixed footer data that shows the footer logo. The holder and the data are
 * final. shouldShowFooter stays open and, unless overridden, turns the footer on only for
 * NotificationHomeFragment instances.
 */
package com.library.zomato.ordering.home

import android.content.Context
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.notification.NotificationHomeFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data

open class FooterRendererProvider : UniversalAdapter.FooterListener {
    final override fun createFooterRenderer(context: Context): BaseDataViewHolder<UniversalFooterViewRenderer.FooterData> {
        return GenericFooterView(context).let {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            // The same view is passed as both constructor arguments of the holder.
            BaseDataViewHolder(it, it)
        }
    }

    final override fun getFooterData(): UniversalFooterViewRenderer.FooterData = FooterSnippetType2Data(
        defaultImageRes = R.drawable.zomato_footer_logo,
    )

    override fun shouldShowFooter(): Boolean {
        // The check is on the runtime type, so a subclass that is a NotificationHomeFragment shows
        // the footer unless it overrides this.
        return this is NotificationHomeFragment
    }
}
