/*
 * Where a location request comes from: an activity or a sheet.
 */
package com.zomato.edition.form.helpers

enum class EditionLocationSource {
    ACTVITY,
    SHEET
}
