/*
 * Gson model for a promo screen response, combining the voucher groups under vouchers with snippet
 * results, header, search bar, text input container and flags for the promo field and extra detail
 * fetches. Some fields are public and can be read or written without the getters; the rest go only
 * through accessors.
 */
package com.library.zomato.ordering.newpromos.repo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.offerwall.data.PromoSearchBarData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.data.action.HeaderData;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.util.List;

public class PromoResponse extends BaseTrackingData {

    /**
     * Reached through getVouchers and then PromoDataContainer.getPromoDataList, either of which
     * may return null.
     */
    @Expose
    @SerializedName("vouchers")
    private PromoDataContainer vouchers;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("results")
    public List<SnippetResponseData> results;

    /**
     * Boxed, so getShouldHidePromoField returns null when hide_promo_field is missing, and
     * unboxing that result throws NullPointerException.
     */
    @Expose
    @SerializedName("hide_promo_field")
    private Boolean shouldHidePromoField;

    @Expose
    @SerializedName("search_bar")
    public PromoSearchBarData searchBarData;

    @Expose
    @SerializedName("text_input_container")
    public PromoTextFiledInputContainer promoTextFiledInputContainer;

    @Expose
    @SerializedName("header")
    public HeaderData header;

    /**
     * Only a getter is declared, so the value comes solely from the parsed JSON.
     */
    @Expose
    @SerializedName("postback_params")
    private String postbackParams;

    @Expose
    @SerializedName("applied_salt_details")
    private PromoAppliedSaltDetails appliedSaltDetails;

    @Expose
    @SerializedName("additional_info_fetch_details")
    public PromoAdditionalInfoFetchData additionalInfoFetchDetails;

    /**
     * Public and nullable; the accessor shouldFetchPromoDetails maps null to false.
     */
    @Expose
    @SerializedName("should_fetch_promo_details")
    public Boolean shouldFetchPromoDetails;

    public PromoDataContainer getVouchers() {
        return vouchers;
    }

    public void setVouchers(PromoDataContainer vouchers) {
        this.vouchers = vouchers;
    }

    public String getStatus() {
        return status;
    }

    public void setResults(List<SnippetResponseData> results) {
        this.results = results;
    }

    public List<SnippetResponseData> getResults() {
        return results;
    }

    public HeaderData getHeader() {
        return header;
    }

    public Boolean getShouldHidePromoField() {
        return shouldHidePromoField;
    }

    public void setShouldHidePromoField(Boolean shouldHidePromoField) {
        this.shouldHidePromoField = shouldHidePromoField;
    }

    public PromoSearchBarData getSearchBarData() {
        return searchBarData;
    }

    public PromoTextFiledInputContainer getPromoTextFiledInputContainer() {
        return promoTextFiledInputContainer;
    }

    public String getPostbackParams() {
        return postbackParams;
    }

    public PromoAppliedSaltDetails getAppliedSaltDetails() {
        return appliedSaltDetails;
    }

    public void setAppliedSaltDetails(PromoAppliedSaltDetails appliedSaltDetails) {
        this.appliedSaltDetails = appliedSaltDetails;
    }

    public PromoAdditionalInfoFetchData getAdditionalInfoFetchDetails() {
        return additionalInfoFetchDetails;
    }

    /**
     * Returns a Boolean that is never null: a missing key gives false, otherwise the parsed value,
     * so the result is true only when the response sent true.
     */
    public Boolean shouldFetchPromoDetails() {
        if (shouldFetchPromoDetails == null) {
            return false;
        } else {
            return shouldFetchPromoDetails;
        }
    }
}
