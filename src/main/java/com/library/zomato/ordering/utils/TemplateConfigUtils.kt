package com.library.zomato.ordering.utils

import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateMetaDataConfig
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateType
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig

/**
 * Lookups into a menu's group template configs (moved here from OrderUtils2, where they stood
 * merged as findTemplateType / findTemplateMetaDataConfig and nothing called them).
 */
object TemplateConfigUtils {

    /**
     * Returns the first config whose type matches, so later duplicates are ignored. Returns
     * null when the list is null, nothing matches, or the matched data is not a
     * BaseTemplateType.
     */
    @JvmStatic
    fun getTemplateType(itemType: String?, itemConfigList: List<TemplateConfig>?): BaseTemplateType? = (itemConfigList?.firstOrNull { it.groupTemplateType == itemType }?.groupTemplateData as? BaseTemplateType)

    /**
     * Same lookup as getTemplateType, then keyed by itemId. Null at any step, including an
     * absent itemId, gives null.
     */
    @JvmStatic
    fun getTemplateMetaDataConfig(itemType: String?, itemId: String?, itemConfigList: List<TemplateConfig>?): BaseTemplateMetaDataConfig? = (itemConfigList?.firstOrNull { it.groupTemplateType == itemType }?.groupTemplateData as? BaseTemplateType)?.itemConfig?.get(itemId)
}
