/*
 * Describes a section header row in the customisation list: display content given at construction,
 * spacing and corner radii through its holder interfaces, and mutable grouping, identity and
 * collapse fields set afterwards. The derived collapse check reads both the row's own collapse
 * flag and its menu group's expanded state.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.GroupingStateProvider
import com.library.zomato.ordering.data.ModifierGroupingState
import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

data class MenuCustomisationSectionData(
        val title: String,
        val subtitle: TextData?,
        val tag: TagData?,
        val subtitle1: TextData? = null,
        val titleZTextData: ZTextData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        override var bottomRadius: Float? = null,
        override var topRadius: Float? = null,
        var buttonData: ButtonData? = null
): UniversalRvData, SpacingConfigurationHolder, RadiusHolder, GroupingStateProvider, Identifiable {

    var groupingIndex: Int? = null
    override var groupingState: ModifierGroupingState? = null
    override var id: String? = null

    /**
     * Only read by the collapse getter when isCollapsed is true.
     */
    var menuGroup: ZMenuGroup? = null
    var parentItemId: String? = null
    /**
     * Null behaves like false here. A null menuGroup counts as not expanded, so isCollapsed true
     * with no group makes the getter return false.
     */
    var isCollapsed: Boolean? = false

    // False only while collapsed and the menu group is not expanded
    val isConsideredToBeCollapsed
        get() = !(isCollapsed == true && menuGroup?.isExpanded() != true)

}
