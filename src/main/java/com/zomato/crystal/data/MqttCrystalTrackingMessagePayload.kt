/*
 * Maps the JSON payload of a tracking message onto a data class that Gson fills. The status title,
 * the three subtitles and the right-tag text each arrive under a plain key and a separate "_v2"
 * key. The payload also carries a progress value, a smoothing flag, map markers and paths, two
 * lists of state configuration and picture-in-picture text. Every property is nullable, so any key
 * missing from the message leaves that property null.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps null for
 * absent keys. "v16" and "mqtt_state_data_v17" fill separate properties that share one element
 * type. Java serialization walks every nested object, so the marker, path, state and PiP types
 * must be Serializable too.
 */
data class MqttCrystalTrackingMessagePayload(
    @SerializedName("order_status_title")
    @Expose
    val orderStatusTitle: String? = null,
    @SerializedName("order_status_title_v2")
    @Expose
    val orderStatusTitleV2: String? = null,
    @SerializedName("order_status_subtitle1")
    @Expose
    val orderStatusSubtitle1: String? = null,
    @SerializedName("order_status_subtitle1_v2")
    @Expose
    val orderStatusSubtitle1v2: String? = null,
    @SerializedName("order_status_subtitle2")
    @Expose
    val orderStatusSubtitle2: String? = null,
    @SerializedName("order_status_subtitle2_v2")
    @Expose
    val orderStatusSubtitle2v2: String? = null,
    @SerializedName("order_status_subtitle3")
    @Expose
    val orderStatusSubtitle3: String? = null,
    @SerializedName("order_status_subtitle3_v2")
    @Expose
    val orderStatusSubtitle3v2: String? = null,
    @SerializedName("order_status_right_tag_text")
    @Expose
    val orderStatusRightTagText: String? = null,
    @SerializedName("order_status_right_tag_text_v2")
    @Expose
    val orderStatusRightTagTextV2: String? = null,
    @SerializedName("progress")
    @Expose
    val progress: Int? = null,
    @SerializedName("enable_smoothening")
    @Expose
    val shouldEnableSmoothening: Boolean? = null,
    @SerializedName("markers")
    @Expose
    val markers : ArrayList<MarkerData2>? = null,
    @SerializedName("paths")
    @Expose
    val paths : ArrayList<MapPathData2>? = null,
    @SerializedName("v16")
    @Expose
    val v16: List<MQTTStateConfigData>? = null,
    @SerializedName("mqtt_state_data_v17")
    @Expose
    val mqttStateData: List<MQTTStateConfigData>? = null,
    @SerializedName("pip_data")
    @Expose
    val pipData: MqttPIPData? = null,
): Serializable
