/*
 * Shared base for all shortcut commands. It holds the system ShortcutManager and a private
 * preferences file that stores the shortcut list as JSON under one key. It also preloads icons and
 * turns models into ShortcutInfo. loadShortcuts and saveShortcuts lock on the BaseShortcutManager
 * class object. A command can hold that same lock around a whole load-modify-save sequence,
 * because the monitor is reentrant.
 */
package com.zomato.appshortcuts.internal

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.appshortcuts.core.ShortcutModel
import com.zomato.appshortcuts.factory.ShortcutClientMarker
import com.zomato.commons.logging.CrashReporter
import com.zomato.zimageloader.ZImageLoader

@RequiresApi(Build.VERSION_CODES.N_MR1)
internal abstract class BaseShortcutManager {

    val shortcutManager: ShortcutManager
    val sharedPreferences: SharedPreferences
    val prefsKey = "shortcuts"
    private val appContext: Context

    constructor(context: Context) {
        // Uses the application context, falling back to the given context when applicationContext
        // is null; this context is later passed to ShortcutInfo building.
        this.appContext = context.applicationContext ?: context
        this.shortcutManager = context.getSystemService(ShortcutManager::class.java)
        this.sharedPreferences = context.getSharedPreferences("zomato_shortcuts", Context.MODE_PRIVATE)
    }

    fun validate(model: ShortcutModel?): Boolean {
        // Any declared dependency fails validation
        for (dependency in model?.dependency.orEmpty()) {
            throw IllegalAccessException("You forgot to set the ${ShortcutClientMarker::class.java.simpleName} in ShortcutClient")
        }
        return true
    }

    /**
     * Each item is validated before the icon filter, so a model with a dependency throws even when
     * its iconUrl is empty. Only items with a non-empty iconUrl are loaded.
     */
    fun preloadImages(list: List<ShortcutModel>) {
        ArrayList<ShortcutModel>().apply {
            for (item in list) {
                validate(item)
                if (item.iconUrl.isNotEmpty()) {
                    this.add(item)
                }
            }
        }.forEach {
            ZImageLoader.loadBitmapSync(it.iconUrl)
        }
    }

    /**
     * Filters the caller's list in place, so the passed list is changed, then maps each remaining
     * model through ShortcutListTypeHolder.toShortcutInfo.
     */
    fun toShortcutInfoList(input: MutableList<ShortcutModel>) = ArrayList<ShortcutInfo>().apply {
        input.removeIf(FunctionPredicateCopy { shortcutModel ->
            !validate(shortcutModel)
        })
        for (shortcutModel in input) {
            this.add(ShortcutListTypeHolder.toShortcutInfo(appContext, shortcutModel))
        }
    }

    /**
     * A parse exception is logged and null is returned, so callers treat it like having nothing
     * stored.
     */
    fun loadShortcuts(): MutableList<ShortcutModel>? = synchronized(BaseShortcutManager::class.java) {
        val savedShortcutsString = sharedPreferences.getString(prefsKey, "")
        if (savedShortcutsString != null) {
            try {
                return@synchronized ZomatoNetworkHelper.getGson2().fromJson(savedShortcutsString, ShortcutListTypeHolder.listType)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
        return@synchronized null
    }

    /**
     * If serialization throws, the error is logged and the stored value is left untouched.
     */
    fun saveShortcuts(shortcuts: List<ShortcutModel>) = synchronized(BaseShortcutManager::class.java) {
        var string: String? = null
        try {
            string = ZomatoNetworkHelper.getGson2().toJson(shortcuts, ShortcutListTypeHolder.listType)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        if (string != null) {
            sharedPreferences.edit().putString(prefsKey, string).apply()
        }
    }
}
