/*
 * Abstract binding for the write-review screen. It receives the screen's views from a concrete
 * subclass's constructor call and stores them in final fields: rating bar and rating text, tag
 * edit text with clear icon and counter, photo and tag recycler views, gallery row, two image
 * snippets, the submit button and several layouts. It also holds the ReviewWriteViewModel passed
 * to setViewModel. Views are only stored here; which views the model drives is left to
 * setViewModel's implementation.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow;
import com.zomato.library.mediakit.reviews.writereview.ReviewWriteViewModel;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public abstract class WriteReviewBinding extends ViewDataBinding {

    /**
     * The only non-final field; every view field below is fixed at construction.
     */
    public ReviewWriteViewModel viewModel;
    public final ConstraintLayout actionLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout buttonLayout;
    public final ZTextView counterText;
    public final ConstraintLayout editTextContainer;
    public final NitroTagEditText bottomInputBox;
    public final LinearLayout earnBonusLayout;
    public final LinearLayout imageLayout;
    public final ConstraintLayout footerLayout;
    public final ZTextView errorText;
    public final ZTextView hintVideoText;
    public final ZV2ImageTextSnippetType10 firstImageSnippet;
    public final ZStarRatingBar zomatoRatingBar;
    public final ZTextView ratingText;
    public final RecyclerView photoRecyclerView;
    public final ZTouchInterceptRecyclerView tagsRecyclerView;
    public final ZTextView titleText;
    public final ZV2ImageTextSnippetType10 secondImageSnippet;
    public final ConstraintLayout photosLayout;
    public final FrameLayout overlayContainer;
    public final ScrollView scrollView;
    public final ZTextView subtitleText;
    public final ZButton zomatoSubmitButton;
    public final LinearLayout ratingLayout;
    public final IconFont clearIcon;
    public final ZGalleryPhotoRow galleryPhotoRow;
    /** Holds one TagSelectionView per tag question; the fragment adds them. */
    public final LinearLayout tagsContainer;

    public WriteReviewBinding(Object _bindingComponent, View _root, ConstraintLayout actionLayout, LinearLayout bottomLayout, LinearLayout buttonLayout, ZTextView counterText, ConstraintLayout editTextContainer, NitroTagEditText bottomInputBox, LinearLayout earnBonusLayout, LinearLayout imageLayout, ConstraintLayout footerLayout, ZTextView errorText, ZTextView hintVideoText, ZV2ImageTextSnippetType10 firstImageSnippet, ZStarRatingBar zomatoRatingBar, ZTextView ratingText, RecyclerView photoRecyclerView, ZTouchInterceptRecyclerView tagsRecyclerView, ZTextView titleText, ZV2ImageTextSnippetType10 secondImageSnippet, ConstraintLayout photosLayout, FrameLayout overlayContainer, ScrollView scrollView, ZTextView subtitleText, ZButton zomatoSubmitButton, LinearLayout ratingLayout, IconFont clearIcon, ZGalleryPhotoRow galleryPhotoRow, LinearLayout tagsContainer) {
        // Reserves one observable slot for the concrete subclass, compared with two in the
        // media-preview, caption and tag bindings.
        super(_bindingComponent, _root, 1);
        // Each argument is stored exactly as given with no null checks, so a null argument leaves
        // that field null.
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.buttonLayout = buttonLayout;
        this.counterText = counterText;
        this.editTextContainer = editTextContainer;
        this.bottomInputBox = bottomInputBox;
        this.earnBonusLayout = earnBonusLayout;
        this.imageLayout = imageLayout;
        this.footerLayout = footerLayout;
        this.errorText = errorText;
        this.hintVideoText = hintVideoText;
        this.firstImageSnippet = firstImageSnippet;
        this.zomatoRatingBar = zomatoRatingBar;
        this.ratingText = ratingText;
        this.photoRecyclerView = photoRecyclerView;
        this.tagsRecyclerView = tagsRecyclerView;
        this.titleText = titleText;
        this.secondImageSnippet = secondImageSnippet;
        this.photosLayout = photosLayout;
        this.overlayContainer = overlayContainer;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.zomatoSubmitButton = zomatoSubmitButton;
        this.ratingLayout = ratingLayout;
        this.clearIcon = clearIcon;
        this.galleryPhotoRow = galleryPhotoRow;
        this.tagsContainer = tagsContainer;
    }

    /**
     * Implementations receive the model and decide which views it drives; this class itself never
     * reads viewModel.
     */
    public abstract void setViewModel(ReviewWriteViewModel reviewWriteViewModel);
}
