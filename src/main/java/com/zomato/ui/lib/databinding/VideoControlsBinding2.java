/*
 * Declares the view fields of a video-controls layout and a VideoAllControlsType1VM view model.
 * The fields cover close, play-pause, forward, rewind, mute and caption buttons, a seekbar with
 * its time label, overlays, a touch area, containers, and the binding of an included seekbar
 * section. A concrete subclass finds the views, passes them to the constructor and implements
 * setViewModel. The static bind methods attach such a binding to an already inflated
 * layout_video_all_controls_type1 view.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.application.zomato.R;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

public abstract class VideoControlsBinding2 extends ViewDataBinding {
    public static final int DEFAULT_TAG_INDEX;
    public final View bufferingOverlay;
    public final ZIconFontTextView closeButton;
    public final View controlsOverlay;
    public final ConstraintLayout bottomContainer;
    public final ZIconFontTextView captionButton;
    public final ConstraintLayout controlsContainer;
    public final ZIconFontTextView forwardButton;
    public final ZTextView timeLabel;
    public final ZIconFontTextView playPauseButton;
    public final ZIconFontTextView muteButton;
    public final ZIconFontTextView rewindButton;
    public final ZExoSeekbar seekbar;
    public final VideoBaseLayoutBinding seekbarSection;
    public final View touchArea;
    /**
     * Not final, unlike the view fields, so it can change after construction through setViewModel.
     */
    public VideoAllControlsType1VM viewModel;

    static {
        DEFAULT_TAG_INDEX = 0;
    }

    public VideoControlsBinding2(final Object bindingComponent, final View view, final ZIconFontTextView closeButton, final View bufferingOverlay, final View controlsOverlay, final ConstraintLayout controlsContainer, final ZIconFontTextView playPauseButton, final ZIconFontTextView forwardButton, final ZIconFontTextView rewindButton, final VideoBaseLayoutBinding seekbarSection, final ZIconFontTextView muteButton, final View touchArea, final ZIconFontTextView captionButton, final ZExoSeekbar seekbar, final ZTextView timeLabel, final ConstraintLayout bottomContainer) {
        // Three local fields, so this binding can observe up to three observable objects.
        super(bindingComponent, view, 3);
        this.closeButton = closeButton;
        this.bufferingOverlay = bufferingOverlay;
        this.controlsOverlay = controlsOverlay;
        this.controlsContainer = controlsContainer;
        this.playPauseButton = playPauseButton;
        this.forwardButton = forwardButton;
        this.rewindButton = rewindButton;
        // seekbarSection is the binding of an included layout, not a view; that layout's own views
        // are reached through it.
        this.seekbarSection = seekbarSection;
        this.muteButton = muteButton;
        this.touchArea = touchArea;
        this.captionButton = captionButton;
        this.seekbar = seekbar;
        this.timeLabel = timeLabel;
        this.bottomContainer = bottomContainer;
    }

    /**
     * Left to the concrete binding; the base only declares the viewModel field.
     */
    public abstract void setViewModel(final VideoAllControlsType1VM viewModel);

    /** Binds an already inflated layout_video_all_controls_type1 whose root is [view]. */
    public static VideoControlsBinding2 bind(View view) {
        // Uses the component set with DataBindingUtil.setDefaultComponent, which is null if none
        // was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideoControlsBinding2 bind(View view, Object component) {
        // The result is cast to this class, so the binding registered for this layout must extend
        // VideoControlsBinding2, or a ClassCastException follows.
        return (VideoControlsBinding2) ViewDataBinding.bind(component, view, R.layout.layout_video_all_controls_type1);
    }
}
