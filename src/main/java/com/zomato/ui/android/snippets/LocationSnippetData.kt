/*
 * Immutable value for a location snippet: two action icons and an image, plus an optional left
 * icon, title, subtitle, left image, tag with a fade-out time, accessibility text and profile
 * animation. Only the first three values must be passed. The rest default to null, except
 * shouldHideBottomDashLine, which defaults to true.
 */
package com.zomato.ui.android.snippets

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

/**
 * As a data class, its equality and copy() cover all twelve constructor values.
 */
data class LocationSnippetData(
    val firstActionIconFont: IconData?,
    val secondActionIconFont: IconData?,
    val image: ImageData?,
    val leftActionIconFont: IconData? = null,
    val locationTitle: TextData? = null,
    val locationSubtitle: TextData? = null,
    val locationLeftImage: ImageData? = null,
    val shouldHideBottomDashLine: Boolean? = true,
    val locationTag: TagData? = null,
    val tagFadeOutTime: Int? = null,
    val accessibilityText: AccessibilityVoiceOverData? = null,
    val profileAnimation: AnimationData? = null
)
