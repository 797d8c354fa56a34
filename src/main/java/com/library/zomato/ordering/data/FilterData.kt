/*
 * Holds filter categories and their params, and turns the selected params into request values,
 * tracking text and checks. getSelectedMap starts from hardcodedParams and merges the key/value
 * pairs of every selected param, joining repeated keys with commas. It then adds a table_booking
 * flag, and getSelectedString formats that map line by line. clone swaps the clone's category list
 * for a deepCopy result, while equals compares the selection state of params matched by their
 * filter text.
 */
package com.library.zomato.ordering.data

import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.library.zomato.ordering.utils.deepCopy
import java.io.Serializable

open class FilterData : Serializable, Cloneable {
    var filterCategories: ArrayList<FilterCategory>
    var hardcodedParams: HashMap<String, String>
    var isPickup: Boolean = false
    var isFromOrder: Boolean = false
    var tableBooking: Boolean = false

    /**
     * Copies the given list into a new ArrayList, so later adds or removes on the caller's list
     * leave this object alone; the category objects themselves are shared. hardcodedParams starts
     * empty.
     */
    constructor(filterCategories: ArrayList<FilterCategory>) {
        this.filterCategories = ArrayList(filterCategories)
        this.hardcodedParams = HashMap()
    }

    /**
     * super.clone copies fields shallowly, so the clone shares the same hardcodedParams map with
     * the source; only filterCategories is replaced.
     */
    public override fun clone(): Any {
        try {
            val objClone = super.clone() as FilterData
            @Suppress("UNCHECKED_CAST")
            objClone.filterCategories = deepCopy(ArrayList::class.java, objClone.filterCategories) as ArrayList<FilterCategory>
            return objClone
        }
        catch (e: CloneNotSupportedException) {
            // On failure this returns whatever logCloneFailure gives, not a FilterData, so callers
            // that cast the result must allow for that.
            return BrandReferralHelper.logCloneFailure(e)
        }

    }

    // Two filter sets differ when a param with the same text has a different selection state
    override fun equals(other: Any?): Boolean {
        if (other !is FilterData) return false
        // Each param is checked against every param of other across all categories. Params whose
        // text has no match never make the result false. Example: A has "Veg" selected, and B has
        // no "Veg" param; A and B are equal.
        filterCategories.forEach { filterCategory ->
            filterCategory.paramsList.forEach { param ->
                other.filterCategories.forEach { otherFilterCategory ->
                    otherFilterCategory.paramsList.forEach { otherParamsList ->
                        if (param.filterText == otherParamsList.filterText) {
                            if (param.isSelected != otherParamsList.isSelected) {
                                return false
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Joins the text of each selected param with ", " in category then param order, skipping null
     * texts. Selected "Veg" and "Pure" give "Veg, Pure", and no selection gives an empty string.
     */
    fun getSelectedFiltersStringForTracking(): String {
        var selectedFiltersTracking = StringBuilder()
        filterCategories.forEach { filterCategory ->
            filterCategory.paramsList.forEach { param ->
                if (param.isSelected) {
                    val filterText = param.filterText
                    if (filterText != null) {
                        if(selectedFiltersTracking.isNotEmpty()) selectedFiltersTracking.append(", ")
                        selectedFiltersTracking.append(filterText)
                    }
                }
            }
        }
        return selectedFiltersTracking.toString()
    }

    fun getSelectedMap(): Map<String, String> {
        val selectedValues = HashMap<String, String>()
        // Hardcoded params go in first, so a selected param with the same key is appended to the
        // hardcoded value instead of replacing it.
        selectedValues.putAll(hardcodedParams)

        filterCategories.forEach { filterCategory ->
            filterCategory?.paramsList?.forEach(fun(filterParams: FilterParams) {
                if (filterParams.isSelected) {
                    filterParams.filterParams?.let {
                        for ((key, value) in it) {
                            // Repeated keys are comma-joined in iteration order: selected params
                            // {sort: a} and {sort: b} yield sort = "a,b".
                            if (selectedValues.containsKey(key)) {
                                selectedValues[key] = StringBuilder(selectedValues[key]!!)
                                    .append(",")
                                    .append(value)
                                    .toString()
                            } else {
                                selectedValues[key] = value
                            }
                        }
                    }
                }
            })
        }

        // Written after the merge, so it overrides any table_booking value that came from
        // hardcoded or selected params.
        if (tableBooking) {
            selectedValues["table_booking"] = "1"
        }

        return selectedValues
    }

    fun getSelectedString(): String {
        val sb = StringBuilder()
        // Iterates a HashMap, so the line order follows the map, not insertion.
        for ((key, value) in this.getSelectedMap()) {
            sb.append(key).append(" = ").append(value).append("\n")
        }

        return sb.toString()
    }

    /**
     * Returns true at the first selected param that is not a default, so a selection made only of
     * default params counts as no filter applied.
     */
    fun isAnyFilterApplied(): Boolean {
        filterCategories.forEach { filterCategory ->
            filterCategory.paramsList.forEach { filterCategoryItem ->
                if (filterCategoryItem.isSelected && !filterCategoryItem.isDefault) {
                    return true
                }
            }
        }
        return false
    }
}
