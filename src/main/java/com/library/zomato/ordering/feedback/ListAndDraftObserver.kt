/*
 * One Observer whose behaviour is chosen by kind: 0 replaces all adapter rows, 1 handles a back
 * press by either raising a save-draft alert or dismissing, and any other kind sets the toolbar
 * title.
 */
package com.library.zomato.ordering.feedback

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ListAndDraftObserver(val fragment: FeedbackFragment, val kind: Int): Observer<Any?> {

    override fun onChanged(it: Any?) {
        when(kind) {
            0 -> {
                with(FeedbackFragment) {
                    val list = it as List<UniversalRvData>
                    // The whole list is swapped in; no diffing is done here.
                    fragment.adapter.replaceItems(list)
                }
            }

            1 -> {
                with(FeedbackFragment) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        // Leaves through onDismiss unless the rating is not 0 and the page loaded
                        // with SUCCESS. A rating of 4 with a loaded page goes on to the alert
                        // choice, while a rating of 0 dismisses at once. A null initModel makes
                        // the comparison false, so it counts as a non-zero rating.
                        if (!(fragment.initModel?.rating == 0) && viewModel.repo.pageLiveData.value?.status == Resource.Status.SUCCESS) {
                            // The alert is built only when overlayVisibility is true; false or
                            // unset gives null instead.
                            viewModel.alertEvent.value = if (viewModel.overlayVisibility.value == true) {
                                AlertData().apply {
                                    // Title and message use the medium and regular text styles,
                                    // with weights 500 and 300.
                                    title = TextData(
                                        ResourceHelper.getString(R.string.post_the_progress),
                                        font = TextSizeData(
                                            "medium",
                                            "500"
                                        )
                                    )
                                    message = TextData(
                                        ResourceHelper.getString(R.string.draft_save_confirmation_msg),
                                        font = TextSizeData(
                                            "regular",
                                            "300"
                                        )
                                    )
                                    // Only the button labels and styles are set here; what each
                                    // button does comes from the dialog's callbacks.
                                    positiveAction = ButtonData().apply {
                                        text = ResourceHelper.getString(R.string.submit__review)
                                        size = "medium"
                                        bgColor = ColorData(
                                            "blue",
                                            "500"
                                        )
                                    }
                                    negativeAction = ButtonData().apply {
                                        text = ResourceHelper.getString(R.string.discard_and_exit)
                                        size = "medium"
                                        bgColor = ColorData(
                                            "red",
                                            "500"
                                        )
                                    }
                                }
                            } else {
                                null
                            }
                        } else {
                            viewModel.onDismiss()
                        }
                    }
                }
            }

            else -> with(FeedbackFragment) {
                // The value is cast to String? and may clear the title.
                fragment.toolbar.title = it as String?
            }
        }
    }

}
