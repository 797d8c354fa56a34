/*
 * Declares typed references to the eighteen views of the story type 4 fragment layout, plus static
 * methods that inflate or bind that layout. The views include a video PlayerView, two progress
 * bars, and bookmark, share, more and volume controls. Every inflate and bind overload passes
 * R.layout.fragment_story_type_4 to ViewDataBinding's inflate or bind helper and casts the result
 * back to this type. The fields are public and final, set once by the constructor from views a
 * subclass has located, so callers read them directly.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class FragmentStoryType4Binding extends ViewDataBinding {

    public final ZTextView animationMessage;
    
    public final ZRoundedImageView bgImage;
    
    public final FrameLayout bookmarkContainer;
    
    /**
     * Typed only as View, so widget-specific methods need a cast; bottomGradientContainer,
     * centerView, dummyAnimationView and dummyStripe are typed the same way.
     */
    public final View bottomContainer;
    
    public final View bottomGradientContainer;
    
    public final ZButton bottomRightBookmark;
    
    public final ZIconFontTextView bottomRightMore;
    
    public final ZIconFontTextView bottomRightShare;
    
    public final View centerView;
    
    public final ConstraintLayout container;
    
    public final View dummyAnimationView;
    
    public final View dummyStripe;
    
    public final FrameLayout flAnimationContainer;
    
    /**
     * The binding only holds this reference; nothing here attaches a player to it.
     */
    public final PlayerView playerView;
    
    public final ProgressBar progressBar;
    
    public final FrameLayout stickerContainer;
    
    public final ZProgressBar vibesProgressBar;
    
    public final ZIconFontTextView volumeIcon;
    
    /**
     * Subclasses must pass the views in this parameter order, which follows the field names
     * alphabetically. _localFieldCount is the number of observable fields the parent tracks, and
     * the subclass in this package passes 0.
     */
    public FragmentStoryType4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ZTextView animationMessage
        , ZRoundedImageView bgImage
        , FrameLayout bookmarkContainer
        , View bottomContainer
        , View bottomGradientContainer
        , ZButton bottomRightBookmark
        , ZIconFontTextView bottomRightMore
        , ZIconFontTextView bottomRightShare
        , View centerView
        , ConstraintLayout container
        , View dummyAnimationView
        , View dummyStripe
        , FrameLayout flAnimationContainer
        , PlayerView playerView
        , ProgressBar progressBar
        , FrameLayout stickerContainer
        , ZProgressBar vibesProgressBar
        , ZIconFontTextView volumeIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationMessage = animationMessage;
        this.bgImage = bgImage;
        this.bookmarkContainer = bookmarkContainer;
        this.bottomContainer = bottomContainer;
        this.bottomGradientContainer = bottomGradientContainer;
        this.bottomRightBookmark = bottomRightBookmark;
        this.bottomRightMore = bottomRightMore;
        this.bottomRightShare = bottomRightShare;
        this.centerView = centerView;
        this.container = container;
        this.dummyAnimationView = dummyAnimationView;
        this.dummyStripe = dummyStripe;
        this.flAnimationContainer = flAnimationContainer;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.stickerContainer = stickerContainer;
        this.vibesProgressBar = vibesProgressBar;
        this.volumeIcon = volumeIcon;
    }

    // Static methods for LayoutInflater
    
    public static FragmentStoryType4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with a null component, which goes on to
        // inflateInternal unchanged.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    
    public static FragmentStoryType4Binding inflate(LayoutInflater inflater) {
        // With no parent, the inflated view is detached and gets no layout parameters from a
        // container.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    

    // Static methods for LayoutInflater for DataBindingComponent

    @Deprecated
    public static FragmentStoryType4Binding inflate(
        LayoutInflater inflater,
        @Nullable
        ViewGroup root,
        boolean attachToRoot,
        @Nullable
        Object bindingComponent
    ) {
        
        // With attachToRoot false, root only supplies layout parameters. With attachToRoot true,
        // the new view is also added to root.
        return (FragmentStoryType4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_story_type_4, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentStoryType4Binding inflate(
        LayoutInflater inflater,
        @Nullable
        Object bindingComponent
    ) {
        return (FragmentStoryType4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_story_type_4, null, false, bindingComponent);
    }

    // Static methods for Binding from inflated views
    
    public static FragmentStoryType4Binding bind(View view) {
        // Wraps a view already inflated from this layout, so no new views are created.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    // Static methods for Binding from inflated views for DataBindingComponent
    @Deprecated
    public static FragmentStoryType4Binding bind(View view,
                                                 @Nullable
                                                 Object bindingComponent) {
        // The layout id identifies which layout the view must come from, and the result is cast to
        // this type.
        return (FragmentStoryType4Binding)bind(bindingComponent, view, R.layout.fragment_story_type_4);
    }
    
}
