/*
 * Holds one trivia answer button's label, its disabled flag and the colour configs for selected,
 * unselected and disabled states.
 */
package com.zomato.gamification.trivia.models

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * isSelected starts false, and isEnabled defaults to true only when isDisabled is explicitly
 * false; a null isDisabled leaves the button disabled.
 */
data class TriviaQuizButtonData(
      val id: String?,
      val titleData: TextData?,
      val isDisabled: Boolean?,
      val selectedColorConfig: TriviaOptionsBorderBGColorData?,
      val unselectedColorConfig: TriviaOptionsBorderBGColorData?,
      val disabledColorConfig: TriviaOptionsBorderBGColorData?,
      var isSelected: Boolean = false,
      var isEnabled: Boolean = ((isDisabled != null && !isDisabled)),
) : BaseTrackingData()
