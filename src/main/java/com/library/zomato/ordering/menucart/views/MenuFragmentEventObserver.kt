/*
 * Routes several of the menu fragment's LiveData streams through one Observer. The eventId fixed
 * at construction picks a branch, which casts the untyped payload to the type that stream carries
 * and then updates the fragment's views. A payload of another type fails the cast with a
 * ClassCastException, while the nullable casts let null through. Branches run inside
 * with(hostFragment), so bare names refer to the fragment's members.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.CallServerStateData
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.ui.android.fab.MenuFabButtonData
import com.zomato.ui.android.utils.SpannableTextUtils
import java.util.HashMap
import kotlin.Pair

/**
 * Observes the menu fragment's live data; [eventId] selects which event is handled.
 */
class MenuFragmentEventObserver(private val hostFragment: MenuFragment, private val eventId: Int) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        with(hostFragment) {
            when (eventId) {

                0 -> {
                    any as MenuFabButtonData?
                    FabStyleLambda(any)(menuFab)
                    FabStyleLambda(any)(visibleMenuFab)
                    // Each call posts another onMenuVisible one second later; nothing is posted
                    // when mainHandler is null.
                    mainHandler?.postDelayed({ onMenuVisible() }, 1000)
                }

                1 -> {
                    // Void has no instances, so only a null payload passes this cast.
                    any as Void?
                    activity?.let {
                        // When the check passes, the media picker opens for this restaurant, with
                        // res_id 0 if the repository is missing; otherwise the login flow starts.
                        // The picker's result comes back to the fragment with request code 2331.
                        if (SpannableTextUtils.isLegacySessionActive()) {
                            val bundle = Bundle().apply {
                                putInt("res_id", menuViewModel?.menuRepository?.resId ?: 0)
                                putString(
                                    "res_name", menuViewModel?.menuRepository?.restaurant?.name
                                )
                                putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                            }
                            startActivityForResult(
                                Intent(it, SelectMediaActivity::class.java).apply { putExtras(bundle) },
                                2331
                            )
                        } else OrderUtils.launchLoginForAction(
                            it, UserLoggedInAction.CUSTOM
                        )
                    }
                }

                2 -> {
                    // first is the server-call state map passed to setupView, and second is the
                    // key passed to refreshState; each is applied only when non-null.
                    any as Pair<*, *>
                    (any.first as HashMap<String, CallServerStateData>?)?.let { hostFragment.serverFab.setupView(it) }
                    (any.second as String?)?.let { hostFragment.serverFab.refreshState(
                        it,
                        false
                    ) }
                }

                3 -> {
                    any as Void?
                    communicator.hideLoader()
                }
                // This is a non-null cast, so a null payload throws instead of being ignored.
                4 -> binding.viewPager.setCurrentItem(any as Int)
                5 -> {
                    any as BottomButtons?
                    showBottomButtons(any)
                }
                else -> {
                    // Handles any eventId other than 0 to 5.
                    any as MenuFabData?
                    val fabListener = MenuFabListener(hostFragment)
                    fabShadow.setOnClickListener(MenuFabClickHandler(hostFragment, 0))
                    menuFab.setupView(fabListener)
                    visibleMenuFab?.setupView(fabListener)
                    val fabPosition = any?.menuFabPosition ?: 0
                    menuFab.applyGravity(fabPosition)
                    visibleMenuFab?.applyGravity(fabPosition)
                    FabListLambda(any, hostFragment)(menuFab)
                    FabListLambda(any, hostFragment)(visibleMenuFab)
                }
            }
        }
    }
}
