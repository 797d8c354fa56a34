/*
 * Abstract binding for a dropdown header row with an icon-font view and two text views, fed by a
 * DropdownHeaderViewModel that a subclass applies in setIconTextViewModel.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.DropdownHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    public final ZIconFontTextView iconView;
    public final ZTextView primaryText;
    public final ZTextView secondaryText;
    public DropdownHeaderViewModel viewModel;
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public abstract void setIconTextViewModel(DropdownHeaderViewModel dropdownHeaderViewModel);

    public IconTextBaseBinding(Object bindingComponent, View root, ZIconFontTextView iconView, ZTextView primaryText, ZTextView secondaryText) {
        super(bindingComponent, root, 1);
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Binds an already inflated item_dropdown_header view with the default binding component; if
     * the binding made for that view is not this type, the cast throws ClassCastException.
     */
    public static IconTextBaseBinding bind(View view) {
        return (IconTextBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dropdown_header);
    }
}
