/*
 * Binds an IconLabelViewModel to a row made of an icon-font text view and a title text view.
 * setViewModel and observed property changes set dirtyFlags bits and request a rebind.
 * executeBindings then takes and clears the bits under a lock and derives the icon code, the title
 * and the icon colour from the model's IconLabelModel. The icon code and title are rewritten only
 * on a new model or a full refresh, while the icon colour is rewritten on any dirty bit, including
 * a change to property 259.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.newRestaurant.models.data.v14.IconLabelModel;
import com.application.zomato.newRestaurant.viewmodel.IconLabelViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;

public final class IconLabelBinding extends com.application.zomato.databinding.ResTitleBinding {

    /**
     * Bits: 0x1 view model replaced or all its properties changed, 0x2 property 259, 0x4 full
     * invalidate.
     */
    public long dirtyFlags = -1;

    public IconLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the icon view and 2 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ZIconFontTextView) bindings[1], (ZTextView) bindings[2]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks used in executeBindings (0x5 and 0x7), so every view is
                // rewritten.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (136 == variableId) {
            setViewModel((IconLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IconLabelViewModel viewModel) {
        // Registers the model in local slot 0, so its property changes come back to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((IconLabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(IconLabelViewModel viewModel, int fieldId) {
        // BR._all sets the same bit as a new model, which refreshes everything.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            // Property 259 sets 0x2, which only the 0x7 mask includes, so only the icon colour is
            // rebound.
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property id is ignored and requests no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means changes made during the bind start a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelPrefixIconCode = null;
        ZTextData viewModelTitleData = null;
        ColorData viewModelPrefixIconColor = null;
        IconLabelViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {

                        IconLabelModel viewModelIconLabelModel = viewModel.getIconLabelModel();
                        TextData viewModelTitle;
                        // the title falls back to the plain text of the model
                        if (viewModelIconLabelModel == null || (viewModelTitle = viewModelIconLabelModel.getTitle()) == null) {
                            // With no IconLabelModel at all, the fallback TextData is built from
                            // null.
                            IconLabelModel textModel = viewModel.getIconLabelModel();
                            viewModelTitle = new TextData(textModel != null ? textModel.getText() : null);
                        }

                        ZTextData.Companion companion = ZTextData.Companion;
                        viewModelTitleData = companion.create(23, viewModelTitle);

                        IconLabelModel iconModel = viewModel.getIconLabelModel();
                        // A missing model or prefix icon leaves the code null, which clears the
                        // icon text.
                        if (iconModel != null) {
                            IconData prefixIcon = iconModel.getPrefixIcon();
                            if (prefixIcon != null) {
                                // read viewModel.iconLabelModel.prefixIcon.code
                                viewModelPrefixIconCode = prefixIcon.getCode();
                            }
                        }
                }
                // The colour is read outside the 0x5 check, so it is recomputed for every dirty
                // bit; for example, flags of 0x2 skip the code and title but still fetch the
                // colour.
                if (viewModel != null) {
                        IconLabelModel colorModel = viewModel.getIconLabelModel();
                        if (colorModel != null) {
                            IconData prefixIcon = colorModel.getPrefixIcon();
                            if (prefixIcon != null) {
                                // read viewModel.iconLabelModel.prefixIcon.color
                                viewModelPrefixIconColor = prefixIcon.getColor();
                            }
                        }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model, the code and the title stay null and both views are set to null.
            TextViewBindingAdapter.setText(this.iconView, viewModelPrefixIconCode);
            ViewBindingAdapters.setTextData(this.titleView, viewModelTitleData);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapters.setIconTextColor(this.iconView, viewModelPrefixIconColor);
        }
    }
}
