/*
 * Builds the cart screen's view binding by inflating the cart layout and then resolving each
 * required child view by id into typed, non-null fields. invoke lets the object be passed wherever
 * a three-argument inflate function is expected, and forwards to inflate. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and hands the root to bind.
 * bind works in a fixed order: first the address strip and its children, then the remaining views
 * under the root. Along the way it builds nested bindings for the address strip, the shimmer and
 * the information strip before assembling the top-level binding, and any absent id stops the whole
 * bind with an exception.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.CartAddressStripBinding
import com.calvizo.calvizoCommonsKit.databinding.ShimmerLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay
import com.daldelia.quickdelivery.databinding.InformationStripBinding
import com.daldelia.quickdelivery.databinding.QdFragmentCartCalvizoBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.snippets.GenericCartButton

object CartBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, QdFragmentCartCalvizoBinding> {
    /**
     * The parameter names come from Function3; the call forwards unchanged to inflate so both
     * entry points behave the same.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): QdFragmentCartCalvizoBinding {
        return inflate(p1, p2, p3)
    }

    fun inflate(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): QdFragmentCartCalvizoBinding {
        // Attaching is done by hand below rather than through the inflater, so the root is created
        // detached in every case.
        val root = inflater.inflate(R.layout.qd_fragment_cart_calvizo, parent, false)
        // Passing true with a null parent fails at the non-null assertion before any binding
        // happens.
        if (attachToParent) {
            parent!!.addView(root)
        }
        return bind(root)
    }

    fun bind(rootView: View): QdFragmentCartCalvizoBinding {
        // Every required view is looked up in turn; the first missing one fails with its resource name.
        fun missingView(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The address strip is found first because the lookups for its children search inside it
        // rather than from the root.
        val cartAddressStrip = ViewFinder.findChildViewById<View>(R.id.cart_address_strip, rootView)
            ?: throw missingView(rootView, R.id.cart_address_strip)
        val background = ViewFinder.findChildViewById<View>(R.id.background, cartAddressStrip)
            ?: throw missingView(cartAddressStrip, R.id.background)
        // Both barriers here are checked only for presence and their results are discarded, yet a
        // layout without either still fails the bind.
        ViewFinder.findChildViewById(R.id.bottom_barrier, cartAddressStrip) as Barrier?
            ?: throw missingView(cartAddressStrip, R.id.bottom_barrier)
        // A view of the wrong type fails the nullable cast with a ClassCastException rather than
        // the missing-view exception, which only covers an absent id.
        val button = ViewFinder.findChildViewById(R.id.button, cartAddressStrip) as ZButton?
            ?: throw missingView(cartAddressStrip, R.id.button)
        // The strip root must be a ConstraintLayout; the same reference fills two constructor
        // slots of the nested binding below.
        val cartAddressStripCl = cartAddressStrip as ConstraintLayout
        val distanceInfo = ViewFinder.findChildViewById(R.id.distance_info, cartAddressStrip) as ZTextView?
            ?: throw missingView(cartAddressStrip, R.id.distance_info)
        ViewFinder.findChildViewById(R.id.end_barrier, cartAddressStrip) as Barrier?
            ?: throw missingView(cartAddressStrip, R.id.end_barrier)
        val selectedAddressIcon =
            ViewFinder.findChildViewById(R.id.selected_address_icon, cartAddressStrip) as ZRoundedImageView?
                ?: throw missingView(cartAddressStrip, R.id.selected_address_icon)
        val shadow = ViewFinder.findChildViewById<View>(R.id.shadow, cartAddressStrip)
            ?: throw missingView(cartAddressStrip, R.id.shadow)
        val startBarrier = ViewFinder.findChildViewById(R.id.start_barrier, cartAddressStrip) as Barrier?
            ?: throw missingView(cartAddressStrip, R.id.start_barrier)
        val subtitle = ViewFinder.findChildViewById(R.id.subtitle, cartAddressStrip) as ZTextView?
            ?: throw missingView(cartAddressStrip, R.id.subtitle)
        // The title id is taken from a different R class than the other lookups, but it is still
        // searched only inside the address strip.
        val textView = ViewFinder.findChildViewById(com.appsflyer.R.id.title, cartAddressStrip) as ZTextView?
            ?: throw missingView(cartAddressStrip, com.appsflyer.R.id.title)
        val topBarrier = ViewFinder.findChildViewById(R.id.top_barrier, cartAddressStrip) as Barrier?
            ?: throw missingView(cartAddressStrip, R.id.top_barrier)
        // Constructor arguments are positional, so this order must match the nested binding's
        // parameter order exactly.
        val cartAddressStripBinding = CartAddressStripBinding(
            cartAddressStripCl,
            background,
            button,
            cartAddressStripCl,
            distanceInfo,
            selectedAddressIcon,
            shadow,
            startBarrier,
            subtitle,
            textView,
            topBarrier
        )
        // From here on, lookups search from the root again, not from the address strip.
        val cartAddressStripContainer =
            ViewFinder.findChildViewById(R.id.cart_address_strip_container, rootView) as FrameLayout?
                ?: throw missingView(rootView, R.id.cart_address_strip_container)
        val cartRv2 = ViewFinder.findChildViewById(R.id.cart_rv2, rootView) as RecyclerView?
            ?: throw missingView(rootView, R.id.cart_rv2)
        val checkoutPaymentContainer =
            ViewFinder.findChildViewById(R.id.checkout_payment_container, rootView) as FrameLayout?
                ?: throw missingView(rootView, R.id.checkout_payment_container)
        val checkoutPaymentStrip =
            ViewFinder.findChildViewById(R.id.checkout_payment_strip, rootView) as GenericCartButton?
                ?: throw missingView(rootView, R.id.checkout_payment_strip)
        val checkoutPaymentStripShimmer =
            ViewFinder.findChildViewById<View>(R.id.checkout_payment_strip_shimmer, rootView)
                ?: throw missingView(rootView, R.id.checkout_payment_strip_shimmer)
        // The shimmer view must be a LinearLayout; it is used as both the root and the content
        // view of the shimmer binding.
        val shimmerRoot = checkoutPaymentStripShimmer as LinearLayout
        val shimmerIncluded = ShimmerLayoutBinding(shimmerRoot, shimmerRoot, 3)
        val informationStripContainer =
            ViewFinder.findChildViewById(R.id.information_strip_container, rootView) as FrameLayout?
                ?: throw missingView(rootView, R.id.information_strip_container)
        val informationStripLayout = ViewFinder.findChildViewById<View>(R.id.information_strip_layout, rootView)
            ?: throw missingView(rootView, R.id.information_strip_layout)
        // The information strip delegates to its own generated bind, which resolves that layout's
        // children and throws on its own terms.
        val informationStripSnippetType = InformationStripBinding.bind(informationStripLayout)
        val loadingErrorOverlay =
            ViewFinder.findChildViewById(R.id.loading_error_overlay, rootView) as LoadingErrorOverlay?
                ?: throw missingView(rootView, R.id.loading_error_overlay)
        val stickyOverlay = ViewFinder.findChildViewById(R.id.sticky_overlay, rootView) as StickyOverlay?
            ?: throw missingView(rootView, R.id.sticky_overlay)
        // This frame, like the barriers, is required to exist but is not passed into the binding.
        ViewFinder.findChildViewById(R.id.user_visible_frame, rootView) as FrameLayout?
            ?: throw missingView(rootView, R.id.user_visible_frame)
        // The root must be a ConstraintLayout or the final cast throws after all lookups have
        // succeeded.
        return QdFragmentCartCalvizoBinding(
            rootView as ConstraintLayout,
            cartAddressStripBinding,
            cartAddressStripContainer,
            cartRv2,
            checkoutPaymentContainer,
            checkoutPaymentStrip,
            shimmerIncluded,
            informationStripContainer,
            informationStripSnippetType,
            loadingErrorOverlay,
            stickyOverlay,
        )
    }
}
