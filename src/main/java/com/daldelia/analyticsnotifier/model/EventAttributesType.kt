/*
 * Enumerates two attribute kinds, each carrying its own fixed integer code.
 */
package com.daldelia.analyticsnotifier.model

enum class EventAttributesType(val type : Int) {
    TYPE_KEY_VALUE_VIEW(0),
    TYPE_SECTION_HEADER(1);
}
