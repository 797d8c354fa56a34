/*
 * Declares the views and the model of the selective-controls video layout, which wraps the
 * included video base layout's binding and adds play, mute, full-screen, rewind and forward icons.
 * inflate and bind return the concrete subclass the data binding runtime maps to the layout id.
 * Callers then pass an AlternateVideoControlsVM to setViewModel, whose subclass implementation
 * stores the model, observes it and schedules a rebind. LayoutVideoSelectiveControlsType1Binding
 * extends this type without adding fields, so code holding either name reaches the same views.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM;

/**
 * Base of the layout_video_selective_controls_type1 binding: the video base layout with play,
 * mute, full-screen, rewind and forward controls, bound to an AlternateVideoControlsVM.
 */
public abstract class VideoSelectiveControlsType1Binding extends ViewDataBinding {

    // variables
    protected AlternateVideoControlsVM viewModel;
    // views
    public final View touchTarget;
    public final ConstraintLayout controlsViewGroup;
    public final ZIconFontTextView playPauseButton;
    public final ZIconFontTextView forwardIcon;
    public final ZIconFontTextView fullScreenButton;
    /**
     * The binding of the included video base layout, not a plain view; per the slot comment in the
     * constructor, it takes one of the three observed slots.
     */
    public final VideoBaseLayoutBinding layoutVideoBaseIncludeId;
    public final ZIconFontTextView muteButton;
    public final View rootOverlay;
    public final ZIconFontTextView rewindIcon;
    public final ZRoundedImageView image;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional and many share a type (five ZIconFontTextView controls, two
     * ConstraintLayouts), so a swapped argument compiles but wires the wrong view.
     * LayoutVideoSelectiveControlsType1Binding forwards them in this same order.
     */
    public VideoSelectiveControlsType1Binding(Object bindingComponent, View root
            , View touchTarget, ConstraintLayout controlsViewGroup, ZIconFontTextView playPauseButton, ZIconFontTextView forwardIcon
            , ZIconFontTextView fullScreenButton, VideoBaseLayoutBinding layoutVideoBaseIncludeId, ZIconFontTextView muteButton
            , View rootOverlay, ZIconFontTextView rewindIcon, ZRoundedImageView image, ConstraintLayout rootLayout) {
        // Three observable slots: the model seen as BaseVideoVM, the included layout and the model.
        super(bindingComponent, root, 3);
        this.touchTarget = touchTarget;
        this.controlsViewGroup = controlsViewGroup;
        this.playPauseButton = playPauseButton;
        this.forwardIcon = forwardIcon;
        this.fullScreenButton = fullScreenButton;
        this.layoutVideoBaseIncludeId = layoutVideoBaseIncludeId;
        this.muteButton = muteButton;
        this.rootOverlay = rootOverlay;
        this.rewindIcon = rewindIcon;
        this.image = image;
        this.rootLayout = rootLayout;
    }

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    public AlternateVideoControlsVM getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store and observe the model and schedule a rebind.
     */
    public abstract void setViewModel(AlternateVideoControlsVM viewModel);

    public static VideoSelectiveControlsType1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; with attachToRoot true the layout is added
        // to root at once.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_selective_controls_type1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VideoSelectiveControlsType1Binding bind(View view) {
        // The view must be the root of an inflated layout_video_selective_controls_type1; the cast
        // holds only because the runtime maps that layout id to a subclass of this type.
        return (VideoSelectiveControlsType1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_video_selective_controls_type1);
    }
}
