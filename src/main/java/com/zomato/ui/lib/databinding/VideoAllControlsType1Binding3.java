/*
 * Binds a video-controls layout to a VideoAllControlsType1VM. It pushes the view model's
 * visibilities, seekbar state, time text, mute icon and border styling into the views, and routes
 * four button clicks back to it. Changes are tracked as bits in mDirtyFlags: setViewModel and
 * onFieldChange set bits, requestRebind schedules executeBindings, and that method clears the
 * flags under the lock and then updates only the views whose bits are set. The bit 262144 means a
 * full rebind and is part of every view-update mask, so the invalidateAll call in the constructor
 * makes the first pass set every view and attach the click listeners. The included seekbarSection
 * binding receives the same view model, lifecycle owner, invalidation and pending-binding checks.
 */
package com.zomato.ui.lib.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.library.zomato.ordering.menucart.rv.viewholders.MultiTargetTouchListener;
import com.zomato.crystal.data.ResourceHelper;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.generated.callback.ClickCallback;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData;
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewFullscreenData;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class VideoAllControlsType1Binding3 extends VideoControlsBinding2 implements ClickCallback.ClickListener {

    /**
     * Describes the one included layout: slot 11 of the mapped views is filled with a
     * layout_video_base binding placed inside the root at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the rewind and forward icon ids to slots 12 and 13 so mapBindings can locate those
     * views by id.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Click handlers created once in the constructor; each carries a source id from 1 to 4, which
     * _internalCallbackOnClick uses to choose the view-model action.
     */
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback4;
    /**
     * Pending-change bits, read and written only inside synchronized(this); 1, 2 and 4 belong to
     * the registered observables, 8 through 65536 to single view-model properties, and 262144 to a
     * full rebind.
     */
    public long mDirtyFlags;

    static {
        // All fourteen slots, 0 through 13, are consumed by the private constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_video_base"}, new int[]{11}, new int[]{R.layout.layout_video_base});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rewindIcon, 12);
        sparseIntArray.put(R.id.forwardIcon, 13);
    }

    public VideoAllControlsType1Binding3(DataBindingComponent dataBindingComponent, View view) {
        // Collects the 14 views from the inflated root, then delegates to the private constructor
        // that casts them into the superclass fields.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, INCLUDES, viewsWithIds));
    }

    /**
     * Receives every click from the four ClickCallback instances and dispatches on their source
     * id. The view model is read at click time, so a later setViewModel takes effect without
     * rewiring any listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Cleared whenever the view model is null, so a click that arrives before setViewModel
        // does nothing; an unknown source id also does nothing.
        boolean hasViewModel = true;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        VideoAllControlsType1VM viewModel = this.viewModel;
                        if (viewModel == null) {
                            hasViewModel = false;
                        }
                        if (hasViewModel) {
                            viewModel.onMuteClicked();
                        }
                    }
                } else {
                    VideoAllControlsType1VM viewModel = this.viewModel;
                    if (viewModel == null) {
                        hasViewModel = false;
                    }
                    if (hasViewModel) {
                        // The rewindButton's callback, id 3, reaches this branch and calls
                        // onFullScreenClick.
                        viewModel.onFullScreenClick();
                    }
                }
            } else {
                VideoAllControlsType1VM viewModel = this.viewModel;
                if (viewModel == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    // The close button, id 2, forwards to the view model's backPressListener
                    // function instead of a dedicated method.
                    viewModel.backPressListener.invoke();
                }
            }
        } else {
            VideoAllControlsType1VM viewModel = this.viewModel;
            if (viewModel == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                viewModel.pausePlayback();
            }
        }
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so changes that arrive during the rebind
     * set fresh bits for the next pass. It then computes each value only when its mask matches and
     * applies it to the views.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoAllControlsType1VM videoAllControlsType1VM = this.viewModel;
        // Pre-set to 0 because the stroke branch below assigns it only when a view model is
        // present.
        float cornerRadius = 0.0f;
        VideoAllControlsType1VM registeredViewModel;
        MultiTargetTouchListener multiTargetTouchListener;
        ZExoSeekbar.MarkerData2 markerData;
        Drawable drawable;
        ZExoSeekbar.SeekbarData seekbarData;
        String soundIconText;
        int playerVisibility;
        int strokeWidth;
        int strokeColor;
        String currentTimeText;
        int expandableVisibility;
        View.OnTouchListener onTouchListener;
        int muteVisibility;
        int muteSpacing;
        int controlsVisibility;
        int closeVisibility;
        int seekbarVisibility;
        // 524285 covers every bit from 1 to 262144 except 2. When only the included seekbarSection
        // changed, nothing is recomputed here, and only its own rebind at the end runs.
        if ((524285 & dirtyFlags) != 0) {
            // The close button is only shown while the video is fullscreen
            if ((dirtyFlags & 262276) != 0 && videoAllControlsType1VM != null) {
                // Only a VideoViewFullscreenData can report fullscreen; any other data type, or
                // null data, gives 8 (View.GONE).
                BaseVideoData videoData = videoAllControlsType1VM.videoData;
                VideoViewFullscreenData fullscreenData;
                if (videoData instanceof VideoViewFullscreenData) {
                    fullscreenData = (VideoViewFullscreenData) videoData;
                } else {
                    fullscreenData = null;
                }
                if (fullscreenData == null || !fullscreenData.isFullscreen()) {
                    closeVisibility = 8;
                } else {
                    closeVisibility = 0;
                }
            } else {
                // With a matching mask this branch is reached only when the view model is null,
                // which leaves the close button at 0 (View.VISIBLE).
                closeVisibility = 0;
            }
            // Each mask is 262144 plus 4 plus the property's own bit. For example, 327684 = 262144
            // + 65536 + 4, where 65536 is set by fieldId 351 in onFieldChange.
            muteVisibility = (dirtyFlags & 327684) != 0 && videoAllControlsType1VM != null ? videoAllControlsType1VM.getMuteVisibility() : 0;
            seekbarVisibility = (dirtyFlags & 262660) != 0 && videoAllControlsType1VM != null ? videoAllControlsType1VM.getSeekbarVisibility() : 0;
            playerVisibility = (dirtyFlags & 262212) != 0 && videoAllControlsType1VM != null ? videoAllControlsType1VM.getPlayerVisibility() : 0;
            // Stroke width, stroke color and corner radius have no bit of their own, so they
            // refresh only on a full rebind or a view-model change (262148 = 262144 + 4).
            if ((dirtyFlags & 262148) != 0 && videoAllControlsType1VM != null) {
                strokeWidth = videoAllControlsType1VM.getStrokeWidth();
                strokeColor = videoAllControlsType1VM.getStrokeColor();
                cornerRadius = videoAllControlsType1VM.getCornerRadius();
            } else {
                strokeWidth = 0;
                strokeColor = 0;
            }
            controlsVisibility = (dirtyFlags & 262164) != 0 && videoAllControlsType1VM != null ? videoAllControlsType1VM.getControlsVisibility() : 0;
            // The mute button's background and bottom margin both follow seekbar visibility: when
            // it is 8 (View.GONE) the button gets bg_video_control_button, otherwise null. These
            // values are gated by bits 16384 and 8192 (fieldIds 348 and 349), not by the
            // seekbar-visibility bit 512.
            drawable = (dirtyFlags & 278532) != 0 && videoAllControlsType1VM != null && videoAllControlsType1VM.getSeekbarVisibility() == 8
                    ? ResourceHelper.getDrawable(R.drawable.bg_video_control_button) : null;
            seekbarData = (dirtyFlags & 266244) != 0 && videoAllControlsType1VM != null ? videoAllControlsType1VM.getSeekbarState() : null;
            // Bit 1 is set when the view model, registered here as local field 0, fires fieldId 0
            // as a BaseVideoVM. Re-registering keeps that observation on the current view model,
            // which is then passed to seekbarSection.
            if ((dirtyFlags & 262149) != 0) {
                registeredViewModel = videoAllControlsType1VM;
                updateRegistration(0, registeredViewModel);
            } else {
                registeredViewModel = null;
            }
            // autoHideTouchHandler is read as a field, so bit 8 (fieldId 121) must be raised for a
            // replaced handler to reach controlsOverlay.
            multiTargetTouchListener = (dirtyFlags & 262156) != 0 && videoAllControlsType1VM != null ? videoAllControlsType1VM.autoHideTouchHandler : null;
            currentTimeText = (dirtyFlags & 263172) != 0 && videoAllControlsType1VM != null ? videoAllControlsType1VM.getCurrentTimeText() : null;
            expandableVisibility = (dirtyFlags & 262404) != 0 && videoAllControlsType1VM != null ? videoAllControlsType1VM.getExpandableVisibility() : 0;
            onTouchListener = (dirtyFlags & 262180) != 0 && videoAllControlsType1VM != null ? videoAllControlsType1VM.getTouchListener() : null;
            muteSpacing = (dirtyFlags & 270340) != 0 && videoAllControlsType1VM != null && videoAllControlsType1VM.getSeekbarVisibility() == 8
                    ? ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_macro) : 0;
            markerData = (dirtyFlags & 264196) != 0 && videoAllControlsType1VM != null ? videoAllControlsType1VM.getSeekbarSegments() : null;
            // getSoundIconText is called on the class, not on the instance, yet it still runs only
            // when a view model is set.
            soundIconText = (dirtyFlags & 294916) != 0 && videoAllControlsType1VM != null ? VideoAllControlsType1VM.getSoundIconText() : null;
        } else {
            // No relevant bit is set: every value keeps its default, and every guarded apply block
            // below is skipped.
            multiTargetTouchListener = null;
            registeredViewModel = null;
            drawable = null;
            soundIconText = null;
            onTouchListener = null;
            markerData = null;
            seekbarData = null;
            currentTimeText = null;
            seekbarVisibility = 0;
            controlsVisibility = 0;
            playerVisibility = 0;
            expandableVisibility = 0;
            closeVisibility = 0;
            muteSpacing = 0;
            muteVisibility = 0;
            strokeColor = 0;
            strokeWidth = 0;
            cornerRadius = 0.0f;
        }
        // The click listeners never change, so they are attached only on a full rebind, which
        // invalidateAll in the constructor guarantees for the first pass.
        if ((dirtyFlags & 262144) != 0) {
            this.closeButton.setOnClickListener(this.mCallback2);
            this.playPauseButton.setOnClickListener(this.mCallback1);
            this.rewindButton.setOnClickListener(this.mCallback3);
            this.muteButton.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 262276) != 0) {
            this.closeButton.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 262660) != 0) {
            // One seekbar visibility value drives three views together: the buffering overlay, the
            // seekbar and the time label.
            this.bufferingOverlay.setVisibility(seekbarVisibility);
            this.seekbar.setVisibility(seekbarVisibility);
            this.timeLabel.setVisibility(seekbarVisibility);
        }
        if ((dirtyFlags & 262156) != 0) {
            this.controlsOverlay.setOnTouchListener(multiTargetTouchListener);
        }
        if ((dirtyFlags & 262164) != 0) {
            this.controlsContainer.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 262212) != 0) {
            this.playPauseButton.setVisibility(playerVisibility);
        }
        if ((dirtyFlags & 262404) != 0) {
            // rewindButton takes the expandable visibility, not the player visibility.
            this.rewindButton.setVisibility(expandableVisibility);
        }
        if ((dirtyFlags & 262149) != 0) {
            this.seekbarSection.setViewModel(registeredViewModel);
        }
        if ((dirtyFlags & 270340) != 0) {
            ViewUtils2.setMarginBottom(this.muteButton, muteSpacing);
        }
        if ((dirtyFlags & 278532) != 0) {
            this.muteButton.setBackground(drawable);
        }
        if ((dirtyFlags & 294916) != 0) {
            TextViewBindingAdapter.setText(this.muteButton, soundIconText);
        }
        if ((dirtyFlags & 327684) != 0) {
            this.muteButton.setVisibility(muteVisibility);
        }
        if ((dirtyFlags & 262180) != 0) {
            this.touchArea.setOnTouchListener(onTouchListener);
        }
        if ((dirtyFlags & 264196) != 0) {
            this.seekbar.setMarkerData(markerData);
        }
        if ((dirtyFlags & 262148) != 0) {
            // The view model itself serves as the seekbar's scrub interaction handler.
            this.seekbar.setScrubInteraction(videoAllControlsType1VM);
            // The container is filled with strokeColor, padded by strokeWidth on every side, and
            // then rounded by cornerRadius.
            this.bottomContainer.setBackground(new ColorDrawable(strokeColor));
            View container = this.bottomContainer;
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(container, strokeWidth);
            ViewUtils2.setCornerRadius(this.bottomContainer, cornerRadius);
        }
        if ((dirtyFlags & 266244) != 0) {
            this.seekbar.setSeekbarData(seekbarData);
        }
        if ((dirtyFlags & 263172) != 0) {
            TextViewBindingAdapter.setText(this.timeLabel, currentTimeText);
        }
        // Runs unconditionally so that pending changes in the included seekbarSection are applied
        // even when this binding had no dirty bits of its own.
        ViewDataBinding.executeBindingsOn(this.seekbarSection);
    }

    /**
     * Returns true if this binding has any dirty bit or the included seekbarSection still has
     * pending work; the flags are read under the same lock the writers use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.seekbarSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with the full-rebind bit, which every apply mask contains, invalidates
     * seekbarSection too, and schedules executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 262144;
        }
        this.seekbarSection.invalidateAll();
        requestRebind();
    }

    /**
     * Maps observable change notifications to dirty bits and returns true only when a bit was set.
     * Local field 0 is the view model seen as a BaseVideoVM, 1 is the included seekbarSection, and
     * 2 is the view model itself; for fields 0 and 1, only fieldId 0 counts.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                VideoAllControlsType1VM viewModel = (VideoAllControlsType1VM) object;
                // fieldId 0 marks the whole view model as changed by setting bit 4, which every
                // view-model-driven mask includes.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                } else if (fieldId == 121) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                } else if (fieldId == 122) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                } else if (fieldId == 174) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                } else if (fieldId == 405) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                } else if (fieldId == 428) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    return true;
                } else if (fieldId == 23) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    return true;
                } else if (fieldId == 215) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    return true;
                } else if (fieldId == 541) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                    return true;
                } else if (fieldId == 540) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                    return true;
                } else if (fieldId == 331) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                    return true;
                } else if (fieldId == 539) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096;
                    }
                    return true;
                } else if (fieldId == 349) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8192;
                    }
                    return true;
                } else if (fieldId == 348) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16384;
                    }
                    return true;
                } else if (fieldId == 350) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32768;
                    }
                    return true;
                } else if (fieldId != 351) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 65536;
                    }
                    return true;
                }
            } else {
                VideoBaseLayoutBinding videoBaseLayoutBinding = (VideoBaseLayoutBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else {
            BaseVideoVM baseVideoVM = (BaseVideoVM) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * Passes the owner down so the included seekbarSection observes with the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.seekbarSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 759, the same id setViewModel announces; any other id is ignored
     * and returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (759 != variableId) {
            return false;
        }
        setViewModel((VideoAllControlsType1VM) variable);
        return true;
    }

    /**
     * Observes the new view model as local field 2 before storing it, marks bit 4 so every
     * view-model value is recomputed, notifies listeners of id 759, and schedules a rebind. A null
     * view model makes the next pass reset the views to their defaults.
     */
    @Override
    public final void setViewModel(VideoAllControlsType1VM videoAllControlsType1VM) {
        updateRegistration(2, videoAllControlsType1VM);
        this.viewModel = videoAllControlsType1VM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    /**
     * Casts the mapped slots into the superclass view fields, clears their tags, registers
     * seekbarSection as a contained binding, and creates the four callbacks before invalidateAll
     * requests the first full bind.
     */
    private VideoAllControlsType1Binding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ZIconFontTextView) bindings[5], (View) bindings[7], (View) bindings[1], (ConstraintLayout) bindings[2], (ZIconFontTextView) bindings[4], (ZIconFontTextView) bindings[13], (ZIconFontTextView) bindings[6], (VideoBaseLayoutBinding) bindings[11], (ZIconFontTextView) bindings[10], (View) bindings[3], (ZIconFontTextView) bindings[12], (ZExoSeekbar) bindings[9], (ZTextView) bindings[8], (ConstraintLayout) bindings[0]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit
        // 262144.
        this.mDirtyFlags = -1;
        this.closeButton.setTag((Object) null);
        this.bufferingOverlay.setTag((Object) null);
        this.controlsOverlay.setTag((Object) null);
        this.controlsContainer.setTag((Object) null);
        this.playPauseButton.setTag((Object) null);
        this.rewindButton.setTag((Object) null);
        setContainedBinding(this.seekbarSection);
        this.muteButton.setTag((Object) null);
        this.touchArea.setTag((Object) null);
        this.seekbar.setTag((Object) null);
        this.timeLabel.setTag((Object) null);
        this.bottomContainer.setTag((Object) null);
        setRootTag(view);
        // Created before invalidateAll so the callbacks exist when the first bind attaches them.
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }
}
