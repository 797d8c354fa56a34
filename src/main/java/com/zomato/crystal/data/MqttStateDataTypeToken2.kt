/*
 * Captures the MQTTStateData type at runtime so Gson can parse into it.
 */
package com.zomato.crystal.data

import com.google.gson.reflect.TypeToken

class MqttStateDataTypeToken2 : TypeToken<MQTTStateData>() {
}
