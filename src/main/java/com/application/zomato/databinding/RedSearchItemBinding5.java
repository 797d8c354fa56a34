/*
 * Binds a SearchItemViewModel to a search row made of an icon, a title and a body text. Every
 * value is read from Data.getData(). Bit 0x1 marks a whole-object change, bits 0x2 to 0x80 mark
 * single properties, and 0x100 marks invalidation. Each view property is written only when its
 * mask matches, and every mask combines bit 0x1, bit 0x100 and that property's own bit, so a
 * single property notification updates just one setter.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.SearchItemViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RedSearchItemBinding5 extends RedSearchBindingBase  {

    /**
     * The bottom guideline has an id but no expressions; registering it here places it in slot 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_guideline, 4);
    }

    public long mDirtyFlags = -1L;

    public RedSearchItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RedSearchItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Guideline) bindings[4], (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0], (ZTextView) bindings[3]
                , (ZTextView) bindings[2]);
        ((ImageView) this.iconView).setTag(null);
        ((ConstraintLayout) this.rightView).setTag(null);
        ((ZTextView) this.titleView).setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is contained in every mask used in executeBindings, so invalidation
                // rewrites every view property.
                mDirtyFlags = 0x100L;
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
        boolean variableSet = false;
        // Only id 759 is accepted; the view model is kept in dataBindingListener and cast back to
        // its type in executeBindings.
        if (759 == variableId) {
            SearchItemViewModel Data = (SearchItemViewModel) variable;
            updateRegistration(0, Data);
            this.dataBindingListener = Data;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(759);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((SearchItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids map to bits and masks as follows: 235 to 0x2 (icon, mask 0x103), 248 to 0x4 (body
     * text, 0x105), 246 to 0x8 (body colour, 0x109), 249 to 0x10 (body visibility, 0x111), 638 to
     * 0x20 (title text, 0x121), 637 to 0x40 (title colour, 0x141) and 639 to 0x80 (title
     * visibility, 0x181).
     */
    private boolean onChangeData(SearchItemViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 248) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 639) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchItemViewModel Data = (SearchItemViewModel) dataBindingListener;
        String DataBodyText = null;
        int DataTitleColor = 0;
        String DataIconUrl;
        String DataTitleText;
        int DataBodyColor;
        int DataBodyVisibility;
        int DataTitleVisibility;

        // 0x1ff covers every bit this binding uses, so any pending change enters this branch.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x109L) != 0 && Data != null) {
                String bodyColorName = Data.getData().bodyColor;
                // A null colour name falls back to NitroTextView.colorForType(5).
                DataBodyColor = bodyColorName != null
                        ? ResourceHelper.getColorByName(bodyColorName) : NitroTextView.colorForType(5);
            } else {
                DataBodyColor = 0;
            }
            if ((dirtyFlags & 0x103L) != 0 && Data != null) {
                // read data.iconUrl
                DataIconUrl = Data.getData().iconUrl;
                // When Data is present, a null URL becomes an empty string; it stays null only
                // when Data itself is null.
                if (DataIconUrl == null) {
                    DataIconUrl = "";
                }
            } else {
                DataIconUrl = null;
            }
            if ((dirtyFlags & 0x121L) != 0 && Data != null) {
                // read data.titleText
                DataTitleText = Data.getData().titleText;
                if (DataTitleText == null) {
                    DataTitleText = "";
                }
            } else {
                DataTitleText = null;
            }
            // GONE is chosen only when the mask matches, Data is non-null and bodyText is null or
            // of length 0; for example, an empty bodyText gives GONE and a null Data gives
            // VISIBLE.
            DataBodyVisibility = (dirtyFlags & 0x111L) != 0 && Data != null && TextUtils.isEmpty(Data.getData().bodyText)
                    ? View.GONE : View.VISIBLE;
            // The title follows the same rule as the body, using titleText and mask 0x181.
            DataTitleVisibility = (dirtyFlags & 0x181L) != 0 && Data != null && TextUtils.isEmpty(Data.getData().titleText)
                    ? View.GONE : View.VISIBLE;
            // When Data is null, DataTitleColor stays 0, which is a transparent colour int.
            if ((dirtyFlags & 0x141L) != 0 && Data != null) {
                // the title colour is looked up from the data's titleColor name
                String titleColorName = Data.getData().titleColor;
                DataTitleColor = titleColorName != null
                        ? ResourceHelper.getColorByName(titleColorName) : NitroTextView.colorForType(5);
            }
            // When Data is null, DataBodyText stays null; otherwise a null bodyText becomes an
            // empty string.
            if ((dirtyFlags & 0x105L) != 0 && Data != null) {
                // read data.bodyText
                String bodyTextValue = Data.getData().bodyText;
                DataBodyText = bodyTextValue == null ? "" : bodyTextValue;
            }
        } else {
            // Every mask below lies within 0x1ff, so these defaults are never written to a view.
            DataBodyText = null;
            DataIconUrl = null;
            DataTitleText = null;
            DataTitleColor = 0;
            DataTitleVisibility = 0;
            DataBodyColor = 0;
            DataBodyVisibility = 0;
        }
        // For example, a notification for field 235 sets 0x2, and 0x2 & 0x103 is non-zero, so only
        // the icon reloads.
        if ((dirtyFlags & 0x103L) != 0) {
            ViewBindingAdapters.loadAdsImage(DataIconUrl, (ImageView) this.iconView);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText((ZTextView) this.titleView, DataTitleText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            ((ZTextView) this.titleView).setTextColor(DataTitleColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ((ZTextView) this.titleView).setVisibility(DataTitleVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, DataBodyText);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.bodyText.setTextColor(DataBodyColor);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.bodyText.setVisibility(DataBodyVisibility);
        }
    }
}
