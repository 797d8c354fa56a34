/*
 * A preference store named tab_highlight_pref that uses the application instance as context;
 * INSTANCE is a shared object exposed to Java as a static field.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import com.application.zomato.app.ZomatoApp
import com.library.zomato.jumbo2.pref.PreferenceStore

class TabHighlightPref: PreferenceStore() {

    companion object {
        @JvmField
        val INSTANCE = TabHighlightPref()
    }

    override fun getPrefName(): String {
        return "tab_highlight_pref"
    }

    override fun getContext(): Context {
        return ZomatoApp.getInstance()
    }
}
