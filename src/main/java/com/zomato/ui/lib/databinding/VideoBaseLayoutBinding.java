package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;

/**
 * Base of the layout_video_base binding: the player view with its thumbnail, progress and error
 * views, bound to a BaseVideoVM.
 */
public abstract class VideoBaseLayoutBinding extends ViewDataBinding {

    // variables
    public BaseVideoVM viewModel;
    // views
    public final ZTextView errorTitle;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final ZButton actionButton;
    public final ImageView thumbnailImage;
    public final View errorBackground;

    public VideoBaseLayoutBinding(Object bindingComponent, View root
            , ZTextView errorTitle, PlayerView playerView, ProgressBar progressBar, ZButton actionButton, ImageView thumbnailImage, View errorBackground) {
        // One observable slot: the view model.
        super(bindingComponent, root, 1);
        this.errorTitle = errorTitle;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.thumbnailImage = thumbnailImage;
        this.errorBackground = errorBackground;
    }

    /**
     * Implementations store and observe the model and schedule a rebind.
     */
    public abstract void setViewModel(BaseVideoVM viewModel);

    /**
     * The name the containing controls bindings use to hand this include its model (or null); the
     * model is stored and observed as by {@link #setViewModel}.
     */
    public void createPlayerHelper(BaseVideoVM viewModel) {
        setViewModel(viewModel);
    }

    /** The name the full-screen player bindings use for {@link #setViewModel}. */
    public void setViewModelX(BaseVideoVM viewModel) {
        setViewModel(viewModel);
    }

    /** Binds an already inflated layout_video_base whose root is [view]. */
    public static VideoBaseLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideoBaseLayoutBinding bind(View view, Object component) {
        return (VideoBaseLayoutBinding) ViewDataBinding.bind(component, view, R.layout.layout_video_base);
    }
}
