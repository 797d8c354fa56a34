/*
 * Binds a ChefDetailsViewModel to a chef row. Two text views take the name and description, and a
 * container view takes the click listener and, when feedback is on, a ripple foreground. The model
 * is registered as observable slot 0. setViewModel and a field-0 change notice set dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings consumes either bit by pushing all four values at
 * once.
 */
package com.application.zomato.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.ChefDetailsViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.bindTextAndColor

/**
 * Slots come from mapBindings with four entries: the root FrameLayout at 0, the name and
 * description views at 1 and 2, and the container at 3.
 */
class ChefInfoBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ViewDataBinding(component, view, 1) {
    var mViewModel: ChefDetailsViewModel? = null
    /**
     * Starts with every bit set; the call to invalidateAll in init then replaces it with 0x2.
     */
    var mDirtyFlags: Long = -1L
    val chefNameView: ZTextView
    val chefDescriptionView: ZTextView
    val chefContainer: View

    public override fun executeBindings() {
        var viewModelShowFeedback: Boolean = false
        var viewModelChefDescription: String? = null
        var viewModelHeaderComponent: View.OnClickListener? = null
        var dirtyFlags = 0L
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        var ViewUtilsGetDrawable: Drawable? = null
        var viewModel: ChefDetailsViewModel? = this@ChefInfoBinding.mViewModel
        var viewModelChefName: String? = null
        // 0x3 covers both causes. With no model, the locals keep their defaults: null texts, a
        // null listener and showFeedback false, so there is no foreground.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModel != null) {
                viewModelShowFeedback = viewModel.showFeedback
                viewModelChefDescription = viewModel.chefDescription
                viewModelHeaderComponent = viewModel.headerComponent
                viewModelChefName = viewModel.chefName
            }
            if (viewModelShowFeedback) {
                ViewUtilsGetDrawable = ResourceHelper.getDrawable(R.drawable.universal_foreground_ripple)
            }
            else {
                // Null removes a ripple left over from an earlier model that had feedback on.
                ViewUtilsGetDrawable = null
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.chefNameView.bindTextAndColor(viewModelChefName, null)
            this.chefDescriptionView.bindTextAndColor(viewModelChefDescription, null)
            this.chefContainer.setOnClickListener(viewModelHeaderComponent)
            // setForeground on a plain View exists only from API 23, so older devices get no
            // ripple.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.chefContainer.setForeground(ViewUtilsGetDrawable)
            }
        }
    }

    init {
        (bindings[0] as FrameLayout).setTag(null)
        this.chefNameView = bindings[1] as ZTextView
        this.chefNameView.setTag(null)
        this.chefDescriptionView = bindings[2] as ZTextView
        this.chefDescriptionView.setTag(null)
        this.chefContainer = bindings[3] as View
        this.chefContainer.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            setViewModel(value as ChefDetailsViewModel?);
        }
        else {
            variableSet = false
        }
        return variableSet;
    }

    /**
     * Registering under local id 0 routes this model's change notices to onFieldChange. The
     * reference is stored before the rebind request so that executeBindings reads it.
     */
    fun setViewModel(viewModel: ChefDetailsViewModel?) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean  {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(observable as ChefDetailsViewModel?, fieldId)
            }
        }
        return false
    }
    /**
     * Only field id 0 marks the binding dirty. Any other id returns false, and the views wait for
     * setViewModel or invalidateAll.
     */
    private fun onChangeViewModel(viewModel: ChefDetailsViewModel?, fieldId: Int): Boolean  {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))
}
