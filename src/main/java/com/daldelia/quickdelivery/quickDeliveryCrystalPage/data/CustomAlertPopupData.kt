/*
 * Holds the content and settings for a custom alert popup, including its texts, image, action
 * button, confetti overlay, auto-dismiss time, priority and tracking map, and extends
 * BaseTrackingData.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every property is a var with a default, so an instance can be built empty and filled in later.
 * Each instance gets its own new trackingHashMap. Because a data class's equals and hashCode read
 * these properties, mutating one changes both.
 */
data class CustomAlertPopupData(
    var title: TextData? = null,
    var subtitle: TextData? = null,
    var subtitle2: TextData? = null,
    var imageData: ImageData? = null,
    var actionButton: ButtonData? = null,
    var defaultTitleFontType: Int? = 38,
    var autoDismissTime: Int = 0,
    var overlayConfettiAnimation: AnimationData? = null,
    var shouldAddCustomSubtitlePadding: Boolean? = false,
    var showingPopupId: String? = null,
    var offerUnlockPopupType: String? = null,
    var popupPriority: Int? = null,
    var header: TextData? = null,
    var trackingHashMap: HashMap<String, String> = hashMapOf()
) : BaseTrackingData()
