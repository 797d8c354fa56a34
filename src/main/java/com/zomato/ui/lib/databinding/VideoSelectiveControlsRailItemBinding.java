package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailVideoVM;

/**
 * Base of the layout_video_selective_controls_rail_item binding: a rail item's video (the included
 * video base layout), its controls, an overlay frame and a title, bound to an InfoRailVideoVM.
 */
public abstract class VideoSelectiveControlsRailItemBinding extends ViewDataBinding {

    // variables
    protected InfoRailVideoVM vmInfoRailType1;
    // views
    public final VideoBaseLayoutBinding layoutVideoBaseIncludeId;
    public final View controlsViewGroup;
    public final ZIconFontTextView rewindIcon;
    public final ZIconFontTextView forwardIcon;
    public final FrameLayout frameLayout;
    public final ZTextView titleTextView;

    public VideoSelectiveControlsRailItemBinding(Object bindingComponent, View root, VideoBaseLayoutBinding layoutVideoBaseIncludeId,
            View controlsViewGroup, ZIconFontTextView rewindIcon, ZIconFontTextView forwardIcon, FrameLayout frameLayout, ZTextView titleTextView) {
        // One observable slot: the included layout.
        super(bindingComponent, root, 1);
        this.layoutVideoBaseIncludeId = layoutVideoBaseIncludeId;
        this.controlsViewGroup = controlsViewGroup;
        this.rewindIcon = rewindIcon;
        this.forwardIcon = forwardIcon;
        this.frameLayout = frameLayout;
        this.titleTextView = titleTextView;
    }

    public InfoRailVideoVM getVmInfoRailType1() {
        return vmInfoRailType1;
    }

    /**
     * Implementations store the model and schedule a rebind that hands it to the video base layout.
     */
    public abstract void setVmInfoRailType1(InfoRailVideoVM vmInfoRailType1);

    public static VideoSelectiveControlsRailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_selective_controls_rail_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
