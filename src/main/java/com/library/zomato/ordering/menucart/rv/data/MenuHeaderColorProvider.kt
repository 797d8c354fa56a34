/*
 * Exposes an optional section header colour config, which MenuHeaderData implements.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig

interface MenuHeaderColorProvider {
    val sectionHeaderColorConfig: SectionHeaderColorConfig?
}
