/*
 * Holds the app-start state shared by AppBlocker, AppStartCallback and AppStartListener: the last
 * response, the request in flight, and whether any answer has arrived. Its dependencies come from
 * a Hilt entry point on the application at construction, so a ZomatoApp instance must exist first.
 */
package com.application.zomato.appblocker

import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.ZomatoFeatures
import com.application.zomato.language.vernacstrings.VernacStringsRepo
import com.zomato.ui.android.mvvm.repository.DataRepository
import dagger.hilt.android.EntryPointAccessors
import retrofit2.Call

class AppStartRepository : DataRepository<DataRepository.ActionListener?>() {
    var appStartResponse: AppStartResponse? = null
    var appStartCall: Call<AppStartResponse>? = null
    var responseReceived: Boolean = false
    interface RepositoryDependencies {
        val vernacStringsRepo: VernacStringsRepo
        val appSettings: ZomatoFeatures
    }

    val dependencies: RepositoryDependencies

    init {
        val appContext = ZomatoApp.getInstance().applicationContext
        val depProvider = EntryPointAccessors.fromApplication(appContext, RepositoryDependencies::class.java)
        dependencies = depProvider
    }
}
