/*
 * Keeps the audio player views in step with a SeekBarViewModel through three LiveData values: the
 * playback time text, the seek bar maximum and an integer player state. setViewmodel stores the
 * model and sets bit 0x8. executeBindings then registers each stream in its own observed slot, so
 * a later value change returns through onFieldChange as bit 0x1, 0x2 or 0x4. Each pass reads the
 * current values, unboxes null to 0 and writes only the views whose inputs are dirty, while bit
 * 0x10 forces a full first pass. The play icon, seek bar visibility and saved-text visibility all
 * depend on the state value alone.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.zomato.commons.common.SingleEventLiveData;
import com.zomato.crystal.viewmodel.SeekBarViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import payments.zomato.ViewBindingExtensionsKt;

public class LayoutAudioPlayerBindingImpl extends LayoutAudioPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The delete button is located by id into slot 5 and is never written by executeBindings.
        sViewsWithIds.put(R.id.location_audio_delete_button, 5);
    }

    public LayoutAudioPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0 to 4 hold the bound views and index 5 holds the delete button found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutAudioPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: slot 0 is the playback time, slot 1 the value stream that
        // feeds the seek bar maximum, and slot 2 the isPaused state.
        super(bindingComponent, root, 3
            , (ZTextView) bindings[4]
            , (SeekBar) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ZIconFontTextView) bindings[5]
            , (ZIconFontTextView) bindings[1]
            , (ZTextView) bindings[2]
            );
        this.audioPlayingTime.setTag(null);
        this.audioSeekbar.setTag(null);
        this.layoutAudioPlayerRoot.setTag(null);
        this.locationAudioPlayButton.setTag(null);
        this.locationAudioSavedTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask that executeBindings tests, so a full refresh
                // recomputes and writes all three groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the one variable id this layout declares is accepted; any other id returns false.
        if (762 == variableId) {
            setViewmodel((SeekBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable SeekBarViewModel Viewmodel) {
        // The model object itself is not observed; only its LiveData fields are registered, and
        // that happens later, in executeBindings.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own dirty bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAudioTime((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelMaxAudioTime((SingleEventLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelPlayerState((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAudioTime(LiveData<String> ViewmodelAudioTime, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the time dirty and returns true to request a rebind; other
            // field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelMaxAudioTime(SingleEventLiveData<Integer> ViewmodelMaxAudioTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelPlayerState(LiveData<Integer> ViewmodelPlayerState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a LiveData update during this pass sets fresh
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelPlayerState = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewmodelAudioTimeGetValue = null;
        LiveData<String> viewmodelAudioTime = null;
        SingleEventLiveData<Integer> viewmodelMaxAudioTime = null;
        SeekBarViewModel viewmodel = mViewmodel;
        boolean viewmodelPlayerState1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelMaxAudioTimeGetValue = 0;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateGetValue = null;
        java.lang.String locationAudioPlayButtonAndroidStringIconFontMerPauseLocationAudioPlayButtonAndroidStringIconFontPlay = null;
        java.lang.Integer viewmodelPlayerState2 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateGetValueEquals99ViewmodelPlayerStateGetValue1 = false;
        LiveData<Integer> viewmodelIsPaused = null;
        int locationAudioSavedTvAndroidVisibilityLocationAudioPlayButtonAndroidVisibilityGONE = 0;

        // 0x1f covers every input bit. Each inner mask combines one stream bit with 0x8 (model
        // swapped) and 0x10 (full refresh), so a change in one stream recomputes only its own
        // group.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.audioTime
                        viewmodelAudioTime = viewmodel.getPlaybackTime();
                    }
                    // Slot 0 observes getPlaybackTime(). A null view model registers null, which
                    // drops the old observer and leaves the time text null.
                    updateLiveDataRegistration(0, viewmodelAudioTime);


                // A registered stream with no value yet gives a null string, which clears the time
                // text.
                if (viewmodelAudioTime != null) {
                    // read viewmodel.audioTime.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelAudioTimeGetValue = viewmodelAudioTime.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.maxAudioTime
                        viewmodelMaxAudioTime = viewmodel.getValueStream();
                    }
                    // Slot 1 observes getValueStream(). A null model or a null value unboxes to 0,
                    // so the seek bar maximum becomes 0.
                    updateLiveDataRegistration(1, viewmodelMaxAudioTime);


                if (viewmodelMaxAudioTime != null) {
                    // read viewmodel.maxAudioTime.getValue()
                    viewmodelPlayerState2 = viewmodelMaxAudioTime.getValue();
                }
                // read safeUnbox(viewmodel.maxAudioTime.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelMaxAudioTimeGetValue = ViewDataBinding.safeUnbox(viewmodelPlayerState2);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.playerState
                        viewmodelIsPaused = viewmodel.isPaused();
                    }
                    // Slot 2 observes isPaused(). A null or missing value unboxes to 0, which
                    // matches neither 99 nor 1.
                    updateLiveDataRegistration(2, viewmodelIsPaused);


                // A state of 99 gives seek bar GONE, saved text VISIBLE and the play icon; a state
                // of 1 gives seek bar VISIBLE, saved text GONE and the pause icon; any other
                // value, including 0 from null, gives seek bar VISIBLE, saved text GONE and the
                // play icon.
                if (viewmodelIsPaused != null) {
                    // read viewmodel.playerState.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateGetValue = viewmodelIsPaused.getValue();
                }
                // read safeUnbox(viewmodel.playerState.getValue())
                viewmodelPlayerState = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateGetValue);
            // read safeUnbox(viewmodel.playerState.getValue()) == 99
            androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateGetValueEquals99ViewmodelPlayerStateGetValue1 = viewmodelPlayerState == 99;
            // read (safeUnbox(viewmodel.playerState.getValue()) == 1)
            viewmodelPlayerState1 = viewmodelPlayerState == 1;
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateGetValueEquals99ViewmodelPlayerStateGetValue1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewmodelPlayerState1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read safeUnbox(viewmodel.playerState.getValue()) == 99 ? View.VISIBLE : View.GONE
                locationAudioSavedTvAndroidVisibilityLocationAudioPlayButtonAndroidVisibilityGONE = androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateGetValueEquals99ViewmodelPlayerStateGetValue1 ? View.VISIBLE : View.GONE;
                // read safeUnbox(viewmodel.playerState.getValue()) == 99 ? View.GONE : View.VISIBLE
                viewmodelPlayerState = androidxDatabindingViewDataBindingSafeUnboxViewmodelPlayerStateGetValueEquals99ViewmodelPlayerStateGetValue1 ? View.GONE : View.VISIBLE;

                        // read safeUnbox(viewmodel.playerState.getValue()) == 1 ? @string/icon_font_mer_pause : @string/icon_font_play
                        locationAudioPlayButtonAndroidStringIconFontMerPauseLocationAudioPlayButtonAndroidStringIconFontPlay = (viewmodelPlayerState1 ? locationAudioPlayButton.getResources().getString(R.string.icon_font_mer_pause) : locationAudioPlayButton.getResources().getString(R.string.icon_font_play));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Written only when the time stream, the model or a full refresh is dirty, so seek-bar
            // or state changes leave the text alone.
            ViewBindingExtensionsKt.setText(this.audioPlayingTime, androidxDatabindingViewDataBindingSafeUnboxViewmodelAudioTimeGetValue, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // setMax gets the unboxed value, so a missing maximum shows as 0.
            this.audioSeekbar.setMax(androidxDatabindingViewDataBindingSafeUnboxViewmodelMaxAudioTimeGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // viewmodelPlayerState now holds a visibility rather than the raw state: GONE when the
            // state is 99, VISIBLE otherwise.
            this.audioSeekbar.setVisibility(viewmodelPlayerState);
            // The icon string is looked up from the button's own resources each time the state
            // group is dirty.
            TextViewBindingAdapter.setText(this.locationAudioPlayButton, locationAudioPlayButtonAndroidStringIconFontMerPauseLocationAudioPlayButtonAndroidStringIconFontPlay);
            this.locationAudioSavedTv.setVisibility(locationAudioSavedTvAndroidVisibilityLocationAudioPlayButtonAndroidVisibilityGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewmodel.audioTime
        flag 1 (0x2L): viewmodel.maxAudioTime
        flag 2 (0x4L): viewmodel.playerState
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewmodel.playerState.getValue()) != 99
        flag 6 (0x40L): safeUnbox(viewmodel.playerState.getValue()) == 99
        flag 7 (0x80L): safeUnbox(viewmodel.playerState.getValue()) != 99
        flag 8 (0x100L): safeUnbox(viewmodel.playerState.getValue()) == 99
        flag 9 (0x200L): safeUnbox(viewmodel.playerState.getValue()) != 1
        flag 10 (0x400L): safeUnbox(viewmodel.playerState.getValue()) == 1
    flag mapping end*/
}
