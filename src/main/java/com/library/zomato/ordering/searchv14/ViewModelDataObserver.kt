/*
 * Inserts each entry of a position-to-item map into the fragment's universal adapter, using the
 * key as the position; a null map adds nothing.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ViewModelDataObserver(private val fragment: SearchV14Fragment) : (HashMap<Int, UniversalRvData>?) -> Unit {
    override fun invoke(itemData: HashMap<Int, UniversalRvData>?) {
        fragment.run {
            itemData?.apply {
                entries.forEach {
                    universalAdapter().addItem(position = it.key, item = it.value)
                }
            }
        }
    }
}
