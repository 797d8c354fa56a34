/*
 * Mutable holder of optional field values, each null until set.
 */
package com.zomato.library.editiontsp.dashboard.models

class EditionFieldHolder {
    /**
     * JvmField makes each property a public Java field with no accessors.
     */
    @JvmField
    var isDisabled: Boolean? = null
    @JvmField
    var count: Int? = null
    @JvmField
    var id: String? = null
    @JvmField
    var text: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var subtitle: String? = null
}
