/*
 * Binds a spacer row. The root LinearLayout takes its top padding, start and end padding, and
 * background color from the SpaceVM's item data. setSpaceVM (also reached through setVariable id
 * 759) observes the model in slot 0 and sets bit 1, a model change also sets bit 1, and
 * invalidateAll sets bit 2. executeBindings recomputes and applies all values when either bit is
 * set.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.infinity.misc.viewmodels.SpaceVM;
import com.zomato.commons.helpers.ResourceHelper;

public final class SpaceBinding2 extends SpaceBinding {
    public long mDirtyFlags = -1;
    /**
     * The root view itself; slot 0 of the mapped array.
     */
    public final LinearLayout container;

    public SpaceBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // One slot and no id table, because only the root is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit, kept apart from bit 1 used for model changes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSpaceVM((SpaceVM) object, fieldId);
        }
        return false;
    }


    private boolean onChangeSpaceVM(SpaceVM spaceVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void setSpaceVM(SpaceVM spaceVM) {
        // Moves slot 0 to the new model, so changes from a previous model stop setting bits here.
        updateRegistration(0, spaceVM);
        this.viewModel = spaceVM;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Reports id 759, the same id setVariable accepts.
        notifyPropertyChanged(759);
        super.requestRebind();
    }


    @Override
    public final boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        if (759 == id) {
            setSpaceVM((SpaceVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int paddingHorizontal = 0;
        SpaceVM spaceVM = viewModel;
        int padding = 0;
        int backgroundColor = 0;
        // With a null model, padding, horizontal padding and color all stay 0, so the row gets
        // zero padding and a fully transparent ColorDrawable.
        if ((dirtyFlags & 0x3L) != 0 && spaceVM != null) {
            SpaceVM.Companion.ItemData spaceData = spaceVM.getItemData();
            // Example: null item data gives the sushi_spacing_base dimension in pixels; otherwise
            // the data's space value is used.
            padding = spaceData != null ? spaceData.getSpace() : ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base);
            SpaceVM.Companion.ItemData paddingData = spaceVM.getItemData();
            // Horizontal padding stays 0 when either the item data or its value is null.
            if (paddingData != null) {
                Integer horizontalPadding = paddingData.getHorizontalPadding();
                if (horizontalPadding != null) {
                    paddingHorizontal = horizontalPadding;
                }
            }
            SpaceVM.Companion.ItemData colorData = spaceVM.getItemData();
            Integer backgroundColorResourceValue;
            // A color value that is already resolved is used directly and skips the resource
            // lookup.
            if (colorData != null && (backgroundColorResourceValue = colorData.getBackgroundColorResourceValue()) != null) {
                backgroundColor = backgroundColorResourceValue;
            } else {
                // Without a resolved color value, resolve the color resource (transparent by default)
                SpaceVM.Companion.ItemData fallbackData = spaceVM.getItemData();
                backgroundColor = ResourceHelper.getColor(fallbackData != null ? fallbackData.getBackgroundColor()
                        : R.color.color_transparent);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.container, padding);
            // A new ColorDrawable is built on each pass from the computed color.
            this.container.setBackground(new ColorDrawable(backgroundColor));
            // Widened to float because the padding adapters take a float.
            float horizontal = paddingHorizontal;
            // The same value goes to both start and end, so the row's horizontal padding is
            // symmetric.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.container, horizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.container, horizontal);
        }
    }

}
