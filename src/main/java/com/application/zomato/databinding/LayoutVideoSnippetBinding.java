/*
 * Holds the views of a video snippet layout and the location video view model they show. The views
 * are a thumbnail, an icon, title, subtitle, duration and rating texts, and a nested video
 * controls binding. Concrete subclasses implement setViewModel to store the model and rebind.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.viewModel.LocationVideoSnippetVM;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.databinding.VideoSelectiveControlsType1Binding;

public abstract class LayoutVideoSnippetBinding extends ViewDataBinding {
    @NonNull
    public final ZIconFontTextView iconView;
    @NonNull
    public final RoundedImageView thumbnailImage;
    public final VideoSelectiveControlsType1Binding overlaySnippet;
    public final ZTextView titleText;
    public final ZTextView subtitleText;
    public final ZTextView durationText;
    public final ZTextView ratingText;
    public LocationVideoSnippetVM viewModel;
    public static final int defaultValue = 0;


    public LayoutVideoSnippetBinding(Object component, View root, ZIconFontTextView zIconFontTextView, VideoSelectiveControlsType1Binding videoSelectiveControlsType1Binding, RoundedImageView roundedImageView, ZTextView zTextView, ZTextView zTextView2, ZTextView zTextView3, ZTextView zTextView4) {
        // Reserves four observable-field slots in the base class for change tracking. The nested
        // controls are kept as a binding object rather than a single view.
        super(component, root, 4);
        this.iconView = zIconFontTextView;
        this.overlaySnippet = videoSelectiveControlsType1Binding;
        this.thumbnailImage = roundedImageView;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.durationText = zTextView3;
        this.ratingText = zTextView4;
    }

    public abstract void setViewModel(LocationVideoSnippetVM locationVideoSnippetVM);
}
