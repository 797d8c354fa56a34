/*
 * Declares the typed view references and the view-model slot for a video controls layout. Concrete
 * bindings such as VideoShareBindingImpl supply the mapped views to the constructor and implement
 * setViewModel. The constructor stores each view as a final field, so callers can reach it without
 * a lookup.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM;

public abstract class VideoAllControlsType1Binding extends ViewDataBinding  {

    // variables
    public AlternateVideoControlsVM viewModel;
    // views
    public final View touchTarget;
    public final ConstraintLayout controlsLayout;
    public final ZIconFontTextView forwardButton;
    public final VideoBaseLayoutBinding bottomBar;
    public final ZIconFontTextView muteButton;
    public final View rootOverlay;
    public final ZIconFontTextView rewindButton;
    public final ZIconFontTextView shareButton;
    public final ConstraintLayout rootLayout;
    public final ZTextView videoSubtitle;

    public VideoAllControlsType1Binding(Object bindingComponent, View root
            , View touchTarget, ConstraintLayout controlsLayout, ZIconFontTextView forwardButton, VideoBaseLayoutBinding bottomBar, ZIconFontTextView muteButton, View rootOverlay, ZIconFontTextView rewindButton, ZIconFontTextView shareButton, ConstraintLayout rootLayout, ZTextView videoSubtitle) {
        // The 3 reserves that many observable slots for updateRegistration. VideoShareBindingImpl
        // uses slot 0 for bottomBar, slot 1 for the view model and slot 2 for the same model as a
        // BaseVideoVM.
        super(bindingComponent, root, 3);
        this.touchTarget = touchTarget;
        this.controlsLayout = controlsLayout;
        this.forwardButton = forwardButton;
        this.bottomBar = bottomBar;
        this.muteButton = muteButton;
        this.rootOverlay = rootOverlay;
        this.rewindButton = rewindButton;
        this.shareButton = shareButton;
        this.rootLayout = rootLayout;
        this.videoSubtitle = videoSubtitle;
    }

    /**
     * Implementations store the model, observe it and request a rebind, so the views pick up its
     * values.
     */
    public abstract void setViewModel(AlternateVideoControlsVM alternateVideoControls);
}
