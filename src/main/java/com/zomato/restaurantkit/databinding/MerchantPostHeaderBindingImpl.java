/*
 * Binds a TitledSection to a header made of a Tag view and two NitroTextViews. setViewModel
 * registers the model as observed field 0 and marks bit 0x1, a change of field 720 marks 0x2, and
 * invalidateAll sets 0x4. executeBindings snapshots and clears these bits under the instance lock.
 * It recomputes the subtitle's visibility from isEnabled whenever any bit is set, but rewrites the
 * texts and tag colors only for 0x1 or 0x4.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.TitledSection;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;

public final class MerchantPostHeaderBindingImpl extends MerchantPostHeaderBinding {

    /**
     * Non-zero from the start; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final Tag tagView;

    public MerchantPostHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array indices: 0 is the root LinearLayout, 1 the Tag, 2 becomes titleView and 3 becomes
        // subtitleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) /* sIncludes */ null, (android.util.SparseIntArray) /* sViewsWithIds */ null));
    }

    private MerchantPostHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NitroTextView) bindings[2], (NitroTextView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag((java.lang.Object) null);
        tagView = (Tag) bindings[1];
        tagView.setTag((java.lang.Object) null);


        titleView.setTag((java.lang.Object) null);
        subtitleView.setTag((java.lang.Object) null);


        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone meets both masks in executeBindings, 0x5 and 0x7, so one full pass
            // follows.
            mDirtyFlags = 0x4L;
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
        // Variable id 759 is the only one accepted. The cast to TitledSection throws
        // ClassCastException for other types, and any other id returns false.
        if (759 == variableId) {
            setViewModel((TitledSection) variable);
        }
        else { variableSet = false; }
        return variableSet;
    }

    @Override
    public final void setViewModel(TitledSection viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | (0x1L);
        }

        notifyPropertyChanged(759);
        super.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TitledSection) object, fieldId);
        }
        return false;
    }

    /**
     * Example: a change of field 720 sets 0x2, which meets 0x7 but not 0x5, so only the subtitle's
     * visibility is read again. Texts and tag colors keep their last values. Field 0 sets 0x1 and
     * refreshes everything; unknown fields return false.
     */
    private boolean onChangeViewModel(TitledSection viewModel, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | (0x1L);
            }
            return true;
        }
        // invalidates the subtitle visibility
        if (fieldId == 720) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | (0x2L);
            }
            return true;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock, so a change made during binding marks bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTagColor = 0;
        java.lang.String viewModelTitle = null;
        int viewModelTagTextColor = 0;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelSubtitle = null;
        int viewModelIsEnabledViewGONEViewVISIBLE = 0;
        TitledSection viewModel = this.viewModel;
        boolean viewModelIsEnabled = false;

        // isEnabled is read whenever any bit is set; with a null view model it stays false and
        // subtitleView becomes GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        viewModelIsEnabled = viewModel.isEnabled();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read viewModel.isEnabled ? View.VISIBLE : View.GONE
                    viewModelIsEnabledViewGONEViewVISIBLE = ((viewModelIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x5L) != 0) {

                    // As the code reads them, the tag color comes from getCount, the tag text
                    // color from getMaxLines and the tag text from getSubtitle.
                    if (viewModel != null) {
                        // read viewModel.tagColor
                        viewModelTagColor = viewModel.getCount();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.tagTextColor
                        viewModelTagTextColor = viewModel.getMaxLines();
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tagView.setTagColor(viewModelTagColor);
            this.tagView.setTagTextColor(viewModelTagTextColor);
            this.tagView.setTagText(viewModelSubtitle);
            // titleView shows the description and subtitleView shows the title. With a null view
            // model both texts become null and both tag colors become 0.
            TextViewBindingAdapter.setText(this.titleView, viewModelDescription);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for any dirty bit, including 0x2 on its own.
            this.subtitleView.setVisibility(viewModelIsEnabledViewGONEViewVISIBLE);
        }
    }
}
