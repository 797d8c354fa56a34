/*
 * Wraps a Context so that its resources and layout inflation go through a VernacStringsProvider.
 * getResources and getAssets share one VernacResources, built lazily over the wrapped context's
 * resources. getSystemService hands out a cached LayoutInflater clone whose factory2 is a
 * VernacLayoutInflaterFactory, so text in inflated views is resolved through the same provider.
 * wrap applies a locale and adds the wrapper only once a provider is ready, and
 * createConfigurationContext re-wraps so derived contexts keep the localization.
 */
package com.zomato.ui.android.vernac.contextwrapper

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.init.VernacProviderHolder
import com.zomato.ui.android.vernac.layoutinflator.VernacLayoutInflaterFactory
import com.zomato.ui.android.vernac.resources.VernacResources
import payments.zomato.wallet.WalletEventKeys
import java.util.Locale

class VernacContextWrapper private constructor(
    context: Context,
    private val stringsProvider: VernacStringsProvider,
    private val localizedContext: Context?,
    private val inflaterFactory: LayoutInflater.Factory2?
) : ContextWrapper(context) {

    /**
     * Read from super so it yields the wrapped context's resources; calling getResources here
     * would reach the lazy delegate while it is still being built.
     */
    private val baseResources: Resources
        get() = super.getResources()

    /**
     * Built on the first getResources or getAssets call, then shared by both for the wrapper's
     * lifetime.
     */
    private val resourcesDelegate = lazy { VernacResources(baseResources, stringsProvider) }
    /**
     * Holds the layout inflater after its first successful creation so later requests reuse it.
     */
    private var inflater: LayoutInflater? = null

    companion object {
        fun create(context: Context, vernacStringsProvider: VernacStringsProvider, localizedContext: Context?, inflaterFactory: LayoutInflater.Factory2?): VernacContextWrapper {
            return VernacContextWrapper(context, vernacStringsProvider, localizedContext, inflaterFactory)
        }

        /**
         * Gives context the locale of language. Strings also go through the application's vernac
         * strings provider, read as BaseActivity reads it, once that provider is initialized;
         * before that only the locale applies.
         */
        fun wrap(context: Context, language: String, localizedContext: Context?, inflaterFactory: LayoutInflater.Factory2?): Context {
            // Works on a copy of the configuration, so the source context keeps its own locale.
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale(language))
            val localeContext = context.createConfigurationContext(config)
            val initializer = (WalletEventKeys.communicator as? VernacProviderHolder)?.vernacProvider?.get()
            val provider = if (initializer?.isInitialized == true) initializer.contextWrapper else null
            return if (provider != null) create(localeContext, provider, localizedContext, inflaterFactory) else localeContext
        }
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val config = super.createConfigurationContext(overrideConfiguration)
        // The new configuration context is wrapped again so that localization survives
        // configuration overrides. Without a localizedContext, inflated views bind to the new
        // wrapper.
        return create(config, stringsProvider, localizedContext, inflaterFactory)
    }

    override fun getAssets(): AssetManager = resourcesDelegate.value.assets

    override fun getResources(): Resources = resourcesDelegate.value

    /**
     * The inflater is cloned from baseContext rather than this, because LayoutInflater.from(this)
     * would call back into this method. Any exception while building it is logged, and the request
     * falls through to super.
     */
    override fun getSystemService(name: String): Any? {
        try {
            if (Context.LAYOUT_INFLATER_SERVICE == name) {
                return inflater ?: LayoutInflater.from(baseContext)
                    .cloneInContext(localizedContext ?: this)
                    .also {
                        it.factory2 = VernacLayoutInflaterFactory(stringsProvider, inflaterFactory)
                        inflater = it
                    }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        return super.getSystemService(name)
    }
}
