/*
 * Declares the views of the audio player layout and the SeekBarViewModel slot, leaving
 * setViewmodel to a subclass. The static inflate and bind helpers all go through ViewDataBinding,
 * either inflating R.layout.layout_audio_player or binding an already inflated view, and return
 * the typed binding. The overloads without a component pass null for it.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.crystal.viewmodel.SeekBarViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LayoutAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ZTextView audioPlayingTime;

  @NonNull
  public final SeekBar audioSeekbar;

  @NonNull
  public final ConstraintLayout layoutAudioPlayerRoot;

  @NonNull
  public final ZIconFontTextView locationAudioDeleteButton;

  @NonNull
  public final ZIconFontTextView locationAudioPlayButton;

  @NonNull
  public final ZTextView locationAudioSavedTv;

  /**
   * Written only through setViewmodel in the subclass; getViewmodel returns it as is, so it is
   * null until one is set.
   */
  public SeekBarViewModel mViewmodel;

  public LayoutAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZTextView audioPlayingTime, SeekBar audioSeekbar, ConstraintLayout layoutAudioPlayerRoot,
      ZIconFontTextView locationAudioDeleteButton, ZIconFontTextView locationAudioPlayButton,
      ZTextView locationAudioSavedTv) {
    // _localFieldCount goes to ViewDataBinding and fixes how many observable slots a subclass can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayingTime = audioPlayingTime;
    this.audioSeekbar = audioSeekbar;
    this.layoutAudioPlayerRoot = layoutAudioPlayerRoot;
    this.locationAudioDeleteButton = locationAudioDeleteButton;
    this.locationAudioPlayButton = locationAudioPlayButton;
    this.locationAudioSavedTv = locationAudioSavedTv;
  }

  public abstract void setViewmodel(@Nullable SeekBarViewModel viewmodel);

  @Nullable
  public SeekBarViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil's mapper
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands root and attachToRoot to the inflater together with this layout's resource id and
    // casts the result to this binding type.
    return ViewDataBinding.<LayoutAudioPlayerBinding>inflateInternal(inflater, R.layout.layout_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // loads DataBindingUtil's mapper
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root view is inflated without being attached anywhere.
    return ViewDataBinding.<LayoutAudioPlayerBinding>inflateInternal(inflater, R.layout.layout_audio_player, null, false, component);
  }

  public static LayoutAudioPlayerBinding bind(@NonNull View view) {
    // loads DataBindingUtil's mapper
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_audio_player, the id
    // ViewDataBinding.bind uses to find the matching binding.
    return (LayoutAudioPlayerBinding)ViewDataBinding.bind(component, view, R.layout.layout_audio_player);
  }
}
