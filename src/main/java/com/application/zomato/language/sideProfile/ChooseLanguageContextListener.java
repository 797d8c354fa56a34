/*
 * The activity base registers this listener in its constructor. When a context becomes available,
 * it injects the activity through the generated component, at most once.
 */
package com.application.zomato.language.sideProfile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChooseLanguageContextListener implements OnContextAvailableListener {
    public final ChooseLanguageActivityBase activity;

    public ChooseLanguageContextListener(ChooseLanguageActivityBase chooseLanguageActivityBase) {
        this.activity = chooseLanguageActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ChooseLanguageActivityBase chooseLanguageActivityBase = this.activity;
        if (!chooseLanguageActivityBase.injected) {
            // The flag is set before injecting, so a repeat callback skips injection; the casts
            // require a ChooseLanguageActivity and a component implementing
            // ChooseLanguageInjector, otherwise they throw ClassCastException.
            chooseLanguageActivityBase.injected = true;
            ((ChooseLanguageInjector) chooseLanguageActivityBase.generatedComponent()).injectActivity((ChooseLanguageActivity) chooseLanguageActivityBase);
        }
    }
}
