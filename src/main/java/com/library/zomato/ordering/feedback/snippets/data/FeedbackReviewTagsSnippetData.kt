/*
 * Groups a header title and a list of review tags into one list row, with spacing and optional top
 * and bottom corner radii that start null.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.library.zomato.ordering.feedback.data.FeedbackPOReviewTags
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

import java.io.Serializable

/**
 * This is a plain class, so two instances are equal only if they are the same object; the tags
 * list is read-only but the var lets the whole list be replaced.
 */
class FeedbackReviewTagsSnippetData(
    var headerTitle: ZTextData,
    var tags : List<FeedbackReviewTag>,
    val extraData: FeedbackPOReviewTags?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
) : Serializable, UniversalRvData, SpacingConfigurationHolder, RadiusHolder
