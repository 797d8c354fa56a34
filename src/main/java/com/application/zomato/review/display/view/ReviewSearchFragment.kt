/*
 * Shows the tag search for one restaurant and hands the chosen tags back to the calling activity.
 * Its state (restaurant id, source and selected tags) lives on SearchViewModel2 and is loaded in
 * onCreateView and saved in onSaveInstanceState under the same keys. Typed text goes to
 * onQueryChanged. The view model answers through SearchListener, which either fills the bar with a
 * picked item or ends the activity with the selected tags as its result.
 */
package com.application.zomato.review.display.view

import androidx.databinding.DataBindingUtil
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ReviewDisplaySearchBinding
import com.application.zomato.review.display.listeners.ReviewActionListener
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.viewmodel.SearchViewModel2
import com.zomato.ui.android.mvvm.viewmodel.fragment.ViewModelFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar

class ReviewSearchFragment :
        ViewModelFragment<SearchViewModel2>() {
    inner class SearchListener : ReviewActionListener {
        override fun onItemSelected(text: String) {
            // Moving the cursor to the end of the filled text lets the user keep typing after it.
            binding?.searchBar?.setText(text)
            binding?.searchBar?.setSelection(text.length)
        }

        override fun onDismissed() {
            // Uses the key_selected_tags extra that ReviewDisplayActivity reads. Nothing happens
            // if the fragment is no longer attached.
            activity?.apply {
                val returnIntent = Intent()
                val data = viewModel.selectedTags
                returnIntent.putExtra("key_selected_tags", data)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }

    }

    var binding: ReviewDisplaySearchBinding? = null
    override fun createViewModel() = SearchViewModel2(SearchListener())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.review_search_fragment, container, false)
        // Saved state takes precedence over arguments, so a restored screen keeps its own values.
        // When both are null, the id becomes 0, the source is empty and the tag list is new.
        val bundle = savedInstanceState ?: arguments
        viewModel.sourcePosition = bundle?.getInt("res_id") ?: 0
        viewModel.pageSource = bundle?.getString("source") ?: ""
        // The repository gets the id before performSearch("") is called, so that call already sees
        // this restaurant.
        viewModel.repository.resId = viewModel.sourcePosition
        viewModel.performSearch("")

        viewModel.selectedTags = (bundle?.getSerializable("key_selected_tags") as? ArrayList<SearchableTag>)
                ?: ArrayList()
        viewModel.refreshSelectedTags()

        binding = DataBindingUtil.bind<ReviewDisplaySearchBinding>(view)!!
        binding?.viewModel = viewModel
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the launch extras of ReviewsSearchActivity.start, so onCreateView reads
        // a restored state and a fresh launch the same way.
        outState.putInt("res_id", viewModel.sourcePosition)
        outState.putString("source", viewModel.pageSource)
        outState.putSerializable("key_selected_tags", viewModel.selectedTags)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.searchBar?.setEditTextFocus(true)
        binding?.searchBar?.setOnTextChangeListener(object : VSearchBar.VSearchBarListener {
            // Clearing the bar is passed on as an empty query. Focus, mic, cancel and
            // before-change events are ignored.
            override fun onEmptyQuery(clearedText: String) {
                viewModel.onQueryChanged("")
            }

            override fun onFocusChanged() {
            }

            override fun onMicClicked() {
            }

            override fun onSearchCancelled() {
            }

            override fun onSearchQuery(query: String) {
                viewModel.onQueryChanged(query)
            }

            override fun onTextBeforeChange(text: String?) {
            }
        })
    }

    companion object {
        /**
         * A null bundle is allowed, and onCreateView then falls back to its defaults.
         */
        fun createInstance(arguments: Bundle?): ReviewSearchFragment {
            val reviewSuggestionsFragment = ReviewSearchFragment()

            reviewSuggestionsFragment.arguments = arguments

            return reviewSuggestionsFragment
        }
    }
}
