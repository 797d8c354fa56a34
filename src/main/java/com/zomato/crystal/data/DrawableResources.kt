/*
 * Names four drawable kinds; declaration order fixes each ordinal.
 */
package com.zomato.crystal.data

enum class DrawableResources {
    PIN, PIN_REST, AERIAL_RIDER, DEL_BOY
}
