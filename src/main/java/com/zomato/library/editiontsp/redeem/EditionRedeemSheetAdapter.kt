package com.zomato.library.editiontsp.redeem

import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The redeem lists' adapter (the sheet and the full page). [selectedItem] is the row of its own data whose selection
 * state is set (the first checked checkbox row), or null when none is checked.
 */
class EditionRedeemSheetAdapter(list: List<ScalableViewRenderer<out UniversalRvData, *>?>) :
    UniversalAdapter(list) {

    val selectedItem: UniversalRvData?
        get() = items.firstOrNull { (it as? ZCheckBox2Data)?.isChecked == true }
}
