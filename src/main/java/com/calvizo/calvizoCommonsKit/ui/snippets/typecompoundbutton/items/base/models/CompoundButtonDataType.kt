package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Base of the items of a compound button group. Each item type adds its own content; the group
 * matches checked items by id and reports them through its listener.
 */
abstract class CompoundButtonDataType : BaseTrackingData() {
    abstract val id: String?
    abstract val buttonType: CompoundButtonType?
    abstract var isChecked: Boolean?
    abstract var bgColor: ColorData?
    abstract var clickAction: ActionItemData?
    abstract val secondaryClickActions: List<ActionItemData?>?
    abstract var identificationData: IdentificationData?
}
