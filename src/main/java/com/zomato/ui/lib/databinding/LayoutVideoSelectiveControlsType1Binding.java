package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * The layout_video_selective_controls_type1 binding under its layout-named form, as bindings that
 * include the layout hold it; the views and the model are {@link VideoSelectiveControlsType1Binding}'s.
 */
public abstract class LayoutVideoSelectiveControlsType1Binding extends VideoSelectiveControlsType1Binding {

    public LayoutVideoSelectiveControlsType1Binding(Object bindingComponent, View root
            , View touchTarget, ConstraintLayout controlsViewGroup, ZIconFontTextView playPauseButton, ZIconFontTextView forwardIcon
            , ZIconFontTextView fullScreenButton, VideoBaseLayoutBinding layoutVideoBaseIncludeId, ZIconFontTextView muteButton
            , View rootOverlay, ZIconFontTextView rewindIcon, ZRoundedImageView image, ConstraintLayout rootLayout) {
        super(bindingComponent, root, touchTarget, controlsViewGroup, playPauseButton, forwardIcon, fullScreenButton,
                layoutVideoBaseIncludeId, muteButton, rootOverlay, rewindIcon, image, rootLayout);
    }
}
