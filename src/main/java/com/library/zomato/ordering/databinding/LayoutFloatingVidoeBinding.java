/*
 * Holds typed references to the views of the layout_floating_vidoe layout: the control buttons,
 * the touch overlay views, the seek bar, the parent container and a nested binding for the
 * included video base layout. It also exposes a bindable VideoAllControlsType1VM slot. The static
 * bind and inflate factories resolve the layout resource through ViewDataBinding, and a concrete
 * subclass supplies the views to the constructor and implements setViewModel.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.databinding.VideoBaseLayoutBinding;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

public abstract class LayoutFloatingVidoeBinding extends ViewDataBinding {

    @NonNull
    public final View controlsShowHideView;

    @NonNull
    public final ConstraintLayout controlsViewGroup;

    @NonNull
    public final ZIconFontTextView crossButton;

    @NonNull
    public final ZIconFontTextView forwardIcon;

    @NonNull
    public final ZIconFontTextView fullScreenButton;

    /**
     * Binding of the included base video layout, kept so that its model and rebinds can be driven
     * from this binding.
     */
    @NonNull
    public final VideoBaseLayoutBinding layoutVideoBaseIncludeId;

    @NonNull
    public final ZIconFontTextView muteButton;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ZIconFontTextView pausePlayButton;

    @NonNull
    public final View pausePlayRewindForward;

    @NonNull
    public final ZIconFontTextView rewindIcon;

    @NonNull
    public final ZExoSeekbar seekBar;

    @NonNull
    public final ConstraintLayout videoSnippetParent;
    /**
     * Assigning this public field directly skips the observer registration and the rebind that
     * setViewModel performs.
     */
    @Bindable
    public VideoAllControlsType1VM mViewModel;

    /**
     * The views arrive already resolved and are stored unchanged. _localFieldCount tells the base
     * class how many observable slots the subclass will register.
     */
    public LayoutFloatingVidoeBinding(Object _bindingComponent, View _root, int _localFieldCount, View controlsShowHideView, ConstraintLayout controlsViewGroup, ZIconFontTextView crossButton, ZIconFontTextView forwardIcon, ZIconFontTextView fullScreenButton, VideoBaseLayoutBinding layoutVideoBaseIncludeId, ZIconFontTextView muteButton, View overlayView, ZIconFontTextView pausePlayButton, View pausePlayRewindForward, ZIconFontTextView rewindIcon, ZExoSeekbar seekBar, ConstraintLayout videoSnippetParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlsShowHideView = controlsShowHideView;
        this.controlsViewGroup = controlsViewGroup;
        this.crossButton = crossButton;
        this.forwardIcon = forwardIcon;
        this.fullScreenButton = fullScreenButton;
        this.layoutVideoBaseIncludeId = layoutVideoBaseIncludeId;
        this.muteButton = muteButton;
        this.overlayView = overlayView;
        this.pausePlayButton = pausePlayButton;
        this.pausePlayRewindForward = pausePlayRewindForward;
        this.rewindIcon = rewindIcon;
        this.seekBar = seekBar;
        this.videoSnippetParent = videoSnippetParent;
    }

    /**
     * Binds an already inflated root of layout_floating_vidoe with no binding component.
     */
    public static LayoutFloatingVidoeBinding bind(View view) {
        return bind(view, (Object) null);
    }

    @Deprecated
    public static LayoutFloatingVidoeBinding bind(View view, Object obj) {
        return (LayoutFloatingVidoeBinding) bind(obj, view, R.layout.layout_floating_vidoe);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * container.
     */
    public static LayoutFloatingVidoeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (Object) null);
    }

    /**
     * When z is true the root is attached to viewGroup; otherwise viewGroup only supplies layout
     * params.
     */
    public static LayoutFloatingVidoeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    @Deprecated
    public static LayoutFloatingVidoeBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent means no layout params from a container are applied to the root.
        return (LayoutFloatingVidoeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_floating_vidoe, (ViewGroup) null, false, obj);
    }

    @Deprecated
    public static LayoutFloatingVidoeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutFloatingVidoeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_floating_vidoe, viewGroup, z, obj);
    }

    /**
     * The subclass is expected to register the model for change callbacks and schedule a rebind.
     */
    public abstract void setViewModel(VideoAllControlsType1VM videoAllControlsType1VM);

    public VideoAllControlsType1VM getViewModel() {
        return this.mViewModel;
    }
}
