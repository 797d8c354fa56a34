package androidx.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import androidx.camera.camera2.internal.i1
import androidx.camera.core.e0
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.emoji2.text.l
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.q
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.qrScanner.domain.QrScanViewModel
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.search.events.viewModel.EventsAdapter
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.TabsAnimatorUpdateListener
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartActivity
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterOverlay
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.dine.paymentStatus.view.IndexedRunnable
import com.library.zomato.ordering.location.LocationStore
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.recyclerview.RvItemData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentsKitHelper
import com.zomato.library.paymentskit.models.PaymentsInitData
import com.zomato.ui.android.footer.data.FooterData
import com.zomato.ui.atomiclib.utils.rv.adapter.RvAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import java.util.Arrays
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsHelper
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/** Runnable whose work is picked by [a] and applied to the target [b]. */
class b(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    // Loads the emoji metadata from the fetched font and hands it to the pending callback.
    private fun a() {
        val loader = b as l.b
        // The callback is checked under loader.d first, so a load whose callback h has already
        // been cleared returns without fetching the font.
        synchronized(loader.d) {
            if (loader.h == null) {
                return
            }
        }
        try {
            val font = loader.d()
            val resultCode = font.e
            if (resultCode == 2) {
                synchronized(loader.d) {}
            }
            // Any nonzero fetch result becomes an exception, so the catch below reports it through
            // h.a instead of building metadata.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Two trace sections are opened, buildTypeface then MetadataRepo.create, and each
            // finally closes one, so they end in reverse order even when opening the file throws.
            val metadata = try {
                androidx.core.os.l.a.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = androidx.core.graphics.h.a.b(loader.a, arrayOf(font), 0)
                val byteBuffer = androidx.core.graphics.p.e(loader.a, font.a)
                // Both the typeface and the font buffer are required; a null from either fails the
                // whole load.
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    androidx.core.os.l.a.a("EmojiCompat.MetadataRepo.create")
                    androidx.emoji2.text.n(typeface, androidx.emoji2.text.m.a(byteBuffer))
                } finally {
                    androidx.core.os.l.a.b()
                }
            } finally {
                androidx.core.os.l.a.b()
            }
            // h is read again under the lock because it may have been cleared while the font
            // loaded; the metadata then goes to whichever callback is current, or nowhere.
            synchronized(loader.d) {
                loader.h?.b(metadata)
            }
            // loader.b() runs after the callback on both the success and the failure path.
            loader.b()
        } catch (t: Throwable) {
            synchronized(loader.d) {
                loader.h?.a(t)
            }
            loader.b()
        }
    }

    /**
     * Dispatches on [a]. Each branch casts [b] to the type it expects, so a mismatched pair throws
     * ClassCastException when run.
     */
    override fun run() {
        when (a) {
            0 -> (b as ComponentActivity).invalidateMenu()
            1 -> i1.w(b as i1)
            2 -> {
                val session = b as e0
                // Under session.e, g is cleared and any pending f is taken and cleared before
                // session.d is called, so this step hands a pending value on at most once.
                synchronized(session.e) {
                    session.g = null
                    val pending = session.f
                    if (pending != null) {
                        session.f = null
                        session.d(pending)
                    }
                }
            }
            3 -> a()
            4 -> {
                val tracker = b as androidx.room.m
                // Locks are taken as tracker.m, then observed; code that holds both should take
                // them in this order.
                synchronized(tracker.m) {
                    tracker.h = false
                    val observed = tracker.j
                    synchronized(observed) {
                        Arrays.fill(observed.b, false)
                        observed.d = true
                    }
                    tracker.i?.close()
                }
            }
            5 -> {
                b as q
                emptyList<Any>()
                throw NullPointerException()
            }
            6 -> {
                val fragment = b as BrandReferralFragment
                val manager: LinearLayoutManager? =
                    fragment.contentRecyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager
                var firstVisibleItemPosition = manager?.findLastCompletelyVisibleItemPosition() ?: 0
                val lastVisibleItemPosition = manager?.findLastVisibleItemPosition() ?: 0
                val itemCount = fragment.adapter?.itemCount ?: 0
                // A missing layout manager or adapter reads as position 0 and count 0; in that
                // case the app bar is left unchanged.
                if (itemCount != 0 || firstVisibleItemPosition != 0) {
                    if (firstVisibleItemPosition != lastVisibleItemPosition) {
                        val lastView = manager?.findViewByPosition(lastVisibleItemPosition)
                        val lastViewRect = Rect()
                        lastView?.getGlobalVisibleRect(lastViewRect)
                        val buttonRect = Rect()
                        fragment.bottomButtonLayout?.getGlobalVisibleRect(buttonRect)
                        // The last item counts once it ends above the bottom buttons
                        if (lastViewRect.bottom < buttonRect.top) {
                            firstVisibleItemPosition = lastVisibleItemPosition
                        }
                    }
                    // Example: 5 items with position 4 counted as visible gives 5 <= 5, so all
                    // items fit: dragging is turned off and the flag field is set to 0. Otherwise
                    // dragging is turned on and the field is set to 3.
                    if (itemCount <= firstVisibleItemPosition + 1) {
                        fragment.setAppBarDragEnabled(false)
                        val layoutParams = fragment.collapsingToolbar?.layoutParams as? AppBarLayout.LayoutParams
                        if (layoutParams != null) {
                            layoutParams.scrollFlags = 0
                            // The params are assigned back so the view applies the changed field
                            // and requests a new layout.
                            fragment.collapsingToolbar?.layoutParams = layoutParams
                        }
                    } else {
                        fragment.setAppBarDragEnabled(true)
                        val layoutParams = fragment.collapsingToolbar?.layoutParams as? AppBarLayout.LayoutParams
                        if (layoutParams != null) {
                            layoutParams.scrollFlags = 3
                            fragment.collapsingToolbar?.layoutParams = layoutParams
                        }
                    }
                }
            }
            7 -> (b as CoordinatorLayout).parent.requestLayout()
            8 -> TabbedRestaurantActivity.handlePendingUpdate(b as TabbedRestaurantActivity)
            9 -> (b as MediaShowCaseFragment).everydayCookImage.visibility = 8
            10 -> (b as QrScanViewModel).setProcessing(false)
            11 -> (b as QrCaptureActivity).loaderView?.visibility = 8
            12 -> {
                val pillView = b as HorizontalPillView
                // The follow-up is posted only while the pill is attached, so a detached view gets
                // no queued work.
                if (pillView.isAttachedToWindow) {
                    pillView.post(IndexedRunnable(pillView, 10))
                }
            }
            13 -> {
                val router = b as DeepLinkRouter
                // cityId stays -1 when there is no current city, and that value goes into the
                // "city_id" extra.
                var cityId = -1
                val paymentsHelper: PaymentsHelper = PaymentsKitHelper(
                    router,
                    PaymentsInitData("DELIVERY", "" + OrderUtils.getUserId()),
                    false
                )
                if (LocationStore.getCurrentCity() != null) {
                    cityId = LocationStore.getCurrentCity()!!.id
                }
                paymentsHelper.initialize()
                // A null activity from the router throws instead of starting the wallet screen.
                val activity: Activity = com.google.android.play.core.appupdate.d.C(router)
                    ?: throw RuntimeException("[CRASH] Activity context not provided")
                val intent = Intent(activity, WalletActivity::class.java)
                intent.putExtra("city_id", cityId)
                router.startActivity(intent)
                // The redirect is flagged before finish() closes the router.
                router.hasRedirected = true
                router.finish()
            }
            14 -> {
                val viewModel = b as EventsViewModel
                var repository = viewModel.repository
                if (repository != null) {
                    // A missing LiveData value counts as SUCCESS; any other status skips both
                    // paging and the footer.
                    val status = repository.eventsLD.value?.status ?: Resource.Status.SUCCESS
                    if (status != Resource.Status.SUCCESS) {
                        repository = null
                    }
                    if (repository != null) {
                        repository.getEventsResponse()?.hasMore
                        // hasMore == 1 loads the next page; otherwise, once the response holds
                        // events, the footer is appended.
                        if (repository.getEventsResponse()?.hasMore == 1) {
                            repository.loadNextPage()
                        } else if (repository.getEventsResponse()?.events?.isEmpty() == false) {
                            var lastItem: RvItemData? = null
                            if (!(viewModel.getAdapter() as EventsAdapter).items.isEmpty()) {
                                // Index d() - 1 is read only after items has been checked as
                                // non-empty.
                                lastItem = (viewModel.getAdapter() as EventsAdapter).items[
                                    (viewModel.getAdapter() as EventsAdapter).d() - 1
                                ]
                            }
                            // Add the disclaimer footer unless it is already the last item
                            if (lastItem == null || lastItem.getType() != 999) {
                                val eventsAdapter = viewModel.getAdapter() as EventsAdapter
                                val footerData = FooterData(
                                    ResourceHelper.getString(R.string.app_home_disclaimer),
                                    ResourceHelper.getString(R.string.app_home_disclaimer_url),
                                    ResourceHelper.getString(R.string.app_advertising_policy)
                                )
                                RvAdapter.appendItem(eventsAdapter, footerData)
                            }
                        }
                    }
                }
            }
            15 -> {
                val fragment = b as SubscriptionFragment
                val view = fragment.contentContainer
                if (view != null) {
                    // Side padding is sushi_spacing_base and top is zero; bottom padding grows
                    // from size_40 to size_100 when a second bottom button is present.
                    view.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.zerodp),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        if (fragment.viewModel?.footerContentLD?.value?.bottomButton2Data == null)
                            ResourceHelper.getDimensionPixelOffset(R.dimen.size_40)
                        else
                            ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
                    )
                }
            }
            16 -> {
                val fragment = b as TabsFragment
                // Runs only while the header is hidden. The height is read when this runs, so a
                // header that has not been laid out yet animates from 0 to 0.
                if (!fragment.headerVisible) {
                    val headerRecyclerView = fragment.headerRecyclerView
                    if (headerRecyclerView != null) {
                        val valueAnimator = ValueAnimator.ofInt(0, headerRecyclerView.height)
                        valueAnimator.duration = 1000L
                        valueAnimator.addUpdateListener(TabsAnimatorUpdateListener(fragment, 0))
                        valueAnimator.addListener(TabsFragment.HeaderAnimatorListener(fragment))
                        fragment.headerAnimator = valueAnimator
                        fragment.headerRecyclerView?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_black))
                        // The animator starts before the header is made visible (0 is
                        // View.VISIBLE).
                        fragment.headerAnimator?.start()
                        fragment.headerRecyclerView?.visibility = 0
                    }
                }
            }
            17 -> {
                val fragment = b as UpdateContact2FAFragment
                KeyboardPaddingHelper.showKeyboard(fragment.binding?.inputField)
            }
            18 -> androidx.appcompat.app.m.z(b as androidx.core.os.h)
            19 -> (b as ZomatoPayV2CartActivity).showCartFragment()
            20 -> StickyFooterOverlay.refreshFooter(b as StickyFooterOverlay)
            21 -> com.facebook.internal.j.f(b as com.facebook.internal.j)
            22 -> (b as FetchedAppSettingsManager.a).b()
            23 -> {
                val collector = b as com.google.android.exoplayer2.analytics.p
                val eventTime = collector.H()
                // Event 1036 is reported with the event time taken just before.
                collector.M(eventTime, 1036, androidx.camera.camera2.interop.c(eventTime, 13))
                collector.f.d()
            }
            24 -> (b as com.google.android.exoplayer2.source.hls.m).B()
            25 -> com.google.android.exoplayer2.source.rtsp.l.a(b as com.google.android.exoplayer2.source.rtsp.l)
            26 -> (b as SsMediaSource).b()
            27 -> (b as com.google.android.exoplayer2.ui.g).c()
            28 -> {
                val renderer = b as com.google.android.exoplayer2.video.spherical.j
                val surface = renderer.h
                // Listeners get l() only while a surface exists. g and the surface are then
                // released and both fields are cleared, so a second run releases nothing.
                if (surface != null) {
                    for (listener in renderer.a) {
                        listener.l()
                    }
                }
                renderer.g?.release()
                surface?.release()
                renderer.g = null
                renderer.h = null
            }
            else -> (b as com.google.firebase.firestore.local.i).c.start()
        }
    }
}
