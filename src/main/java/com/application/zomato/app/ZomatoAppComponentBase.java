/*
 * Declares the abstract application component type. It acts as the app injector and supplies
 * dependencies to the app start repository and the language bottom sheet. It also exposes the Hilt
 * entry points for fragment context handling and for building activity-retained components.
 */
package com.application.zomato.app;

import com.application.zomato.appblocker.AppStartRepository;
import com.application.zomato.language.LanguageBottomSheet;

public abstract class ZomatoAppComponentBase
        implements ZomatoAppInjector,
        AppStartRepository.RepositoryDependencies,
        LanguageBottomSheet.LanguageBottomSheetDependencies,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
