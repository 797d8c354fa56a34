package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import com.library.zomato.ordering.searchv14.SearchActionCallback
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestTextViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * A view renderer to show a cell in auto suggest list
 */
class AutoSuggestTextRenderer(val searchListener: SearchActionCallback? = null) :
    ScalableViewRenderer<AutoSuggestTextRenderer.Data, AutoSuggestTextViewHolder>(AutoSuggestTextRenderer.Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): AutoSuggestTextViewHolder {
        // The listener may be null, since the renderer defaults it to null. The holder receives
        // whatever the renderer was built with.
        return AutoSuggestTextViewHolder(parent, searchListener)
    }

    /**
     * Fill data to view
     * @param item [Data] object to fill in view
     * @param holder view holder to attach data to
     */
    override fun bindView(item: Data, holder: AutoSuggestTextViewHolder?) {
        // Base binding runs before the text fields are filled.
        super.bindView(item, holder)
        holder?.apply {

            bindTextDataWithDefaults(
                holder.title,
                ZTextData.create(
                    14,
                    item.data.title,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )

            // The subtitle uses the same size and primary colour as the title.
            bindTextDataWithDefaults(
                holder.subTitle,
                ZTextData.create(
                    14,
                    item.data.subTitle,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
        }
    }

    /**
     * A Data class to store local auto suggest response object to show cell
     */
    data class Data(val data: AutoSuggestData.TextCard) : UniversalRvData

    /**
     * Provide impression tracking data to view
     * @param item The data object to track
     */
    override fun getTrackingDataProvider(item: Data): AtomicTrackingInteraction? {
        // The text card itself supplies impression tracking, so every bound text row is tracked
        // with its own data.
        return item.data
    }
}
