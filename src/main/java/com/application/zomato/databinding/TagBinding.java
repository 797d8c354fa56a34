/*
 * Binds a ModelItemViewModel's tag item to a single ZTag root: the tag name becomes its text, the
 * tag value its color, and two dimension resources set its end and top margins. The model is set
 * as variable id 136 and observed as local field 0. Bit 1 marks a model change and bit 2 a full
 * invalidate, and executeBindings redoes everything when either is set.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.models.TagListData;
import com.application.zomato.newRestaurant.viewmodel.ModelItemViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZTag;

public final class TagBinding extends RestaurantViewBinding2 {
    /**
     * Starts at -1 so the first executeBindings applies every value.
     */
    public long mDirtyFlags = -1;
    public final ZTag tagView;

    public TagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.tagView = (ZTag) bindings[0];
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the mask 3 used in executeBindings, so this forces the full bind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ModelItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ModelItemViewModel viewModel, int fieldId) {
        // Only whole-object changes (field id 0) trigger a rebind; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        int tagMarginEnd = 0;
        int tagMarginTop = 0;
        String tag2Name = null;
        Integer tag2ValueJavaLangInteger = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ModelItemViewModel viewModel = this.mViewModel;
        int tag2ValueJavaLangIntegerUnboxed = 0;
        // Mask 3 is 1|2; margins are resolved from resources only when a model is present, so a
        // null model resets both margins to 0 and clears the text.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                tagMarginEnd = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro);
                tagMarginTop = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding);
                TagListData.Tag tag = viewModel.getItem();
                // A null tag leaves the name and value null, which clears the text.
                if (tag != null) {
                    tag2Name = tag.getName();
                }
                if (tag != null) {
                    tag2ValueJavaLangInteger = tag.getValue();
                }
            }
            // safeUnbox turns a null Integer into 0, so a missing value yields color 0 instead of
            // a NullPointerException.
            tag2ValueJavaLangIntegerUnboxed = ViewDataBinding.safeUnbox(tag2ValueJavaLangInteger);
        }
        // The same mask guards the writes, so values are pushed only on a bind that computed them.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setMarginEnd(tagMarginEnd, this.tagView);
            ViewBindingAdapters.setTopMargin(this.tagView, tagMarginTop);
            TextViewBindingAdapter.setText(this.tagView, tag2Name);
            this.tagView.setTagColor(tag2ValueJavaLangIntegerUnboxed);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 136 is accepted here; other ids return false.
        if (136 != variableId) {
            return false;
        }
        ModelItemViewModel viewModel = (ModelItemViewModel) variable;
        // Registers the model as local field 0 so its changes reach onFieldChange, then bit 1
        // schedules the rebind.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
        return true;
    }
}
