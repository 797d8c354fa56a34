/*
 * Holds the state of a feedback snippet where the user attaches photos, plus the visibility,
 * spacing, journey, layout and corner-radius values its holder interfaces require. The mutable
 * selectedPhotoList is the single source, and two getters split it by URI scheme into remote and
 * on-device photos, recomputed on every read so they follow any change to the list.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.library.zomato.ordering.feedback.data.JourneyConfig
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * The snippet starts hidden with an empty photo list, so both derived lists start empty.
 */
data class FeedbackMediaSnippetData(
    val heading: ZTextData?,
    override var isVisible: Boolean = false,
    override val journeyConfig: JourneyConfig? = null,
    val extraData: Any?,
    var selectedPhotoList: ArrayList<Photo> = ArrayList(),
    val addPhotosBtnData: ButtonData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var isExpanded: Boolean = false,
    override var isExpandable: Boolean = false,
    override val leftConfigIcon: IconData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val journeyLeftImage: ImageData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : UniversalRvData, VisibilityHolder, SpacingConfigurationHolder, JourneyConfigHolder, HasLayoutConfig, RadiusHolder {

    // Photos whose URI points to a remote http(s) location.
    val networkSelectedPhotoList: List<Photo> get() {
        return selectedPhotoList.filter { it.imageUri.startsWith("http://") || it.imageUri.startsWith("https://") }
    }

    // Photos whose URI points to a local file or content provider.
    val userDeviceSelectedPhotoList: List<Photo> get() {
        return selectedPhotoList.filter { it.imageUri.startsWith("file://") || it.imageUri.startsWith("content://") }
    }
}
