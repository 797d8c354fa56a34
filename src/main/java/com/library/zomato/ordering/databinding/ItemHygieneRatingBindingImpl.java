/*
 * Fills a row with a title, a description and an image taken from the item object a
 * ZListItemViewModel exposes. Two objects are observed: the viewmodel in slot 0 and its item in
 * slot 1. setVm, or a change notice from either object, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then rereads the item, moves the slot 1 observation to the current item,
 * and updates both texts and the image. The flags are shared state guarded by synchronizing on
 * this.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.itemzlistitem.ZListItemRvData;
import com.zomato.ui.android.nitro.itemzlistitem.ZListItemViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class ItemHygieneRatingBindingImpl extends ItemHygieneRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final NitroTextView mboundView1;
    @NonNull
    private final ZTextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    /**
     * Bit 0x1 marks a viewmodel change, 0x2 an item change and 0x4 a full refresh; -1 starts with
     * every bit set.
     */
    private long mDirtyFlags = -1L;

    public ItemHygieneRatingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHygieneRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the viewmodel and slot 1 the item it exposes.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ZTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 765 is consumed, by routing it to setVm; other ids return false.
        if (765 == variableId) {
            setVm((ZListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ZListItemViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(765);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which observed object sent the notice: 0 is the viewmodel, 1 its
        // item.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ZListItemViewModel) object, fieldId);
            case 1 :
                return onChangeVmListItemRvData((ZListItemRvData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ZListItemViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListItemRvData(ZListItemRvData VmListItemRvData, int fieldId) {
        // Field id 0 means the item changed as a whole; other item fields are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmListItemRvDataImageUrl = null;
        CharSequence vmListItemRvDataDescriptionText = null;
        CharSequence vmListItemRvDataTitleText = null;
        ZListItemData vmListItemRvData = null;
        ZListItemViewModel vm = mVm;

        // Any of the three bits reruns every read and every view update; there is no partial
        // update.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.listItemRvData
                    vmListItemRvData = vm.item;
                }
                // Re-registering on every pass keeps slot 1 on the current item: if the viewmodel
                // now exposes a different item, the old one stops notifying and the new one
                // starts, and a null item clears the slot.
                updateRegistration(1, vmListItemRvData);

                // A null viewmodel or item leaves the title, description and image URL null, which
                // clears both texts.
                if (vmListItemRvData != null) {
                    // read vm.listItemRvData.imageUrl
                    vmListItemRvDataImageUrl = vmListItemRvData.getImageUrl();
                    // read vm.listItemRvData.descriptionText
                    vmListItemRvDataDescriptionText = vmListItemRvData.getDescriptionText();
                    // read vm.listItemRvData.titleText
                    vmListItemRvDataTitleText = vmListItemRvData.getTitleText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmListItemRvDataTitleText);
            TextViewBindingAdapter.setText(this.mboundView2, vmListItemRvDataDescriptionText);
            ViewUtils2.loadImageOrHide(this.mboundView3, vmListItemRvDataImageUrl, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.listItemRvData
        flag 2 (0x4L): null
    flag mapping end*/
}
