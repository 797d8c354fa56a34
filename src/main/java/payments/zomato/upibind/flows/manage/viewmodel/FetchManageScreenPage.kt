/*
 * Builds the home-page request for one page of the manage screen, flattens it into a string map
 * and fetches the sectioned snippet response through the view model's fetcher service.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.google.gson.GsonBuilder
import org.json.JSONObject
import payments.zomato.upibind.flows.manage.data.SectionisedSnippetResponseData
import payments.zomato.upibind.flows.manage.data.UpiTransactionPagination
import payments.zomato.upibind.flows.manage.data.request.HomePageRequest

internal suspend fun ManageViewModelImpl.fetchManageScreenPage(pageNumber: Int,
  extraParams: Map<String, String>?): SectionisedSnippetResponseData {
  // Only pageNumber varies between calls; the other pagination arguments are fixed.
  val pagination = UpiTransactionPagination(true, 15, pageNumber, "")
  val request = HomePageRequest(this.deviceId, pagination, this.isLoading, this.isFetching, extraParams)
  val jsonString = GsonBuilder()
    .create()
    .toJson(request)
  // Every request field is sent as a string param, extra params are added on top
  val jObject = JSONObject(jsonString)
  val extraParamsFinal = HashMap<String, String>()
  val keys = jObject.keys()
  while (keys.hasNext()) {
    val key = keys.next()
    // Nested objects become their JSON text, so a nested object is sent as one JSON string under
    // its key.
    val value = jObject[key].toString()
    extraParamsFinal[key] = value
  }
  val requestExtraParams = request.extraParams
  if (requestExtraParams != null) {
    // Added last, so a caller key that matches a request field name overrides the serialized
    // value.
    extraParamsFinal.putAll(requestExtraParams)
  }

  return fetcher.service.getHome(extraParamsFinal)
}
