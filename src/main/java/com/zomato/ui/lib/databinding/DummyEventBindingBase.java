/*
 * Holds an event card's views as public final fields, set once by the protected constructor. Each
 * shown view has a dummy twin, so the two copies can be set and read side by side. The 0 passed to
 * ViewDataBinding means it observes no local fields, so no data change triggers a rebind.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the event card layout and of its dummy (placeholder) copy; the subclass maps them and
 * binds nothing.
 */
public abstract class DummyEventBindingBase extends ViewDataBinding {
    /**
     * The views come in pairs: button and dummyButton, ivEventImage and ivDummyEventImage,
     * textTagsContainer and dummyTextTagsContainer, and the title and subtitle pairs; iftvLeft has
     * no dummy.
     */
    public final ZButton button;
    public final ZButton dummyButton;
    public final FlexboxLayout dummyTextTagsContainer;
    public final ZIconFontTextView iftvLeft;
    public final ZRoundedImageView ivDummyEventImage;
    public final ZRoundedImageView ivEventImage;
    public final FlexboxLayout textTagsContainer;
    public final ZTextView tvDummySubtitle;
    public final ZTextView tvDummyTitle;
    public final ZTextView tvSubtitle;
    public final ZTextView tvTitle;

    /**
     * The views arrive in the constructor's parameter order, so a caller must pass them in exactly
     * that sequence, or a mismatched view lands in the wrong field.
     */
    protected DummyEventBindingBase(Object component, View root, ZButton button, ZButton dummyButton, FlexboxLayout dummyTextTagsContainer, ZIconFontTextView iftvLeft, ZRoundedImageView ivDummyEventImage, ZRoundedImageView ivEventImage, FlexboxLayout textTagsContainer, ZTextView tvDummySubtitle, ZTextView tvDummyTitle, ZTextView tvSubtitle, ZTextView tvTitle) {
        super(component, root, 0);
        this.button = button;
        this.dummyButton = dummyButton;
        this.dummyTextTagsContainer = dummyTextTagsContainer;
        this.iftvLeft = iftvLeft;
        this.ivDummyEventImage = ivDummyEventImage;
        this.ivEventImage = ivEventImage;
        this.textTagsContainer = textTagsContainer;
        this.tvDummySubtitle = tvDummySubtitle;
        this.tvDummyTitle = tvDummyTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
