/*
 * Either forwards each value to a wrapped function or, for other kinds, applies an auto-suggestion
 * result resource to its fragment's list and overlays. Kinds 0 and 1 require target to be a
 * one-argument function. Any other kind requires an AutoSuggestionV14Fragment, otherwise the casts
 * throw.
 */
package com.library.zomato.ordering.searchv14

import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SearchV14ResultObserver(private val target: Any, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            // both kinds pass the value on to the wrapped function
            0, 1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(data)
            }
            else -> {
                val fragment = target as AutoSuggestionV14Fragment
                val query = fragment.parentListener?.getSearchBar()?.getText()
                // Results apply only when the search bar has text and isValidQuery returns false
                // for it. The text is read once per emission, before the status is checked.
                val canUpdateResults = query != null && !AutoSuggestionV14Fragment.isValidQuery(query)
                (data as Resource<*>?)?.also { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // The overlay is hidden on every success, even when the items end up
                            // not being applied.
                            fragment.hideOverlay()
                            @Suppress("UNCHECKED_CAST")
                            (resource.data as List<UniversalRvData>?)?.takeIf { canUpdateResults }?.also { itemList ->
                                AnimationUtils.loadLayoutAnimation(
                                    fragment.context,
                                    R.anim.layout_animation_fall_up
                                ).also { animation ->
                                    fragment.searchRecyclerView.layoutAnimation = animation
                                }
                                // The animation and accessibility delegate are set before
                                // replaceItems, so they are in place when the new items are laid
                                // out.
                                fragment.searchRecyclerView.accessibilityDelegate =
                                    AccessibilityCollectionDelegate()
                                fragment.adapter?.replaceItems(itemList)
                                if (itemList.size > 0) {
                                    // Padding depends only on the first item, so an empty list
                                    // keeps the previous padding.
                                    fragment.updateRecyclerPadding(itemList[0])
                                }
                            }
                        }
                        Resource.Status.LOADING -> {
                            // The loading overlay only covers an empty state, and a loading
                            // resource that already carries data leaves the list showing.
                            if (resource.data == null && canUpdateResults) {
                                fragment.showLoadingOverlay()
                            }
                        }
                        Resource.Status.ERROR -> {
                            if (canUpdateResults) {
                                fragment.hideOverlay()
                                fragment.showNoContentOverlay(true)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
