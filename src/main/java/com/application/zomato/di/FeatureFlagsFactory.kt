/*
 * Provider that builds a new FirebaseRemoteConfigHelper on each get, resolving the ZomatoFeatures
 * and Context providers at that moment. The helper receives the default_remote_config XML resource
 * and one name/value pair for each Feature2 override, made from that flag's key and its default
 * value as text.
 */
package com.application.zomato.di

import android.content.Context
import com.application.zomato.R
import com.application.zomato.app.ZomatoFeatures
import com.zomato.feature.FirebaseRemoteConfigHelper
import com.zomato.feature.FlagNameValue
import com.zomato.feature.ZomatoFeatureDelegate
import javax.inject.Provider

class FeatureFlagsFactory(
    val module: FeatureModule,
    val zomatoFeatures: Provider<ZomatoFeatures>,
    val context: Provider<Context>,
) : Provider<FirebaseRemoteConfigHelper> {
    override fun get(): FirebaseRemoteConfigHelper {
        return provideFirebaseRemoteConfigHelper(
            module,
            zomatoFeatures.get(),
            context.get()
        )
    }

    companion object {
        fun provideFirebaseRemoteConfigHelper(
            module: FeatureModule,
            zomatoFeatures: ZomatoFeatures,
            context: Context,
        ): FirebaseRemoteConfigHelper = FirebaseRemoteConfigHelper(
            R.xml.default_remote_config,
            zomatoFeatures.delegate.overrides.values.filterIsInstance<ZomatoFeatureDelegate.Feature2<*>>().map {
                // Only Feature2 entries of the override map are kept. Each one becomes a
                // FlagNameValue, with its default turned to text by toString, so a default of true
                // becomes "true".
                FlagNameValue(
                    it.key,
                    it.defaultValue.toString()
                )
            },
            context,
            false
        )
    }
}
