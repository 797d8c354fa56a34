/*
 * Declares the abstract view-model component type, joining the Hilt component marker with the
 * view-model factories entry point.
 */
package com.application.zomato.app;

public abstract class ViewModelComponentBase
        implements dagger.hilt.android.components.ViewModelComponent,
                dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
                dagger.hilt.internal.GeneratedComponent {}
