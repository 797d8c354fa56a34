/*
 * Holds the content and display settings of a custom alert popup; as tracking data it is the
 * payload of the dismiss event.
 */
package payments.zomato.upibind.upiui.customAlertPopup

import com.zomato.ui.atomiclib.data.AlertDataContainerData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class UpiCustomAlertPopupData(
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
    var trackingHashMap: HashMap<String, String> = HashMap(),
    var containerData: AlertDataContainerData? = null
) : BaseTrackingData()
