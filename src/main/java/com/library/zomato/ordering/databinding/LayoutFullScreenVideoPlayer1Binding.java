/*
 * Gives typed, final references to the views of the full-screen video player layout, plus the
 * binding of its included video-base layout and a setter for its one view-model variable. A
 * subclass passes the mapped views to the protected constructor. That constructor stores them,
 * then looks up three more views by id under the root and reuses the controls touch view as a
 * FullScreenVideoControlView. inflate builds the layout with no parent and no binding component,
 * so the caller attaches the root itself.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoControlView;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.databinding.VideoBaseLayoutBinding;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

/**
 * Binding for layout_full_screen_video_player1 with one variable, viewModelX. The player itself sits
 * in the included layout_video_base (layoutVideoBaseIncludeId).
 */
public abstract class LayoutFullScreenVideoPlayer1Binding extends ViewDataBinding {
    public final View bottomGradient;
    public final ZButton browseButtonX;
    public final View controlsShowHideTouchView;
    public final ConstraintLayout controlsViewGroup;
    public final ZIconFontTextView crossButton;
    public final ZIconFontTextView exoPlay;
    public final ZIconFontTextView forwardIcon;
    public final ZIconFontTextView fullScreenButton;
    /**
     * The player's own views are reached through this nested binding rather than through fields of
     * this class.
     */
    public final VideoBaseLayoutBinding layoutVideoBaseIncludeId;
    public final NitroOverlay overlay;
    public final View pausePlayRewindForward;
    public final ZIconFontTextView rewindIcon;
    public final ZExoSeekbar seekBar;
    public final ZTextView seekbarTime;
    public final ZIconFontTextView shareButton;
    public final View topGradient;
    public final ZTextView totalTime;
    public final ZTextView videoDescriptionX;
    public final ConstraintLayout videoSnippetParent;
    public final ZTextView videoTitleX;
    // Looked up by id (not data-bound): the header container, its inverter strip and the fullscreen button.
    public final ConstraintLayout containerLayout;
    public final View headerInverter;
    public final ZIconFontTextView btnFullScreen;
    // The tap surface over the controls (controlsShowHideTouchView), as the control view with initPlayerListeners.
    public final FullScreenVideoControlView exoControlView;

    /**
     * Kept for the subclass, which decides how the model reaches the views; the setter below
     * accepts null.
     */
    protected FullScreenVideoPlayer1VM mViewModelX;

    protected LayoutFullScreenVideoPlayer1Binding(Object bindingComponent, View root, int localFieldCount,
            View bottomGradient, ZButton browseButtonX, View controlsShowHideTouchView,
            ConstraintLayout controlsViewGroup, ZIconFontTextView crossButton, ZIconFontTextView exoPlay,
            ZIconFontTextView forwardIcon, ZIconFontTextView fullScreenButton,
            VideoBaseLayoutBinding layoutVideoBaseIncludeId, NitroOverlay overlay, View pausePlayRewindForward,
            ZIconFontTextView rewindIcon, ZExoSeekbar seekBar, ZTextView seekbarTime, ZIconFontTextView shareButton,
            View topGradient, ZTextView totalTime, ZTextView videoDescriptionX, ConstraintLayout videoSnippetParent,
            ZTextView videoTitleX) {
        super(bindingComponent, root, localFieldCount);
        this.bottomGradient = bottomGradient;
        this.browseButtonX = browseButtonX;
        this.controlsShowHideTouchView = controlsShowHideTouchView;
        this.controlsViewGroup = controlsViewGroup;
        this.crossButton = crossButton;
        this.exoPlay = exoPlay;
        this.forwardIcon = forwardIcon;
        this.fullScreenButton = fullScreenButton;
        this.layoutVideoBaseIncludeId = layoutVideoBaseIncludeId;
        this.overlay = overlay;
        this.pausePlayRewindForward = pausePlayRewindForward;
        this.rewindIcon = rewindIcon;
        this.seekBar = seekBar;
        this.seekbarTime = seekbarTime;
        this.shareButton = shareButton;
        this.topGradient = topGradient;
        this.totalTime = totalTime;
        this.videoDescriptionX = videoDescriptionX;
        this.videoSnippetParent = videoSnippetParent;
        this.videoTitleX = videoTitleX;
        // findViewById searches the whole tree under root and returns null when no view has the
        // id, so these three final fields can hold null.
        this.containerLayout = root.findViewById(R.id.containerLayout);
        this.headerInverter = root.findViewById(R.id.headerInverter);
        this.btnFullScreen = root.findViewById(R.id.btnFullScreen);
        // This is the same object as controlsShowHideTouchView, only typed more narrowly. The cast
        // throws ClassCastException during construction if the layout puts another view type
        // there.
        this.exoControlView = (FullScreenVideoControlView) controlsShowHideTouchView;
    }

    /**
     * Implemented by the subclass; passing null is allowed by the annotation.
     */
    public abstract void setViewModelX(@Nullable FullScreenVideoPlayer1VM viewModelX);

    /**
     * The parent is null and attachToRoot is false, so the returned root is not in any hierarchy
     * yet and the caller must add it. The cast holds only if the binding created for this layout
     * extends this class.
     */
    public static LayoutFullScreenVideoPlayer1Binding inflate(LayoutInflater inflater) {
        return (LayoutFullScreenVideoPlayer1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_full_screen_video_player1, null, false, null);
    }
}
