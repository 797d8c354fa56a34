/*
 * Backs the restaurant-picker screen with a page header, one adapter shared by the default
 * suggestions and typed search results, and three bindable flags the layout observes. Typing goes
 * through the text watcher, which cancels whatever request is in flight and then asks the loader
 * either for a search or, when the box is cleared, for the default suggestions. Two listener
 * objects receive the loader's results, one per request kind, and both fill the same adapter.
 * After onDestroy, the isDestroyed flag makes every listener method return early, so late replies
 * leave the bindings alone.
 */
package com.application.zomato.chooserestaurant

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.Bindable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.chooserestaurant.RestaurantSuggestionLoader.SuggestionListener
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel

class RestaurantSearchViewModel(
    activityListener: ChooseRestaurantActivity.Callback?,
    val args: Bundle?,
) : RecyclerViewViewModel<ChooseRestaurantAdapter>() {
    var activityListener: ChooseRestaurantActivity.Callback? = activityListener
    /**
     * Set only by onDestroy. Each listener method checks it first, so replies that arrive after
     * teardown change nothing.
     */
    private var isDestroyed = false
    var pageHeader: PageHeaderViewModel
    var queryWatcher: TextWatcher
    var adapter: ChooseRestaurantAdapter = ChooseRestaurantAdapter().apply {
        // A tapped row opens what the "target" extra names, through the screen's callback.
        listener = ChooseRestaurantFragment.ItemClickHandler(ChooseRestaurantFragment().also { it.extras = args; it.callback = activityListener })
    }
    private var loader: RestaurantSuggestionLoader?

    @Bindable
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(318)
        }

    @Bindable
    var isError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(370)
        }

    @Bindable
    var isSuggestionLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(527)
        }

    /**
     * Listener for the default suggestions. It drives isLoading, and on failure it only stops the
     * spinner without raising isError.
     */
    private var mainCallback: SuggestionListener? = object : SuggestionListener {
        override fun onStart() {
            if (isDestroyed) {
                return
            }

            isLoading = true
            isError = false
        }

        override fun onSuccess(suggestions: ArrayList<RecyclerItem>?) {
            if (isDestroyed) {
                return
            }

            isLoading = false
            // The list is replaced, and an empty or null result leaves it empty.
            adapter.clearItems()
            adapter.appendAll(suggestions.orEmpty())
        }

        override fun onFailure() {
            if (isDestroyed) {
                return
            }

            isLoading = false
        }
    }

    /**
     * Listener for typed searches. It drives isSuggestionLoading, and on failure it empties the
     * list and raises isError.
     */
    private var suggestionCallback: SuggestionListener? = object : SuggestionListener {
        override fun onStart() {
            if (isDestroyed) {
                return
            }

            isSuggestionLoading = true
        }

        override fun onSuccess(suggestions: ArrayList<RecyclerItem>?) {
            if (isDestroyed) {
                return
            }

            isSuggestionLoading = false
            // The list is replaced, and an empty or null result leaves it empty.
            adapter.clearItems()
            adapter.appendAll(suggestions.orEmpty())
        }

        override fun onFailure() {
            if (isDestroyed) {
                return
            }

            adapter.clearItems()
            isSuggestionLoading = false
            isError = true
        }
    }

    init {
        pageHeader = PageHeaderViewModel().apply {
            title = ResourceHelper.getString(R.string.select_restaurant)
        }
        queryWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Whitespace is trimmed first, so a query of only spaces takes the empty branch
                // and restores the default suggestions.
                val query = s.toString().trim()
                val len = query.length
                // Any non-empty text cancels both requests, so a stale reply cannot overwrite
                // newer results, and a search starts only from two characters on. For example,
                // typing "a" just cancels and clears the flags, leaving the current rows, while
                // "ab" sends a search.
                if (len > 0) {
                    loader!!.suggestionCall?.cancel()
                    isLoading = false
                    isError = false
                    loader!!.searchCall?.cancel()
                    isSuggestionLoading = false
                    if (len > 1) {
                        loader!!.search(query, suggestionCallback)
                    }
                } else {
                    // Clearing the box cancels the search and refetches suggestions. If the loader
                    // already cached them, they come back at once without an onStart call.
                    loader!!.searchCall?.cancel()
                    isError = false
                    isSuggestionLoading = false
                    adapter.clearItems()
                    loader!!.fetchSuggestions(mainCallback)
                }
            }
        }
        // The loader is created after the watcher, which reads it only when text changes. The
        // listener properties are initialised above this block, so mainCallback is already set for
        // the first fetch.
        loader = RestaurantSuggestionLoader()
        loader?.fetchSuggestions(mainCallback)
    }

    override fun createAdapter(): ChooseRestaurantAdapter {
        return adapter
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createItemDecoration(): RecyclerView.OnScrollListener {
        return ScrollHelper()
    }

    /**
     * The in-flight calls are dropped from the loader but keep their listener references. The
     * isDestroyed flag, set first, is what makes those listeners ignore any reply.
     */
    override fun onDestroy() {
        isDestroyed = true
        activityListener = null
        loader!!.suggestionCall = null
        loader!!.searchCall = null
        loader = null
        mainCallback = null
        suggestionCallback = null
    }

    /**
     * Hides the soft keyboard as soon as the user starts dragging the list, using the activity
     * exposed by the screen callback. Nothing happens once that callback has been cleared.
     */
    private inner class ScrollHelper : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                activityListener?.apply {
                    KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        }

    }
}
