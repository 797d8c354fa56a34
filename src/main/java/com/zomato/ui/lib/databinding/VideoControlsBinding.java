/*
 * Declares the view references and the view-model slot for the
 * layout_video_selective_controls_type3 layout. Static bind methods attach a binding to a view
 * already inflated from that layout. Concrete subclasses supply the mapped views to the
 * constructor and implement setViewModel.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;

public abstract class VideoControlsBinding extends ViewDataBinding  {

    // variables
    public VideoAllControlsType1VM viewModel;
    // views
    public final ZIconFontTextView rewindIcon;
    public final VideoBaseLayoutBinding controlsInclude;
    public final LinearLayout controlsLayout;
    public final ZIconFontTextView forwardIcon;
    public final View touchTarget;
    public final ZTextView videoSubtitle;
    public final ConstraintLayout rootLayout;

    public VideoControlsBinding(Object bindingComponent, View root
            , ZIconFontTextView rewindIcon, VideoBaseLayoutBinding controlsInclude, LinearLayout controlsLayout, ZIconFontTextView forwardIcon, View touchTarget, ZTextView videoSubtitle, ConstraintLayout rootLayout) {
        // Reserves 3 observable slots that subclasses can register with updateRegistration.
        super(bindingComponent, root, 3);
        this.rewindIcon = rewindIcon;
        this.controlsInclude = controlsInclude;
        this.controlsLayout = controlsLayout;
        this.forwardIcon = forwardIcon;
        this.touchTarget = touchTarget;
        this.videoSubtitle = videoSubtitle;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(VideoAllControlsType1VM videoAllControlsType1);

    /** Binds an already inflated layout_video_selective_controls_type3 whose root is [view]. */
    public static VideoControlsBinding bind(View view) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if
        // none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideoControlsBinding bind(View view, Object component) {
        // The layout id selects which binding is built. The cast throws ClassCastException if the
        // result is not a VideoControlsBinding.
        return (VideoControlsBinding) ViewDataBinding.bind(component, view, R.layout.layout_video_selective_controls_type3);
    }
}
