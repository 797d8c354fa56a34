/*
 * Comparator that sorts DynamicSnippetAnimationConfig entries so that, for example, vIndex values
 * 1, 3, 2 come out as 3, 2, 1.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.home.data.DynamicSnippetAnimationConfig

class VIndexDescendingComparator<T> : Comparator<DynamicSnippetAnimationConfig> {
    override fun compare(
        a: DynamicSnippetAnimationConfig,
        b: DynamicSnippetAnimationConfig
    ): Int {
        // Descending order: higher vIndex first
        return compareValues(b.vIndex, a.vIndex)
    }
}
