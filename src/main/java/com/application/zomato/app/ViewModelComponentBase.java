package com.application.zomato.app;

/**
 * Base for the view model component; it declares no members of its own.
 */
public abstract class ViewModelComponentBase
        implements dagger.hilt.android.internal.lifecycle.c.b,
                dagger.hilt.internal.a {}
