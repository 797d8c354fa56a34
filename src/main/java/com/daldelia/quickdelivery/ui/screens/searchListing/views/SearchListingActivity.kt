/*
 * Hosts the search listing fragment and passes it the launching intent's extras as its arguments.
 * A query that arrives in a later intent goes to the fragment's view model as a direct search.
 * SearchListingModel is the serializable page model, and its clazz points back to this activity.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ui.activity.ViewBindingActivity
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.showFragment
import com.daldelia.quickdelivery.databinding.QdActivitySearchListingBinding
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType
import java.io.Serializable

class SearchListingActivity : ViewBindingActivity<QdActivitySearchListingBinding>() {
    /**
     * Set in initViews, which must run before onNewIntent reads it.
     */
    lateinit var fragment : SearchListingFragment

    companion object {}

    data class SearchListingModel(val query : String? = null) : Serializable, QDPageModel {
        override val clazz: Class<*> get() {
            return SearchListingActivity::class.java
        }
    }

    override fun createViewBindingInflater(): (LayoutInflater) -> QdActivitySearchListingBinding = QdActivitySearchListingBinding::inflate

    override fun initViews() {
        val extras = intent.extras
        fragment = SearchListingFragment()
        // An intent without extras still gets an empty Bundle, so the fragment always has
        // arguments.
        fragment.arguments = if (extras != null)  extras else Bundle()
        supportFragmentManager.showFragment(fragment, R.id.container, FragmentStackMethod.REPLACE, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only a SearchListingModel under the "model" key that has a non-null query starts a
        // search; any other intent is ignored.
        val model = intent?.extras?.getSerializable("model") as? SearchListingModel
        model?.query?.let {
            fragment.viewModel.setSearchedText(it, SearchType.DIRECT)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
