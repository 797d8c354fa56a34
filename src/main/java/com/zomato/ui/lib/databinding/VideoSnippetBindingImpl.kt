/*
 * Binds a BaseVideoVM to a video snippet layout made of a player, a thumbnail, a progress bar, and
 * an error title, error background and action button. Setting the view model, or an observed
 * property change, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, reads only the view model values whose masks match, and pushes them to the
 * views. Bit 4096 comes from invalidateAll and refreshes every view plus the click listener. A
 * click on the action button calls reattachPlayer on the view model.
 */
package com.zomato.ui.lib.databinding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Base64
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.generated.callback.ClickCallback
import com.zomato.ui.lib.init.providers.HostProvider
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.utils.ScaleTypeImageCallback
import com.zomato.ui.lib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader
import com.zomato.crystal.data.ResourceHelper

/**
 * Slots 0 to 5 of the bindings array are cast to the view types the superclass takes, so a layout
 * whose views differ fails here with a ClassCastException.
 */
class VideoSnippetBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : VideoBaseLayoutBinding(
    bindingComponent,
    root,
    bindings[4] as ZTextView,
    bindings[0] as PlayerView,
    bindings[2] as ProgressBar,
    bindings[5] as ZButton,
    bindings[1] as ImageView,
    bindings[3] as View
), ClickCallback.ClickListener {

    /**
     * mapBindings fills seven slots from the views under root; slot 6 is errorParent, placed there
     * by sViewsWithIds and not passed to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    /**
     * Bit 1 stands for the view model itself, bits 2 to 2048 for the property ids listed in
     * onChangeViewModel, and 4096 for a full invalidation. It starts with every bit set, but init
     * replaces that with 4096 through invalidateAll. Every read and write is done under
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Built in init with source id 1 and set on the action button only in a pass carrying bit
     * 4096. This class is its listener, so clicks reach _internalCallbackOnClick.
     */
    @JvmField
    val mCallback4: ClickCallback

    init {
        // Tags are cleared once mapBindings has matched the views.
        errorTitle.setTag(null)
        playerView.setTag(null)
        progressBar.setTag(null)
        actionButton.setTag(null)
        thumbnailImage.setTag(null)
        errorBackground.setTag(null)
        setRootTag(root)
        mCallback4 = ClickCallback(this, 1)
        // Called last, so the first pass sees bit 4096 and binds every view once the callback
        // exists.
        invalidateAll()
    }

    /**
     * Runs on the pass that requestRebind schedules. It first fills local values from the view
     * model, and only then writes to views, each guarded by the same mask as its read.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: BaseVideoVM? = this.viewModel
        var viewModelAspectRatio = 0.0f
        var viewModelErrorVisibility = 0
        var viewModelIsFullscreenLayout = false
        var viewModelAspectRatioString: String? = null
        var viewModelImageScaleType: ImageView.ScaleType? = null
        var viewModelImageType = 0
        var hostErrorText: String? = null
        var viewModelThumbnail: Bitmap? = null
        var viewModelLoadingVisibility = 0
        var viewModelPlaceholderScaleType: ImageView.ScaleType? = null
        var hostRetryText: String? = null
        var viewModelThumbnailVisibility = 0
        var viewModelThumbnailUrl: String? = null
        var viewModelBackgroundColor = 0
        // 8191 covers all thirteen bits. Each mask below is 4096 plus 1 plus the bits of the fields it reads, e.g.
        // 4609 = 4096 + 512 + 1 for field 174. With a null view model, the defaults declared above
        // are bound: visibilities 0, null texts and aspect ratio 0.
        if (dirtyFlags and 8191L != 0L) {
            if (dirtyFlags and 4337L != 0L && viewModel != null) {
                viewModelImageScaleType = viewModel.cropScaleType
                // A missing URL becomes the empty string, which later skips the whole thumbnail
                // block.
                viewModelThumbnailUrl = viewModel.videoData?.thumbnail?.url ?: ""
                // The thumbnail may come inline as a Base64 encoded bitmap
                val encodedBitmap: String? = viewModel.videoData?.thumbnail?.bitmap
                viewModelThumbnail = if (encodedBitmap != null) {
                    // Flag 0 is Base64.DEFAULT; malformed input makes Base64.decode throw
                    // IllegalArgumentException here.
                    val decodedData = Base64.decode(encodedBitmap, 0)
                    if (decodedData.isNotEmpty()) {
                        // decodeByteArray returns null when the bytes are not a decodable image,
                        // which sends the view to the URL loader instead.
                        BitmapFactory.decodeByteArray(decodedData, 0, decodedData.size)
                    } else {
                        null
                    }
                } else {
                    null
                }
                viewModelPlaceholderScaleType = viewModel.fitScaleType
                viewModelImageType = 5
            }
            if (dirtyFlags and 4609L != 0L && viewModel != null) {
                viewModelErrorVisibility = viewModel.controlsVisibility
            }
            if (dirtyFlags and 4097L != 0L && viewModel != null) {
                // With no thumbBackgroundColor, the theme background colour is used.
                viewModelBackgroundColor = viewModel.videoData?.thumbBackgroundColor
                    ?: ResourceHelper.getColor(R.color.z_color_background)
                viewModelAspectRatio = viewModel.getVideoAspectRatio()
            }
            if (dirtyFlags and 4353L != 0L && viewModel != null) {
                viewModelLoadingVisibility = viewModel.loadingVisibility
            }
            if (dirtyFlags and 4099L != 0L && viewModel != null) {
                // Only NonContainerVideoAllControlsType1VM can report a fullscreen layout; any
                // other view model leaves this false.
                viewModelIsFullscreenLayout = (viewModel as? NonContainerVideoAllControlsType1VM)?.isFullscreenLayout() ?: false
            }
            // For example, controlsVisibility 0 gives 8 whatever thumbnailVisibility holds, while
            // controlsVisibility 8 with thumbnailVisibility 0 gives 0. This value depends on
            // fields 174 and 699.
            if (dirtyFlags and 4617L != 0L && viewModel != null) {
                // The thumbnail stays hidden while the error views are shown
                viewModelThumbnailVisibility = if (viewModel.controlsVisibility == 8) viewModel.thumbnailVisibility else 8
            }
            if (dirtyFlags and 5121L != 0L && viewModel != null) {
                // If the logger is not a HostProvider, the texts bound below are the empty string.
                val hostProvider: HostProvider? = ResourceHelper.logger as? HostProvider
                hostErrorText = hostProvider?.getButtonText() ?: ""
            }
            if (dirtyFlags and 6145L != 0L && viewModel != null) {
                val hostProvider: HostProvider? = ResourceHelper.logger as? HostProvider
                hostRetryText = hostProvider?.getTrackingKey() ?: ""
            }
            if (dirtyFlags and 4101L != 0L && viewModel != null) {
                viewModelAspectRatioString = viewModel.aspectRatioString
            }
        }
        if (dirtyFlags and 5121L != 0L) {
            TextViewBindingAdapter.setText(errorTitle, hostErrorText)
        }
        if (dirtyFlags and 4609L != 0L) {
            errorTitle.setVisibility(viewModelErrorVisibility)
            actionButton.setVisibility(viewModelErrorVisibility)
            errorBackground.setVisibility(viewModelErrorVisibility)
        }
        if (dirtyFlags and 4099L != 0L) {
            val player: View = playerView
            val parent = player.parent
            // The player's bottom is tied to the parent's bottom only when this is true and the
            // parent is a ConstraintLayout. When it is false, the constraints are left as they
            // are.
            if (viewModelIsFullscreenLayout && parent is ConstraintLayout) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(parent)
                constraintSet.connect(player.id, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM, 0)
                constraintSet.applyTo(parent)
            }
        }
        // This block runs before the 4101 block, so when both are dirty, aspectRatioString is
        // written to the player after setSafeLayoutRatio has run.
        if (dirtyFlags and 4097L != 0L) {
            ViewUtils2.setSafeLayoutRatio(playerView, viewModelAspectRatio)
            thumbnailImage.setBackground(ColorDrawable(viewModelBackgroundColor))
            ViewUtils2.setSafeLayoutRatio(thumbnailImage, viewModelAspectRatio)
        }
        if (dirtyFlags and 4101L != 0L) {
            val layoutParams = playerView.layoutParams
            // The string ratio is applied to the player only; the thumbnail keeps the ratio set
            // from viewModelAspectRatio.
            if (viewModelAspectRatioString != null && layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.dimensionRatio = viewModelAspectRatioString
            }
        }
        if (dirtyFlags and 4353L != 0L) {
            progressBar.setVisibility(viewModelLoadingVisibility)
        }
        // Bit 4096 is set only by invalidateAll, so a new view model alone does not set the
        // listener again.
        if (dirtyFlags and 4096L != 0L) {
            actionButton.setOnClickListener(mCallback4)
        }
        if (dirtyFlags and 6145L != 0L) {
            TextViewBindingAdapter.setText(actionButton, hostRetryText)
        }
        if (dirtyFlags and 4617L != 0L) {
            thumbnailImage.setVisibility(viewModelThumbnailVisibility)
        }
        if (dirtyFlags and 4337L != 0L) {
            val imageView: ImageView = thumbnailImage
            // An empty URL skips this block, including the inline bitmap. For example, a bitmap
            // with an empty URL leaves the image untouched.
            if (!TextUtils.isEmpty(viewModelThumbnailUrl)) {
                // The fit scale type is set first, and the crop scale type replaces it only when a
                // decoded bitmap is shown. A null scale type falls back to FIT_XY.
                if (viewModelPlaceholderScaleType != null) {
                    imageView.setScaleType(viewModelPlaceholderScaleType)
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY)
                }
                if (viewModelThumbnail != null) {
                    if (viewModelImageScaleType != null) {
                        imageView.setScaleType(viewModelImageScaleType)
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY)
                    }
                    imageView.setImageBitmap(viewModelThumbnail)
                } else {
                    // With no decoded bitmap, the URL is loaded with a placeholder drawable, and
                    // the crop scale type goes to ScaleTypeImageCallback.
                    ZImageLoader.loadWithDrawable(
                        imageView,
                        viewModelThumbnailUrl,
                        viewModelImageType,
                        ScaleTypeImageCallback(viewModelImageScaleType, imageView),
                        -2147483647,
                        -2147483647,
                        createPlaceholderDrawable(null, imageView, false)
                    )
                }
            }
        }
    }

    /**
     * sourceId is not checked; with a null view model the click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // read viewModel
        val viewModel: BaseVideoVM? = this.viewModel
        if (viewModel != null) {
            viewModel.reattachPlayer()
        }
    }

    /**
     * True while any bit is set, including bits set during a running pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Only variable id 759 is accepted; a value that is not a BaseVideoVM or null throws
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (759 == variableId) {
            setViewModel(variable as BaseVideoVM?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: BaseVideoVM?) {
        // Registers the view model under local field id 0, so its property changes come back
        // through onFieldChange.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 1 is in every read mask, so a new view model refreshes every view except the
            // click listener.
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(759)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced, not merged, and 4096 alone marks every block dirty.
            mDirtyFlags = 4096
        }
        requestRebind()
    }

    /**
     * Local field 0 is the only registration made, by setViewModel; any other id returns false and
     * binds nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as BaseVideoVM, fieldId)
        }
        return false
    }

    /**
     * Maps each observed property id to one dirty bit and returns true, meaning a rebind is
     * needed. Unknown ids return false.
     */
    private fun onChangeViewModel(ViewModel: BaseVideoVM, fieldId: Int): Boolean {
        // Field id 0 means the whole object changed, so it sets bit 1 like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        } else if (fieldId == 120) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        } else if (fieldId == 154) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            return true
        } else if (fieldId == 699) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            return true
        } else if (fieldId == 695) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16
            }
            return true
        } else if (fieldId == 696) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32
            }
            return true
        } else if (fieldId == 697) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64
            }
            return true
        } else if (fieldId == 698) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128
            }
            return true
        } else if (fieldId == 443) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256
            }
            return true
        } else if (fieldId == 174) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512
            }
            return true
        } else if (fieldId == 216) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1024
            }
            return true
        } else if (fieldId == 503) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2048
            }
            return true
        }
        return false
    }

    companion object {
        // views
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // errorParent has an id but no binding expression; this entry only lets mapBindings
            // place it in slot 6.
            sViewsWithIds.put(R.id.errorParent, 6)
        }
    }
}
