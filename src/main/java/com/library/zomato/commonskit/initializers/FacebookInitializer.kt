/*
 * Runs Facebook SDK setup through AndroidX App Startup; the empty dependency list means no other
 * initializer must run first.
 */
package com.library.zomato.commonskit.initializers

import android.content.Context
import androidx.startup.Initializer
import com.facebook.FacebookSdk

class FacebookInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        FacebookSdk.sdkInitialize(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
