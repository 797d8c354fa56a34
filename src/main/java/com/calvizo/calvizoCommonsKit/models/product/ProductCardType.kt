/*
 * Size choices for a product card, in ordinal order SMALL, MEDIUM, LARGE.
 */
package com.calvizo.calvizoCommonsKit.models.product

enum class ProductCardType {
    SMALL,
    MEDIUM,

    LARGE
}
