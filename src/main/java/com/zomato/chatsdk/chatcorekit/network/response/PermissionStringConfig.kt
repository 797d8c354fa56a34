/*
 * Carries the texts shown when a permission is missing, read by Gson from JSON keys that differ
 * from the property names. Media, camera, location and audio each have a NotGivenMessage key and a
 * matching NotGivenMessageIsDenied key, while camera and storage also get a plain message and a
 * rationale.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property names drop the Message suffix of the JSON keys, so match server data by the
 * SerializedName value; audioForVideo and cameraAudio have no IsDenied variant.
 */
data class PermissionStringConfig(
    @SerializedName("mediaNotGivenMessage")
    @Expose
    val mediaNotGiven: String?,
    @SerializedName("cameraNotGivenMessage")
    @Expose
    val cameraNotGiven: String?,
    @SerializedName("locationNotGivenMessage")
    @Expose
    val locationNotGiven: String?,
    @SerializedName("audioNotGivenMessage")
    @Expose
    val audioNotGiven: String?,
    @SerializedName("audioForVideoNotGivenMessage")
    @Expose
    val audioForVideoNotGiven: String?,
    @SerializedName("cameraAudioNotGivenMessage")
    @Expose
    val cameraAudioNotGiven: String?,
    @SerializedName("mediaNotGivenMessageIsDenied")
    @Expose
    val mediaDenied: String?,
    @SerializedName("cameraNotGivenMessageIsDenied")
    @Expose
    val cameraDenied: String?,
    @SerializedName("locationNotGivenMessageIsDenied")
    @Expose
    val locationDenied: String?,
    @SerializedName("audioNotGivenMessageIsDenied")
    @Expose
    val audioDenied: String?,
    @SerializedName("cameraMessage")
    @Expose
    val cameraMessage: String?,
    @SerializedName("storageMessage")
    @Expose
    val storageMessage: String?,
    @SerializedName("cameraRationale")
    @Expose
    val cameraRationale: String?,
    @SerializedName("storageRationale")
    @Expose
    val storageRationale: String?,
    @SerializedName("dialogNeverAgainMessage")
    @Expose
    val neverAgainMessage: String?
) : Serializable
