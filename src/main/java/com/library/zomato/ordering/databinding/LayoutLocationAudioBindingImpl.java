/*
 * Drives the location audio layout from two view models. A recorder model supplies recording state
 * and recording time as LiveData, and these decide which views show and what time text appears. A
 * player model is handed to an included audio player binding. Setters and LiveData callbacks set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the
 * lock, recomputes only the values whose inputs changed, and writes visibilities, text and the
 * nested view model. The included binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.zomato.crystal.viewmodel.SeekBarViewModel;
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecorderView;
import payments.zomato.ViewBindingExtensionsKt;

public class LayoutLocationAudioBindingImpl extends LayoutLocationAudioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 to 9 come from tagged views and the include, and 10 to 13 come from
        // sViewsWithIds. The include is declared under slot 1, the FrameLayout, and its binding
        // lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"layout_audio_player"}, new int[] {9}, new int[] {R.layout.layout_audio_player});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_audio_header, 10);
        sViewsWithIds.put(R.id.location_audio_subtitle, 11);
        sViewsWithIds.put(R.id.location_audio_instruction_subtitle2, 12);
        sViewsWithIds.put(R.id.location_audio_instruction_subtitle3, 13);
    }
    private final android.widget.LinearLayout mboundView0;
    private final com.library.zomato.ordering.databinding.LayoutAudioPlayerBinding mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public LayoutLocationAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutLocationAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the recording state LiveData
        // and field 1 is the recording time LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[10]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[12]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[13]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            );
        this.audioButtonContainer.setTag(null);
        this.llRecordButtonText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.library.zomato.ordering.databinding.LayoutAudioPlayerBinding) bindings[9];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recordButton.setTag(null);
        this.recordButtonLeftIcon.setTag(null);
        this.recordButtonRightIcon.setTag(null);
        this.recordButtonText.setTag(null);
        this.recordingTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Every mask tested in executeBindings (0x1b,
                // 0x19, 0x1a, 0x14) contains it, so a full invalidation recomputes every value.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well so its own views refresh.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 20 and 321 go to the two setters; any other id is ignored and reported as
        // not set by returning false.
        if (20 == variableId) {
            setAudioplayervm((SeekBarViewModel) variable);
        }
        else if (321 == variableId) {
            setLocationaudiovm((com.zomato.crystal.viewmodel.TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioplayervm(SeekBarViewModel Audioplayervm) {
        this.mAudioplayervm = Audioplayervm;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x14 mask, so a new player model only re-sets the
            // included binding's view model and leaves visibilities untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setLocationaudiovm(com.zomato.crystal.viewmodel.TitleViewModel Locationaudiovm) {
        this.mLocationaudiovm = Locationaudiovm;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new recorder model re-reads both LiveData and
            // redoes every visibility and the time text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on executeBindings registering the recording state LiveData as
                // field 0 and the recording time LiveData as field 1.
                return onChangeLocationaudiovmCurrentAudioState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLocationaudiovmRecordingTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationaudiovmCurrentAudioState(androidx.lifecycle.LiveData<java.lang.Integer> LocationaudiovmCurrentAudioState, int fieldId) {
        // A fieldId of 0 signals that the LiveData value changed; any other id is not handled and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationaudiovmRecordingTime(androidx.lifecycle.LiveData<java.lang.String> LocationaudiovmRecordingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeekBarViewModel audioplayervm = mAudioplayervm;
        AudioRecorderView locationaudiovm = mLocationaudiovm;
        LiveData<Integer> locationaudiovmCurrentAudioState = null;
        // These defaults are unused when their bits are clean, because each write below is guarded
        // by the same masks that compute the value.
        int locationaudiovmCurrentAudioStateValue = 0;
        boolean locationaudiovmUIStateIdle = false;
        boolean locationaudiovmUIStateRecording = false;
        LiveData<String> locationaudiovmRecordingTime = null;
        String locationaudiovmRecordingTimeValue = null;
        int recordButtonTextVisibility = 0;
        int idleViewsVisibility = 0;
        int recordingViewsVisibility = 0;
        boolean recordControlsVisible = false;
        int recordControlsVisibility = 0;
        int audioPlayerVisibility = 0;

        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (locationaudiovm != null) {
                    // read locationaudiovm.currentAudioState
                    locationaudiovmCurrentAudioState = locationaudiovm.getRecordingState();
                }
                // Registering field 0 is what routes later value changes to
                // onChangeLocationaudiovmCurrentAudioState.
                updateLiveDataRegistration(0, locationaudiovmCurrentAudioState);

                // read safeUnbox(locationaudiovm.currentAudioState.getValue())
                locationaudiovmCurrentAudioStateValue = ViewDataBinding.safeUnbox(locationaudiovmCurrentAudioState != null ? locationaudiovmCurrentAudioState.getValue() : null);

                // state 0 is idle, state 1 is recording
                locationaudiovmUIStateIdle = locationaudiovmCurrentAudioStateValue == 0;
                locationaudiovmUIStateRecording = locationaudiovmCurrentAudioStateValue == 1;

                if((dirtyFlags & 0x19L) != 0) {
                    if(locationaudiovmUIStateIdle) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(locationaudiovmUIStateRecording) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // Example: state 0 shows the right icon and llRecordButtonText and hides the
                // record text, left icon and recording time. State 1 shows the left icon,
                // recording time and record text. Any other state, such as 2, hides both groups
                // and shows only the record text.
                recordButtonTextVisibility = locationaudiovmUIStateIdle ? View.GONE : View.VISIBLE;
                idleViewsVisibility = locationaudiovmUIStateIdle ? View.VISIBLE : View.GONE;
                recordingViewsVisibility = locationaudiovmUIStateRecording ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                if (locationaudiovm != null) {
                    // read locationaudiovm.recordingTime
                    locationaudiovmRecordingTime = locationaudiovm.getRecordingTime();
                }
                // Registering field 1 routes later recording time changes to
                // onChangeLocationaudiovmRecordingTime.
                updateLiveDataRegistration(1, locationaudiovmRecordingTime);

                // A missing LiveData or an unset value leaves the time text null.
                if (locationaudiovmRecordingTime != null) {
                    // read locationaudiovm.recordingTime.getValue()
                    locationaudiovmRecordingTimeValue = locationaudiovmRecordingTime.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

                // record controls show while idle or recording, the player otherwise
                recordControlsVisible = locationaudiovmUIStateIdle || locationaudiovmUIStateRecording;

            if((dirtyFlags & 0x19L) != 0) {
                if(recordControlsVisible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

                recordControlsVisibility = recordControlsVisible ? View.VISIBLE : View.GONE;
                audioPlayerVisibility = recordControlsVisible ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // All eight visibility writes share the 0x19 guard, so they run only when the state,
            // the recorder model or everything was invalidated.
            this.llRecordButtonText.setVisibility(idleViewsVisibility);
            this.mboundView1.getRoot().setVisibility(audioPlayerVisibility);
            this.mboundView2.setVisibility(recordControlsVisibility);
            this.recordButton.setVisibility(recordControlsVisibility);
            this.recordButtonLeftIcon.setVisibility(recordingViewsVisibility);
            this.recordButtonRightIcon.setVisibility(idleViewsVisibility);
            this.recordButtonText.setVisibility(recordButtonTextVisibility);
            this.recordingTime.setVisibility(recordingViewsVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs only when bit 0x4 or 0x10 is set.
            this.mboundView1.setViewmodel(audioplayervm);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs when the time value, the recorder model or everything changed; a null value is
            // passed through unchanged.
            ViewBindingExtensionsKt.bindTextAndColor(this.recordingTime, locationaudiovmRecordingTimeValue, null);
        }
        // The included binding is executed on every pass, after its view model may have been
        // replaced above.
        executeBindingsOn(mboundView1);
    }
    // dirty bits: 0x1 currentAudioState, 0x2 recordingTime, 0x4 audioplayervm, 0x8 locationaudiovm, 0x10 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observation follows this
        // lifecycle too.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }
}
