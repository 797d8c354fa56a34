/*
 * Bundles the twelve views of the generic bottom sheet into final fields, including two
 * TitleSubtitleBinding buttons and a TwoTextBinding header. Only the constructor fills them, so
 * the caller supplies every view, and getRoot returns the LinearLayout root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of qd_layout_generic_bottomsheet. GenericBottomSheet looks the views up itself and hands
 * them in here.
 */
public final class GenericBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Held as bindings, not views, so callers reach the buttons' inner views through them.
     */
    @NonNull
    public final TitleSubtitleBinding bottomButton;
    @NonNull
    public final TitleSubtitleBinding bottomButton2;
    /**
     * The header is a nested TwoTextBinding, not a plain view.
     */
    @NonNull
    public final TwoTextBinding bottomSheetHeader;
    @NonNull
    public final ZTextView bottomText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ZIconFontTextView crossButton;
    @NonNull
    public final FrameLayout crossButtonContainer;
    @NonNull
    public final LinearLayout dataContainer;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ZIconFontTextView overlayCrossButton;
    @NonNull
    public final RecyclerView recyclerView;

    public GenericBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TitleSubtitleBinding bottomButton,
            @NonNull TitleSubtitleBinding bottomButton2, @NonNull TwoTextBinding bottomSheetHeader,
            @NonNull ZTextView bottomText, @NonNull FrameLayout container, @NonNull ZIconFontTextView crossButton,
            @NonNull FrameLayout crossButtonContainer, @NonNull LinearLayout dataContainer,
            @NonNull ZSeparator separator, @NonNull ZIconFontTextView overlayCrossButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.bottomButton2 = bottomButton2;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomText = bottomText;
        this.container = container;
        this.crossButton = crossButton;
        this.crossButtonContainer = crossButtonContainer;
        this.dataContainer = dataContainer;
        this.separator = separator;
        this.overlayCrossButton = overlayCrossButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same rootView that is also public as a field.
        return rootView;
    }
}
