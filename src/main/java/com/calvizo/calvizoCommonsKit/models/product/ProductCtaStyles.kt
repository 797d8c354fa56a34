/*
 * The constants are lowercase, so name() matches strings such as atc_default exactly.
 */
package com.calvizo.calvizoCommonsKit.models.product

enum class ProductCtaStyles {
    atc_default,
    atc_icon
}
