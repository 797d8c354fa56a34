/*
 * Renders one tag from a ModelItemViewModel into a ZTag root view: the tag's name as text, its
 * value as the tag color, and a sushi_spacing_macro end margin. setVariable registers the model
 * for property callbacks; any change, a new model or invalidateAll sets a bit in mask 3, and
 * executeBindings then reapplies all three values at once.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.models.TagListData;
import com.application.zomato.newRestaurant.viewmodel.ModelItemViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZTag;

public final class TagBinding2 extends RestaurantViewBinding2 {
    public long dirtyFlags = -1L;
    /**
     * The root view itself, taken from slot 0 of the mapped bindings.
     */
    public final ZTag tagView;

    public TagBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // The bound views are looked up before the superclass constructor runs.
    private TagBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.tagView = (ZTag) bindings[0];
        this.tagView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        Integer color;
        int marginValue;
        String text;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModelItemViewModel currentViewModel = this.mViewModel;
        int margin = 0;
        int tagColor = 0;
        // Mask 3 is bit 1 (model replaced or any property changed) and bit 2 (invalidation).
        if ((dirtyFlags & 3) != 0) {
            if (currentViewModel != null) {
                // The margin is read only when a view model exists; with a null model the end
                // margin is applied as 0.
                margin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro);
                TagListData.Tag tag = currentViewModel.getItem();
                text = tag != null ? tag.getName() : null;
                if (tag != null) {
                    color = tag.getValue();
                } else {
                    color = null;
                }
            } else {
                text = null;
                color = null;
            }
            // safeUnbox turns a null color into 0. Example: a model whose item is null gives text
            // null, color 0 and a macro-spacing margin in pixels.
            tagColor = ViewDataBinding.safeUnbox(color);
            marginValue = margin;
        } else {
            text = null;
            marginValue = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setMarginEnd(marginValue, this.tagView);
            this.tagView.setTagColor(tagColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is in mask 3, so the constructor's call causes the first full bind.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        if (localFieldId != 0) {
            return false;
        }
        ModelItemViewModel changedViewModel = (ModelItemViewModel) object;
        // Only property id 0 (all properties) is acted on; any specific property id returns false,
        // so a single-property notification from the model does not trigger a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            z = true;
        }
        return z;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z = false;
        // Only variable id 136 is accepted; other ids return false.
        if (136 != variableId) {
            return false;
        }
        ModelItemViewModel newViewModel = (ModelItemViewModel) variable;
        updateRegistration(0, newViewModel);
        this.mViewModel = newViewModel;
        synchronized (this) {
            // Bit 1 is in mask 3, so a new model rebinds text, color and margin.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
        z = true;
        return z;
    }
}
