package com.zomato.profile.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.library.zomato.ordering.utils.CoroutineUtils;
import com.zomato.ui.common.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


/**
 * Injects SettingsFragment on first attach and wraps its context with this fragment; a subclass
 * that is not a SettingsFragment makes the casts in onAttach fail.
 */
public abstract class Hilt_SettingsFragment extends BaseComposeFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Whether the {@link #getContext()} fix should be disabled.
   */
  public boolean disableGetContextFix;
  /**
   * The context wrapper handed out by {@link #getContext()}.
   */
  public ContextWrapper contextWrapper;
  /**
   * Whether the members of this fragment have already been injected.
   */
  public boolean injected = false;
  /**
   * Volatile so the unlocked first check in generatedComponent() sees a fully built instance; it is created at
   * most once, under componentManagerLock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();

  /**
   * Creates the context wrapper once and reads whether the {@link #getContext()} fix is disabled.
   */
  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper; later calls keep it even after a re-attach, which is
    // why onAttach(Activity) checks that the activity matches.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // While detached this returns null unless disableGetContextFix is set; otherwise it always
    // returns the one cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a new wrapper, so views inflated here see a context tied to this fragment.
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // The stored context, unwrapped down to its activity, must be the activity being attached.
    Context context = contextWrapper;
    // On the first attach there is no wrapper yet, so the check passes.
    boolean sameActivity = true;
    if (context != null) {
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      sameActivity = context == activity;
    }
    CoroutineUtils.checkArgument(sameActivity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both overloads can run for one attach; the flag is set before injecting, so there is only
    // ever one injection attempt.
    if (!injected) {
      injected = true;
      ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
    }
  }
}
