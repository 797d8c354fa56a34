/*
 * Drives a three-column media grid backed by a MediaLoader. The constructor reads limits and flags
 * from the launch Bundle, sizes the cells from the screen width, wires a MediaAdapter and
 * subscribes to the loader. fetchData starts loading and registers content observers. The loader
 * then calls update with an Int code, which refills the adapter, refreshes the title and re-checks
 * the done button. handleSelectionDone finishes the host activity for some sources, and onDestroy
 * undoes the subscription and drops the references.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils
import com.zomato.android.zmediakit.photos.photos.adapter.MediaAdapter
import com.zomato.android.zmediakit.photos.photos.model.MediaLoader
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.animateButtonVisibility
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.setLayoutSize
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel
import java.util.Observable
import java.util.Observer

class SelectMediaGridViewModel(context: Context, host: SelectMediaActivity.MediaCallback, arguments: Bundle) : RecyclerViewViewModel<RecyclerView.Adapter<*>>(), Observer {
    var photoAdapter: MediaAdapter
    var itemSize: Int = 0
    var title: String
    var verticalScrollOffset: Int = 0
    var canLoadMore: Boolean = false
    var doneText: String
    var maxSelectLimit = 10
    var minSelectLimit = 0
    var selectedCount: Int = 0
    var host: SelectMediaActivity.MediaCallback? = null
    var arguments: Bundle
    var showCamera: Boolean = false
    var mediaLoader: MediaLoader
    var context: Context
    val showPreview: Boolean

    init {
        this.host = host
        this.arguments = arguments
        // Each key falls back to a default when absent: the camera cell is shown by default, and
        // the limits keep their field values of 10 and 0.
        this.showCamera = arguments.getBoolean("should_show_camera_in_gallery", true)
        this.maxSelectLimit = arguments.getInt("maximum_media_select_limit", maxSelectLimit)
        this.minSelectLimit = arguments.getInt("minimum_media_select_limit", minSelectLimit)
        this.context = context

        // Three columns, with side padding around and between them
        val width = getScreenWidthPx(context) - (4 * ResourceHelper.getDimensionOffset(R.dimen.nitro_side_padding))
        // Integer division; for example, a 1080 px screen with 16 px padding gives (1080 - 64) / 3
        // = 338 px per cell.
        itemSize = width / 3
        // The cast throws if the host is any other MediaCallback. The three fixed cells in the
        // activity layout get the same square size as the grid items.
        val binding = (host as SelectMediaActivity.ActivityMediaCallback).activity.binding
        binding.firstGridCell.setLayoutSize(itemSize, itemSize)
        binding.secondGridCell.setLayoutSize(itemSize, itemSize)
        binding.thirdGridCell.setLayoutSize(itemSize, itemSize)

        photoAdapter = MediaAdapter()
        photoAdapter.itemHeight = itemSize
        // The adapter reports item events back through this wrapper; onDestroy clears it again.
        photoAdapter.viewModel = PhotoListenerAdapter(this)

        val type = PhotoMediaUtils.mediaTypeFromString(arguments.getString("media_type"))

        mediaLoader = MediaLoader.getInstance(context, type)
        // State is restored from the same arguments before this object registers as an observer.
        mediaLoader.restoreState(arguments)
        mediaLoader.addObserver(this)

        // Shows the selected album name if there is one, otherwise a label for the media type;
        // update repeats this rule for code 4, so keep the two in sync.
        title = if (mediaLoader.selectedAlbum != null) {
            mediaLoader.selectedAlbum!!
        } else {
            PhotoMediaUtils.mediaTypeToString(mediaLoader.mediaType)
        }

        notifyPropertyChanged(14)

        showPreview = arguments.getBoolean("SHOW_PREVIEW", false)
        doneText = if (showPreview) {
            ResourceHelper.getString(R.string.done)
        } else {
            ResourceHelper.getString(R.string.selected_media_preview)
        }
        notifyPropertyChanged(2)
    }

    fun fetchData() {
        // Registers the loader's own observer for image URIs, video URIs, or both when the type is
        // IMAGES_AND_VIDEOS. Descendant URIs are not watched. Nothing is registered when the
        // loader has no context.
        mediaLoader.loadMedia(false)

        if (mediaLoader.mediaType == MediaType.IMAGES || mediaLoader.mediaType == MediaType.IMAGES_AND_VIDEOS) {
            mediaLoader.context?.contentResolver?.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                false,
                mediaLoader.mediaObserver
            )
        }
        if (mediaLoader.mediaType == MediaType.VIDEOS || mediaLoader.mediaType == MediaType.IMAGES_AND_VIDEOS) {
            mediaLoader.context?.contentResolver?.registerContentObserver(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                false,
                mediaLoader.mediaObserver
            )
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return photoAdapter
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager? {
        // The span count of 3 must match the width / 3 used for itemSize.
        return GridLayoutManager(context, 3)
    }

    override fun createItemDecoration(): RecyclerView.OnScrollListener? {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Records the absolute scroll position on every scroll event and notifies the
                // binding.
                verticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                notifyPropertyChanged(87)
            }
        }
    }

    fun getSource(): SelectMediaSource {
        // A missing or null "source" entry counts as PHOTO_UPLOAD.
        return arguments.getSerializable("source") as SelectMediaSource? ?: SelectMediaSource.PHOTO_UPLOAD
    }

    /**
     * Returns true when it has finished the activity itself; false leaves the caller to handle the
     * selection.
     */
    fun handleSelectionDone(fromPreview: Boolean): Boolean {
        val source = getSource()
        if (source == SelectMediaSource.CHAT && !fromPreview) {
            val host = host as SelectMediaActivity.ActivityMediaCallback
            val selectedPhotos = mediaLoader.selectedPhotos
            val intent = Intent()
            // Returns the image URIs of the selected photos as a string list; a null selection map
            // yields an empty list.
            intent.putExtra("selected_media_string_list", ArrayList(selectedPhotos?.values.orEmpty().map { it.imageUri }))
            host.activity.setResult(Activity.RESULT_OK, intent)
            host.activity.finish()
            return true
        } else if (source == SelectMediaSource.WRITE_REVIEW || source == SelectMediaSource.EDIT_PROFILE && !fromPreview) {
            val host = host as SelectMediaActivity.ActivityMediaCallback
            PhotoMediaUtils.finishWithSelection(host.activity, mediaLoader.getSelectedPhotoList())
            return true
        }
        return false
    }

    fun updateDoneButton() {
        // With the default minimum of 0 the button is always enabled; selectedCount is not updated
        // in this class.
        val enabled = selectedCount >= minSelectLimit
        val host = host as SelectMediaActivity.ActivityMediaCallback
        animateButtonVisibility(host.activity.binding.actionButton, enabled)
    }

    override fun onDestroy() {
        // Drops the host, stops loader callbacks and detaches the adapter's callback so none of
        // them keep this object reachable.
        host = null
        mediaLoader.deleteObserver(this)
        photoAdapter.viewModel = null
    }

    override fun update(o: Observable?, arg: Any?) {
        // Non-Int arguments are ignored. Code 1 fills the grid only while it is still empty, code
        // 2 always refills it, and code 4 also recomputes the title.
        if (arg != null && arg is Int) {
            when (arg.toInt()) {
                1 -> if (this.photoAdapter.itemCount == 0) {
                    photoAdapter.replaceItems(mediaLoader.getGridItems(showCamera))
                }
                2 -> photoAdapter.replaceItems(mediaLoader.getGridItems(showCamera))
                4 -> {
                    title = if (mediaLoader.selectedAlbum != null) {
                        mediaLoader.selectedAlbum!!
                    } else {
                        PhotoMediaUtils.mediaTypeToString(mediaLoader.mediaType)
                    }
                    notifyPropertyChanged(14)
                    photoAdapter.replaceItems(mediaLoader.getGridItems(showCamera))
                }
            }
            // Runs for every Int code, including codes the when does not match.
            updateDoneButton()
        }
    }
}
