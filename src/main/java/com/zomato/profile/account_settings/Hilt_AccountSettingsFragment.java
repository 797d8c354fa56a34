/*
 * Hilt base for the account settings fragment: it wraps the host context in a component-aware
 * ContextWrapper, creates a single FragmentComponentManager lazily, and injects the fragment once
 * on the first onAttach. Both onAttach overloads share the injected flag, so whichever runs first
 * injects and the other skips. getContext and onGetLayoutInflater return wrapped contexts, so
 * lookups and inflated views see the fragment's component.
 */
package com.zomato.profile.account_settings;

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


public abstract class Hilt_AccountSettingsFragment extends BaseComposeFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper fragmentContextWrapper;

    public boolean disableContextFix;

    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    public boolean injected;

    public Hilt_AccountSettingsFragment() {
        injected = false;
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and the disableContextFix
     * value read alongside it.
     */
    public final void initializeContext() {
        if ( fragmentContextWrapper == null ) {
            Context context = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext() );
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates at most one manager, guarded by
        // componentLock.
        if ( componentManager == null ) {
            synchronized ( componentLock ) {
                if ( componentManager == null ) {
                    componentManager = new FragmentComponentManager( this );
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment has no context, this returns null unless disableContextFix is set; in
        // that case it returns whatever wrapper initializeContext has stored.
        if ( super.getContext() == null && !disableContextFix ) {
            return null;
        }
        initializeContext();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach( Context context ) {
        super.onAttach(context);
        // initializeContext runs before injection, so getContext already returns the wrapper while
        // inject runs.
        initializeContext();
        if ( !injected ) {
            injected = true;
            ( (AccountSettingsInjector) generatedComponent() ).inject( (AccountSettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context applicationContext = fragmentContextWrapper;
        boolean sameActivity;
        // If a wrapper was stored earlier, its ContextWrapper layers are peeled off until an
        // Activity or a plain Context is reached; that result must be the activity now attaching,
        // otherwise checkArgument receives false along with the retained-fragment message.
        if ( applicationContext != null ) {
            // unwrap to the Activity the stored context belongs to
            for ( ; applicationContext instanceof ContextWrapper && !( applicationContext instanceof Activity );
                    applicationContext = ( (ContextWrapper) applicationContext ).getBaseContext() ) {}
            sameActivity = applicationContext == activity;
        } else {
            // With no stored wrapper there is nothing to compare against, so the check is given
            // true.
            sameActivity = true;
        }
        CoroutineUtils.checkArgument( sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        initializeContext();
        if ( !injected ) {
            injected = true;
            ( (AccountSettingsInjector) generatedComponent() ).inject( (AccountSettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone of the default inflater whose context is a component wrapper
        // built from that inflater and this fragment.
        return inflater.cloneInContext( FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
