/*
 * Wraps a Resources object so that string and text lookups first ask an optional
 * VernacStringsProvider for a value. The value is keyed by the resource entry name and the
 * configuration's first locale. When the provider returns null, the lookup falls back to the
 * wrapped resources. All four overrides follow one path: entry name, then locale, then provider,
 * then super. Any exception on that path is logged to CrashReporter inside an IOException, and the
 * same super call is then made, so a provider failure does not stop the lookup.
 */
package com.zomato.ui.android.vernac.resources

import android.content.res.Resources
import android.os.Build
import androidx.core.os.LocaleListCompat
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.resourcewrapper.ResourcesWrapper
import com.zomato.ui.android.vernac.contextwrapper.VernacStringsProvider
import java.io.IOException
import java.util.Locale

/**
 * VernacResources is a subclass of ResourcesWrapper and is responsible for localizing resources
 * in the provided resources files.
 * It uses VernacStringsProvider to retrieve localized strings based on resource entry name and locale
 *
 * @param vernacLookup An optional instance of VernacStringsProvider to use for resource localization
 */
class VernacResources(
    baseResources: Resources,
    private val vernacLookup: VernacStringsProvider? = null
) : ResourcesWrapper(baseResources) {

    /**
     * On API 24 and above this uses the first locale of the configuration's list, and below that
     * the single legacy locale. An empty list makes get(0) return null, so the JVM default locale
     * is used.
     */
    private fun resolveLocale(): Locale {
        val configuration = configuration

        val localizationList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListCompat.wrap(configuration.locales)
        } else {
            LocaleListCompat.create(configuration.locale)
        }

        return localizationList.get(0) ?: Locale.getDefault()
    }

    private fun lookupVernacString(resourceName: String, locale: Locale): String? =
        vernacLookup?.localize(resourceName, locale)

    override fun getString(resId: Int): String {
        return try {
            val resourceName = getResourceEntryName(resId)
            val locale = resolveLocale()
            // A null result, including when no provider was given, falls back to the base string.
            lookupVernacString(resourceName, locale) ?: super.getString(resId)
        } catch (e: Exception) {
            // The name is fetched again only for the log message; runCatching keeps a second
            // failure inside the catch block and leaves resName null.
            val resName = kotlin.runCatching {
                getResourceEntryName(resId)
            }.getOrNull()
            CrashReporter.logException(IOException("Exception while retrieving vernac string for resource name: $resName, id: $resId", e))

            super.getString(resId)
        }
    }

    override fun getText(id: Int): CharSequence {
        return try {
            val resourceName = getResourceEntryName(id)
            val locale = resolveLocale()
            // A provider value is a plain String, so it carries no styling spans from the base
            // text.
            lookupVernacString(resourceName, locale) ?: super.getText(id)
        } catch (e: Exception) {
            val resName = kotlin.runCatching {
                getResourceEntryName(id)
            }.getOrNull()
            CrashReporter.logException(
                IOException(
                    "Exception while retrieving vernac text for resource name: $resName, id: $id",
                    e
                )
            )
            super.getText(id)
        }
    }

    override fun getString(id: Int, vararg formatArgs: Any?): String {
        return try {
            val resourceName = getResourceEntryName(id)
            val locale = resolveLocale()
            val localizedString = lookupVernacString(resourceName, locale)

            if (localizedString != null) {
                // Locale-aware conversions follow the resolved locale. A mismatch between
                // placeholders and args throws, and the catch then retries with the base string.
                String.format(resolveLocale(), localizedString, *formatArgs)
            } else {
                super.getString(id, *formatArgs)
            }
        } catch (e: Exception) {
            val resName = kotlin.runCatching {
                getResourceEntryName(id)
            }.getOrNull()

            // The provider is asked again only for the log message, guarded so that a repeat
            // failure gives null.
            val resourceString = resName?.let {
                kotlin.runCatching {
                    lookupVernacString(it, resolveLocale())
                }.getOrNull()
            }

            val formatArgsString = formatArgs.toList().joinToString(",")
            CrashReporter.logException(
                IOException(
                    "Exception while fetching string and formatting resource id $resName with resource string $resourceString and format args $formatArgsString",
                    e
                )
            )


            super.getString(id, *formatArgs)
        }
    }

    override fun getText(id: Int, def: CharSequence): CharSequence {
        return try {
            val resourceName = getResourceEntryName(id)
            val locale = resolveLocale()
            // With no provider value, the caller's default goes to the base getText, which may
            // return it.
            lookupVernacString(resourceName, locale) ?: super.getText(id, def)
        } catch (e: Exception) {
            val resName = kotlin.runCatching {
                getResourceEntryName(id)
            }.getOrNull()
            CrashReporter.logException(
                IOException(
                    "Exception while retrieving vernac text for resource name: $resName, id: $id, default value: $def",
                    e
                )
            )
            super.getText(id, def)
        }
    }

}
