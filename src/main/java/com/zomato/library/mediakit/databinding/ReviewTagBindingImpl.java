/*
 * Shows the status message of a LoadingItemViewModel in one text view. setTagViewModel registers
 * the model in slot 1, and each bind registers the model's current status in slot 0. Replacing the
 * model or its status, or a change to status field 686, therefore marks flags and triggers a
 * rebind. executeBindings reads status.message along that chain and passes it to the text view, or
 * passes null when any link is null.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.library.mediakit.reviews.writereview.tag.LoadingItemViewModel;
import com.zomato.library.mediakit.reviews.writereview.tag.TagStatusItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class ReviewTagBindingImpl extends ReviewTagBinding  {
    /**
     * Index 1 of the mapped views; the base class exposes no view fields.
     */
    public final NitroTextView textView;

    public ReviewTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps two views: index 0 is the root FrameLayout and index 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ReviewTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.textView = (NitroTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit in the flag mapping below.
                mDirtyFlags = 0x8L;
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
        // Only variable id 762 is accepted and goes through setTagViewModel; any other id returns
        // false.
        if (762 == variableId) {
            setTagViewModel((LoadingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTagViewModel(LoadingItemViewModel TagViewModel) {
        // Slot 1 follows the model itself, so its changes reach onFieldChange with localFieldId 1.
        updateRegistration(1, TagViewModel);
        this.mTagViewModel = TagViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTagViewModelStatus((TagStatusItem) object, fieldId);
            case 1 :
                return onChangeTagViewModel((LoadingItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means the status object changed as a whole (0x1), and field 686 sets 0x4. Either way
     * the message is re-read, because executeBindings tests every bit with 0xf.
     */
    private boolean onChangeTagViewModelStatus(TagStatusItem TagViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 686) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagViewModel(LoadingItemViewModel TagViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so changes that arrive during
            // the bind are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingItemViewModel tagViewModel = mTagViewModel;
        String tagViewModelStatusMessage = null;

        // Every flag falls inside 0xf, so any pending change re-reads the whole model, status and
        // message chain; there is no narrower mask.
        if ((dirtyFlags & 0xfL) != 0) {


                    String tagViewModelStatusMessageJavaLangString = null;
                TagStatusItem tagViewModelStatus = null;
                if (tagViewModel != null) {
                    // read tagViewModel.status
                    tagViewModelStatus = tagViewModel.status;
                }
                // Registered on each pass so slot 0 always follows the current status object; a
                // null model leaves null registered there.
                updateRegistration(0, tagViewModelStatus);


                if (tagViewModelStatus != null) {
                    // read tagViewModel.status.message
                    tagViewModelStatusMessageJavaLangString = tagViewModelStatus.message;
                }
            
                    tagViewModelStatusMessage = tagViewModelStatusMessageJavaLangString;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a status whose message is a string shows that string, while a null model,
            // null status or null message passes null to setText.
            TextViewBindingAdapter.setText(this.textView, tagViewModelStatusMessage);
        }
    }
    /**
     * Initialised during construction, before the constructor's invalidateAll replaces -1 with
     * 0x8, even though the field is declared after executeBindings.
     */
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): tagViewModel.status
        flag 1 (0x2L): tagViewModel
        flag 2 (0x4L): tagViewModel.status.message
        flag 3 (0x8L): null
    flag mapping end*/


}
