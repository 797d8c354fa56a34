/*
 * Row model for a checkbox feedback item. It carries mutable checkbox data and an optional suffix
 * icon. It also holds spacing, top and bottom radius and visibility fields, which the holder
 * interfaces it implements require.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import java.io.Serializable

/**
 * Because the class is Serializable, any non-null checkBoxData and suffixIcon must be serializable
 * too; isVisible starts true, so the row shows until it is cleared.
 */
class FeedbackCheckboxSnippetData(var checkBoxData: CheckBoxData?,
                                  val suffixIcon: IconData?,
                                  override var spacingConfiguration: SpacingConfiguration? = null,
                                  override var topRadius: Float? = null,
                                  override var bottomRadius: Float? = null,
                                  override var isVisible: Boolean = true) : Serializable, UniversalRvData, SpacingConfigurationHolder, RadiusHolder, VisibilityHolder
