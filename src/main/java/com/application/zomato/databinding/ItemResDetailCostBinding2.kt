/*
 * Binds an ItemResDetailCostVM to a cost row: a title text, a value text, and a note view whose
 * visibility and click depend on the bound model. Each dirty bit stands for one cause: 0x1 is the
 * model reference, 0x2, 0x4 and 0x8 are field ids 124, 283 and 95, and 0x10 is a full refresh.
 * Each view is rebuilt only when a bit in its own mask is set. A click on the note goes through
 * mCallback51 into _internalCallbackOnClick, which reads the model at click time and opens a
 * tooltip.
 */
package com.application.zomato.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.generated.callback.CallbackClickListener
import com.application.zomato.newRestaurant.viewmodel.ItemResDetailCostVM
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.util.ViewUtils2
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.bindTextAndColor

class ItemResDetailCostBinding2 private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ItemResDetailCostBinding(component, view, bindings[2] as ZTextView,
        bindings[1] as ZTextView,
        bindings[3] as ZTextView
) , CallbackClickListener.ClickCallback {
    /**
     * Starts with every bit set until invalidateAll in init replaces it with 0x10.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Created with source id 1; it calls back into this binding's _internalCallbackOnClick.
     */
    val mCallback51: CallbackClickListener

    public override fun executeBindings() {
        var viewModelGetTooltipVisible: Boolean = false
        var viewModelCostDataHolderCostText: String? = null
        var viewModelCostDataHolderInfoText: String? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        var viewModel: ItemResDetailCostVM? = this@ItemResDetailCostBinding2.mIrCostViewModel
        // 0x1f is the union of every bit, so this outer check skips work only when nothing is
        // pending.
        if ((dirtyFlags and 0x1fL) != 0L) {
            // 0x19 is 0x10, 0x08 and 0x01 combined, so visibility is recomputed on a full refresh,
            // a new model, or field id 95. For example, field 95 alone (0x8) passes here but fails
            // both 0x13 and 0x15, so neither text is reread.
            if ((dirtyFlags and 0x19L) != 0L) {
                // the note is shown whenever a view model is bound
                viewModelGetTooltipVisible = viewModel != null
            }
            // 0x13 is 0x10, 0x02 and 0x01 combined, so field id 124 refreshes only the cost text.
            if ((dirtyFlags and 0x13L) != 0L) {
                    // read viewModel.costDataHolder.costText
                viewModelCostDataHolderCostText = viewModel?.costData?.costText
            }
            // 0x15 is 0x10, 0x04 and 0x01 combined, so field id 283 refreshes only the info text.
            if ((dirtyFlags and 0x15L) != 0L) {
                    // read viewModel.costDataHolder.infoText
                viewModelCostDataHolderInfoText = viewModel?.costData?.infoText
            }
        }
        // The info text goes into titleView and the cost text into valueView. A null model or null
        // costData binds null to both.
        if ((dirtyFlags and 0x15L) != 0L) {
            this.titleView.bindTextAndColor(viewModelCostDataHolderInfoText, null);
        }
        if ((dirtyFlags and 0x13L) != 0L) {
            this.valueView.bindTextAndColor(viewModelCostDataHolderCostText, null);
        }
        // The listener object never changes, so only the full-refresh bit attaches it.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.noteView.setOnClickListener(this.mCallback51);
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            ViewUtils2.setVisible(this.noteView, viewModelGetTooltipVisible);
        }
    }

    init {
        // View without a field in the base binding is only type-checked
        bindings[4] as ZTextView?
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.noteView.setTag(null);
        (bindings[0] as ConstraintLayout).setTag(null);
        setRootTag(view);
        mCallback51 = CallbackClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Assigns 0x10 instead of adding it with OR, because that bit is inside every mask and any
     * other pending bit would be redundant.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet: Boolean = true
        if (762 == variableId) {
            setIrCostViewModel(value as ItemResDetailCostVM?);
        }
        else {
            variableSet = false
        }
        return variableSet;
    }

    /**
     * A new reference sets 0x1, which is in all three masks. Title, value and note visibility are
     * therefore all rebound, unlike after a single field change.
     */
    override fun setIrCostViewModel(viewModel: ItemResDetailCostVM?) {
        updateRegistration(0, viewModel);
        this.mIrCostViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean  {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(observable as ItemResDetailCostVM?, fieldId)
            }
        }
        return false
    }
    /**
     * Any field id other than 0, 124, 283 and 95 returns false and leaves the flags untouched.
     */
    private fun onChangeViewModel(viewModel: ItemResDetailCostVM?, fieldId: Int): Boolean  {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L;
                }
                return true;
            }
            124 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L;
                }
                return true;
            }
            283 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L;
                }
                return true;
            }
            95 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * sourceId is not checked because this binding creates only one callback. With no model bound,
     * the click is ignored. Otherwise the tooltip text is read from costData at click time, and
     * null is passed when costData is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View): Unit  {
        // localize variables for thread safety
        val viewModel = mIrCostViewModel
        if (viewModel != null) {
            val valueOption: NitroTooltipHelper = viewModel.tooltipHelper
            valueOption.showSimpleTooltip(callbackArg_0.context, callbackArg_0, viewModel.costData?.cftToolTipText, ResourceHelper.getString(R.string.ok))
        }
    }
    companion object {
        /**
         * Maps average_cost_title to slot 4 so that mapBindings places that view there; slots 0 to
         * 3 are not listed.
         */
        val sViewsWithIds: SparseIntArray;
        init {
            sViewsWithIds = SparseIntArray();
            sViewsWithIds.put(R.id.average_cost_title, 4);
        }
    }
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))
}
