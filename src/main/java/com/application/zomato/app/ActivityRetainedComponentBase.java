/*
 * Declares the abstract activity-retained component type by joining the Hilt component marker with
 * the entry points for building activity components and reading the retained lifecycle.
 */
package com.application.zomato.app;

public abstract class ActivityRetainedComponentBase
        implements dagger.hilt.android.components.ActivityRetainedComponent,
                dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
                dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
                dagger.hilt.internal.GeneratedComponent {}
