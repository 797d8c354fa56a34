/*
 * Maps MQTT tracker calls onto performance traces: log starts a trace named by its argument, and
 * logEvent stops the trace of that name with the given params, so each name needs log before
 * logEvent. isEnabled follows a feature flag.
 */
package com.application.zomato.app

import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.mqtt.init.MqttTracker

class MqttPerfTracker(private val zomatoFeatures: ZomatoFeatures) : MqttTracker {

    override fun logException(data: Throwable?) {
    }

    override fun log(data: String?) {
        // A trace needs a name, so a null name starts none.
        PerfTraceManager.startTrace(data ?: return)
    }

    override fun logEvent(data: String?, params: HashMap<String, String>?) {
        // A null name stops nothing.
        PerfTraceManager.stopTrace(data ?: return, params)
    }

    override fun isEnabled(): Boolean {
        return zomatoFeatures.isMqttAlarmPingSenderV2Enabled
    }

}
