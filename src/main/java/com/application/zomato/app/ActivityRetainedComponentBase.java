package com.application.zomato.app;

/**
 * Only gathers the interfaces the retained component must implement and declares no members of its
 * own.
 */
public abstract class ActivityRetainedComponentBase
        implements dagger.hilt.android.components.a,
                dagger.hilt.android.internal.managers.a.a_2,
                dagger.hilt.android.internal.managers.c.c_2,
                dagger.hilt.internal.a {}
