/*
 * Reacts to one stream of cart-page display data per instance, with the constructor's kind
 * choosing which branch of onChanged handles every emitted value. Each branch casts the untyped
 * value to the type it expects and writes it into the fragment's banner, toolbar title, adapter
 * rows or sticky snippet, or forwards a page callback.
 */
package com.application.zomato.zomatoPayV3.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MenuCartNavigator
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.snippets.SnippetResponseData

class CartDisplayObserver(
    val kind: Int,
    val f: ZomatoPayV3CartFragment,
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Any kind outside 0 to 3 takes the else branch, which ignores the value and only
        // refreshes the cart state.
        when (kind) {
            0 -> {
                // A null banner text hides the banner and sets the toolbar title to the dark
                // color, and a non-null one shows the banner and sets the title to white, so the
                // title color follows banner visibility.
                val zTextData = value as ZTextData?
                with(ZomatoPayV3CartFragment.Companion) {
                    if (zTextData == null) {
                        f.binding.bannerContainer.visibility = View.GONE
                        // Color lookup needs a context, so when the fragment has none the title
                        // keeps its current color while the banner visibility still changes.
                        f.context?.let {
                            val textColor: Int = ContextCompat.getColor(it, R.color.sushi_black)
                            f.binding.toolbarTitle.setTextColor(textColor)
                        }
                    } else {
                        f.binding.bannerContainer.visibility = View.VISIBLE
                        f.binding.bannerText.bindTextDataWithDefaults(zTextData)
                        f.context?.let {
                            val textColor: Int = ContextCompat.getColor(it, R.color.sushi_white)
                            f.binding.toolbarTitle.setTextColor(textColor)
                        }
                    }
                }
            }
            1 -> {
                // Casting to Set checks only that the value is a Set; the element type is not
                // checked at runtime.
                val filters = value as Set<String>
                with(ZomatoPayV3CartFragment.Companion) {
                    val curator = f.curatorHelperLazy.value
                    val currentItems = f.adapter.items
                    // filterSnippets returns position and snippet pairs, and only those positions
                    // are replaced in the adapter, so every other row keeps its current data.
                    val filteredItems = curator.filterSnippets(currentItems, filters)
                    filteredItems.forEach { (position, snippet) ->
                        f.adapter.setItem(position, snippet)
                    }
                    // The sticky snippet lives outside the adapter list, so it is filtered
                    // separately with the same set; with no page response or no sticky data it is
                    // left unchanged.
                    val response = f.viewModel.getCartPageResponse()
                    response?.topStickySnippetData?.let {
                        val filterSnippetFields =
                            f.curatorHelperLazy.value.filterSnippetFields(it, filters)
                        f.setTopStickySnippet(filterSnippetFields)
                    }
                }
            }
            2 -> {
                // The value is ignored; dismissal is forwarded only when the fragment is added,
                // its activity is neither finishing nor destroyed, and that activity implements
                // MenuCartNavigator.
                val fragment = if (f.isAdded) f else null
                with(ZomatoPayV3CartFragment.Companion) {
                    if (fragment != null && fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
                        val activity = fragment.activity
                        (activity as? MenuCartNavigator)?.onCartDismissed()
                    }
                }
            }
            3 -> {
                // A null value is passed through to setTopStickySnippet unchanged.
                val snippetResponseData = value as SnippetResponseData?
                with(ZomatoPayV3CartFragment.Companion) {
                    f.setTopStickySnippet(snippetResponseData)
                }
            }
            else -> {
                with(ZomatoPayV3CartFragment.Companion) {
                    f.refreshCartState()
                }
            }
        }
    }
}
