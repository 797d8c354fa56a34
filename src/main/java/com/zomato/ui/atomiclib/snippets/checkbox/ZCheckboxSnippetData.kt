/*
 * Pairs one checkbox row's data with optional spacing and an id that defaults to null, for use as
 * a list item. CheckboxSnippetView mutates its checkBoxData in place on each toggle.
 */
package com.zomato.ui.atomiclib.snippets.checkbox

import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZCheckboxSnippetData(
    val checkBoxData: ZCheckboxData,
    override val spacingConfiguration : SpacingConfiguration?,
    override val id: String? = null
) : SpacingConfigurationHolder, UniversalRvData, Identifiable {

}
