/*
 * Binds the media picker screen to a SelectMediaGridViewModel: the title, the selected-count
 * label, the action button text, the camera overlay and the switch between the bottom layout and
 * the empty view. Only slot 0 is registered, so every property change on the view model goes to
 * onChangeViewModel, which maps the field id to one dirty bit. executeBindings reads only the
 * properties whose masks overlap those bits and writes only the matching views. There are two
 * click paths. The container opens SelectAlbumActivity through AlbumClickListener. The action
 * button goes through mCallback1 into _internalCallbackOnClick, which either finishes selection or
 * hands off to GeneralHelper.mediaInit.
 */
package com.zomato.android.zmediakit.databinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.utils.GeneralHelper
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zmediakit.generated.callback.CallbackClickListener
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectAlbumActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaGridViewModel
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The bindings array comes from mapBindings in the secondary constructor. Indices 0 to 7 are
 * tagged views and 8 to 17 come from sViewsWithIds, so each cast index here must match that table.
 */
class SelectMediaBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AbstractActivitySelectMediaBinding(
    bindingComponent, root,
    bindings[3] as ZTextView,
    bindings[11] as ZIconFontTextView,
    bindings[2] as LinearLayout,
    bindings[10] as ZIconFontTextView,
    bindings[6] as ZButton,
    bindings[12] as PreviewView,
    bindings[5] as FrameLayout,
    bindings[13] as FrameLayout,
    bindings[7] as NoContentView,
    bindings[14] as RecyclerView,
    bindings[15] as View,
    bindings[16] as View,
    bindings[17] as View), CallbackClickListener.ClickCallback {

    /**
     * It starts with every bit set. After init only 0x80 is set, and any nonzero value means a
     * rebind is pending.
     */
    var _dirtyFlags: Long = -1

    /**
     * This listener is reused across rebinds, and only its value is replaced when the view model
     * changes.
     */
    var albumClickListener: AlbumClickListener? = null

    val bottomLayout: LinearLayout

    val countText: ZTextView

    /**
     * It is built with this binding as its ClickCallback and id 1. Clicks on the action button
     * land in _internalCallbackOnClick.
     */
    val mCallback1: CallbackClickListener

    init {
        this.titleText.tag = null
        this.container.tag = null
        this.actionButton.tag = null
        this.overlayFrame.tag = null
        (bindings[0] as LinearLayout).tag = null
        bottomLayout = bindings[1] as LinearLayout
        this.bottomLayout.tag = null
        countText = bindings[4] as ZTextView
        this.countText.tag = null
        this.emptyView.tag = null
        setRootTag(root)
        // listeners
        mCallback1 = CallbackClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask. It is also the only bit that attaches mCallback1 to the
            // action button, so that listener is set only on a full invalidation.
            _dirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            762 -> setViewModel(variable as SelectMediaGridViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: SelectMediaGridViewModel?) {
        // Slot 0 is the only registration, so onFieldChange handles nothing but the view model.
        updateRegistration(0, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1L
        }
        notifyPropertyChanged(762)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as SelectMediaGridViewModel?, fieldId)
        }
        return false
    }

    /**
     * Each field id sets one bit, which drives these views: 408 the bottom and empty views (mask
     * 0x83), 14 the title (0x85), 545 the count label (0x89), 567 overlay visibility (0x91), 87
     * overlay translation (0xa1) and 2 the action button text (0xc1). Id 0 marks everything.
     */
    private fun onChangeViewModel(Viewmodel: SelectMediaGridViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 408) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 14) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 545) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 567) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 87) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 2) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are read and reset under the lock, so changes that arrive mid-bind schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = this._dirtyFlags
            this._dirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var doneText: String? = null
        var overlayVisibility: Int = 0
        var overlayTranslationY: Int = 0
        var albumClickListener: AlbumClickListener? = null
        var title: String? = null
        var selectedCountText: String? = null
        var bottomLayoutVisibility: Int = 0
        var emptyViewVisibility: Int = 0
        if ((dirtyFlags and 0xffL) != 0L) {
            if ((dirtyFlags and 0x91L) != 0L) {
                var viewmodelIsShowCamera: Boolean = false
                if (viewModel != null) {
                    viewmodelIsShowCamera = viewModel.showCamera
                }
                // If showCamera is false, or the view model is null, the overlay is hidden (8 is
                // View.GONE).
                if (viewmodelIsShowCamera) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                overlayVisibility = if (viewmodelIsShowCamera) 0 else 8
            }
            if ((dirtyFlags and 0xa1L) != 0L && viewModel != null) {
                // The overlay moves opposite to the scroll: an offset of 120 gives translationY
                // -120f. It keeps 0 when there is no view model.
                overlayTranslationY = -viewModel.verticalScrollOffset
            }
            // The listener is created once and repointed. With a null view model it stays null and
            // the container's click handler is cleared.
            if ((dirtyFlags and 0x81L) != 0L && viewModel != null) {
                albumClickListener = this.albumClickListener
                if (albumClickListener == null) {
                    albumClickListener = AlbumClickListener()
                    this.albumClickListener = albumClickListener
                }
                albumClickListener.value = viewModel
            }
            if ((dirtyFlags and 0x85L) != 0L && viewModel != null) {
                title = viewModel.title
            }
            if ((dirtyFlags and 0x89L) != 0L && viewModel != null) {
                // label for the number of selected items, worded by media type
                val mediaType: MediaType? = PhotoMediaUtils.mediaTypeFromString(viewModel.arguments.getString("media_type"))
                val selectedCount = viewModel.selectedCount
                // A count of 0 leaves the text null, so setText empties the label. A media type
                // that is null or not VIDEOS or IMAGES_AND_VIDEOS falls to the photo wording. For
                // example, 3 with VIDEOS formats multiple_videos_selected with 3.
                if (selectedCount != 0) {
                    if (selectedCount == 1) {
                        selectedCountText = when (mediaType) {
                            MediaType.VIDEOS -> ResourceHelper.getString(R.string.one_video_selected)
                            MediaType.IMAGES_AND_VIDEOS -> ResourceHelper.getString(R.string.one_media_selected)
                            else -> ResourceHelper.getString(R.string.one_photo_selected)
                        }
                    } else {
                        selectedCountText = when (mediaType) {
                            MediaType.VIDEOS -> ResourceHelper.getFormattedString(R.string.multiple_videos_selected, viewModel.selectedCount)
                            MediaType.IMAGES_AND_VIDEOS -> ResourceHelper.getFormattedString(R.string.multiple_media_selected, viewModel.selectedCount)
                            else -> ResourceHelper.getFormattedString(R.string.multiple_photos_selected, viewModel.selectedCount)
                        }
                    }
                }
            }
            if ((dirtyFlags and 0xc1L) != 0L && viewModel != null) {
                doneText = viewModel.doneText
            }
            if ((dirtyFlags and 0x83L) != 0L) {
                var viewmodelCanLoadMore: Boolean = false
                if (viewModel != null) {
                    viewmodelCanLoadMore = viewModel.canLoadMore
                }
                // Exactly one of the two views is visible. If canLoadMore is true the bottom
                // layout shows and the empty view is hidden, and the reverse when it is false,
                // including a null view model.
                if (viewmodelCanLoadMore) {
                    dirtyFlags = dirtyFlags or 0x800L or 0x2000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L or 0x1000L
                }
                bottomLayoutVisibility = if (viewmodelCanLoadMore) 0 else 8
                emptyViewVisibility = if (viewmodelCanLoadMore) 8 else 0
            }
        }
        if ((dirtyFlags and 0x85L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title)
        }
        if ((dirtyFlags and 0x81L) != 0L) {
            this.container.setOnClickListener(albumClickListener)
        }
        // This runs only on a full invalidation. The callback reads mViewModel at click time, so
        // swapping the view model later needs no re-attach.
        if ((dirtyFlags and 0x80L) != 0L) {
            this.actionButton.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, doneText)
        }
        if ((dirtyFlags and 0x91L) != 0L) {
            this.overlayFrame.visibility = overlayVisibility
        }
        // translationY is written only when the build SDK reported by ViewDataBinding is 11 or
        // higher.
        if ((dirtyFlags and 0xa1L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.overlayFrame.translationY = overlayTranslationY.toFloat()
        }
        if ((dirtyFlags and 0x83L) != 0L) {
            this.bottomLayout.visibility = bottomLayoutVisibility
            this.emptyView.visibility = emptyViewVisibility
        }
        if ((dirtyFlags and 0x89L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, selectedCountText)
        }
    }

    /**
     * sourceId is not checked, because mCallback1 is the only callback routed here.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val viewModel = this.mViewModel
        if (viewModel != null) {
            // With preview on, the tap completes the selection through handleSelectionDone(false).
            // Otherwise it hands off to mediaInit.
            if (viewModel.showPreview) {
                viewModel.handleSelectionDone(false)
            } else {
                // Nothing happens when host is null, and each mediaInit call is skipped when
                // mediaInit is null. For PHOTO_UPLOAD the bundle also carries res_name and res_id
                // (0 when the argument is absent) and goes to onActivityRestore. Every other
                // source goes to onActivityCreate.
                if (viewModel.host != null) {
                    val data = Bundle()
                    val source: SelectMediaSource? = viewModel.getSource()
                    data.putSerializable("source", source)
                    GeneralHelper.mediaInit?.onSourceChanged(source)
                    if (source == SelectMediaSource.PHOTO_UPLOAD) {
                        data.putString("res_name", viewModel.arguments.getString("res_name"))
                        data.putInt("res_id", viewModel.arguments.getInt("res_id"))
                        val hst = viewModel.host as SelectMediaActivity.ActivityMediaCallback
                        GeneralHelper.mediaInit?.onActivityRestore(hst.activity, data)
                    } else {
                        val hst = viewModel.host as SelectMediaActivity.ActivityMediaCallback
                        GeneralHelper.mediaInit?.onActivityCreate(hst.activity, data)
                    }
                }
            }
        }
    }

    /**
     * The listener launches SelectAlbumActivity from the clicked view's context and passes the
     * media_type argument through unchanged, which is null if it was never set.
     */
    class AlbumClickListener : View.OnClickListener {
        lateinit var value: SelectMediaGridViewModel

        override fun onClick(arg0: View) {
            val viewModel = this.value
            val context: Context = arg0.context
            val intent = Intent(context, SelectAlbumActivity::class.java)
            intent.putExtra("media_type", viewModel.arguments.getString("media_type"))
            context.startActivity(intent)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slots 8 and 9 are filled by mapBindings but are not cast or read by any field in
            // this class.
            sViewsWithIds.put(R.id.appBarLayout, 8)
            sViewsWithIds.put(R.id.toolbar, 9)
            sViewsWithIds.put(R.id.back_arrow, 10)
            sViewsWithIds.put(R.id.album_name_icon, 11)
            sViewsWithIds.put(R.id.camera_preview, 12)
            sViewsWithIds.put(R.id.camera_preview_layout_container, 13)
            sViewsWithIds.put(R.id.recycler_view, 14)
            sViewsWithIds.put(R.id.first_grid_cell, 15)
            sViewsWithIds.put(R.id.second_grid_cell, 16)
            sViewsWithIds.put(R.id.third_grid_cell, 17)
        }
    }

    /**
     * 18 is the total slot count, one past the highest index used above.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds)
    )
}
