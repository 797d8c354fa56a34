package com.application.zomato.login.v2

import android.view.MotionEvent
import androidx.arch.core.util.Function
import androidx.core.util.Supplier
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.TouchFrameLayout
import com.zomato.crystal.view.TouchMapFragment
import com.zomato.edition.faq.models.EditionFaqResponse
import com.zomato.edition.faq.views.FaqSnippetMapper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import java.util.concurrent.ScheduledExecutorService

/**
 * One class serves several unrelated callback interfaces; each override stands alone and shares no
 * state with the others.
 */
class LoginHelper() : ListenerSet.Event<com.google.android.exoplayer2.analytics.q>,
    ComponentFactory<ScheduledExecutorService>,
    Supplier<PaymentsHelperViewModel>,
    TouchFrameLayout.TouchListener,
    Function<Resource<EditionFaqResponse>, List<*>?> {

    constructor(
        event: com.google.android.exoplayer2.analytics.q.a,
        name: String,
        firstValue: Long,
        secondValue: Long
    ) : this()

    /**
     * Builds a fresh view model and repository on every call; nothing is cached.
     */
    override fun get(): PaymentsHelperViewModel {
        return PaymentsHelperViewModel(PaymentRepository())
    }

    /**
     * Any status other than SUCCESS yields null, not an empty list, so callers must treat null as
     * no data.
     */
    override fun apply(resource: Resource<EditionFaqResponse>): List<*>? {
        var apply: List<*>?
        if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
            val mapper = EditionSnippetMapper2(FaqSnippetMapper())
            // results is null when data is absent and goes to the mapper as is.
            apply = mapper.mapListInChunksOf(resource.data?.results)
        } else {
            apply = null
        }
        return apply
    }

    /**
     * The component container is not consulted.
     */
    override fun create(container: ComponentContainer): ScheduledExecutorService {
        return ExecutorsRegistrar.a.get()
    }

    override fun onDrag(event: MotionEvent) {
        var code = TouchMapFragment.DEFAULT_CODE
    }

    override fun invoke(listener: com.google.android.exoplayer2.analytics.q) {
        listener.u()
        listener.W()
        listener.H()
    }
}
