/*
 * A second Gson TypeToken subclass that also captures MQTTStateData.
 */
package com.zomato.crystal.data

import com.google.gson.reflect.TypeToken

class MqttStateDataTypeTokenB : TypeToken<MQTTStateData>()
