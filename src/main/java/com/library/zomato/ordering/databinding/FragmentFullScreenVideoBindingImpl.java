/*
 * Binds the full-screen video fragment layout to a FullScreenVideoPlayer0ViewModel. It hides the
 * back button unless the snippet's video data is in fullscreen, feeds the overlay LiveData into
 * NitroOverlay, and forwards back clicks to the snippet's backPressListener. Dirty bits record
 * what changed: 1 is the videoSnippet include, 2 the stickyInclude, 4 the overlay LiveData, 8 the
 * snippet view model, 16 the view model and 32 a full invalidation. Setters and change callbacks
 * OR these bits in under a lock, and executeBindings takes a snapshot, clears them, and recomputes
 * only the outputs whose masks overlap. The nested include bindings run last.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel;
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoSnippetVM;
import com.library.zomato.ordering.generated.callback.ClickCallbackListener;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;
import com.zomato.ui.lib.databinding.VideoControlsBinding2;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData;
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewFullscreenData;

public class FragmentFullScreenVideoBindingImpl extends FragmentFullScreenVideoBinding implements ClickCallbackListener.ClickCallback {
    
    /**
     * Two included layouts are declared. layout_sticky_cta goes in slot 5, inside the root at
     * index 0, and the video-controls layout goes in slot 4, inside the collapsing toolbar at
     * index 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private long mDirtyFlags = -1;
    /**
     * A single click listener, built in the constructor with ID 1. That ID is what arrives as i in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback15;
    
    private final FrameLayout mboundView0;
    
    private final CollapsingToolbarLayout mboundView1;

    static {
        // Nine slots are used, numbered 0 to 8, matching the slot count given to mapBindings and
        // the indices cast in the private constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_sticky_cta"}, new int[]{5}, new int[]{R.layout.layout_sticky_cta});
        sIncludes.setIncludes(1, new String[]{"layout_video_all_controls_type1"}, new int[]{4}, new int[]{R.layout.layout_video_all_controls_type1});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.coordinatorLayout, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    
    public FragmentFullScreenVideoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Only property ID 0, meaning the whole object changed, sets bit 2 and asks for a rebind. Any
     * other property ID returns false and is ignored.
     */
    private boolean onChangeStickyInclude(LayoutStickyCtaBinding layoutStickyCtaBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule as the sticky include, but a whole-object change sets bit 1.
     */
    private boolean onChangeVideoSnippet(VideoControlsBinding2 videoControlsBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A change to the observed overlay LiveData sets bit 4, which the 52 mask in executeBindings
     * picks up to refresh the NitroOverlay.
     */
    private boolean onChangeViewModelOverlayData(LiveData<NitroOverlayData> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * A whole-object change to the snippet view model sets bit 8, which the 56 mask picks up to
     * recompute the back-button visibility.
     */
    private boolean onChangeViewModelVideoSnippetVM(FullScreenVideoSnippetVM fullScreenVideoSnippetVM, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // com.library.zomato.ordering.generated.callback.ClickCallbackListener.ClickCallback
    public final void _internalCallbackOnClick(int i, View view) {
        FullScreenVideoPlayer0ViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            VideoAllControlsType1VM snippetVM = viewModel.getVideoSnippet();
            if (snippetVM != null) {
                snippetVM.backPressListener.invoke();
            }
        }
    }

    @Override 
    public void executeBindings() {
        // Taking a snapshot and clearing under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FullScreenVideoPlayer0ViewModel viewModel = this.mViewModel;
        VideoViewFullscreenData videoViewFullscreenData = null;
        NitroOverlayData nitroOverlayData = null;
        int backButtonVisibility = 0;
        // 60 is 4, 8, 16 and 32 combined, covering every input of the overlay or the back-button
        // visibility.
        if ((60 & dirtyFlags) != 0) {
            // 52 is 32, 16 and 4 combined, covering full invalidation, a new view model or a
            // LiveData change.
            if ((dirtyFlags & 52) != 0) {
                LiveData<NitroOverlayData> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getOverlayState();
                } else {
                    liveData = null;
                }
                // Observes this LiveData as local field 2, so its updates return through
                // onFieldChange with i equal to 2. Passing null drops the previous observation.
                // LiveData is only observed once a lifecycle owner has been set.
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    nitroOverlayData = liveData.getValue();
                } else {
                    nitroOverlayData = null;
                }
            }
            // 56 is 32, 16 and 8 combined, covering full invalidation, a new view model or a
            // snippet change.
            if ((dirtyFlags & 56) != 0) {
                BaseVideoVM baseVideoVM;
                if (viewModel != null) {
                    baseVideoVM = viewModel.getVideoSnippet();
                } else {
                    baseVideoVM = null;
                }
                // Registers the snippet as observed field 3, replacing any earlier snippet at that
                // index.
                updateRegistration(3, baseVideoVM);
                if (baseVideoVM != null) {
                    // If videoData is not a VideoViewFullscreenData, the cast is skipped and
                    // visibility becomes 8. If baseVideoVM is null, the visibility stays at 0.
                    BaseVideoData videoData = baseVideoVM.videoData;
                    if (videoData instanceof VideoViewFullscreenData) {
                        videoViewFullscreenData = (VideoViewFullscreenData) videoData;
                    }
                    // The back button is only shown in fullscreen mode
                    if (videoViewFullscreenData == null || !videoViewFullscreenData.isFullscreen()) {
                        backButtonVisibility = 8;
                    }
                }
            }
        }
        // The listener instance never changes, so it is only installed on a full invalidation.
        if ((dirtyFlags & 32) != 0) {
            this.backButton.setOnClickListener(this.mCallback15);
        }
        if ((dirtyFlags & 56) != 0) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.backButton.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlags & 52) != 0) {
            BaseNitroOverlay baseNitroOverlay = this.nitroOverlay;
            int dummyBottomSpace = BaseNitroOverlay.cachedDummyBottomSpace;
            // Receives null when there is no view model, no LiveData, or the LiveData holds no
            // value yet.
            baseNitroOverlay.setItem(nitroOverlayData);
        }
        // The included bindings run after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(this.videoSnippet);
        ViewDataBinding.executeBindingsOn(this.stickyInclude);
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.videoSnippet.hasPendingBindings()) {
            return true;
        }
        if (this.stickyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    
    @Override 
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        this.videoSnippet.invalidateAll();
        this.stickyInclude.invalidateAll();
        requestRebind();
    }

    
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeVideoSnippet((VideoControlsBinding2) obj, i2);
        }
        if (i == 1) {
            return onChangeStickyInclude((LayoutStickyCtaBinding) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelOverlayData((LiveData) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeViewModelVideoSnippetVM((FullScreenVideoSnippetVM) obj, i2);
    }

    
    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.videoSnippet.setLifecycleOwner(lifecycleOwner);
        this.stickyInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override 
    public boolean setVariable(int i, Object obj) {
        if (759 != i) {
            return false;
        }
        setViewModel((FullScreenVideoPlayer0ViewModel) obj);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.FragmentFullScreenVideoBinding
    public void setViewModel(FullScreenVideoPlayer0ViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    
    private FragmentFullScreenVideoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Reports 4 observed local fields. The back button comes from slot 2 and the overlay from
        // slot 3, and null is passed for the CTA button, the CTA title and the sticky container.
        super(dataBindingComponent, view, 4, (AppBarLayout) objArr[7], (ZIconFontTextView) objArr[2], (CoordinatorLayout) objArr[6], null, null, (NitroOverlay) objArr[3], (Container) objArr[8], null, (LayoutStickyCtaBinding) objArr[5], (VideoControlsBinding2) objArr[4]);
        this.backButton.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) objArr[1];
        this.mboundView1 = collapsingToolbarLayout;
        collapsingToolbarLayout.setTag(null);
        this.nitroOverlay.setTag(null);
        // Links each include to this binding, so a rebind requested by the include is routed
        // through this parent.
        setContainedBinding(this.stickyInclude);
        setContainedBinding(this.videoSnippet);
        setRootTag(view);
        // The callback must exist before invalidateAll, because the bit 32 it sets causes the
        // first pass to install this listener on the back button.
        this.mCallback15 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
