// The callbacks of MultiEventHandler that nothing in the source uses. The handler is built only as
// TouchInterceptFrameLayout's touch listener (CrystalTopFragmentV2, kind 0) and as the Facebook
// Graph callback (FacebookLoginCallback, kind 11); the firestore filter, task continuation and
// failure listener, activity result, cache progress, ExoPlayer listener-set events and popup menu
// callbacks below name members or classes that are not in the build, so they stay outside it and
// MultiEventHandler no longer declares those interfaces. Nothing calls these functions; their lines
// stand here as they stood in the class.
package com.calvizo.calvizoCommonsKit.base.gms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.app.TaskContinuationHandler
import com.google.android.gms.common.api.ResolvableApiException
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationFlags
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.zStories.ZStoriesParentFragment
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.quiz.QuizViewModel
import com.zomato.zdatakit.utils.AppIntentUtils
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment

  /**
   * Extension functions on MultiEventHandler, one for each kind of callback: each reads the
   * handler's two stored arguments objArg0 and objArg1, casts them to the types its case expects,
   * and acts on the callback's input. Where one function serves several cases, handlerType picks
   * the branch, and an unlisted type falls into the last branch. The cases cover a document
   * filter, location-fetch failures and retries, activity results for the stories and
   * UPI-management screens, caching progress for a quiz video, task continuations, player listener
   * calls and a payment-option popup menu. A stored argument of the wrong type makes its cast
   * throw ClassCastException before any work is done.
   */
  internal fun MultiEventHandler.unheldApply(input: Any?): Any? {
    val query = objArg0 as Query
    val updatesFilter = objArg1 as Set<*>
    val document = input as MutableDocument

    return query.c(document) ||
        updatesFilter.contains(document.b)
  }

  /**
   * Has three outcomes. If this fetcher is still the active one and location permission is granted
   * and location is on, the fetch is simply retried. Otherwise a ResolvableApiException counts a
   * retry and may prompt the user. Any other exception is reported through notifyError.
   */
  internal fun MultiEventHandler.onUnheldFailure(exception: Exception) {
    val deviceLocationFetcher = objArg0 as DeviceLocationFetcher
    val activity = objArg1 as Activity
    val fetcherId = deviceLocationFetcher.fetcherId
    val activeFetcherId = LocationController.LocationHelper.getActiveFetcherId()
    if (fetcherId == activeFetcherId &&
      LocationController.LocationHelper.hasLocationPermission() &&
      LocationController.LocationHelper.isLocationEnabled()
    ) {
      deviceLocationFetcher.fetchCurrentLocation()
    } else if (exception is ResolvableApiException) {
      try {
        val communicator = deviceLocationFetcher.communicator
        communicator?.onLocationStopped()
        // LocationFlags.retryAttempts is a shared static counter, not a per-fetcher one. It is
        // increased before the event is built, so the first retry logs var2 as "1".
        LocationFlags.retryAttempts++
        val retryEvent = CustomEventMetric.Builder()
        retryEvent.eventName = "retry_requested"
        retryEvent.var1 = "retry_requested_after_exception"
        retryEvent.var2 = LocationFlags.retryAttempts.toString()
        JumboLogger.logEvent(retryEvent.build())

        // If the activity is gone or the config forbids resolution, only the counter and the event
        // above take effect.
        if (!AppIntentUtils.isActivityGone(activity) && deviceLocationFetcher.config.canShowResolution) {
          val orderingHost = OrderingUtils.orderingHost
          // The resolution dialog is shown unless the host limits retries and the count is above
          // 20. With no ordering host the elvis yields false, so the dialog is always shown. For
          // example, the 21st attempt under a limiting host opens location search instead.
          if (!((orderingHost?.shouldLimitLocationRetries() ?: false) && LocationFlags.retryAttempts > 20)) {
            exception.startResolutionForResult(activity, deviceLocationFetcher.config.requestCode)
          } else {
            val locationSearchActivityStarter = LocationController.LocationHelper.getInstance()
            val searchSource = LocationSearchSource.NO_LOCATION
            locationSearchActivityStarter.start(
              activity,
              LocationSearchActivityStarterConfig(com.library.zomato.ordering.location.search.SearchType.DEFAULT, false, false, false, false, null, null, null, null, searchSource, null, false, false, false, false, com.library.zomato.ordering.location.search.ResultType.EXTERNAL, false, null)
            )
            // The flag is set only after the search screen has been started, so other code sees
            // the limit as reached once the user has been sent there.
            LocationFlags.retryLimitReached = true
            val limitEvent = CustomEventMetric.Builder()
            limitEvent.eventName = "retry_requested"
            limitEvent.var1 = "retry_requested_limit_reached"
            JumboLogger.logEvent(limitEvent.build())
          }
        }
      } catch (e: IntentSender.SendIntentException) {
        // startResolutionForResult can throw SendIntentException, and that is reported like any
        // other unresolvable failure.
        deviceLocationFetcher.notifyError(e.message)
      }
    } else {
      deviceLocationFetcher.notifyError(exception.message)
    }
  }

  /**
   * handlerType 9 is the stories screen. Every other type treats the arguments as the
   * UPI-management fragment. In both branches the result is cast but not read further.
   */
  internal fun MultiEventHandler.onUnheldActivityResult(result: Any?) {
    when (handlerType) {
      9 -> {
        val context = objArg0 as Context
        val fragment = objArg1 as ZStoriesParentFragment
        result as ActivityResult

        // The `== false` test sends a null availability to the else branch. The activity is
        // finished only when the fragment is attached and its activity is neither finishing nor
        // destroyed.
        if (ZUtilKT.checkAvailability(context) == false) {
          val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
          if (addedFragment != null) {
            val activity = addedFragment.activity
            if (activity != null &&
              (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
            ) {
              fragment.activity?.finish()
            }
          }
        } else {
          // When the check passes, the last value of the stories LiveData is replayed through the
          // fragment's handler. If there is no value yet, nothing happens.
          val storiesResource = fragment.viewModel?.storiesLiveData?.value as Resource<*>?
          if (storiesResource != null) {
            fragment.handleStoriesResource(storiesResource)
          }
        }
      }

      else -> {
        val context = objArg0 as Context
        val fragment = objArg1 as ManageParentFragment
        result as ActivityResult

        // 0 is PackageManager.PERMISSION_GRANTED. Both SMS and phone-state permissions must be
        // granted to continue; if either is denied, the host activity is closed.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.SEND_SMS") == 0 &&
          androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0
        ) {
          fragment.initNpciAndProceed(null)
        } else {
          fragment.finishHostActivity()
        }
      }
    }
  }

  internal fun MultiEventHandler.onUnheldProgress(
    requestLength: Long,
    bytesCached: Long,
    newBytesCached: Long
  ) {
    val quizViewModel = objArg0 as QuizViewModel
    val srcUrl = objArg1 as String

    // progressFraction holds a percentage, for example 512 of 1024 bytes gives 50.0. A
    // requestLength of 0 gives Infinity, or NaN when nothing is cached, and neither equals 100.
    quizViewModel.progressFraction = bytesCached.toFloat() / requestLength * 100
    // Completion needs the quotient to be exactly 100.0f, so the answer LiveData and the caching
    // event fire only when the cached bytes reach the request length.
    val isCachingComplete = quizViewModel.progressFraction == 100.0f

    if (isCachingComplete) {
      quizViewModel.answeredLiveData.postValue(true)
      val cachingEvent = CustomEventMetric.Builder()
      cachingEvent.eventName = "trivia_video_caching"
      cachingEvent.var1 = "caching_completed"
      cachingEvent.var2 = "source_quiz"
      cachingEvent.var3 = srcUrl
      JumboLogger.logEvent(cachingEvent.build())
    }
  }

  internal fun MultiEventHandler.unheldThen(task: com.google.android.gms.tasks.Task<Any?>): Any? {
    when (handlerType) {
      5 -> {
        val context = objArg0 as Context
        val intent = objArg1 as Intent
        // In every other case the incoming task is returned unchanged, so the chain keeps its
        // original result.
        return if (com.google.android.gms.common.util.g.a() && (task.k() as Int) == 402) {
          com.google.firebase.messaging.h.a(context, intent)
            .h(androidx.profileinstaller.g(1), TaskContinuationHandler(21))
        } else {
          task
        }
      }

      6 -> {
        val taskStore = objArg0 as com.google.firebase.messaging.s
        val scopes = objArg1 as String
        // The removal runs under the store's own lock, and the same task is returned so later
        // continuations see the original outcome.
        synchronized(taskStore) {
          taskStore.b.remove(scopes)
          return task
        }
      }

      else -> {
        val configFetchHandler = objArg0 as ConfigFetchHandler
        val customHeaders = objArg1 as Map<String, String>
        // Any type other than 5 and 6 hands the task, a first argument of 0L and the stored header
        // map to the config fetch handler, and returns whatever that call gives back.
        return configFetchHandler.c(0L, task, customHeaders)
      }
    }
  }

  internal fun MultiEventHandler.unheldInvoke(listener: Any?) {
    when (handlerType) {
      // The listener is cast to the same type in both branches; only the member called differs.
      2 -> (listener as com.google.android.exoplayer2.analytics.q).D()
      else -> (listener as com.google.android.exoplayer2.analytics.q).c0()
    }
  }

  internal fun MultiEventHandler.unheldInvoke(
    listener: Any?,
    flags: com.google.android.exoplayer2.util.FlagSet
  ) {
    // The flags and the collector's field are passed to the static call first, then the listener's
    // own call follows.
    val collector = objArg0 as com.google.android.exoplayer2.analytics.p
    val analyticsListener = listener as com.google.android.exoplayer2.analytics.q
    com.google.android.exoplayer2.analytics.q.b(flags, collector.e)
    analyticsListener.l()
  }

  internal fun MultiEventHandler.onUnheldMenuItemClick(item: MenuItem): Boolean {
    val paymentOption = objArg0 as PaymentOption
    val optionsActivity = objArg1 as PaymentOptionsActivity

    // Only the remove-bank item acts, and only for BANK or BANK_TRANSFER options. Every other item
    // or option type falls through to the return without any effect.
    if (item.itemId == R.id.renamedaction_remove_bank) {
      if (paymentOption.optionType == PaymentOptionType.BANK) {
        val viewModel = optionsActivity.viewModel
        val id = paymentOption.id
        val repository = viewModel.repository
        val idJson = id.toString()
        // The form carries the option's id, its type label and pref_status "remove", and is sent
        // through the view model's repository. The tracking event then repeats the same id and
        // type label.
        val formBuilder = okhttp3.FormBody.Builder()
        formBuilder.addNonBlankHeader("payment_method_id", idJson)
        formBuilder.addNonBlankHeader("payment_method_type", "netbanking")
        formBuilder.addNonBlankHeader("pref_status", "remove")
        repository.updatePaymentPreference(formBuilder.build())
        PaymentTrackingHelper2.trackEvent(
          "SDKPaymentOptionsRemoveBankTapped",
          paymentOption.id.toString(),
          "netbanking",
          null,
          null
        )
      } else if (paymentOption.optionType == PaymentOptionType.BANK_TRANSFER) {
        val viewModel = optionsActivity.viewModel
        val id = paymentOption.id
        val repository = viewModel.repository
        val idJson = id.toString()
        val formBuilder = okhttp3.FormBody.Builder()
        formBuilder.addNonBlankHeader("payment_method_id", idJson)
        // This branch matches the one above except that its type label is "bank_transfer" instead
        // of "netbanking".
        formBuilder.addNonBlankHeader("payment_method_type", "bank_transfer")
        formBuilder.addNonBlankHeader("pref_status", "remove")
        repository.updatePaymentPreference(formBuilder.build())
        PaymentTrackingHelper2.trackEvent(
          "SDKPaymentOptionsRemoveBankTapped",
          paymentOption.id.toString(),
          "bank_transfer",
          null,
          null
        )
      }
    }
    // True is returned for every item, so the menu treats the click as handled even when nothing
    // was done.
    return true
  }
