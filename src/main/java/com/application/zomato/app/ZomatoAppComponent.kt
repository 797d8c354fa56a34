/*
 * Builds the app's singleton dependencies by hand. Each field wraps a SwitchingProvider in
 * DoubleCheck, so each dependency is created on its first get() and that same instance is returned
 * afterwards. SwitchingProvider turns a numeric id into one constructor or factory call and gets
 * that call's inputs from the owning component's other providers. The graph is therefore built on
 * demand, and the order in which objects are created follows what callers ask for, not the order
 * of the fields. inject() hands ZomatoApp its feature flags, tracker and wrappers, with the
 * remote-config helper and the vernacular initializer left behind lazies.
 */
package com.application.zomato.app

import com.application.zomato.di.CartModule
import com.application.zomato.di.DatabaseModule
import com.application.zomato.di.FeatureFlagsFactory
import com.application.zomato.di.FeatureModule
import com.application.zomato.di.UserModule
import com.application.zomato.di.VernacInitializer
import com.application.zomato.di.VernacStringsDbFactory
import com.application.zomato.app.utils.AppContextHolder
import com.application.zomato.language.VernacularStringsApi
import com.application.zomato.language.data.VernacStringsDao
import com.application.zomato.language.data.VernacStringsDb
import com.application.zomato.language.vernacstrings.VernacStringsFetcherImpl
import com.application.zomato.language.vernacstrings.VernacStringsRepo
import com.application.zomato.settings.navigation.SettingsNavigator
import com.google.common.collect.ImmutableSet
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.feature.FirebaseRemoteConfigHelper
import com.zomato.feature.ZomatoFeatureDelegate
import com.zomato.ui.android.init.AppInitializer
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

internal class ZomatoAppComponent(
    private val applicationContextModule: ApplicationContextModule,
    private val appModule: FeatureModule,
    private val dbModule: DatabaseModule,
    private val retrofitModule: CartModule,
    private val vernacModule: UserModule,
) : ZomatoAppComponentBase() {

    /**
     * This is declared first so it is already set when the provider fields below capture it. The
     * providers read sibling fields only inside get(), so no get() may run before construction
     * finishes.
     */
    private val selfComponent: ZomatoAppComponent = this
    /**
     * This is a getter, so it does not touch vernacStringsRepoProvider until it is called. After
     * that, every read returns the one cached repository.
     */
    override val vernacStringsRepo: VernacStringsRepo
        get() = vernacStringsRepoProvider.get()
    private val zomatoFeatureDelegateProvider =
        DoubleCheck.provider(SwitchingProvider<ZomatoFeatureDelegate>(selfComponent, 1))
    /**
     * Ids 2 and 3 both produce false. They become the MQTT-alarm and vernacular defaults that id 0
     * passes into ZomatoFeatures.
     */
    private val boolFlagProvider = DoubleCheck.provider(SwitchingProvider<Boolean>(selfComponent, 2))
    private val boolFlagTwoProvider = DoubleCheck.provider(SwitchingProvider<Boolean>(selfComponent, 3))
    @JvmField
    val zomatoFeaturesProvider =
        DoubleCheck.provider(SwitchingProvider<ZomatoFeatures>(selfComponent, 0))
    private val remoteConfigHelperProvider = DoubleCheck.provider(
        SwitchingProvider<FirebaseRemoteConfigHelper>(selfComponent, 4)
    )
    private val appUtilsProvider = DoubleCheck.provider(SwitchingProvider<AppContextHolder>(selfComponent, 5))
    /**
     * The vernacular chain resolves on demand: the repo (7) pulls the DAO (8), which opens the
     * database (9), and the fetcher (10), which needs the Retrofit service (11).
     */
    private val vernacStringsDbProvider =
        DoubleCheck.provider(SwitchingProvider<VernacStringsDb>(selfComponent, 9))
    private val vernacStringsDaoProvider =
        DoubleCheck.provider(SwitchingProvider<VernacStringsDao>(selfComponent, 8))
    private val vernacStringsServiceProvider =
        DoubleCheck.provider(SwitchingProvider<VernacularStringsApi>(selfComponent, 11))
    private val vernacStringsFetcherProvider =
        DoubleCheck.provider(SwitchingProvider<VernacStringsFetcherImpl>(selfComponent, 10))
    @JvmField
    val vernacStringsRepoProvider =
        DoubleCheck.provider(SwitchingProvider<VernacStringsRepo>(selfComponent, 7))
    private val initializerProvider =
        DoubleCheck.provider(SwitchingProvider<AppInitializer>(selfComponent, 6))

    @JvmField
    val navigationProvider =
        DoubleCheck.provider(SwitchingProvider<SettingsNavigator>(selfComponent, 12))
    override val appSettings: ZomatoFeatures
        get() = zomatoFeaturesProvider.get()

    /**
     * configHolder and MqttPerfTracker get the same ZomatoFeatures instance because the provider
     * caches it. The MqttPerfTracker itself is built fresh on each call, outside any provider. The
     * lazies hold off building the remote-config helper and the vernacular initializer, with its
     * database and service, until the app first asks for them.
     */
    override fun inject(app: ZomatoApp) {
        app.configHolder = zomatoFeaturesProvider.get()
        app.remoteConfigHelperProvider = DoubleCheck.lazy(remoteConfigHelperProvider)
        app.appInitHelper = MqttPerfTracker(zomatoFeaturesProvider.get())
        app.analyticsTracker = appUtilsProvider.get()
        app.vernacProvider = DoubleCheck.lazy(initializerProvider)
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    override fun retainedComponentBuilder(): SingletonComponentHolder {
        return SingletonComponentHolder(selfComponent)
    }

    private class SwitchingProvider<T>(
        private val owner: ZomatoAppComponent,
        private val providerId: Int,
    ) : Provider<T> {
        @SuppressWarnings("unchecked")
        override fun get(): T {
            // Each id matches exactly one field above, and the result is cast to that field's
            // type. Adding a dependency means choosing an unused id and adding a branch here with
            // the matching type, because any other id throws AssertionError.
            when (providerId) {
                0 -> return ZomatoFeatures(
                    owner.zomatoFeatureDelegateProvider.get(),
                    owner.boolFlagProvider.get(),
                    owner.boolFlagTwoProvider.get(),
                    false
                ) as T
                1 -> {
                    // The application context must be non-null. A null fails fast with
                    // NullPointerException, and the delegate is never built without a context.
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule)
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    return ZomatoFeatureDelegate(context) as T
                }
                2 -> return false as T
                3 -> return false as T
                4 -> {
                    // Building the remote-config helper forces ZomatoFeatures first. That in turn
                    // creates the feature delegate (id 1) and reads both boolean defaults (ids 2
                    // and 3).
                    val zomatoFeatures = owner.zomatoFeaturesProvider.get()
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule)
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    return FeatureFlagsFactory.provideFirebaseRemoteConfigHelper(
                        owner.appModule,
                        zomatoFeatures,
                        context,
                    ) as T
                }
                5 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule)
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    return AppContextHolder(context) as T
                }
                // Asking for the initializer pulls the repo, which sets off the whole vernacular
                // chain, and shares the same cached ZomatoFeatures.
                6 -> return VernacInitializer(
                    owner.vernacStringsRepoProvider.get(),
                    owner.zomatoFeaturesProvider.get()
                ) as T
                7 -> return VernacStringsRepo(
                    owner.vernacStringsDaoProvider.get(),
                    owner.vernacStringsFetcherProvider.get()
                ) as T
                8 -> {
                    val db = owner.vernacStringsDbProvider.get()
                    // The DAO comes from the single cached database, and a null DAO is rejected
                    // with NullPointerException.
                    val dao = db.getVernacStringsDao()
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    return dao as T
                }
                9 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule)
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    return VernacStringsDbFactory.provideVernacStringsDb(owner.dbModule, context) as T
                }
                10 -> return VernacStringsFetcherImpl(owner.vernacStringsServiceProvider.get()) as T
                11 -> {
                    // The service is created through RetrofitHelper with the "Zomato" argument. A
                    // null service fails here, before VernacStringsFetcherImpl (id 10) receives
                    // it.
                    val service = RetrofitHelper.createRetrofitService(VernacularStringsApi::class.java, "Zomato")
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    return service as T
                }
                12->return SettingsNavigator() as T
                else -> throw AssertionError(providerId)
            }
        }
    }
}
