/*
 * Groups four optional pieces of a bottom section into one immutable holder: footer text, a submit
 * button, a skip button and a location popup model. Its equality, hash and string form are written
 * by hand over all four fields, much as a data class would generate them.
 */
package com.zomato.library.editiontsp.misc.models

class EditionGenericBottomSectionModel constructor(
    val footerTextData: EditionTitleBGModel?,
    val submitButtonData: EditionButtonData?,
    val skipButtonData: EditionButtonData?,
    val locationPopupModel: EditionRequestLocationModel?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditionGenericBottomSectionModel) return false
        if (footerTextData != other.footerTextData) return false
        if (submitButtonData != other.submitButtonData) return false
        if (skipButtonData != other.skipButtonData) return false
        if (locationPopupModel != other.locationPopupModel) return false

        return true
    }

    /**
     * Hashes the fields in declaration order with multiplier 31, each null counting as 0. Because
     * order matters, swapping the submit and skip data changes the result even when equals would
     * otherwise look symmetric.
     */
    override fun hashCode(): Int {
        var result = footerTextData?.hashCode() ?: 0
        result = 31 * result + (submitButtonData?.hashCode() ?: 0)
        result = 31 * result + (skipButtonData?.hashCode() ?: 0)
        result = 31 * result + (locationPopupModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditionGenericBottomSectionModel(footerTextData=$footerTextData, submitButtonData=$submitButtonData, skipButtonData=$skipButtonData, locationPopupModel=$locationPopupModel)"
    }
}
