/*
 * Observes LiveData for ZPLFragment, and the type given at construction decides whether it renders
 * a loaded page or handles a button click. Type 0 takes a ZPLApiData, curates its snippets into
 * the fragment's adapter with a trailing spacer, tracks impressions, and builds or hides the
 * bottom button bar. A callback that runs after layout then shows the bar only if the list can
 * still scroll down. Any other type takes a button and a body string and resolves the button's
 * click action, rebuilding auth or API-call actions so that the string becomes the request body
 * and replies go to the fragment's apiCallback.
 */
package com.application.zomato.zpl

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem as resolveAction
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

/**
 * The type must match the payload: 0 expects ZPLApiData and anything else a Pair<ButtonData,
 * String>; a different or null payload makes the cast throw.
 */
class ZPLDataObserver(private val fragment: ZPLFragment, private val type: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                fragment.apply {
                    val data = t as ZPLApiData
                    // Stops the pull-to-refresh spinner and hides the overlay before the new list
                    // is shown.
                    swipeRefreshLayout?.isRefreshing = false
                    nitroOverlay?.visibility = View.GONE
                    // Builds the full list first so the adapter content is replaced once; the
                    // trailing EmptySnippetData adds size_100 of blank height at the end.
                    val newList = mutableListOf<UniversalRvData>().apply {
                        addAll(
                            SearchResultCurator.curateSnippets(
                                snippetList = data.response?.results
                            )
                        )
                        add(
                            EmptySnippetData(heightInPx = resources.getDimensionPixelOffset(R.dimen.size_100))
                        )
                    }
                    adapter?.replaceItems(newList)

                    // Impression tracking runs on the whole response, whether or not it has a
                    // bottom container.
                    UIKitDataTrackerProviderImpl.trackAll(data.response, "impression", null, null, null)

                    // apply returns the container itself, so the elvis branch below runs only when
                    // the response or its bottom container is null.
                    data.response?.zplBottomContainerData?.apply {
                        val button = buttonData
                        val headerTextData = titleData
                        // A container without a button hides any existing bar.
                        if (button == null) {
                            contentView?.visibility = View.GONE
                        } else {
                            // A fresh bar view is inflated only while the fragment is attached and
                            // its activity is neither finishing nor destroyed; it starts hidden
                            // and isReady marks it usable. Otherwise any earlier contentView is
                            // bound again.
                            if (isAdded) {
                                val context = activity
                                if (context != null && !context.isFinishing && !context.isDestroyed) {
                                    contentView = View.inflate(context, R.layout.button_text_view, null)
                                    isReady = true
                                    contentView?.visibility = View.GONE
                                }
                            }
                            // Hands the bar to parentCallback, then finds the title, button and
                            // progress views inside the inflated layout.
                            contentView?.let {
                                parentCallback?.bindView(it)

                                headerText = it.findViewById(R.id.text_button)
                                actionButton = it.findViewById(R.id.button)
                                progressView = it.findViewById(R.id.zprogressview)
                                // Text type 11 and sushi_grey_500 are the defaults passed to
                                // bindTextDataWithDefaults for the server title.
                                headerText.bindTextDataWithDefaults(
                                    ZTextData.create(
                                        type = 11,
                                        textData = headerTextData,
                                        textColor = R.color.sushi_grey_500
                                    )
                                )

                                actionButton?.setButtonData(button, R.dimen.dimen_0)
                                // Any isActionDisabled value other than 0 leaves the button
                                // disabled.
                                actionButton?.isEnabled = button.isActionDisabled == 0

                                progressView?.visibility = View.GONE

                                actionButton?.setOnClickListener(ClickActionListener(button, 12, fragment))
                            }
                        }
                    } ?: recyclerView?.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    ).also {
                        // The also block sits in the safe-call chain, so it runs only when
                        // recyclerView exists: after padding becomes femto spacing on every side,
                        // the bar is hidden and isReady cleared.
                        contentView?.visibility = View.GONE
                        isReady = false
                    }

                    // Bar visibility is decided after layout, when canScrollVertically reflects
                    // the new items; see ObserveLiveDataCallback.
                    recyclerView?.runAfterLayout(ObserveLiveDataCallback(this))
                }
            }
            else -> {
                fragment.apply {
                    // The unchecked cast succeeds for any Pair because generics are erased; a
                    // wrong element type fails only when first is read as ButtonData.
                    val data = t as Pair<ButtonData, String>
                    // equals on a nullable String returns false for null, so a missing action type
                    // falls through to the last branch.
                    if (data.first.clickAction?.actionType.equals("auth", false)) {
                        val authData = (data.first.clickAction?.actionData as? AuthActionData)
                        val successAction = authData?.successAction
                        // An auth action is resolved only when its success action is
                        // api_call_multi_action; any other auth action does nothing here.
                        if (successAction?.actionType?.equals("api_call_multi_action") == true) {
                            // Rebuilds the auth action and keeps url, type and shouldNotUseV2 from
                            // the original success action, but uses data.second as the body so the
                            // call after login carries it.
                            resolveAction(requireContext(),
                                ActionItemData(
                                    actionType = "auth",
                                    actionData = AuthActionData(
                                        successAction = ActionItemData(
                                            actionType = successAction.actionType,
                                            actionData = APICallMultiActionData(
                                                url = (successAction.actionData as?
                                                        APICallMultiActionData)?.url,
                                                type = (successAction.actionData as?
                                                        APICallMultiActionData)?.type,
                                                body = data.second,
                                                shouldNotUseV2 = (successAction.actionData as?
                                                        APICallMultiActionData)?.shouldNotUseV2
                                            )
                                        )
                                    )
                                ),
                                listener = apiCallback
                            )
                        }
                    } else if (data.first.clickAction?.actionType.equals("api_call_multi_action", false)) {
                        // The same rebuild for a direct API call: the original url, type and flag,
                        // with data.second as the body and replies sent to apiCallback.
                        resolveAction(requireContext(),
                            ActionItemData(
                                actionType = "api_call_multi_action",
                                actionData = APICallMultiActionData(
                                    url = (data.first.clickAction?.actionData as?
                                            APICallMultiActionData)?.url,
                                    type = (data.first.clickAction?.actionData as?
                                            APICallMultiActionData)?.type,
                                    body = data.second,
                                    shouldNotUseV2 = (data.first.clickAction?.actionData as?
                                            APICallMultiActionData)?.shouldNotUseV2
                                )),
                            listener = apiCallback
                        )
                    } else {
                        // Any other action is resolved as is, with no listener and without the
                        // body string; a null click action does nothing.
                        data.first.clickAction?.apply {
                            resolveAction(requireContext(), this, null)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the bottom bar only when the list can still scroll down and hides it otherwise; nothing
 * changes while the fragment is not visible.
 */
class ObserveLiveDataCallback(private val fragment: ZPLFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            if (isVisible) {
                // canScrollVertically(1) tests downward scrolling; a null recyclerView gives
                // false, which hides the bar.
                if (recyclerView?.canScrollVertically(1) == true) {
                    contentView?.visibility = View.VISIBLE
                } else {
                    contentView?.visibility = View.GONE
                }
            }
        }
    }
}
