/*
 * Wraps a preferences DAO and one PreferencesItem as a Kotlin one-argument function, and invoke()
 * forwards both, with the supplied continuation, to the interface's default insertItem
 * implementation.
 */
package com.daldelia.quickdelivery.service.database.preferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PreferencesUpsertFunction implements Function1 {
    public final PreferencesDaoImpl dao;
    public final PreferencesItem item;

    public PreferencesUpsertFunction(PreferencesDaoImpl preferencesDaoImpl, PreferencesItem preferencesItem) {
        this.dao = preferencesDaoImpl;
        this.item = preferencesItem;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object continuation) {
        return PreferencesDao.DefaultImpls.insertItem(this.dao, this.item, (Continuation) continuation);
    }
}
