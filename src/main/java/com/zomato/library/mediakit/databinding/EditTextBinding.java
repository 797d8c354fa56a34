/*
 * Abstract binding for a caption-entry layout. It exposes an edit text, a text view, a clear icon
 * and an image view, and takes a PhotoCaptionViewModel through setViewModel, which concrete
 * subclasses implement.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.photos.photos.viewmodel.PhotoCaptionViewModel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.ZBaseTextView;
import com.zomato.ui.atomiclib.atom.IconFont;

public abstract class EditTextBinding extends ViewDataBinding {

    public static final int bindingId = 0;
    public PhotoCaptionViewModel viewModel;
    public final ZEditTextFinal editText;
    public final ZBaseTextView inputText;
    public final IconFont clearIcon;
    public final ImageView imageView;

    public EditTextBinding(Object _bindingComponent, View _root, ZEditTextFinal editText, ZBaseTextView inputText, IconFont clearIcon, ImageView imageView) {
        // Passes 2 as the number of local observable slots that a concrete subclass may register.
        super(_bindingComponent, _root, 2);
        this.editText = editText;
        this.inputText = inputText;
        this.clearIcon = clearIcon;
        this.imageView = imageView;
    }

    public abstract void setViewModel(PhotoCaptionViewModel photoCaptionViewModel);
}
