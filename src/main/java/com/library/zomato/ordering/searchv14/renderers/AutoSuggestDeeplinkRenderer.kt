package com.library.zomato.ordering.searchv14.renderers

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.SearchActionCallback
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestClickListener
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestDeeplinkViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.action.DeeplinkActionData

class AutoSuggestDeeplinkRenderer(
    private val host: SearchActionCallback? = null,
) : ScalableViewRenderer<AutoSuggestDeeplinkRenderer.Data, AutoSuggestDeeplinkViewHolder>(
    AutoSuggestDeeplinkRenderer.Data::class.java) {

    /**
     * Returns the deeplink button as the view that takes the item's clicks.
     */
    override fun getClickView(parentView: View?): View? {
        // Looks up the deeplink button inside the given row view.
        return parentView?.findViewById(R.id.deeplink_button)
    }

    /**
     * A single field shared by the renderer: each createViewHolder overwrites it, and reading it
     * before any holder exists throws.
     */
    lateinit var deeplinkButton:ZButton

    override fun createViewHolder(parent: ViewGroup): AutoSuggestDeeplinkViewHolder {
        val viewHolder = AutoSuggestDeeplinkViewHolder(parent,host)
        deeplinkButton = viewHolder.itemView.findViewById(R.id.deeplink_button)
        return viewHolder
    }

    /**
     * Returns the card of the item as its tracking data provider.
     */
    override fun getTrackingDataProvider(item: Data): AtomicTrackingInteraction? {
        return item.data
    }

    override fun bindView(
        item: Data,
        holder: AutoSuggestDeeplinkViewHolder?,
    ) {
        super.bindView(item, holder)
        holder?.apply{
            val deeplinkText = item.data.name?.text?:""
            // Inside apply, holder is the nearest receiver, so this sets the holder's button
            // rather than the renderer's field. A missing name gives an empty label.
            deeplinkButton.text = deeplinkText
            val clickAction = item.data.clickAction
            // Uses let rather than ?.let, so this block also runs when actionData is null. The
            // cast then yields null and any earlier click listener is cleared.
            clickAction?.actionData.let{
                val deeplinkData = it as? DeeplinkActionData
                val url = deeplinkData?.url?.takeIf { it.isNotEmpty() }
                if(url!=null){
                    holder.deeplinkButton.setOnClickListener(AutoSuggestClickListener(holder,url,item,clickAction, 0))
                } else {
                    holder.deeplinkButton.setOnClickListener(null)
                }
            }
        }
    }

    data class Data(
        val data: AutoSuggestData.DeeplinkCard,
    ) : UniversalRvData
}
