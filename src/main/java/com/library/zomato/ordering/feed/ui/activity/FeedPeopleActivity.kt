/*
 * Hosts a people list screen chosen by a FeedPeopleFragment.TypeData extra. createIntent stores
 * the type data under one key, and onCreate reads it back, picks a toolbar title, builds
 * FeedPeopleViewModel through its factory and adds a FeedPeopleFragment carrying the same data.
 * Without usable type data the activity finishes at once.
 */
package com.library.zomato.ordering.feed.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedPeopleRepo
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPeopleViewModel
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPeopleViewModelFactory
import com.zomato.commons.events.EventBus
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import kotlinx.coroutines.Dispatchers

class FeedPeopleActivity : BaseFeedActivity() {

    companion object {

        fun createIntent(activity: Activity, typeData: FeedPeopleFragment.TypeData) = Intent(
            activity,
            FeedPeopleActivity::class.java
        ).apply { putExtra("extra_type_data", typeData) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_people)
        // The safe cast gives null for a missing extra or one of another type, and null takes the
        // finish branch.
        val typeData = intent.getSerializableExtra("extra_type_data") as? FeedPeopleFragment.TypeData
        if (typeData != null) {
            // Type 3 shows the likes header; type 2 and any other value share the
            // foodies-to-follow header.
            val headerText = when (typeData.type) {
                3 -> getString(R.string.likes_screen_header)
                2 -> getString(R.string.foodies_to_follow)
                else -> getString(R.string.foodies_to_follow)
            }
            showTitleToolbar(headerText)
            //constructing the viewModel
            val typeForViewModel = typeData.type
            // The curator is built from the same type value, so the fetched content follows the
            // extra.
            val viewModelFactory = FeedPeopleViewModelFactory(
                FeedPeopleRepo.create(FeedApiService.create()),
                FeedDataCurator.create(typeForViewModel),
                EventBus,
                ReviewObservable.getInstance(),
                Dispatchers.Default
            )
            // The return value is discarded; the instance is created through this factory and kept
            // in the activity's ViewModel store.
            ViewModelProvider(this, viewModelFactory).get(FeedPeopleViewModel::class.java)
            val fragment = FeedPeopleFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("key_type_data", typeData)
                }
            }
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, fragment)
            }.commit()
        } else {
            finish()
        }
    }
}
