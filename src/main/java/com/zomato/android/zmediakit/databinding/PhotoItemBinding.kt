/*
 * Binds one item of the media picker to a PhotoViewModel: it loads the thumbnail, shows a selected
 * marker, shows a duration label for videos and toggles selection on tap. Observable changes reach
 * onFieldChange, which only ORs bits into _dirtyFlags under a lock. executeBindings later takes
 * those flags, resets them to zero and refreshes only the views whose mask overlaps them. The view
 * model, its photo and, for videos, that same photo cast to Video are watched in registration
 * slots 2, 1 and 0. The nested PhotoClickListener edits the selection map held by the view model's
 * handler and then pushes the new count back to it.
 */
package com.zomato.android.zmediakit.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.model.Video
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoListenerAdapter
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoViewModel
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zimageloader.ZImageLoader

/**
 * mapBindings fills the bindings array. Slots 1 to 4 go to the base class as thumbnail, iconView,
 * container and titleText (note that slot 4 comes before slot 3 in the argument list). Slot 0 is
 * kept here as container2.
 */
class PhotoItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AbstractItemSelectMediaBinding(
    bindingComponent, root,
    bindings[1] as ImageView,
    bindings[2] as ZIconFontTextView,
    bindings[4] as ZTextView,
    bindings[3] as LinearLayout) {

    /**
     * Starting at -1 sets every bit, so bindings count as pending until init's invalidateAll
     * narrows the flags to 0x10. Any nonzero value makes hasPendingBindings return true.
     */
    var _dirtyFlags: Long = -1

    /**
     * This listener is cached across rebinds so the same instance is reused. executeBindings
     * creates it the first time a non-null view model is bound.
     */
    var photoClickListener: PhotoClickListener? = null

    val container2: FrameLayout

    /**
     * The tags are cleared on every bound view, then invalidateAll runs so that the first
     * executeBindings refreshes all of them.
     */
    init {
        this.thumbnail.tag = null
        container2 = bindings[0] as FrameLayout
        this.container2.tag = null
        this.iconView.tag = null
        this.titleText.tag = null
        this.container.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is in every refresh mask (0x14, 0x15, 0x16, 0x1e), so a full invalidation
            // rebinds every view. Note that it replaces the earlier flags rather than ORing into
            // them.
            _dirtyFlags = 0x10L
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
            // Any other variable id is reported as not handled and leaves the binding unchanged.
            762 -> setViewModel(variable as PhotoViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: PhotoViewModel?) {
        updateRegistration(2, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x4 is in every mask, so binding a new view model refreshes the thumbnail, the click
            // listener, the selected icon and the video label together.
            _dirtyFlags = _dirtyFlags or 0x4L
        }
        notifyPropertyChanged(762)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is the photo as Video, 1 is the
     * photo and 2 is the view model. Any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelPhotoIsVideo(`object` as Video?, fieldId)
            1 -> return onChangeViewModelPhoto(`object` as Photo?, fieldId)
            2 -> return onChangeViewModel(`object` as PhotoViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelPhotoIsVideo(ViewModelPhotoIsVideo: Video?, fieldId: Int): Boolean {
        // Only field id 0 marks the video dirty. Other ids on the Video are ignored, so the
        // duration label refreshes only on whole-object changes.
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPhoto(ViewModelPhoto: Photo?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 543) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModel(Viewmodel: PhotoViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * The flags are read and cleared under the lock. Changes that arrive during the bind set fresh
     * bits and cause another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this._dirtyFlags
            this._dirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewmodelPhotoIsVideoPhotogetFormattedVideoTime: String? = null
        var videoContainerVisibility: Int = 0
        var viewmodelGetImageUri: String? = null
        var photoClickListener: PhotoClickListener? = null
        var selectedIconVisibility: Int = 0
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x15L) != 0L) {
                // The safe cast gives null for a photo that is not a Video. That unregisters slot
                // 0 and hides the duration container (8 is View.GONE).
                val viewmodelPhotoIsVideo: Video? = viewModel?.photo as? Video
                updateRegistration(0, viewmodelPhotoIsVideo)
                val photoisVideo = viewmodelPhotoIsVideo != null
                if (photoisVideo) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                viewmodelPhotoIsVideoPhotogetFormattedVideoTime = viewmodelPhotoIsVideo?.formattedVideoTime
                videoContainerVisibility = if (photoisVideo) 0 else 8
            }
            if ((dirtyFlags and 0x1eL) != 0L) {
                var viewmodelPhoto: Photo? = null
                if (viewModel != null) {
                    viewmodelPhoto = viewModel.photo
                }
                updateRegistration(1, viewmodelPhoto)
                var viewmodelPhotoIsSelected: Boolean = false
                if (viewmodelPhoto != null) {
                    viewmodelPhotoIsSelected = viewmodelPhoto.isSelected()
                }
                if (viewmodelPhotoIsSelected) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                selectedIconVisibility = if (viewmodelPhotoIsSelected) 0 else 8
                // The URI is read only when an image-reload bit is dirty. A change to field 543
                // alone leaves it null, and the 0x16 block below is skipped as well.
                if ((dirtyFlags and 0x16L) != 0L && viewmodelPhoto != null) {
                    viewmodelGetImageUri = viewmodelPhoto.getImageUri()
                }
            }
            if ((dirtyFlags and 0x14L) != 0L && viewModel != null) {
                photoClickListener = this.photoClickListener
                if (photoClickListener == null) {
                    photoClickListener = PhotoClickListener()
                    this.photoClickListener = photoClickListener
                }
                photoClickListener.value = viewModel
            }
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            ZImageLoader.loadUrlInto(viewmodelGetImageUri, this.thumbnail)
        }
        if ((dirtyFlags and 0x14L) != 0L) {
            this.container2.setOnClickListener(photoClickListener)
        }
        if ((dirtyFlags and 0x1eL) != 0L) {
            this.iconView.visibility = selectedIconVisibility
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewmodelPhotoIsVideoPhotogetFormattedVideoTime)
            this.container.visibility = videoContainerVisibility
        }
    }

    /**
     * value must be set before any click. executeBindings assigns it in the same pass that
     * attaches this listener to container2.
     */
    class PhotoClickListener : View.OnClickListener {
        lateinit var value: PhotoViewModel

        override fun onClick(arg0: View) {
            val photoViewModel = this.value
            val listener = photoViewModel.listener
            if (listener != null) {
                val photo = photoViewModel.photo
                val callbackReference = photoViewModel.callbackReference
                if (callbackReference != null && callbackReference.get() != null) {
                    photoViewModel.callbackReference?.get()?.onPhotoClicked()
                }
                // The handler reached through the adapter holds the selection state:
                // mediaLoader.selectedPhotos, keyed by image URI and shared by every item.
                val adapter = listener as PhotoListenerAdapter
                val source = adapter.handler.getSource()
                val selected = photo.isSelected()
                var canSelect = false
                // Tapping a selected item always deselects it, whatever the source. If its URI is
                // not in the map, the photo's own flag is left unchanged.
                if (selected) {
                    val selectionManager = adapter.handler.mediaLoader
                    val imageUri = photo.getImageUri()
                    val selectedPhotos = selectionManager.selectedPhotos
                    if (selectedPhotos != null) {
                        val removed = selectedPhotos.remove(imageUri)
                        if (removed != null) {
                            removed.setSelected(false)
                        }
                    }
                } else if (source == SelectMediaSource.EDIT_PROFILE) {
                    // only one item can be selected here, so the previous selection is cleared
                    val selectionManager = adapter.handler.mediaLoader
                    if (selectionManager.selectedPhotos == null) {
                        selectionManager.selectedPhotos = LinkedHashMap()
                    } else {
                        selectionManager.clearSelection()
                    }
                    photo.setSelected(true)
                    val selectedPhotos = selectionManager.selectedPhotos
                    if (selectedPhotos != null) {
                        selectedPhotos.put(photo.getImageUri(), photo)
                    }
                } else {
                    val gridViewModel = adapter.handler
                    val maxCount = gridViewModel.maxSelectLimit
                    val maxVideoSeconds = gridViewModel.arguments.getInt("max_video_seconds_allowed", 30)
                    val minVideoSeconds = adapter.handler.arguments.getInt("min_video_seconds_allowed", 1)
                    if (adapter.handler.mediaLoader.getSelectedCount() >= maxCount) {
                        Toast.makeText(adapter.handler.context, ResourceHelper.getFormattedString(R.string.limit_exceeded, maxCount), Toast.LENGTH_SHORT).show()
                        canSelect = true
                    } else if (photo is Video) {
                        // duration is treated as milliseconds and rounded up to whole seconds.
                        // 30500 ms becomes 31 s, which exceeds the default maximum of 30 and is
                        // rejected. 400 ms becomes 1 s, which meets the default minimum of 1.
                        val durationSeconds = Math.ceil(photo.duration / 1000.0).toInt()
                        if (durationSeconds > maxVideoSeconds) {
                            Toast.makeText(adapter.handler.context, ResourceHelper.getFormattedString(R.string.max_video_duration, maxVideoSeconds), Toast.LENGTH_SHORT).show()
                        } else if (durationSeconds < minVideoSeconds) {
                            Toast.makeText(adapter.handler.context, ResourceHelper.getFormattedString(R.string.min_video_duration, minVideoSeconds), Toast.LENGTH_SHORT).show()
                        }
                        if (durationSeconds <= maxVideoSeconds && durationSeconds >= minVideoSeconds) {
                            canSelect = true
                        }
                    } else {
                        canSelect = true
                    }
                    if (adapter.handler.mediaLoader.getSelectedCount() < maxCount && canSelect) {
                        val selectionManager = adapter.handler.mediaLoader
                        // The map is created lazily as a LinkedHashMap, which keeps selection
                        // order. A photo whose URI is already a key replaces the earlier entry.
                        if (selectionManager.selectedPhotos == null) {
                            selectionManager.selectedPhotos = LinkedHashMap()
                        }
                        photo.setSelected(true)
                        val selectedPhotos = selectionManager.selectedPhotos
                        if (selectedPhotos != null) {
                            selectedPhotos.put(photo.getImageUri(), photo)
                        }
                    }
                }
                val gridViewModel = adapter.handler
                // The count is read again from the loader after every branch, then 545 is
                // notified. SelectMediaBinding maps field 545 to its count label, so that text
                // follows each tap.
                gridViewModel.selectedCount = gridViewModel.mediaLoader.getSelectedCount()
                gridViewModel.notifyPropertyChanged(545)
                adapter.handler.updateDoneButton()
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // video_icon has no binding expression but still takes slot 5, which is why
            // mapBindings is asked for 6 slots.
            sViewsWithIds.put(R.id.video_icon, 5)
        }
    }

    /**
     * mapBindings walks root and fills the 6-slot array that the private constructor casts.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )
}
