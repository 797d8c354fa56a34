/*
 * Binds the current-location row to a CurrentLocationViewModel: a title, a subtitle and a click
 * listener on the root layout. The title and subtitle are chosen by checking, in order, the item's
 * loading state, location permission, precise location and device location services. The view
 * model registration routes its change notifications to onFieldChange, which sets dirty bits and
 * triggers a rebind. executeBindings then reads everything at once and writes all three views
 * together.
 */
package com.library.zomato.ordering.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.location.LocationUtils
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemDataV2
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.CurrentLocationViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import payments.zomato.bindTextAndColor

class LocationItemCurrentLocationV2BindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    view: android.view.View,
    os: Array<Any>
) : com.library.zomato.ordering.databinding.LocationItemCurrentLocationV2Binding(
    bindingComponent,
    view,
    1,
    os[3] as ZIconFontTextView,
    os[1] as ZTextView,
    os[2] as ZTextView,
    os[4] as ZIconFontTextView,
    os[5] as NitroZSeparator
) {
    /**
     * 0x1 marks a new or wholly changed view model and 0x2 marks invalidateAll. Every check tests
     * 0x3, so any pending bit refreshes all three views. Starting at -1L forces the first pass.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: ConstraintLayout

    init {
        // These tags are cleared once mapBindings has located the views, so they stay null
        // afterward.
        this.locationItem.tag = null
        this.locationSubtitle.tag = null
        // os[0] is the root ConstraintLayout that receives the click listener.
        this.mboundView0 = os[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView0.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Six slots are needed: the root, two views found by tag, and three found by id through
     * sViewsWithIds.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: android.view.View) : this(
        bindingComponent,
        view,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            6,
            sIncludes,
            sViewsWithIds
        )
    )

    override fun invalidateAll() {
        synchronized(this) {
            // Setting only 0x2 still satisfies the 0x3 check, so every view is rebound.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when {
            // 762 is the only variable accepted; other ids return false.
            762 == variableId -> {
                setViewmodel(variable as CurrentLocationViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewmodel(Viewmodel: CurrentLocationViewModel?) {
        // Routes notifications from this view model to onFieldChange with local id 0; null drops
        // the earlier registration.
        updateRegistration(0, Viewmodel)
        this.mViewmodel = Viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Notifies listeners of this binding that variable 762 changed.
        notifyPropertyChanged(762)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewmodel((`object` as CurrentLocationViewModel?), fieldId)
            else -> false
        }
    }

    private fun onChangeViewmodel(Viewmodel: CurrentLocationViewModel?, fieldId: Int): Boolean {
        // Only field id 0 triggers a rebind. The LocationUtils checks are not observed, so
        // permission or settings changes are picked up only when some other rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock; changes arriving mid-pass keep their bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewmodelItemLoading = false
        var viewmodelItemTitle: String? = null
        var viewmodelClickListener: View.OnClickListener? = null
        var viewmodelItem: CurrentLocationItemDataV2? = null
        var viewmodelItemSubtitle: String? = null
        var viewmodelClickable = false

        val viewmodel = mViewmodel
        // With no view model the title, subtitle and listener stay null and clickable stays false,
        // and these are still written below.
        if ((dirtyFlags and 0x3L) != 0L && viewmodel != null) {
            // read res_currentLocationItemClickHandler.clickListener
            viewmodelClickListener = viewmodel.clickListener
            // read res_currentLocationItemClickHandler.item
            viewmodelItem = viewmodel.item

            // A null item leaves loading false, so the title falls through to the permission
            // checks.
            if (viewmodelItem != null) {
                // read res_currentLocationItemClickHandler.item.loading
                viewmodelItemLoading = viewmodelItem.loading
            }

            // The title uses the first matching case: loading, then permission denied, then
            // precise location off, then neither service nor provider enabled. For example, not
            // loading, permission granted, precise on, service off and provider on gives
            // uikit_use_current_location.
            if (viewmodelItemLoading) {
                // read ResourceHelper.getString(R.string.detecting_location)
                viewmodelItemTitle = ResourceHelper.getString(R.string.detecting_location)
            } else {
                if (LocationUtils.isLocationPermissionGranted().not()) {
                    // read ResourceHelper.getString(R.string.location_permission_not_enabled)
                    viewmodelItemTitle = ResourceHelper.getString(R.string.location_permission_not_enabled)
                } else {
                    if (LocationUtils.isPreciseLocationEnabled().not()) {
                        // read ResourceHelper.getString(R.string.precise_location_not_enabled)
                        viewmodelItemTitle = ResourceHelper.getString(R.string.precise_location_not_enabled)
                    } else {
                        if (LocationUtils.isLocationServiceEnabled() || LocationUtils.isLocationProviderEnabled()) {
                            // read ResourceHelper.getString(R.string.uikit_use_current_location)
                            viewmodelItemTitle = ResourceHelper.getString(R.string.uikit_use_current_location)
                        } else {
                            // read ResourceHelper.getString(R.string.device_location_not_enabled)
                            viewmodelItemTitle = ResourceHelper.getString(R.string.device_location_not_enabled)
                        }

                    }

                }

            }

            // The subtitle follows the same order. While loading it is null, and in the fully
            // enabled case it is item.title.
            if (viewmodelItemLoading.not()) {
                if (LocationUtils.isLocationPermissionGranted().not()) {
                    // read ResourceHelper.getString(R.string.tap_here_to_enable_permission_for_a_better_experience)
                    viewmodelItemSubtitle = ResourceHelper.getString(R.string.tap_here_to_enable_permission_for_a_better_experience)
                } else {
                    if (LocationUtils.isPreciseLocationEnabled().not()) {
                        // read ResourceHelper.getString(R.string.tap_here_to_enable_precise_location_for_a_better_delivery_experience)
                        viewmodelItemSubtitle = ResourceHelper.getString(R.string.tap_here_to_enable_precise_location_for_a_better_delivery_experience)
                    } else {
                        if (LocationUtils.isLocationServiceEnabled() || LocationUtils.isLocationProviderEnabled()) {
                            // A null item leaves the subtitle null even when location is fully
                            // available.
                            if (viewmodelItem != null) {
                                // read res_currentLocationItemClickHandler.item.title
                                viewmodelItemSubtitle = viewmodelItem.title
                            }
                        } else {
                            // read ResourceHelper.getString(R.string.tap_here_to_enable_your_device_location_for_a_better_experience)
                            viewmodelItemSubtitle = ResourceHelper.getString(R.string.tap_here_to_enable_your_device_location_for_a_better_experience)
                        }

                    }

                }

            } else {
                viewmodelItemSubtitle = null
            }
            // Clickable is true whenever a view model is present, including while loading.
            viewmodelClickable = true
        }
        // batch finished
        if ((dirtyFlags and 0x3L) != 0L) {
            // The title text is bound with a null color argument.
            this.locationItem.bindTextAndColor(viewmodelItemTitle, null)
            ViewBindingAdapters.setTextOrHide(this.locationSubtitle, viewmodelItemSubtitle)
            // The root gets the view model's listener and the clickable flag; with no view model
            // both are null or false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(
                this.mboundView0,
                viewmodelClickListener,
                viewmodelClickable
            )
        }
    }

    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: android.util.SparseIntArray?
        init {
            // These ids fill slots 3, 4 and 5, which the superclass constructor casts to the
            // location icon, the next icon and the NitroZSeparator.
            sViewsWithIds = android.util.SparseIntArray().apply {
                put(R.id.location_icon, 3)
                put(R.id.next_icon, 4)
                put(R.id.seperator, 5)
            }
        }
    }
}
