/*
 * Binds an unlock-flow view model into an app-bar screen with a header image, a bottom sheet, an
 * overlay, a list and a toolbar. Bit 0x1 (view model set, or field 0 changed) and bit 0x20
 * (invalidateAll) reach every section. Field ids 565, 59, 492 and 393 each set one bit (0x2, 0x4,
 * 0x8, 0x10), so only the matching section rebinds. executeBindings first reads values from the
 * view model for each dirty group and then applies them: mask 0x27 to the bottom sheet, 0x29 to
 * the header image, 0x31 to the overlay, and 0x21 to the list and the toolbar margin.
 */
package com.application.zomato.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.zimageloader.ZImageLoader
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel

class UnlockFlowBinding3 : AppBarBottomSheetBinding {

    @JvmField
    var mDirtyFlags: Long = 0

    companion object {
        /**
         * These three ids have no bound expression and sit at fixed slots 6, 7 and 8; slots 6 and
         * 7 go to the base class, and slot 8 is found but kept in no field.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.progressContainer, 6)
            put(R.id.appbar, 7)
            put(R.id.collapsingLayout, 8) }
    }

    @JvmField
    val overlay: NitroOverlay<NitroOverlayData>
    @JvmField
    val headerImage: ImageView

    /**
     * Collects the 9 views under root into an array that the private constructor unpacks by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[7] as AppBarLayout,
        bindings[0] as ZBottomSheetHouse,
        bindings[6] as View,
        bindings[4] as RecyclerView,
        bindings[3] as FrameLayout,
        bindings[2] as Toolbar
    ) {
        mDirtyFlags = -1L
        this.bottomSheet.tag = null
        this.headerImage = bindings[1] as ImageView
        this.headerImage.tag = null
        this.overlay = bindings[5] as NitroOverlay<NitroOverlayData>
        this.overlay.tag = null
        this.recyclerView.tag = null
        this.frame.tag = null
        this.toolbar.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // 0x20 is the one bit contained in every group mask, so a full invalidation rebinds
            // all sections.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only id 759 is taken, and it is routed to setViewModel; other ids return false.
        if (759 == variableId) {
            setViewModel(variable as UnlockFlowViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: UnlockFlowViewModel?) {
        // Registering under local id 0 sends the view model's property notifications to
        // onChangeViewModel, where each field id picks its bit.
        updateRegistration(0, ViewModel)
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(759)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as UnlockFlowViewModel?, fieldId)
            }
        }
        return false
    }

    // Each observed property of the view model marks its own dirty bit
    private fun onChangeViewModel(ViewModel: UnlockFlowViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 565) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 59) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 492) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 393) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun executeBindings(): Unit {
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val ViewModel = viewModel
        var isVisible = false
        var overlay: NitroOverlayData? = null
        var headerImg: String? = null
        var placeholder = 0
        var navigationBarTopMargin = 0
        var sheetView: View? = null
        if (dirtyFlags  and 0x3fL != 0L) {
            // Mask 0x29 is 0x20, 0x8 and 0x1, so the header image is recomputed on a full
            // invalidation, a new view model, or a field-492 change.
            if (dirtyFlags  and 0x29L != 0L && ViewModel != null) {
                val repository = ViewModel.repository
                // Prefer the locked page's restaurant image, fall back to the unlocked page's
                val pageRestaurant = repository.unlockPageData?.restaurantCompact
                // Example: if the locked page has a restaurant with an empty featuredImage, the
                // result is "" and the unlocked page's image is not checked.
                headerImg = if (pageRestaurant != null) {
                    if (!TextUtils.isEmpty(pageRestaurant.featuredImage)) {
                        pageRestaurant.featuredImage
                    } else {
                        ""
                    }
                } else {
                    val unlockedRestaurant = repository.unlockedPageData?.restaurantCompact
                    if (unlockedRestaurant != null && !TextUtils.isEmpty(unlockedRestaurant.featuredImage)) {
                        unlockedRestaurant.featuredImage
                    } else {
                        ""
                    }
                }
                // Set only together with headerImg; with a null view model it stays 0 and is
                // passed as 0 below.
                placeholder = R.drawable.ic_bg
            }
            if (dirtyFlags  and 0x21L != 0L && ViewModel != null) {
                navigationBarTopMargin = ViewModel.interaction.getTopMargin()
            }
            if (dirtyFlags  and 0x27L != 0L && ViewModel != null) {
                sheetView = ViewModel.interaction.getBottomSheetView()
                // The sheet view and its visibility are read together, because mask 0x27 applies
                // both in one step.
                isVisible = ViewModel.requestCallbackVisible
            }
            if (dirtyFlags  and 0x31L != 0L && ViewModel != null) {
                overlay = ViewModel.overlayData
            }
        }
        // When isVisible is false, which includes the case of a null view model, the sheet is
        // dismissed. An exception while showing it is logged and swallowed, so the image, overlay
        // and list bindings below still run.
        if (dirtyFlags  and 0x27L != 0L) {
            if (isVisible) {
                try {
                    this.bottomSheet.showWithSheetView(sheetView)
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }

            } else {
                this.bottomSheet.dismissSheet()
            }
        }
        if (dirtyFlags  and 0x29L != 0L) {
            // headerImg may be an empty string, or null when there is no view model; either value
            // is passed to the loader unchanged.
            ZImageLoader.loadWithDrawable(
                this.headerImage,
                headerImg,
                0,
                null,
                placeholder,
                placeholder,
                null
            )
        }
        if (dirtyFlags  and 0x31L != 0L) {
            // A null overlay is passed as is when the view model is null.
            this.overlay.setItem(overlay)
        }
        if (dirtyFlags  and 0x21L != 0L) {
            // The recycler view is bound with the view model itself, which may be null, and the
            // toolbar margin falls back to 0 when there is no view model.
            ViewBindingAdapters.bindRecyclerViewModel(this.recyclerView, ViewModel)
            ViewBindingAdapters.setTopMargin(this.toolbar, navigationBarTopMargin.toFloat())
        }
    }

}
