package com.application.zomato.language.sideProfile;

import android.content.Context;

import androidx.activity.contextaware.d;

public final class ChooseLanguageContextListener implements d {
    public final ChooseLanguageActivityBase activity;

    public ChooseLanguageContextListener(ChooseLanguageActivityBase chooseLanguageActivityBase) {
        this.activity = chooseLanguageActivityBase;
    }

    @Override
    public final void a(Context context) {
        ChooseLanguageActivityBase chooseLanguageActivityBase = this.activity;
        if (!chooseLanguageActivityBase.injected) {
            chooseLanguageActivityBase.injected = true;
            ((ChooseLanguageInjector) chooseLanguageActivityBase.Wa()).injectActivity((ChooseLanguageActivity) chooseLanguageActivityBase);
        }
    }
}
