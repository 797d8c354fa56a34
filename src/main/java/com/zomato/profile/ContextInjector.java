/*
 * Context-available listener that injects the activity once: the first callback sets injected,
 * casts the generated component to ProfileActions and calls onReady, and later callbacks do
 * nothing. The cast to ComposeProfileActivity throws ClassCastException unless the activity is
 * that subclass.
 */
package com.zomato.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextInjector implements OnContextAvailableListener {

    public final ProfileBaseActivity activity;

    public ContextInjector( ProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable( Context context ) {

        ProfileBaseActivity baseActivity = activity;
        if ( !baseActivity.injected ) {
            baseActivity.injected = true;
            ProfileActions actions = (ProfileActions) baseActivity.generatedComponent();
            ComposeProfileActivity profileActivity = (ComposeProfileActivity) baseActivity;
            actions.onReady();
        }
    }
}
