/*
 * Abstract data-binding class for the image collage layout, holding four rounded image views, a
 * title text view and the current ImageCollageViewModel. A concrete subclass passes the views in
 * through the constructor and implements setData. The static inflate builds a binding from the
 * image_collage_view layout using the default binding component.
 */
package com.zomato.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.snippets.ImageCollageViewModel;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class AbstractSnippetBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ImageCollageViewModel mData;
    public final ZRoundedImageView image1;
    public final ZRoundedImageView image2;
    public final ZRoundedImageView image3;
    public final ZRoundedImageView image4;
    public final ZTextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractSnippetBinding(Object object, View view, ZRoundedImageView zRoundedImageView, ZRoundedImageView zRoundedImageView2, ZRoundedImageView zRoundedImageView3, ZRoundedImageView zRoundedImageView4, ZTextView zTextView) {
        // The 1 is the number of observable slots. Subclasses register the bound model in slot 0,
        // so a model raising change events reaches their onFieldChange.
        super(object, view, 1);
        this.image1 = zRoundedImageView;
        this.image2 = zRoundedImageView2;
        this.image3 = zRoundedImageView3;
        this.image4 = zRoundedImageView4;
        this.titleText = zTextView;
    }

    /**
     * Implementations are expected to store the model in mData and schedule a rebind. getData only
     * returns that field.
     */
    public abstract void setData(ImageCollageViewModel data);

    public ImageCollageViewModel getData() {
        return mData;
    }

    public static AbstractSnippetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The bound model starts out null after inflation, so a subclass's bindings run with
        // defaults until setData is called.
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_collage_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
