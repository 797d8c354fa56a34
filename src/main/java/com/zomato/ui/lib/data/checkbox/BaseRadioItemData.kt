/*
 * Gson-mapped radio option holding a nullable selected flag, an optional string payload and a
 * parent id; it satisfies RadioItem by returning those fields and is Serializable.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseRadioItemData(
    @SerializedName("is_selected")
    @Expose
    private var isSelected: Boolean? = null,
    @SerializedName("selected_data")
    @Expose
    private val selectedData: String? = null,
    @SerializedName("parent_id")
    @Expose
    open var parentId: String? = null
) : Serializable, RadioItem {
    override fun getSelectedData(): String? = selectedData

    /**
     * Returns null when the flag was never set.
     */
    override fun isSelected() = isSelected

    open fun setSelected(isSelected: Boolean?) {
        this.isSelected = isSelected
    }

}
