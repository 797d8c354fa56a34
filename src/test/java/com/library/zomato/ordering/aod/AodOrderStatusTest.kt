/*
 * Calls AODAlarmReceiver.onReceive by hand and watches the AlarmManager shadow. With no tracked
 * order, an alarm scheduled beforehand is gone afterwards. With enable_aod on and order "42"
 * tracked, a failed status fetch schedules an ELAPSED_REALTIME_WAKEUP alarm at least 300000 ms
 * ahead. Before every test, the four FlashViewsManager secure-setting keys are set to 1.
 */
package com.library.zomato.ordering.aod

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.oplus.flashbacksdk.FlashViewsManager
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The always-on-display alarm refreshes the order status; a failed fetch retries in five minutes.
@RunWith(RobolectricTestRunner::class)
class AodOrderStatusTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read returns the shadow of the current application's AlarmManager.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    // A device whose system settings have flash views and AOD switched on.
    @Before
    fun aodSwitchedOn() {
        // Each of the four keys is written as 1 through the application's content resolver.
        listOf(FlashViewsManager.feature, FlashViewsManager.settingsFlashViewsEnable, FlashViewsManager.aodFeature,
            FlashViewsManager.aodSceneFeature).forEach { Settings.Secure.putInt(app.contentResolver, it, 1) }
    }

    /**
     * Builds an intent aimed at AODAlarmReceiver with action "SYNC_AOD" and delivers it straight
     * to onReceive on the test thread.
     */
    private fun alarmFires() = AODAlarmReceiver().onReceive(app, Intent(app, AODAlarmReceiver::class.java).setAction("SYNC_AOD"))

    @Test
    fun alarmWithoutOrderStopsTheRefresh() {
        // An alarm is scheduled first, so the zero count below shows the receiver removed it
        // rather than that none ever existed.
        AodAlarmScheduler.scheduleAlarm(app, 60000)
        alarmFires()
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun failedStatusFetchRetriesInFiveMinutes() {
        // Remote config switches AOD on (its default is off), and an order is being tracked.
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("enable_aod" to true))
        // One 10-second deadline is shared by both waits below, so together they wait at most ten
        // seconds.
        val deadline = System.currentTimeMillis() + 10000
        // Each pass idles the main looper and sleeps 20 ms, until the defaults task completes or
        // the deadline passes.
        while (!defaults.isComplete && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        SharedPrefs.putString("aod_order_id", "42")
        alarmFires()
        // The retry alarm appears asynchronously, so the looper is idled every 50 ms until one is
        // scheduled or time runs out.
        while (alarms.scheduledAlarms.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        // The !! throws if the deadline passed with no alarm scheduled.
        val retry = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, retry.type)
        // 300000 ms is five minutes. The check uses >= because the trigger time is that delay
        // added to the current elapsed time.
        assertTrue(retry.triggerAtTime >= 300000)
    }
}
