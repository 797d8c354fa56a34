/*
 * Enumerates four polling sources; the constants carry no data beyond their names.
 */
package com.zomato.crystal.util

enum class PollingSource {
    MQTT_POLLING,
    MQTT_REFRESH_BTN,
    MQTT_BG_FG,
    MQTT_DEFAULT,
}
