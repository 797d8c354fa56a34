/*
 * Bundles several unrelated single-method callbacks in one class: an ExoPlayer listener event that
 * reports a video decoder initialization, a Firebase factory returning the background scheduled
 * executor, a supplier of a payments view model, a touch listener, and a mapper from an FAQ
 * network resource to snippet items. The four private fields are read only by invoke; the other
 * callbacks keep no state, so an instance made with the no-arg constructor serves all of them.
 */
package com.application.zomato.login.v2

import android.view.MotionEvent
import androidx.arch.core.util.Function
import androidx.core.util.Supplier
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.TouchFrameLayout
import com.zomato.crystal.view.TouchMapFragment
import com.zomato.edition.faq.models.EditionFaqResponse
import com.zomato.edition.faq.views.FaqSnippetMapper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import java.util.concurrent.ScheduledExecutorService

class LoginHelper() : ListenerSet.Event<AnalyticsListener>,
    ComponentFactory<ScheduledExecutorService>,
    Supplier<PaymentsHelperViewModel>,
    TouchFrameLayout.TouchListener,
    Function<Resource<EditionFaqResponse>, List<*>?> {

    /**
     * Fills the fields that invoke reports; without this constructor event stays null and invoke
     * does nothing.
     */
    constructor(
        event: AnalyticsListener.EventTime,
        name: String,
        firstValue: Long,
        secondValue: Long
    ) : this() {
        this.event = event
        this.name = name
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    private var event: AnalyticsListener.EventTime? = null
    private var name = ""
    private var firstValue = 0L
    private var secondValue = 0L

    /**
     * Each call builds a new view model over a new repository; nothing is cached.
     */
    override fun get(): PaymentsHelperViewModel {
        return PaymentsHelperViewModel(PaymentRepository())
    }

    override fun apply(resource: Resource<EditionFaqResponse>): List<*>? {
        var apply: List<*>?
        if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
            val mapper = EditionSnippetMapper2(FaqSnippetMapper())
            apply = mapper.mapSnippets(resource.data?.results)
        } else {
            apply = null
        }
        return apply
    }

    /**
     * Returns the container's background ScheduledExecutorService.
     */
    override fun create(container: ComponentContainer): ScheduledExecutorService {
        // The lookup is keyed by the @Background qualifier together with the executor type.
        return container.get(Qualified.qualified(Background::class.java, ScheduledExecutorService::class.java))
    }

    override fun onDrag(event: MotionEvent) {
        var code = TouchMapFragment.DEFAULT_CODE
    }

    override fun invoke(listener: AnalyticsListener) {
        val time = event ?: return
        // Both overloads are called, the first without firstValue, so a listener overriding either
        // one receives the callback.
        listener.onVideoDecoderInitialized(time, name, secondValue)
        listener.onVideoDecoderInitialized(time, name, firstValue, secondValue)
    }

    /** Gets the result of a phone verification call (PhoneVerificationResponseCallback). */
    interface PhoneVerificationListener : com.zomato.loginkit.callbacks.LoginCallback {
        fun onLoginResponse(response: com.zomato.loginkit.model.PhoneVerificationBaseResponse)
    }

    companion object {
        /** A colour resource of the button's own context, as ZUKButton reads its other colours. */
        @JvmStatic
        fun getButtonColor(button: com.zomato.ui.atomiclib.atom.ZUKButton, id: Int): Int {
            return button.context.resources.getColor(id)
        }
    }
}
