package com.zomato.ui.atomiclib.uitracking

/**
 * Data that is tracked when shown (impression) and when tapped (click).
 */
interface AtomicTrackingInteraction {
    val trackingDataList: List<TrackingData>?
    val cleverTapTrackingDataList: List<TrackingData>?
    val appsFlyerTrackingDataList: List<TrackingData>?
    val appsEventMetaDataList: List<TrackingData>?
    val firestoreTrackingList: List<TrackingData>?
    var isTracked: Boolean

    fun disableImpressionTracking(): Boolean

    fun disableClickTracking(): Boolean
}
