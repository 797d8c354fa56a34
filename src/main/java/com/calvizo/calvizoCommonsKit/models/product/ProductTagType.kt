/*
 * Gson matches the JSON string to a constant by exact name, and an unmatched name decodes as null.
 */
package com.calvizo.calvizoCommonsKit.models.product

enum class ProductTagType {
    ETA,
    OTHERS
}
