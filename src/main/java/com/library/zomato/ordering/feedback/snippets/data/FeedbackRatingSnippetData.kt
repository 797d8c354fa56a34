package com.library.zomato.ordering.feedback.snippets.data

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

import java.io.Serializable

/**
 * FeedbackRatingSnippetData : A model class for the feedback rating snippet
 * @property headerTitle : ZTextData object
 * @property rightImage : ZImageData. Image to be displayed on right
 * @property rating : Initial Rating
 * @property extraData : any extra data to be passed
 */
class FeedbackRatingSnippetData(
    var rightImage: ZImageData,
    var headerTitle: ZTextData,
    var starColor: Int,
    var rating: Int,
    val extraData: Any,
    var trackingDataProvider: AtomicTrackingInteraction,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : Serializable, UniversalRvData, SpacingConfigurationHolder,RadiusHolder {
    /**
     * Copies each mutable field from newData onto this instance, so holders of this reference see
     * the new values without the object being replaced. extraData is a val and always keeps its
     * construction value. This is not a data class, so equality stays by reference whatever is
     * copied.
     */
    fun modify(newData: FeedbackRatingSnippetData) {
        headerTitle = newData.headerTitle
        rating = newData.rating
        starColor = newData.starColor
        rightImage = newData.rightImage
        spacingConfiguration = newData.spacingConfiguration
        topRadius = newData.topRadius
        bottomRadius = newData.bottomRadius
        trackingDataProvider = newData.trackingDataProvider
    }
}
