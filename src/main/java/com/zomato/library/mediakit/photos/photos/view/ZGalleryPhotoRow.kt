/*
 * A horizontal strip of selected photo tiles, shown next to an "add photos" tile and a "gallery"
 * tile, all sized to the same square. init inflates the layout and builds a UniversalAdapter with
 * one PhotoRowRenderer. That renderer's listener forwards tile clicks and dismiss clicks to
 * interaction. setData swaps the adapter's items for those in the new row data. interaction is
 * read only when a click happens, so it can be assigned after the view is built.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoViewHolder
import com.zomato.library.mediakit.photos.photos.snippets.viewrenderers.PhotoRowRenderer
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZGalleryPhotoRow @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defstyle: Int = 0,
    var interaction: GalleryInteractionListener? = null
) : FrameLayout(context, attr, defstyle), DataSetter<ZGalleryPhotoRowData> {

    /**
     * The last row data passed to setData; it starts as an empty list.
     */
    internal var data = ZGalleryPhotoRowData()
    private val addPhotoContainer: FrameLayout
    private val galleryContainer: LinearLayout
    internal val adapter: UniversalAdapter

    override fun setData(rowData: ZGalleryPhotoRowData?) {
        // A null argument keeps both the previous data and the items on screen.
        rowData ?: return
        data = rowData
        // A null or empty list clears the adapter; any other list replaces all items at once.
        if (data.photoList.isNullOrEmpty())
            adapter.clearItems()
        else adapter.replaceItems(data.photoList)
    }

    interface GalleryInteractionListener {
        fun onAddPhotosClick()
        fun onGalleryClick()
        fun onPhotoSelected(photo: Photo, position: Int)
        fun onPhotoDeleted(photo: Photo, position: Int)
    }

    /**
     * Expects one of the View visibility constants, passed straight to the container; the gallery
     * setter below works the same way.
     */
    fun setAddPhotoContainerVisibility(visibility: Int) {
        addPhotoContainer.visibility = visibility
    }


    fun setGalleryContainerVisibility(visibility: Int) {
        galleryContainer.visibility = visibility
    }

    init {
        inflate(context, R.layout.gallery_photo_row_layout, this)

        addPhotoContainer = findViewById<FrameLayout>(R.id.add_photo_container)
        galleryContainer = findViewById<LinearLayout>(R.id.gallery_container)
        val recyclerView: RecyclerView = findViewById(R.id.photos_recyclerview)
        // Sets match-parent width and wrap-content height on the row; a parent that adds the view
        // with its own params replaces these.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // A single renderer handles Photo items. Its anonymous listener maps onPhotoClick to
        // onPhotoSelected and onPhotoRemove to onPhotoDeleted.
        adapter = UniversalAdapter(
            listOf(PhotoRowRenderer(
                object : PhotoViewHolder.PhotoActionListener {
                    override fun onPhotoClick(photo: Photo, position: Int) {

                        interaction?.onPhotoSelected(photo, position)
                    }

                    override fun onPhotoRemove(photo: Photo, position: Int) {
                        interaction?.onPhotoDeleted(photo, position)
                    }
                }
            ))
        )
        // The list scrolls horizontally in normal, not reversed, order.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        addPhotoContainer.setOnClickListener { interaction?.onAddPhotosClick() }
        galleryContainer.setOnClickListener { interaction?.onGalleryClick() }


        // Square tiles sized so that maxTagsPerRow + 1 of them fit across the screen
        val storeWidth: Int = ((ViewUtils.getScreenWidth() - ResourceHelper.getDimension(
            R.dimen
                .sushi_spacing_base
        ) * 3 - ResourceHelper.getDimension(R.dimen.nitro_padding_8) * WriteReviewFragment.maxTagsPerRow) /
                (WriteReviewFragment.maxTagsPerRow + 1)).toInt()

        // Both containers get the same square size as PhotoViewHolder tiles, so the add and
        // gallery tiles line up with the photo tiles.
        addPhotoContainer.layoutParams?.height = storeWidth
        addPhotoContainer.layoutParams?.width = storeWidth
        addPhotoContainer.requestLayout()

        galleryContainer.layoutParams?.height = storeWidth
        galleryContainer.layoutParams?.width = storeWidth
        galleryContainer.requestLayout()

        // The add tile is drawn with a light blue fill and border, and the gallery tile with a
        // grey fill and a disabled-style border.
        addPhotoContainer.background = ViewUtils.createBorderedDrawable(
            color = ResourceHelper.getColor(R.color.sushi_blue_050),
            strokeColor = ResourceHelper.getColor(R.color.sushi_blue_200),
            strokeWidth = ResourceHelper.getDimension(R.dimen.half_dp).toInt(),
            cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_base)
        )
        galleryContainer.background = ViewUtils.createBorderedDrawable(
            color = ResourceHelper.getColor(R.color.sushi_grey_100),
            strokeColor = ResourceHelper.getColor(R.color.sushi_color_disabled2),
            strokeWidth = ResourceHelper.getDimension(R.dimen.half_dp).toInt(),
            cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_base)
        )
    }

    companion object {
        private const val INITIAL_COUNT = 0
    }
}
