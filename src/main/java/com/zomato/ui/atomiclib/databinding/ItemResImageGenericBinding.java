package com.zomato.ui.atomiclib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_res_image_generic (tag "layout/item_res_image_generic_0"), as DataBinderMapperImpl creates it. The layout
 * binds no variables, so there is nothing to execute; its renderer fills the views itself.
 */
public class ItemResImageGenericBinding extends ViewDataBinding {

    public ItemResImageGenericBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
