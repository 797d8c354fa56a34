/*
 * Turns each kind of recorded metric or analytics event into a flat JSONObject with snake_case
 * keys, one static method per record type. Each mapper builds a new object, copies the record's
 * fields in a fixed order and returns it. The class has no fields, so calls share no state and can
 * run in any order. Optional strings go through putIfNotEmpty, so null or empty values are left
 * out. Plain put calls keep empty strings but, as org.json does, remove the key when the value is
 * null. Failure stack traces are nested as objects built by StackTrace, and some mappers set
 * app_version and app_type from app-wide values rather than from the record.
 */
package com.library.zomato.jumbo2;

import android.text.TextUtils;

import com.application.zomato.AppConstants;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;
import com.library.zomato.jumbo2.tables.AppErrorMetric;
import com.library.zomato.jumbo2.tables.AppEventMetrics;
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics;
import com.library.zomato.jumbo2.tables.AppRequestMetric;
import com.library.zomato.jumbo2.tables.AuthMetrics;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.jumbo2.tables.NetworkInitEvent;
import com.library.zomato.jumbo2.tables.PingRecord;
import com.library.zomato.jumbo2.tables.StackTrace;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJsonMapper {
  /**
   * Adds the pair only when TextUtils.isEmpty is false, that is when value is neither null nor
   * zero length. For example, null and "" are skipped while " " (one space) is stored. A skip
   * leaves any value already under that key unchanged, which matters for the extra values in
   * customEventToJson.
   */
  public static void putIfNotEmpty(String attribute, String value, JSONObject jsonObject)
      throws JSONException {
    if (!TextUtils.isEmpty(value)) {
      jsonObject.put(attribute, value);
    }
  }

  /**
   * Copies the error record field by field. Unlike the order and auth mappers, app_type and
   * app_version come from the record itself, so those keys hold whatever the caller filled in.
   */
  public static JSONObject errorMetricsToJson(AppErrorMetric appErrorMetric)
      throws JSONException {
    JSONObject eventPayload = new JSONObject();
    eventPayload.put("event_name", appErrorMetric.eventName);
    eventPayload.put("component", appErrorMetric.component);
    eventPayload.put("app_type", appErrorMetric.appType);
    eventPayload.put("app_version", appErrorMetric.appVersion);
    eventPayload.put("os_version", appErrorMetric.osVersion);
    eventPayload.put("device_name", appErrorMetric.deviceName);
    eventPayload.put("network_type", appErrorMetric.networkType);
    eventPayload.put("network_operator", appErrorMetric.networkOperator);
    eventPayload.put("error_message", appErrorMetric.errorMessage);
    eventPayload.put("request_id", appErrorMetric.requestId);
    eventPayload.put("amazon_trace_id", appErrorMetric.amazonTraceId);
    eventPayload.put("akamai_request_id", appErrorMetric.akamaiRequestId);
    eventPayload.put("page_name", appErrorMetric.pageName);
    eventPayload.put("business_type", appErrorMetric.businessType);
    eventPayload.put("is_canary", appErrorMetric.isCanary);
    eventPayload.put("is_internet_connected", appErrorMetric.isConnected);
    eventPayload.put("entity_id", appErrorMetric.entityId);
    eventPayload.put("entity_type", appErrorMetric.entityType);
    eventPayload.put("http_status_code", appErrorMetric.httpStatusCode);
    eventPayload.put("error_code", appErrorMetric.errorCode);
    eventPayload.put("error_type", appErrorMetric.errorType);
    // The context is turned into a nested stacktrace object only when it is non-null. A null
    // context leaves the key out, while an empty string is still passed to StackTrace.
    String errorContext = appErrorMetric.errorContext;
    if (errorContext != null) {
      eventPayload.put("stacktrace", new StackTrace(errorContext).toJSONObject());
    }
    eventPayload.put("error_class_name", appErrorMetric.errorClassName);
    eventPayload.put("child_page_name", appErrorMetric.childPageName);
    eventPayload.put("thread_name", appErrorMetric.threadName);
    return eventPayload;
  }

  /**
   * Maps one payment or order transaction record. os_version, device_name, failure_reason,
   * failure_exception_type and execution_flow_info are left out when blank. Every other field is
   * written through plain put.
   */
  public static JSONObject orderTransactionToJson(
      AppOrderTransactionMetrics appEventMetrics, JumboHost jumboHost) throws JSONException {
    JSONObject eventPayload = new JSONObject();
    eventPayload.put("event_name", appEventMetrics.eventName);
    putIfNotEmpty("os_version", appEventMetrics.osVersion, eventPayload);
    putIfNotEmpty("device_name", appEventMetrics.deviceName, eventPayload);
    eventPayload.put("payment_api_status", appEventMetrics.paymentApiStatus);
    eventPayload.put("app_state", appEventMetrics.appState);
    eventPayload.put("is_internet_connected", appEventMetrics.isInternetConnected);
    eventPayload.put("flow_state", appEventMetrics.flowState);
    eventPayload.put("payment_method_type", appEventMetrics.paymentMethodType);
    eventPayload.put("payment_method_id", appEventMetrics.paymentMethodId);
    eventPayload.put("payment_hash", appEventMetrics.paymentsHash);
    eventPayload.put("suggested_flow_type", appEventMetrics.suggestedFlowType);
    eventPayload.put("payment_flow_type", appEventMetrics.paymentFlowType);
    eventPayload.put("order_id", appEventMetrics.orderId);
    eventPayload.put("amount", appEventMetrics.amount);
    eventPayload.put("track_id", appEventMetrics.trackId);
    eventPayload.put("checkout_url", appEventMetrics.checkoutUrl);
    eventPayload.put("endpoint_url", appEventMetrics.endpointUrl);
    eventPayload.put("response_url", appEventMetrics.responseUrl);
    eventPayload.put("api_message", appEventMetrics.apiMessage);
    eventPayload.put("service_type", appEventMetrics.serviceType);
    eventPayload.put("is_auth_type_otp", appEventMetrics.authTypeOtp);
    eventPayload.put("retry_count", appEventMetrics.retryCount);
    eventPayload.put("poll_interval", appEventMetrics.pollInterval);
    eventPayload.put("response_code", appEventMetrics.responseCode);
    eventPayload.put("trigger_source", appEventMetrics.triggerSource);
    eventPayload.put("is_no_cvv_flow", appEventMetrics.isNoCvvFlow);
    eventPayload.put("payments_app_version", appEventMetrics.paymentsAppVersion);
    eventPayload.put("is_fallback_payment_method", appEventMetrics.isFallbackPaymentMethod);
    eventPayload.put("new_retry_payments_page_flow", appEventMetrics.isNewRetryPaymentsPageFlow);
    putIfNotEmpty("failure_reason", appEventMetrics.failureReason, eventPayload);
    // The failure stack trace is nested as a StackTrace object only when the string is non-null.
    // Otherwise the failure_exception_stacktrace key is absent.
    String exceptionStacktrace = appEventMetrics.failureExceptionStacktrace;
    if (exceptionStacktrace != null) {
      eventPayload.put("failure_exception_stacktrace", new StackTrace(exceptionStacktrace).toJSONObject());
    }
    putIfNotEmpty("failure_exception_type", appEventMetrics.failureExceptionType, eventPayload);
    putIfNotEmpty("execution_flow_info", appEventMetrics.executionFlowInfo, eventPayload);
    // These two keys are written last from app-wide values, not from the record. app_version is
    // AppConstants.SEARCH_CODE turned into a string, and app_type is the upper-cased "NORMAL".
    eventPayload.put("app_version", String.valueOf(AppConstants.SEARCH_CODE));
    eventPayload.put("app_type", "normal".toUpperCase());
    return eventPayload;
  }

  /**
   * Maps an app event record, with durationTaken written under duration. Every field goes through
   * plain put, so an empty string is kept as an empty value and not dropped.
   */
  public static JSONObject appLaunchToJson(AppEventMetrics appEvent) throws JSONException {
    JSONObject eventPayload = new JSONObject();
    eventPayload.put("event_name", appEvent.eventName);
    eventPayload.put("page_name", appEvent.pageName);
    eventPayload.put("app_type", appEvent.appType);
    eventPayload.put("app_version", appEvent.appVersion);
    eventPayload.put("os_version", appEvent.osVersion);
    eventPayload.put("device_name", appEvent.deviceName);
    eventPayload.put("country_id", appEvent.countryId);
    eventPayload.put("entity_id", appEvent.entityId);
    eventPayload.put("entity_type", appEvent.entityType);
    eventPayload.put("business_type", appEvent.businessType);
    eventPayload.put("network_type", appEvent.networkType);
    eventPayload.put("network_operator", appEvent.networkOperator);
    eventPayload.put("duration", appEvent.durationTaken);

    return eventPayload;
  }

  /**
   * Maps one network request metric. This payload has no event_name key. errorContext is written
   * under stacktrace as a plain string, not nested through StackTrace as errorMetricsToJson does,
   * so readers find a string there rather than an object.
   */
  public static JSONObject requestMetricToJson(AppRequestMetric appRequestMetric) throws JSONException {
    JSONObject eventPayload = new JSONObject();
    eventPayload.put("component", appRequestMetric.component);
    eventPayload.put("app_type", appRequestMetric.appType);
    eventPayload.put("app_version", appRequestMetric.appVersion);
    eventPayload.put("os_version", appRequestMetric.osVersion);
    eventPayload.put("device_name", appRequestMetric.deviceName);
    eventPayload.put("request_method", appRequestMetric.requestMethod);
    eventPayload.put("request_payload_size", appRequestMetric.requestPayloadSize);
    eventPayload.put("request_content_type", appRequestMetric.requestContentType);
    eventPayload.put("request_content_encoding", appRequestMetric.requestContentEncoding);
    eventPayload.put("request_accept_encoding", appRequestMetric.requestAcceptEncoding);
    eventPayload.put("protocol", appRequestMetric.protocol);
    eventPayload.put("response_code", appRequestMetric.responseCode);
    eventPayload.put("response_time", appRequestMetric.responseTime);
    eventPayload.put("response_payload_size", appRequestMetric.responsePayloadSize);
    eventPayload.put("response_content_type", appRequestMetric.responseContentType);
    eventPayload.put("response_content_encoding", appRequestMetric.responseContentEncoding);
    eventPayload.put("response_accept_encoding", appRequestMetric.responseAcceptEncoding);
    eventPayload.put("network_type", appRequestMetric.networkType);
    eventPayload.put("network_operator", appRequestMetric.networkOperator);
    eventPayload.put("tls_version", appRequestMetric.tlsVersion);
    eventPayload.put("country_id", appRequestMetric.countryId);
    eventPayload.put("connect_time", appRequestMetric.connectTime);
    eventPayload.put("resolve_time", appRequestMetric.resolveTime);
    eventPayload.put("error_message", appRequestMetric.errorMessage);
    eventPayload.put("edge_ip_address", appRequestMetric.edgeIpAddress);
    eventPayload.put("request_id", appRequestMetric.requestId);
    eventPayload.put("amazon_trace_id", appRequestMetric.amazonTraceId);
    eventPayload.put("akamai_request_id", appRequestMetric.akamaiRequestId);
    eventPayload.put("connection_state", appRequestMetric.connectionState);
    eventPayload.put("page_name", appRequestMetric.pageName);
    eventPayload.put("is_internet_connected", appRequestMetric.isInternetConnected);
    eventPayload.put("stacktrace", appRequestMetric.errorContext);
    eventPayload.put("error_type", appRequestMetric.errorType);
    return eventPayload;
  }

  /**
   * Follows the same pattern as orderTransactionToJson: blank optional strings are dropped, the
   * stack trace is nested only when it is non-null, and app_version and app_type are stamped from
   * app-wide values at the end.
   */
  public static JSONObject authMetricsToJson(AuthMetrics authMetrics, JumboHost jumboHost)
      throws JSONException {
    JSONObject eventPayload = new JSONObject();
    eventPayload.put("event_name", authMetrics.eventName);
    putIfNotEmpty("os_version", authMetrics.osVersion, eventPayload);
    putIfNotEmpty("device_name", authMetrics.deviceName, eventPayload);
    eventPayload.put("is_oauth_flow_enabled", authMetrics.isOauthFlowEnabled);
    eventPayload.put("is_user_logged_in", authMetrics.isUserLoggedIn);
    eventPayload.put("is_guest_user", authMetrics.isGuestUser);
    eventPayload.put("is_oauth_access_token_available", authMetrics.oauthAccessTokenAvailable);
    eventPayload.put("is_oauth_refresh_token_available", authMetrics.oauthRefreshTokenAvailable);
    eventPayload.put("is_web_token_available", authMetrics.isWebTokenAvailable);
    eventPayload.put("is_dynamic_renew_token", authMetrics.isDynamicRenewToken);
    eventPayload.put("is_logout_on_refresh_token_failed", authMetrics.isLogoutOnRefreshTokenFailed);
    putIfNotEmpty("endpoint_url", authMetrics.endpointUrl, eventPayload);
    eventPayload.put("response_code", authMetrics.responseCode);
    putIfNotEmpty("failure_reason", authMetrics.failureReason, eventPayload);
    String exceptionStacktrace = authMetrics.failureExceptionStacktrace;
    if (exceptionStacktrace != null) {
      eventPayload.put("failure_exception_stacktrace", new StackTrace(exceptionStacktrace).toJSONObject());
    }
    putIfNotEmpty("failure_exception_type", authMetrics.failureExceptionType, eventPayload);
    eventPayload.put("timestamp_nanos", authMetrics.timestampNanos);
    eventPayload.put("renew_token_flow_type", authMetrics.renewTokenFlowType);
    eventPayload.put("access_token_expiry_time", authMetrics.accessTokenExpiryTime);
    putIfNotEmpty("execution_flow_info", authMetrics.executionFlowInfo, eventPayload);
    eventPayload.put("app_version", String.valueOf(AppConstants.SEARCH_CODE));
    eventPayload.put("app_type", "normal".toUpperCase());
    return eventPayload;
  }

  /**
   * Uses short keys: ename for the event name and var1 to var6 for the fixed values, each skipped
   * when blank.
   */
  public static JSONObject customEventToJson(CustomEventMetric customEvent) throws JSONException {
    JSONObject eventPayload = new JSONObject();
    eventPayload.put("ename", customEvent.eventName);
    putIfNotEmpty("var1", customEvent.value1, eventPayload);
    putIfNotEmpty("var2", customEvent.value2, eventPayload);
    putIfNotEmpty("var3", customEvent.value3, eventPayload);
    putIfNotEmpty("var4", customEvent.value4, eventPayload);
    putIfNotEmpty("var5", customEvent.value5, eventPayload);
    putIfNotEmpty("var6", customEvent.value6, eventPayload);
    // An extra entry with key n becomes "var" + n, so key 7 gives var7. A key from 1 to 6 replaces
    // the fixed value written above, unless the extra value is blank, in which case putIfNotEmpty
    // keeps the earlier value. extraValues must be non-null, because entrySet is called on it
    // without a check.
    for (java.util.Map.Entry<Integer, String> extra : customEvent.extraValues.entrySet()) {
      putIfNotEmpty("var" + extra.getKey(), extra.getValue(), eventPayload);
    }
    return eventPayload;
  }

  /**
   * Maps one location ping. app_type is the lower-case "normal" and app_version comes from
   * AppConstants.SEARCH_CODE, while device and network details come from the record.
   */
  public static JSONObject locationPingToJson(PingRecord record, JumboHost jumboHost)
      throws JSONException {
    JSONObject eventPayload = new JSONObject();
    eventPayload.put("ping_id", record.pingId);
    eventPayload.put("latitude", record.latitude);
    eventPayload.put("longitude", record.longitude);
    eventPayload.put("ping_status", record.pingStatus);
    eventPayload.put("rejection_reason", record.rejectionReason);
    eventPayload.put("service", record.service);
    eventPayload.put("app_type", "normal");
    eventPayload.put("app_version", String.valueOf(AppConstants.SEARCH_CODE));
    eventPayload.put("os_version", record.osVersion);
    eventPayload.put("device_name", record.deviceName);
    eventPayload.put("network_type", record.networkType);
    eventPayload.put("network_operator", record.networkOperator);
    return eventPayload;
  }

  /**
   * Maps an event about TLS setup, certificate pinning and client re-initialisation. All fields
   * use plain put, and the fallback stack trace is written as it stands rather than wrapped in
   * StackTrace.
   */
  public static JSONObject certPinningToJson(NetworkInitEvent tlsConfigEvent) throws JSONException {
    JSONObject eventPayload = new JSONObject();
    eventPayload.put("event_name", tlsConfigEvent.eventName);
    eventPayload.put("cert_api_ssl_fail_count", tlsConfigEvent.certApiSslFailCount);
    eventPayload.put("app_type", tlsConfigEvent.appType);
    eventPayload.put("app_version", tlsConfigEvent.appVersion);
    eventPayload.put("os_version", tlsConfigEvent.osVersion);
    eventPayload.put("device_name", tlsConfigEvent.deviceName);
    eventPayload.put("tls_version", tlsConfigEvent.tlsVersion);
    eventPayload.put("is_pinning_enabled", tlsConfigEvent.isPinningEnabled);
    eventPayload.put("is_cronet_enabled_via_firebase", tlsConfigEvent.isCronetEnabledFB);
    eventPayload.put("is_pinning_enabled_via_firebase", tlsConfigEvent.isPinningEnabledFB);
    eventPayload.put("is_app_blocker_shown", tlsConfigEvent.isAppBlockerDisplayed);
    eventPayload.put("is_try_again_shown", tlsConfigEvent.isTryAgainShown);
    eventPayload.put("is_reinit_client_success", tlsConfigEvent.isReinitSuccess);
    eventPayload.put("processed_cert_variant", tlsConfigEvent.processedCertVariant);
    eventPayload.put("pinning_mechanism", tlsConfigEvent.pinningMechanism);
    eventPayload.put("network_engine_variant", tlsConfigEvent.networkEngineVariant);
    eventPayload.put("is_engine_build_failed", tlsConfigEvent.isEngineBuildFailed);
    eventPayload.put("engine_build_failed_reason", tlsConfigEvent.engineBuildFailedReason);
    eventPayload.put("reinit_client_mechanism", tlsConfigEvent.reInitClientMechanism);
    eventPayload.put("response_code", tlsConfigEvent.responseCode);
    eventPayload.put("cert_fetch_mechanism", tlsConfigEvent.certFetchMechanism);
    eventPayload.put("re_init_failure_reason", tlsConfigEvent.reInitFailureReason);
    eventPayload.put("fallback_handling_exception_stacktrace", tlsConfigEvent.fallbackHandlingExceptionStacktrace);
    eventPayload.put("fallback_exception_type", tlsConfigEvent.fallbackExceptionType);
    return eventPayload;
  }

  /**
   * Every field from the record goes through putIfNotEmpty, so even event_name may be missing.
   * Only app_version and app_type are always present, since both values are non-null strings.
   */
  public static JSONObject impressionToJson(AnalyticsEvent2 analyticsEvent, JumboHost jumboHost)
      throws JSONException {
    JSONObject eventPayload = new JSONObject();
    putIfNotEmpty("event_name", analyticsEvent.eventName, eventPayload);
    putIfNotEmpty("trigger_page", analyticsEvent.triggerPage, eventPayload);
    putIfNotEmpty("trigger_identifier", analyticsEvent.triggerIdentifier, eventPayload);
    putIfNotEmpty("event_type", analyticsEvent.eventType, eventPayload);
    putIfNotEmpty("position_number", analyticsEvent.positionNumber, eventPayload);
    putIfNotEmpty("entity_id", analyticsEvent.entityId, eventPayload);
    putIfNotEmpty("entity_type", analyticsEvent.entityType, eventPayload);
    eventPayload.put("app_version", String.valueOf(AppConstants.SEARCH_CODE));
    eventPayload.put("app_type", "normal");
    return eventPayload;
  }
}
