/*
 * Groups small adapters behind one class: an instance can act as a listener event, a DRM provider,
 * a Firebase component factory, a supplier and a function, while the companion holds static
 * helpers for bundles, parcels, views, LiveData and string building. The four-argument constructor
 * stores an event time and three numbers, which invoke later hands to a listener as a bandwidth
 * estimate. A no-argument instance has no event time, so invoke does nothing on it. apply unwraps
 * a successful FAQ resource, get builds a new view model on every call, and create delegates to a
 * Firebase messaging component factory.
 */
package com.application.zomato.brandreferral.repo

import android.content.res.Resources
import com.zomato.ui.atomiclib.utils.getDimenPixels
import android.graphics.drawable.ColorDrawable
import android.media.UnsupportedSchemeException
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.Window

import androidx.core.util.Supplier
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.edition.faq.models.EditionFaqResponse
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.ZMenuRating

import java.nio.ByteBuffer
import java.util.UUID

class BrandReferralHelper() : ListenerSet.Event<Any?>, ExoMediaDrm.Provider, ComponentFactory<Any>, Supplier<Any>,
    androidx.arch.core.util.Function<Any?, Any?> {

    /**
     * Delegating to this() runs the field initializers first, so these assignments are not
     * overwritten by the defaults declared below.
     */
    constructor(eventTime: AnalyticsListener.EventTime, value: Int, firstValue: Long, secondValue: Long) : this() {
        this.eventTime = eventTime
        this.value = value
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    /**
     * Null on a no-argument instance; invoke returns early while it is null.
     */
    private var eventTime: AnalyticsListener.EventTime? = null
    /**
     * value, firstValue and secondValue are passed to onBandwidthEstimate as its int and two long
     * arguments, in this order.
     */
    private var value = 0
    private var firstValue = 0L
    private var secondValue = 0L

    companion object {

        /**
         * Reads the stored content length, or -1 when none is stored.
         */
        @JvmStatic
        fun getCachedContentLength(metadata: ContentMetadata): Long {
            // The stored "exo_len" value, read by the library.
            return ContentMetadata.getContentLength(metadata)
        }

        /**
         * Looks up the dimension resource for the text size type and returns it as a pixel offset,
         * which truncates rather than rounds.
         */
        @JvmStatic
        fun aresolveDimensionPixelOffset(textSizeMapper: ZTextView.TextSizeMapper, type: Int, resources: Resources): Int {
            return resources.getDimensionPixelOffset(ZTextView.TextSizeMapper.getTextSizeDimen(type))
        }

        @JvmStatic
        fun clhashCode(layoutConfigData: LayoutConfigData, textSizeOrdinal: Int, textMaxLines: Int): Int {
            // Example: hash 10, ordinal 2, maxLines 3 gives (10 + 2) * 3 = 36; maxLines 0 always
            // gives 0, and large hashes wrap on Int overflow.
            return (layoutConfigData.hashCode() + textSizeOrdinal) * textMaxLines
        }

        @JvmStatic
        fun hgetSnippetColor(kitchenSnippetRevampHelper: ZMenuRating, str: String, default: Int): Int {
            val context = kitchenSnippetRevampHelper.context
            // Passes default and the rating view's context to getDimenPixels and returns its
            // result.
            return getDimenPixels(default, context)
        }

        @JvmStatic
        fun buildStringBundle(key: String, value: String?): Bundle {
            // A null value is stored as a null entry under key, so containsKey still reports it.
            return Bundle().apply { putString(key, value) }
        }

        @JvmStatic
        fun requireViewById(fragment: BaseMenuCustomizationFragment, resId: Int, errorMessage: String): View {
            // requireView throws IllegalStateException before the fragment has a view, and a
            // missing resId fails the non-null return type.
            return fragment.requireView().findViewById<View>(resId)
        }

        @JvmStatic
        fun readWrappedBinder(parcel: Parcel): com.google.android.gms.dynamic.IObjectWrapper
        {
            // Converts the strong binder through the Stub's asInterface; the parcel is recycled
            // afterwards, so the caller must not touch it again.
            val result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            return result
        }

        @JvmStatic
        fun logCloneFailure(e: CloneNotSupportedException): Any
        {
            // Reports the exception, then returns a fresh plain object so the caller still gets a
            // non-null result.
            CrashReporter.logException(e)
            return Any()
        }

        @JvmStatic
        fun concat(capacity: Int, first: String, second: String): String
        {
            // capacity only sizes the initial buffer; a longer result grows it, and a negative
            // capacity throws NegativeArraySizeException.
            return StringBuilder(capacity).append(first).append(second).toString()
        }

        @JvmStatic
        fun spinnercreateHash(id: String, frontContentId: String, cevoWheelConfig: String, list: List<*>?, configVariationId: String): String
        {
            // Joins with no separators; a null list appears as the text null, and a list appears
            // as its toString, such as [x, y].
            return id + frontContentId + cevoWheelConfig + list + configVariationId
        }

        @JvmStatic
        fun lookupStateput(builder: StringBuilder, bindImplView: ColorData?, errorMsg: String): String
        {
            // Appends to the caller's builder, so its contents keep growing across calls; a null
            // colour appends the text null.
            builder.append(bindImplView)
            builder.append(errorMsg)
            return builder.toString()
        }

        @JvmStatic
        fun getCriticalData(bindImplState: String, bindImplView: TextData?, bindImplSnippets: String, hashToImpl: ColorData?, errorMsg: String): StringBuilder
        {
            // Each append returns the same builder, so the reassignments keep one instance; null
            // TextData or ColorData append as null.
            var result = StringBuilder()
            result = result.append(bindImplState)
            result = result.append(bindImplView)
            result = result.append(bindImplSnippets)
            result = result.append(hashToImpl)
            result = result.append(errorMsg)
            return result
        }

        @JvmStatic
        fun hgetUnUpdatedBindImpl(prefix: String, intValue: Int?, msg: String, id: String, suffix: String): StringBuilder
        {
            // A null intValue appends as the text null, not 0; for example, a, 5, b, c, d gives
            // a5bcd.
            var result = StringBuilder()
            result = result.append(prefix)
            result = result.append(intValue)
            result = result.append(msg)
            result = result.append(id)
            result = result.append(suffix)
            return result
        }

        @JvmStatic
        fun getGroupsForSlice(prefix: String, first: String, separator: String, flag: Boolean?, suffix: String): StringBuilder {
            // A null flag appends null; otherwise true or false is appended.
            return StringBuilder().append(prefix).append(first).append(separator).append(flag).append(suffix)
        }

        @JvmStatic
        fun setWindowBackgroundColor(color: Int, window: Window) {
            // color is an ARGB int, so an alpha of 0 makes the window background transparent.
            window.setBackgroundDrawable(ColorDrawable(color))
        }

        @JvmStatic
        fun hbuildLivePassAction(warning: Int, warnings: MutableLiveData<Int>) {
            // postValue may be called from any thread; observers get the value later on the main
            // thread, and of several quick posts only the last may arrive.
            warnings.postValue(warning)
        }

        @JvmStatic
        fun appendButtonData(builder: StringBuilder, first: ButtonData?, separator: String, second: ButtonData?, suffix: String) {
            // Writes into the caller's builder and returns nothing; null buttons append as null.
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendTextAndAction(builder: StringBuilder, text: TextData?, separator: String, action: ActionItemData?, suffix: String) {
            // Same pattern as appendButtonData, with a null text or action appending as null.
            builder.append(text)
            builder.append(separator)
            builder.append(action)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendTextData(builder: StringBuilder, first: ZTextData?, separator: String, second: ZTextData?, suffix: String) {
            // Same pattern again for two ZTextData values.
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }
    }

    /**
     * Falls back to a dummy DRM when the framework one can't be created.
     */
    override fun acquireExoMediaDrm(scheme: UUID): ExoMediaDrm {
        try {
            // newInstance throws UnsupportedSchemeException when the device does not support the
            // scheme; both catch branches fall through to the dummy below.
            return FrameworkMediaDrm.newInstance(scheme)
        } catch (e: UnsupportedSchemeException) {
            UnsupportedDrmException(1, e)
        } catch (var3: Exception) {
            UnsupportedDrmException(2, var3)
        }
        val capacity = scheme.toString().length + 53
        StringBuilder(capacity)
        // Any failure ends here, so callers always receive a non-null ExoMediaDrm.
        return DummyExoMediaDrm()
    }

    /**
     * Maps a successful FAQ resource to its FAQs, otherwise null.
     */
    override fun apply(input: Any?): Any?
    {
        // A null input or one that is not a Resource throws at this cast.
        val resource = input as Resource<*>
        // Loading and error statuses yield null, as does a successful resource with no data.
        if (resource.status == Resource.Status.SUCCESS) {
            val editionFaqResponse = resource.data as EditionFaqResponse?
            if (editionFaqResponse != null) {
                return editionFaqResponse.faqs
            }
        }
        return null
    }

    override fun get(): Any
    {
        // Each call builds a new repository and view model, so none are shared between callers.
        return VariantViewModel(ProductListingRepository())
    }

    /**
     * status must be an AnalyticsListener, or a ClassCastException is thrown.
     */
    override fun invoke(status: Any)
    {
        // With no stored event time, the listener is never cast or called.
        val time = eventTime ?: return
        (status as AnalyticsListener).onBandwidthEstimate(time, value, firstValue, secondValue)
    }

    override fun create(container: ComponentContainer): Any
    {
        // Uses the factory of the first component in the registrar's list; the !! throws if that
        // factory returns null.
        return FirebaseMessagingRegistrar().components[0].factory.create(container)!!
    }
}
