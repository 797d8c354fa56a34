/*
 * Abstract data-binding holder for a list row: title, subtitle and caption text views, an image,
 * and left and right icon fonts. A concrete subclass supplies setListItemData, and inflate builds
 * an instance from the zactionview layout. The view fields are fixed at construction, while
 * listItem holds the bound data.
 */
package com.zomato.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;

public abstract class ListItemBinding extends ViewDataBinding {
    public static final int CLASS_INIT;
    public final NitroTextView captionView;
    public final ImageView iconImage;
    public final IconFont leftIcon;
    public ZListItemData listItem;
    public final IconFont rightIcon;
    public final NitroTextView subtitleView;
    public final NitroTextView titleView;

    static {
        CLASS_INIT = 0;
    }

    public ListItemBinding(Object obj, View view, NitroTextView nitroTextView, ImageView imageView, IconFont iconFont, IconFont iconFont2, NitroTextView nitroTextView2, NitroTextView nitroTextView3) {
        // The third argument reserves one observable slot for the bound list item data.
        super(obj, view, 1);
        this.titleView = nitroTextView;
        this.iconImage = imageView;
        this.leftIcon = iconFont;
        this.rightIcon = iconFont2;
        this.subtitleView = nitroTextView2;
        this.captionView = nitroTextView3;
    }

    public abstract void setListItemData(ZListItemData zListItemData);

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default data-binding component. With attachToRoot false, the inflated row is
        // not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.zactionview, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
