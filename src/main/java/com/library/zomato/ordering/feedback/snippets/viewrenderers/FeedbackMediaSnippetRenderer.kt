/*
 * Renders the media-upload feedback snippet. createViewHolder inflates a base layout, puts the
 * media layout into its child container and wraps the result in a FeedbackMediaViewHolder.
 * bindView fills the heading, the add-photo button and the photo row. rebindView handles partial
 * updates: a SelectedMediaPayload replaces only the selected photo list, both in the holder's
 * snippetData and in the row, then the row padding is recomputed. The stored data is updated on
 * that path only if an earlier bindView set snippetData.
 */
package com.library.zomato.ordering.feedback.snippets.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackMediaViewHolder
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class FeedbackMediaSnippetRenderer(
    private val interactionListener: FeedbackMediaViewHolder.FeedbackMediaCallback?
) : ScalableViewRenderer<FeedbackMediaSnippetData, FeedbackMediaViewHolder>(FeedbackMediaSnippetData::class.java) {

    /**
     * Reassigned on every createViewHolder, so it refers only to the most recently created
     * holder's container. No bind path reads it.
     */
    private lateinit var childContainer : FrameLayout

    override fun bindView(data: FeedbackMediaSnippetData, holder: FeedbackMediaViewHolder?) {
        super.bindView(data, holder)

        holder?.run {
            this.bind(data)
            snippetData = data
            heading?.bindTextDataWithDefaults(data.heading)

            // apply changes the prefixIcon on the data object itself, so the size of 50 stays on
            // that data across binds. A null addPhotosBtnData passes null to setButtonData.
            addPhotoButton.setButtonData(data.addPhotosBtnData?.apply {
                prefixIcon?.size = 50
            }, R.dimen.sushi_spacing_macro)

            // The list is copied into a new ArrayList, so the row does not share the data's list.
            photoRow.data = ZGalleryPhotoRowData(ArrayList<Photo>(data.selectedPhotoList))
            refreshPhotoRowPadding()
        }
    }

    override fun createViewHolder(parent: ViewGroup): FeedbackMediaViewHolder {
        val parentView = LayoutInflater.from(parent.context).inflate(R.layout.feedback_journey_base_view, parent, false)
        childContainer = parentView.findViewById(R.id.child_container)
        // Inflated with childContainer as its parent so it gets matching layout params, but not
        // attached; addView then adds it explicitly.
        childContainer.addView(LayoutInflater.from(parent.context)
            .inflate(R.layout.feedback_media_layout, childContainer, false))

        return FeedbackMediaViewHolder(parentView, interactionListener)
    }

    override fun rebindView(
        data: FeedbackMediaSnippetData,
        holder: FeedbackMediaViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Payloads are applied in order, so when several SelectedMediaPayloads arrive, the last
        // one's list is what remains.
        payloads.forEach {
            if (it is SelectedMediaPayload && holder != null) {
                handleSelectedPhotoList(it, holder)
            }
        }
    }

    private fun handleSelectedPhotoList(payload: Any, holder: FeedbackMediaViewHolder) {
        if (payload is SelectedMediaPayload) {
            // Two separate copies are made, one for snippetData and one for the row, so a later
            // change to one list does not show in the other.
            val list = ArrayList<Photo>(payload.selectedList)
            holder.snippetData?.selectedPhotoList = list
            holder.photoRow.data = ZGalleryPhotoRowData(ArrayList(list))
            holder.refreshPhotoRowPadding()
        }
    }

}
