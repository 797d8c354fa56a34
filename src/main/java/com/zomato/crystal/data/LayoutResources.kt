/*
 * Enumerates layout resources, with SHIMMER_HOME as its single constant.
 */
package com.zomato.crystal.data

enum class LayoutResources{
    SHIMMER_HOME,
}
