/*
 * Binds a DailyMenuSectionViewModel's section data to three text views and to the visibility of
 * two of them. Changes are recorded as bits in mDirtyFlags: 0x1 for a new or wholly changed view
 * model, 0x2 and 0x4 for the two watched fields, and 0x8 for a full invalidation. executeBindings
 * later reads and clears these bits and refreshes only the views they cover. setViewModel
 * registers the model as observed field 0, so its change events come back through onFieldChange to
 * onChangeViewModel. Each method that reads or writes mDirtyFlags does so under the instance lock.
 */
package com.zomato.restaurantkit.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.restaurantkit.newRestaurant.viewmodel.DailyMenuSectionViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class DailyMenuSectionBindingImpl extends DailyMenuSectionBinding {

    /**
     * Starts non-zero so the binding counts as pending; the constructor's invalidateAll then
     * replaces the value with the 0x8 bit alone.
     */
    public long mDirtyFlags = -1L;
    public final ZTextView descriptionView;

    public DailyMenuSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root's 4 views into an array by index: 0 is the root
        // ConstraintLayout, 2 becomes titleView, 1 becomes subtitleView and 3 is the description
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) /* sIncludes */ null, (android.util.SparseIntArray) /* sViewsWithIds */ null));
    }

    private DailyMenuSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZTextView) bindings[2], (ZTextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // The tag of each mapped view is set to null once the view has been placed in the array.
        constraintLayout.setTag((java.lang.Object) null);
        descriptionView = (ZTextView) bindings[3];
        descriptionView.setTag((java.lang.Object) null);


        titleView.setTag((java.lang.Object) null);
        subtitleView.setTag((java.lang.Object) null);


        this.setRootTag(root);

        // Forces the first executeBindings to fill every view even before a view model is set.
        // With no model, every text is set to null and both conditional views to GONE.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 alone already meets every mask tested in
            // executeBindings (0x9, 0xb and 0xd).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 136 is accepted, and it is routed to setViewModel through an unchecked
        // cast, so a value of another type throws ClassCastException. Any other id returns false
        // and changes nothing.
        if (136 == variableId) {
            setViewModel((DailyMenuSectionViewModel) variable);
        }
        else { variableSet = false; }
        return variableSet;
    }

    @Override
    public final void setViewModel(DailyMenuSectionViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | (0x1L);
        }

        notifyPropertyChanged(136);
        super.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DailyMenuSectionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Example: an event for field 152 sets only 0x4, so the next executeBindings recomputes the
     * description visibility and leaves the three texts and the price visibility alone. Field 0
     * sets 0x1, which covers everything. The method returns true only when a bit was set; unknown
     * fields return false.
     */
    private boolean onChangeViewModel(DailyMenuSectionViewModel viewModel, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | (0x1L);
            }
            return true;
        }
        // invalidates the price visibility
        if (fieldId == 435) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | (0x2L);
            }
            return true;
        }
        // invalidates the description visibility
        if (fieldId == 152) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | (0x4L);
            }
            return true;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives while the views
        // are updating lands in the fresh word for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSectionDataPriceText = null;
        java.lang.String viewModelSectionDataTitle = null;
        java.lang.String viewModelSectionDataDescription = null;
        boolean viewModelHasPriceText = false;
        boolean viewModelHasDescription = false;
        int viewModelPriceTextViewGONEViewVISIBLE = 0;
        int viewModelDescriptionViewGONEViewVISIBLE = 0;
        DailyMenuSectionViewModel viewModel = this.viewModel;

        // 0xf is the union of all four bits; each inner block then tests only the subset that its
        // value depends on.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is the view model bit 0x1 or the full invalidation bit 0x8; the three texts
            // depend on nothing finer than these.
            if ((dirtyFlags & 0x9L) != 0) {

                    // When viewModel is null the defaults stay: null texts and false flags, which
                    // become GONE below.
                    if (viewModel != null) {
                        // read viewModel.sectionData.priceText
                        viewModelSectionDataPriceText = viewModel.sectionData.getPriceText();
                        // read viewModel.sectionData.title
                        viewModelSectionDataTitle = viewModel.sectionData.getTitle();
                        // read viewModel.sectionData.description
                        viewModelSectionDataDescription = viewModel.sectionData.getDescription();
                    }
            }
            // 0xb adds the price field bit 0x2. TextUtils.isEmpty treats both null and "" as
            // empty, so either gives View.GONE.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read !TextUtils.isEmpty(viewModel.sectionData.priceText)
                        viewModelHasPriceText = !TextUtils.isEmpty(viewModel.sectionData.getPriceText());
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelHasPriceText) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read !TextUtils.isEmpty(viewModel.sectionData.priceText) ? View.VISIBLE : View.GONE
                    viewModelPriceTextViewGONEViewVISIBLE = ((viewModelHasPriceText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd adds the description field bit 0x4, so a change to that field alone refreshes
            // just this visibility.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read !TextUtils.isEmpty(viewModel.sectionData.description)
                        viewModelHasDescription = !TextUtils.isEmpty(viewModel.sectionData.getDescription());
                    }

                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasDescription) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read !TextUtils.isEmpty(viewModel.sectionData.description) ? View.VISIBLE : View.GONE
                    viewModelDescriptionViewGONEViewVISIBLE = ((viewModelHasDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelSectionDataDescription);
            // titleView receives the price text and subtitleView receives the section title;
            // titleView's visibility likewise follows the price text below.
            TextViewBindingAdapter.setText(this.titleView, viewModelSectionDataPriceText);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSectionDataTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.descriptionView.setVisibility(viewModelDescriptionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.titleView.setVisibility(viewModelPriceTextViewGONEViewVISIBLE);
        }
    }
}
