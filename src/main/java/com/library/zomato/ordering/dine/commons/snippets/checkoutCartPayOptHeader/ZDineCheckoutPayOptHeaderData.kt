/*
 * Holds the data for a pay option header row: a title, a subtitle, a checkbox, user items and a
 * multiSelectKey. Its id and spacing configuration serve the Identifiable and
 * SpacingConfigurationHolder interfaces. Every field is nullable and defaults to null, so an
 * instance with no arguments is valid.
 */
package com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader

import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZDineCheckoutPayOptHeaderData(
    override val id: String? = null,
    val multiSelectKey: String? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val checkBoxData: ZCheckboxData? = null,
    val userItems: List<ZDineUserItem>? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, Identifiable, SpacingConfigurationHolder {
    companion object
}
