/*
 * Binds an ImageItemViewModel to a single ZImageView that is the layout root. Calling
 * setViewmodel, or a change notice from the observed viewmodel, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads the item's drawable and scale and applies them to
 * the view. mDirtyFlags is shared between these paths and guarded by synchronizing on this, and
 * executeBindings takes and clears it in one step before touching the view.
 */
package com.library.zomato.ordering.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.location.search.recyclerview.data.ImageItemData;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.ImageItemViewModel;
import com.zomato.ui.android.imageViews.ZImageView;

public class ImageItemBindingImpl extends ImageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Bit 0x1 marks a viewmodel change and 0x2 a full refresh; starting at -1 sets every bit, so
     * the first pass always runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ZImageView mboundView0;

    public ImageItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the found-views array, whose index 0 is the root image view cast
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ZImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is harmless here: executeBindings tests the mask
                // 0x3, so the 0x2 bit alone refreshes everything a pending 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 762 is consumed, by routing it to setViewmodel; any other id leaves the binding
        // unchanged and returns false.
        if (762 == variableId) {
            setViewmodel((ImageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ImageItemViewModel Viewmodel) {
        // Observes the new viewmodel in slot 0, replacing any earlier registration, so its change
        // notices reach onFieldChange; a null viewmodel just clears the slot.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((ImageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(ImageItemViewModel Viewmodel, int fieldId) {
        // Field id 0 means the whole object changed, so the viewmodel bit is set and true is
        // returned; any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Float viewmodelItemScaleFactor = null;
        Drawable viewmodelItemImage = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewmodelItemScale = 0;
        ImageItemViewModel viewmodel = mViewmodel;
        ImageItemData viewmodelItem = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.item
                    viewmodelItem = viewmodel.getItem();
                }

                // A null viewmodel or null item leaves both image and scale null, so the view is
                // then cleared.
                if (viewmodelItem != null) {
                    // read viewmodel.item.image
                    viewmodelItemImage = viewmodelItem.getImage();
                    // read viewmodel.item.scale
                    viewmodelItemScaleFactor = viewmodelItem.getScale();
                }

                // read safeUnbox(viewmodel.item.scale)
                androidxDatabindingViewDataBindingSafeUnboxViewmodelItemScale = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelItemScaleFactor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns a null scale into 0, so with no item the view is scaled to 0 on both
            // axes; with a scale of 1.5f both setScaleX and setScaleY receive 1.5. Scaling is
            // applied only when the build SDK is 11 or higher, but the drawable is always set.
            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setScaleX(androidxDatabindingViewDataBindingSafeUnboxViewmodelItemScale);
                this.mboundView0.setScaleY(androidxDatabindingViewDataBindingSafeUnboxViewmodelItemScale);
            }
            this.mboundView0.setImageDrawable(viewmodelItemImage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
