/*
 * Carries what one checkbox row in a universal list needs: icon, title, subtitle, error text,
 * mandatory and disabled flags, and the IDs it deselects, plus optional spacing.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class ZCheckBox3Data(
    val groupID: String?,
    val id: String?,
    val leftIcon: IconData?,
    val titleData: ZTextData?,
    val subTitleData: ZTextData?,
    var isChecked: Boolean,
    val isMandatory: Boolean,
    val isDisabled: Boolean,
    val errorText: ZTextData?,
    val deselectIDs: List<String>?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder {

    companion object {
    }
}
