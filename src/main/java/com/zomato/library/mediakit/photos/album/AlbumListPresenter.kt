/*
 * Drives the album grid. It registers with the repository, starts loading, and turns the
 * repository's callbacks into overlay states and list items. onCancel rebuilds the list from
 * repository.albums and repository.restaurant, and onError offers a retry. A tapped tile is
 * matched back to its PhotoAlbum by category id and forwarded to the selection listener.
 */
package com.zomato.library.mediakit.photos.album

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.repository.DataRepository
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import com.zomato.ui.android.mvvm.recyclerview.SpacingItemDecoration
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayViewModel
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class AlbumListPresenter(val repository: AlbumRepository,
                         private var selectionListener: AlbumSelectionListener?) :
        RecyclerOverlayViewModel<MvvmRecyclerAdapter<RecyclerItem>>(),
        DataRepository.ActionListener,
        AlbumItemAdapter.AlbumItemListener {

    /**
     * The listener must be set before loadAlbums, because a cache hit calls onCancel right away
     * and a null listener would skip it.
     */
    init {
        repository.listener = this
        repository.loadAlbums()
    }

    override fun onAlbumClicked(albumItem: AlbumTextItemData) {

        val albums = repository.albums
        // Without albums or a restaurant there is nothing to open, so the tap is ignored.
        if (albums == null || repository.restaurant == null) {
            return
        }

        // The loop does not stop at a match, so every album with the tile's category id is passed
        // on. A null categoryId on the tile never matches.
        for (photoAlbum in albums) {
            if (photoAlbum != null) {
                val isSameAlbum = albumItem.categoryId != null && albumItem.categoryId == photoAlbum.categoryId
                if (isSameAlbum && selectionListener != null) {
                    selectionListener!!.openAlbum(repository.restaurant!!, photoAlbum)
                }
            }
        }
    }

    override fun createLayoutManager(ctx: Context): RecyclerView.LayoutManager {

        // The grid is two spans wide, so a span size of 1 puts two album tiles side by side in
        // each row.
        val layoutManager = GridLayoutManager(ctx, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                if (this@AlbumListPresenter.adapter == null) {
                    return 2
                } else {
                    // Album tiles take one column, every other row spans the full width
                    return if ((this@AlbumListPresenter.adapter as AlbumItemAdapter).getItemViewType(position) == 3) 1 else 2
                }
            }
        }
        return layoutManager
    }

    override fun onError(error: String) {
        // Type 1 is paired with a refresh listener that reruns loadAlbums, which checks the cache
        // again before fetching.
        progressOverlay.overlayType = 1
        progressOverlay.ncvRefreshClickListener = RefreshClickListener { repository.loadAlbums() }
        setProgressOverlay(progressOverlay)
    }

    override fun onDismiss() {}

    override fun onRefresh() {
        // Set when a fetch starts, before its callback arrives.
        progressOverlay.overlayType = 2
        setProgressOverlay(progressOverlay)
    }

    override fun onCancel() {
        progressOverlay.overlayType = 0
        setProgressOverlay(progressOverlay)

        val adapter = adapter as AlbumItemAdapter

        val items = ArrayList<RecyclerItem>(1)
        val albums = repository.albums
        val restaurant = repository.restaurant

        // The header always comes first, even when there are no albums, and missing restaurant
        // fields become empty strings.
        val pageHeaderItem = PageHeaderItem(
                restaurant?.name ?: "",
                restaurant?.localityVerbose ?: "")
        pageHeaderItem.setType(1)
        items.add(pageHeaderItem)

        if (!ListUtils.isNullOrEmpty(albums)) {

            // Example: one album uses single_album, while three albums use num_of_albums filled
            // with 3.
            val albumCountString = if (albums?.size ?: 0 == 1) ResourceHelper.getString(R.string.single_album) else ResourceHelper.getStringWithInt(R.string.num_of_albums, albums?.size ?: 0)
            val albumCountData = NitroTextViewRvData()
            albumCountData.setText(albumCountString)
            albumCountData.nitroTextViewType = 2
            albumCountData.textViewColor = 0
            albumCountData.setType(2)
            items.add(albumCountData)

            for (album in albums!!) {

                // The cover image is the URL of the album's first photo, or an empty string when
                // the album has no photos or that URL is null.
                val photolistUrl = if (!ListUtils.isNullOrEmpty(album?.photos)) {
                    val photoDetails = album?.getPhotoList()?.get(0)
                    photoDetails?.url ?: ""
                } else  ""

                // A null album or count counts as 0 and takes the plural format; only a count of
                // exactly 1 uses the singular.
                val formatId = if (album?.totalPhotoCount ?: 0 == 1)
                    R.string.single_photo_all_caps
                else
                    R.string.num_of_photos_all_caps
                val albumPhotoCountText = ResourceHelper.getFormattedString(
                        formatId, album?.totalPhotoCount)

                // Type 3 makes the adapter build an album tile and gives the tile one grid column.
                val albumItem = AlbumTextItemData(
                        album?.categoryId, album?.name, albumPhotoCountText, photolistUrl, 3)
                items.add(albumItem)
            }
        }

        // The whole list is replaced each time, so repeated onCancel calls do not pile up items.
        adapter.replaceItems(items)
    }

    override fun createAdapter2(): MvvmRecyclerAdapter<RecyclerItem> = AlbumItemAdapter(this)

    override fun bind(recyclerView: RecyclerView) {
        super.bind(recyclerView)
        recyclerView.addItemDecoration(SpacingItemDecoration(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)))
    }

    interface AlbumSelectionListener {

        fun openAlbum(restaurant: RestaurantCompact, album: PhotoAlbum?)
    }
}
