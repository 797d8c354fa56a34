/*
 * Abstract binding that exposes one NitroZSeparator view; the super call passes 0 observable
 * slots, so nothing in it is watched for changes.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public abstract class SeparatorBinding extends ViewDataBinding {

    public final NitroZSeparator separator;

    public SeparatorBinding(Object _bindingComponent, View _root, NitroZSeparator separator) {
        super(_bindingComponent, _root, 0);
        this.separator = separator;
    }
}
