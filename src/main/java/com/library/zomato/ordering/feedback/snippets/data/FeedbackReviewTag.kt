/*
 * Holds one selectable review tag: its title, the colors used when it is active, a selected flag
 * and a tracking interaction.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.library.zomato.ordering.feedback.data.FeedbackPOReviewTagItem
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

import java.io.Serializable

/**
 * This is a plain class, so equality is by identity, and every field is a var that can be
 * reassigned after creation.
 */
class FeedbackReviewTag(
                        var activeBgColor: ZColorData,
                        var activeTextColor: ZColorData,
                        var activeBorderColor: ZColorData,
                        var title: ZTextData,
                        var isSelected: Boolean,
                        var extraData: FeedbackPOReviewTagItem?,
                        var trackingDataProvider : AtomicTrackingInteraction,
): Serializable
