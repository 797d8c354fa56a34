/*
 * Connects the write-review layout to a ReviewWriteViewModel through the data-binding library. The
 * public constructor maps the layout's views, hands them to the superclass and schedules a first
 * bind. setViewModel registers for the model's property changes, and onFieldChange turns each
 * relevant notification into a dirty bit. executeBindings takes and clears the bits, then copies
 * the model's texts, submit state, toast snippets and visibilities into the views, and attaches
 * the tag list to the tags recycler when the model is new. Every change to the bits happens inside
 * synchronized(this), so a change made during a bind only schedules the next pass.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow;
import com.zomato.library.mediakit.reviews.writereview.ReviewWriteViewModel;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public final class FragmentWriteReviewBinding extends WriteReviewBinding  {
    /**
     * 0x1 is the view model (set, or one of its bound properties changed), 0x2 a full rebind and
     * 0x4 a new view model (its tag list is attached to the tags recycler once per model).
     */
    public long mDirtyFlags = -1L;

    public FragmentWriteReviewBinding(DataBindingComponent bindingComponent, View root) {
        // 28 slots: index 0 is the root FrameLayout, 1 to 27 the views in the order of the
        // super constructor (binding_1 .. binding_27 in fragment_write_review.xml).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, null));
    }
    /**
     * Each cast must match the view type at that index in the layout, or building the binding
     * throws ClassCastException.
     */
    private FragmentWriteReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ZTextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (NitroTagEditText) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ZTextView) bindings[10]
            , (ZTextView) bindings[11]
            , (ZV2ImageTextSnippetType10) bindings[12]
            , (ZStarRatingBar) bindings[13]
            , (ZTextView) bindings[14]
            , (RecyclerView) bindings[15]
            , (ZTouchInterceptRecyclerView) bindings[16]
            , (ZTextView) bindings[17]
            , (ZV2ImageTextSnippetType10) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (FrameLayout) bindings[20]
            , (ScrollView) bindings[21]
            , (ZTextView) bindings[22]
            , (ZButton) bindings[23]
            , (LinearLayout) bindings[24]
            , (IconFont) bindings[25]
            , (ZGalleryPhotoRow) bindings[26]
            , (LinearLayout) bindings[27]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        for (int i = 1; i < 28; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Schedules the first executeBindings, which runs the 0x2 branch even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 or 0x4 is replaced by 0x2. The
                // next bind then refreshes the views but does not call viewModel.bind again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model id (762) is accepted.
        if (762 == variableId) {
            // A value that is not a ReviewWriteViewModel throws ClassCastException here. A null
            // value is accepted and leaves the views at their defaults on the next bind.
            setViewModel((ReviewWriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ReviewWriteViewModel ViewModel) {
        // Registers this binding as a listener of the model under local id 0, which is the id
        // onFieldChange later receives for this model's notifications.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x5 marks both the bound values (0x1) and the new model (0x4), so the next bind
            // refreshes the views and also attaches the tag list.
            mDirtyFlags |= 0x5L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result tells the binding to schedule a rebind; an unknown local id
                // returns false and changes nothing.
                return onChangeViewModel((ReviewWriteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReviewWriteViewModel ViewModel, int fieldId) {
        // 0 is the whole model; the others are the property ids the view model notifies for
        // title, tagText, reviewPlaceholder, submitText, submitEnabled, isEnabled (100, 660: the
        // fragment's onUpdate) and the two toast snippets with their visibilities.
        switch (fieldId) {
            case 0:
            case 100:
            case 660:
            case 524:
            case 141:
            case 114:
            case 654:
            case 655:
            case 513:
            case 514:
            case 418:
            case 419:
                synchronized(this) {
                        // Any listed id refreshes every bound value, not only the changed one. A
                        // property whose id is missing here is not shown until something else
                        // triggers a bind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this bind sets fresh bits, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelTagText = null;
        String viewModelReviewPlaceholder = null;
        String viewModelSubmitText = null;
        boolean viewModelSubmitEnabled = false;
        V2ImageTextSnippetDataType10 viewModelPhotoSnippet = null;
        V2ImageTextSnippetDataType10 viewModelReviewSnippet = null;
        int viewModelPhotoToastVisibility = View.GONE;
        int viewModelReviewToastVisibility = View.GONE;
        ReviewWriteViewModel viewModel = this.viewModel;

        // On 0x1 or 0x2, all nine values are read again. With no model they keep the defaults
        // above, so the texts are cleared, submit is disabled and both snippets are GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                    viewModelTagText = viewModel.getTagText();
                    viewModelReviewPlaceholder = viewModel.getReviewPlaceholder();
                    viewModelSubmitText = viewModel.getSubmitText();
                    // Both flags must be true. For example, submitEnabled true with isEnabled
                    // false gives a disabled button.
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled() && viewModel.isEnabled();
                    viewModelPhotoSnippet = viewModel.getPhotoSnippet();
                    viewModelReviewSnippet = viewModel.getReviewSnippet();
                    viewModelPhotoToastVisibility = viewModel.getPhotoToastVisibility();
                    viewModelReviewToastVisibility = viewModel.getReviewToastVisibility();
                }
            // The photo toast is shown in the first snippet, the review toast in the second
            // (the same pairing as the fragment's toast observers).
            this.titleText.setText(viewModelTitle);
            this.ratingText.setText(viewModelTagText);
            this.bottomInputBox.setHint(viewModelReviewPlaceholder);
            this.zomatoSubmitButton.setText(viewModelSubmitText);
            this.zomatoSubmitButton.setEnabled(viewModelSubmitEnabled);
            this.firstImageSnippet.setData(viewModelPhotoSnippet);
            this.firstImageSnippet.setVisibility(viewModelPhotoToastVisibility);
            this.secondImageSnippet.setData(viewModelReviewSnippet);
            this.secondImageSnippet.setVisibility(viewModelReviewToastVisibility);
        }
        // Runs only for a new, non-null model; 0x1 or 0x2 on their own never re-attach the list.
        if ((dirtyFlags & 0x4L) != 0 && viewModel != null) {
            // The model is a RecyclerViewViewModel: bind sets its user-tag adapter and layout
            // manager on the tags list.
            viewModel.bind(this.tagsRecyclerView);
        }
    }
}
