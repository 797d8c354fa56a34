/*
 * Binds upload progress items into a ReviewPhotoUploadProgressViewHolder, created from
 * layout_upload_progress with the optional upload listener. A full bind stores the data on the
 * holder, applies margins from layoutConfigData, toggles both separators and applies the item's
 * state. Later partial updates only call updateState.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.models.UploadState
import com.application.zomato.newRestaurant.viewholders.ReviewPhotoUploadProgressViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginsFromData

/*
* The View Renderer has the ability to render the snippet in different states.
* State updates for an already bound snippet arrive as UploadState payloads in rebindView
* and are applied only when their type matches the snippet's current state.
*/
class UploadProgressViewRenderer(private val uploadListener: ReviewPhotoUploadProgressViewHolder.UploadActionListener?
) : ScalableViewRenderer<UploadProgressData, ReviewPhotoUploadProgressViewHolder>(UploadProgressData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ReviewPhotoUploadProgressViewHolder {
        return ReviewPhotoUploadProgressViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_upload_progress,
                parent,
                false
            ), uploadListener
        )
    }

    override fun bindView(item: UploadProgressData, holder: ReviewPhotoUploadProgressViewHolder?) {
        super.bindView(item, holder)
        holder?.let {
            // The item is stored on the holder before its state is applied below.
            it.uploadProgressData = item
            setMarginsFromData(it.itemView, item.layoutConfigData)
            // Both branches set visibility, so a recycled holder never keeps its previous item's
            // separator state.
            if (item.shouldShowTopSeparator) {
                it.topSeparator.visibility = View.VISIBLE
            } else {
                it.topSeparator.visibility = View.GONE
            }

            if (item.shouldShowBottomSeparator) {
                it.bottomSeparator.visibility = View.VISIBLE
            } else {
                it.bottomSeparator.visibility = View.GONE
            }
            // State is applied last, after the data, margins and separators are set.
            it.updateState(item.state)
        }
    }

    override fun rebindView(item: UploadProgressData, holder: ReviewPhotoUploadProgressViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // Payloads of other classes are ignored. For example, if item.state.type is A, a
            // payload with type A is applied and one with type B is skipped. Several matching
            // payloads are each applied in list order.
            if (it is UploadState && (item.state.type == it.type)) {
                holder?.updateState(it)
            }
        }
    }
}
