/*
 * Binds one separator view to a ResSeperatorItemViewModel and turns its ResSeperatorData into
 * height, visibility, top margin, bottom padding and a both-sides flag. Setting the view model or
 * a property change on it sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, computes only the values whose masks are hit, and writes them to
 * the view. Each view update is guarded by the same mask as the value it uses, so a value and its
 * write always go together.
 */
package com.library.zomato.ordering.databinding

import com.application.zomato.R
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorItemViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.ViewUtils2

class ItemResSeparatorBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    view: android.view.View,
    os: Array<Any>
) : com.library.zomato.ordering.databinding.ItemResSeparatorBinding(
    bindingComponent, view, 1
) {
    /**
     * Starts at -1L so every bit is set before the first pass. 0x1 marks a new or wholly changed
     * view model, 0x2 to 0x10 mark property ids 250, 764, 722 and 53, and 0x20 marks
     * invalidateAll. Every mask in executeBindings includes both 0x1 and 0x20.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * The root separator is the only view, so mapBindings was asked for one slot.
     */
    private val mboundView0: NitroZSeparator = os[0] as NitroZSeparator

    init {
        // The tag is cleared after mapBindings has used it, so the view does not keep it.
        this.mboundView0.tag = null
        setRootTag(view)
        // Sets 0x20 so the first executeBindings computes and writes all five values.
        invalidateAll()
    }

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: android.view.View) : this(
        bindingComponent,
        view,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            1,
            ItemResSeparatorBindingImpl.sIncludes,
            ItemResSeparatorBindingImpl.sViewsWithIds
        )
    )

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning replaces any pending bits, which loses nothing because 0x20 is in every
            // mask.
            mDirtyFlags = 0x20L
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
            // 762 is the only variable accepted; any other id returns false so the caller can tell
            // it was not set.
            762 == variableId -> {
                setViewmodel(variable as ResSeperatorItemViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewmodel(Viewmodel: ResSeperatorItemViewModel?) {
        // Registers the view model at local field id 0 so its change notifications reach
        // onFieldChange; passing null drops the earlier registration.
        updateRegistration(0, Viewmodel)
        this.mViewmodel = Viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(762)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewmodel((`object` as ResSeperatorItemViewModel?), fieldId)
            else -> false
        }
    }

    private fun onChangeViewmodel(Viewmodel: ResSeperatorItemViewModel?, fieldId: Int): Boolean {
        // Field id 0 sets 0x1, which is in every mask, so all five view values are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 250) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 764) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 722) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 53) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        // Unrecognised ids return false and leave the flags unchanged, so no rebind follows.
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock; bits set while this pass runs stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var resSeperatorItemViewModelResSeperatorData: ResSeperatorData? = null
        var viewmodelBothSidesIntended = false
        var topPaddingSpace = 0
        var height = 0
        var visibility = 0
        var spacingBtmPadding = 0

        val viewmodel = mViewmodel
        // 0x3f is the union of all six bits, so any pending change enters this block.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if (viewmodel != null) {
                // read res_seperatorItemViewModel.resSeperatorData
                resSeperatorItemViewModelResSeperatorData = viewmodel.resSeperatorData
            }
            // Mask 0x29 gives a top padding of sushi_spacing_extra when topPaddingEnabled is true,
            // and 0 when it is false or the data is null. With no view model the value stays 0 but
            // is still written below.
            if ((dirtyFlags and 0x29L) != 0L && viewmodel != null) {
                if (resSeperatorItemViewModelResSeperatorData != null) {
                    // read res_seperatorItemViewModel.resSeperatorData.topPaddingEnabled
                    val resSeperatorDataTopPaddingEnabled = resSeperatorItemViewModelResSeperatorData.topPaddingEnabled
                    if (resSeperatorDataTopPaddingEnabled) {
                        // read ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        topPaddingSpace = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    } else {
                        topPaddingSpace = 0
                    }
                } else {
                    topPaddingSpace = 0
                }
            }
            // Mask 0x31: when bottom padding is enabled, bottomCustomPadding is used as a
            // dimension id if present, otherwise sushi_spacing_extra; disabled or null data gives
            // 0.
            if ((dirtyFlags and 0x31L) != 0L && viewmodel != null) {
                if (resSeperatorItemViewModelResSeperatorData != null) {
                    // read res_seperatorItemViewModel.resSeperatorData.bottomPaddingEnabled
                    val resSeperatorDataBottomPaddingEnabled = resSeperatorItemViewModelResSeperatorData.bottomPaddingEnabled
                    if (resSeperatorDataBottomPaddingEnabled) {
                        // read res_seperatorItemViewModel.resSeperatorData.bottomCustomPadding
                        val resSeperatorDataBottomCustomPadding = resSeperatorItemViewModelResSeperatorData.bottomCustomPadding
                        if (resSeperatorDataBottomCustomPadding != null) {
                            // read res_seperatorItemViewModel.resSeperatorData.bottomCustomPadding
                            val resSeperatorDataBottomCustomPadding2 = resSeperatorItemViewModelResSeperatorData.bottomCustomPadding
                            // read ResourceHelper.getDimensionPixelSize(res_seperatorItemViewModel.resSeperatorData.bottomCustomPadding)
                            spacingBtmPadding = ResourceHelper.getDimensionPixelSize(resSeperatorDataBottomCustomPadding2!!)
                        } else {
                            spacingBtmPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                        }
                    } else {
                        spacingBtmPadding = 0
                    }
                } else {
                    spacingBtmPadding = 0
                }
            }
            // Null data falls back to the sushi_spacing_pico height; otherwise customHeight is
            // resolved as a dimension resource.
            if ((dirtyFlags and 0x23L) != 0L && viewmodel != null) {
                if (resSeperatorItemViewModelResSeperatorData == null) {
                    height = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                } else {
                    // read res_seperatorItemViewModel.resSeperatorData.customHeight
                    val resSeperatorDataCustomHeight = resSeperatorItemViewModelResSeperatorData.customHeight
                    height = ResourceHelper.getDimensionPixelSize(resSeperatorDataCustomHeight!!)
                }
            }
            if ((dirtyFlags and 0x21L) != 0L) {
                if (viewmodel != null) {
                    // read res_seperatorItemViewModel.resSeperatorData.spacingConfiguration == null
                    viewmodelBothSidesIntended = resSeperatorItemViewModelResSeperatorData?.spacingConfiguration == null
                }
            }
            if ((dirtyFlags and 0x25L) != 0L) {
                // read res_seperatorItemViewModel.resSeperatorData.visiblity
                visibility = resSeperatorItemViewModelResSeperatorData?.visiblity ?: 0
            }
        }
        // batch finished
        if ((dirtyFlags and 0x23L) != 0L) {
            // The write phase repeats each compute mask, so a default computed for a null view
            // model, such as height 0, is still applied.
            ViewBindingAdapters.setHeight(height, this.mboundView0)
        }
        if ((dirtyFlags and 0x25L) != 0L) {
            this.mboundView0.visibility = visibility
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            // topPaddingSpace is applied as a top margin, not as padding, and passed as a float.
            ViewBindingAdapters.setTopMargin(this.mboundView0, topPaddingSpace.toFloat())
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            ViewUtils2.setBottomPadding(this.mboundView0, spacingBtmPadding)
        }
        if ((dirtyFlags and 0x21L) != 0L) {
            // Runs on bits 0x1 and 0x20 only, since no property bit is tied to this flag.
            this.mboundView0.setBothSideIntented(viewmodelBothSidesIntended)
        }
    }

    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: android.util.SparseIntArray? = null
    }
}
