/*
 * Abstract view binding for an editorial review image item. It holds a rounded image view and a
 * caption text view taken from the inflated layout, plus a view model field. A subclass receives
 * the view model through setViewModel and binds it to those views.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewItemViewModel2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class EditorialReviewImageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public EditorialReviewItemViewModel2 mViewModel;
    public final RoundedImageView imageView;
    public final NitroTextView captionText;

    public EditorialReviewImageBinding(View _root, RoundedImageView imageView, NitroTextView captionText, Object _bindingComponent) {
        // The third argument gives the base class one local observable field slot.
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.captionText = captionText;
    }

    public abstract void setViewModel(EditorialReviewItemViewModel2 editorialReviewItemViewModel2);

}
