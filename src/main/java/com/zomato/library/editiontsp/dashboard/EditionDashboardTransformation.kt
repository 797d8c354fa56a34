/*
 * Turns a Resource of a dashboard response into the list of mapped snippets and records request
 * progress on the view model. On success the response items go through EditionSnippetMapper2
 * wrapping EditionDashboardSnippetMapper. On error, dashboardError gets a title built from the
 * message. Every status other than success returns null.
 */
package com.zomato.library.editiontsp.dashboard

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionDashboardErrorModel
import com.zomato.ui.atomiclib.data.text.TextData

class EditionDashboardTransformation(val viewModel: EditionDashboardViewModel, val mode: Int): androidx.arch.core.util.Function<Any?, Any?> {
    /**
     * Input must be a Resource, because a null or non-Resource input throws at the cast.
     */
    override fun apply(input: Any?): Any? {
        // In mode 0 a successful input is mapped one extra time and added with addAll, so each
        // success appends to dashboardItems rather than replacing it. Other modes only return the
        // mapping.
        if (mode == 0) {
            // Mapped items are also collected into the view model's dashboard list
            val resource = input as Resource<*>
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val mapper = EditionSnippetMapper2(EditionDashboardSnippetMapper())
                    mapper.mapSnippets((resource.data as EditionDashboardResponse?)?.items)
                }
                else -> {
                    null
                }
            }?.apply {
                viewModel.dashboardItems?.addAll(this)
            }
        }

        // isDetailsResponded ends up true after success or error and false while loading, so it
        // shows whether the latest request has finished.
        return when((input as Resource<*>).status) {
            Resource.Status.SUCCESS -> {
                viewModel.isDetailsResponded = true
                val mapper = EditionSnippetMapper2(EditionDashboardSnippetMapper())
                mapper.mapSnippets((input.data as EditionDashboardResponse?)?.items)
            }
            Resource.Status.ERROR -> {
                viewModel.isDetailsResponded = true
                viewModel.dashboardError = EditionDashboardErrorModel(
                    title = TextData((input.message) ?: ResourceHelper.getString(R.string.error_generic)),
                )
                null
            }
            Resource.Status.LOADING -> {
                viewModel.isDetailsResponded = false
                null
            }

            else -> {
                null
            }
        }
    }
}
