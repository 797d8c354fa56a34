/*
 * A singleton that implements the commons-kit initializer hooks. It reads the MQTT server address
 * from remote config, sends the splash screen through logout and then, if no user id is stored, to
 * the login screen, and passes analytics events to the app instance.
 */
package com.application.zomato.app

import android.app.Activity
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.main.LogoutHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.initializers.CommonsAppInitializer
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference

object AppInitializer : CommonsAppInitializer {
    override val mqttServerUri: String
        get() {
            // The value is looked up in remote config on every read, so it is never cached here.
            return FirebaseRemoteConfig.getInstance().getValue("mqtt_server_uri").asString()
        }

    override fun redirectFromSplash(activity: Activity) {
        if (AppIntentUtils.isActivityGone(activity)) return
        LogoutHelper.logout(
            WeakReference(activity),
            null
        )
        // A missing uid reads as the default 0, so login opens only when no user is stored. The
        // splash activity is finished in both cases.
        if (SharedPrefs.getInt("uid", 0) == 0) {
            val intent = LoginActivityV2.newIntent(activity, "LogoutAction")
            intent.putExtra("fromSplash", true)
            activity.startActivity(intent)
        }
        activity.finish()
    }

    override fun registerCallback(analyticEvent: AnalyticEvent) {
        ZomatoApp.instance.trackAnalyticsEvent(analyticEvent)
    }
}
