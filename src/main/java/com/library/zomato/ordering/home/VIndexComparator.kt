/*
 * Orders animation configs by vIndex, lowest first. A null config or a null vIndex sorts first, so
 * vIndex values 3, null, 1 sort as null, 1, 3.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.home.data.DynamicSnippetAnimationConfig

class VIndexComparator : Comparator<DynamicSnippetAnimationConfig?> {
    override fun compare(o1: DynamicSnippetAnimationConfig?, o2: DynamicSnippetAnimationConfig?): Int {
        return compareValuesBy(o1, o2) {
            it?.vIndex
        }
    }
}
