/*
 * Declares the typed holder for the location audio layout. It has final fields for eleven views,
 * which a subclass fills from its bindings array, and two view model slots: a SeekBarViewModel for
 * audio playback and a TitleViewModel for the recording screen. Subclasses implement the setters
 * for those two slots. Static bind and inflate overloads resolve the layout resource and cast the
 * result; the overloads without a component pass null and delegate to the deprecated ones.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.crystal.viewmodel.SeekBarViewModel;
import com.zomato.crystal.viewmodel.TitleViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LayoutLocationAudioBinding extends ViewDataBinding {
  public final FrameLayout audioButtonContainer;

  public final LinearLayout llRecordButtonText;

  public final ZTextView locationAudioHeader;

  public final ZTextView locationAudioInstructionSubtitle2;

  public final ZTextView locationAudioInstructionSubtitle3;

  public final ZTextView locationAudioSubtitle;

  public final ConstraintLayout recordButton;

  public final ZIconFontTextView recordButtonLeftIcon;

  public final ZIconFontTextView recordButtonRightIcon;

  public final ZTextView recordButtonText;

  public final ZTextView recordingTime;

  /**
   * Returned by getAudioplayervm; only an implementation of the abstract setter assigns it.
   */
  public SeekBarViewModel mAudioplayervm;

  public TitleViewModel mLocationaudiovm;

  /**
   * The local field count tells the base class how many observable fields the subclass will
   * register; the views arrive already cast by the subclass constructor.
   */
  public LayoutLocationAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout audioButtonContainer, LinearLayout llRecordButtonText,
      ZTextView locationAudioHeader, ZTextView locationAudioInstructionSubtitle2,
      ZTextView locationAudioInstructionSubtitle3, ZTextView locationAudioSubtitle,
      ConstraintLayout recordButton, ZIconFontTextView recordButtonLeftIcon,
      ZIconFontTextView recordButtonRightIcon, ZTextView recordButtonText,
      ZTextView recordingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButtonContainer = audioButtonContainer;
    this.llRecordButtonText = llRecordButtonText;
    this.locationAudioHeader = locationAudioHeader;
    this.locationAudioInstructionSubtitle2 = locationAudioInstructionSubtitle2;
    this.locationAudioInstructionSubtitle3 = locationAudioInstructionSubtitle3;
    this.locationAudioSubtitle = locationAudioSubtitle;
    this.recordButton = recordButton;
    this.recordButtonLeftIcon = recordButtonLeftIcon;
    this.recordButtonRightIcon = recordButtonRightIcon;
    this.recordButtonText = recordButtonText;
    this.recordingTime = recordingTime;
  }

  @Deprecated
  public static LayoutLocationAudioBinding bind(View v, Object component) {
    // The cast holds only if v was laid out from layout_location_audio, since the binding is
    // looked up by that resource id.
    return (LayoutLocationAudioBinding)bind(component, v, R.layout.layout_location_audio);
  }

  public static LayoutLocationAudioBinding bind(View v) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    // A null component selects the default binding component.
    return bind(v, null);
  }

  @Deprecated
  public static LayoutLocationAudioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the resource and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return (LayoutLocationAudioBinding)inflateInternal(inflater, R.layout.layout_location_audio, root, attachToRoot, component);
  }

  public static LayoutLocationAudioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutLocationAudioBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the inflated view is not attached anywhere, so the caller must
    // add getRoot() itself.
    return (LayoutLocationAudioBinding)inflateInternal(inflater, R.layout.layout_location_audio, null, false, component);
  }

  public static LayoutLocationAudioBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, null);
  }

  /**
   * getAudioplayervm reads mAudioplayervm directly, so an implementation must store the argument
   * there for the getter to see it.
   */
  public abstract void setAudioplayervm(SeekBarViewModel audioplayervm);

  public SeekBarViewModel getAudioplayervm() {
    return mAudioplayervm;
  }

  /**
   * As with the player model, getLocationaudiovm only returns mLocationaudiovm, so the setter
   * implementation must assign that field.
   */
  public abstract void setLocationaudiovm(TitleViewModel locationaudiovm);

  public TitleViewModel getLocationaudiovm() {
    return mLocationaudiovm;
  }
}
