/*
 * Binding for a review snippet layout that maps four child views by id into the MultiViewBinding2
 * base and stores a ReviewTextViewModel. It writes nothing to views: executeBindings only clears
 * the flags that invalidateAll or onChangeViewModel set.
 */
package com.zomato.library.mediakit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.databinding.MultiViewBinding2;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.library.mediakit.reviews.views.viewmodels.ReviewTextViewModel;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.snippets.SocialActionSnippet;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class ReviewSnippetBindingImpl extends MultiViewBinding2  {
    /**
     * Maps each child view id to its index in the bindings array, which fixes the casts in the
     * private constructor: 1 is the separator, 2 the user snippet, 3 the review text and 4 the
     * social actions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snippet_top_separator, 1);
        sViewsWithIds.put(R.id.nitro_user_snippet, 2);
        sViewsWithIds.put(R.id.review_text_snippet, 3);
        sViewsWithIds.put(R.id.social_snippet, 4);
    }
    
    public long mDirtyFlags = -1L;
    public ReviewTextViewModel mViewModel;

    public ReviewSnippetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root LinearLayout, and indices 1 to 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ReviewSnippetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (NitroUserSnippet) bindings[2]
            , (ReviewTextSnippetForList) bindings[3]
            , (NitroZSeparator) bindings[1]
            , (SocialActionSnippet) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, while onChangeViewModel sets 0x1.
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
        if (136 == variableId) {
            // Variable id 136 stores the model directly, without registering it for change
            // callbacks or requesting a rebind; any other id returns false.
            this.mViewModel = (ReviewTextViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReviewTextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReviewTextViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view reads the model, so a bind only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
}
