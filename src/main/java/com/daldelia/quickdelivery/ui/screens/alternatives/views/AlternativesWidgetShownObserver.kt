/*
 * Sends a widget-impression event for each alternatives object that carries non-empty data,
 * describing its out-of-stock products and the recommendations for the first of them. The value is
 * cast to AlternativesResponse, and each object's meta and data are cast with as?, so objects of
 * other types yield null fields rather than failing.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives.views

import androidx.lifecycle.Observer
import com.daldelia.blinkitanalytics.WidgetTracker
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesData
import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesMeta
import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesResponse

class AlternativesWidgetShownObserver<T> : Observer<T>  {
    override fun onChanged(value: T) {
            if (value != null) {
                (value as AlternativesResponse).objects?.forEach {
                    val meta = it.meta as? AlternativesMeta
                    val data = it.data as? AlternativesData
                    // Skips objects whose data is null, of another type, or empty.
                    if ((data?.isEmpty == false) )  {
                        WidgetTracker.trackWidgetImpression(
                            hashMapOf(
                                "event_name" to AnalyticsEvent.ProductAlternativesWidgetShown.event,
                                "oos_pid_list" to meta?.items?.map {
                                    // A null item or product id becomes the text "null", since
                                    // toString on a null receiver returns it.
                                    it?.oosProduct?.productId.toString()
                                },
                                "products_with_recommendations" to meta?.items?.size.toString(),
                                "default_selected_product_id" to
                                        meta?.items?.get(0)?.oosProduct?.productId.toString(),
                                "recommendations_count" to
                                        meta?.items?.get(0)?.recommendations?.data?.products?.size.toString(),
                                "recommendations_pid" to
                                        meta?.items?.get(0)?.recommendations?.data?.products?.map { it.productId.toString() }

                            )
                        )
                    }
                }
            }
        }

    }
