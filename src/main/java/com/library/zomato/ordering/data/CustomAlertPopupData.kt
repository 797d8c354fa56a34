/*
 * Holds the texts, images, button, animation and display settings for one alert popup as mutable
 * properties, and inherits from BaseTrackingData; only the constructor parameters take part in the
 * generated equals, hashCode and copy.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Each instance gets its own empty trackingHashMap by default, but copy is shallow, so a copied
 * instance shares that map with its source unless the map is replaced.
 */
data class CustomAlertPopupData(
    var title: TextData? = null,
    var subtitle: TextData? = null,
    var subtitle2: TextData? = null,
    var imageData: ImageData? = null,
    var imageTopData: ImageData? = null,
    var actionButton: ButtonData? = null,
    var defaultTitleFontType: Int? = 38,
    var autoDismissTime: Int = 0,
    var overlayConfettiAnimation: AnimationData? = null,
    var shouldAddCustomSubtitlePadding: Boolean? = false,
    var showingPopupId: String? = null,
    var offerUnlockPopupType: String? = null,
    var popupPriority: Int? = null,
    var header: TextData? = null,
    var trackingHashMap: HashMap<String, String> = HashMap(),
    var tagData: TagData? = null,
    var shouldShowCrossButton: Boolean? = null,
    var dimAmount: Float? = null,
    var bgImage: ImageData? = null,
    var bgColor: ColorData? = null
) : BaseTrackingData()
