/*
 * Describes one home screen recommendation card as received in JSON. It holds the card's title,
 * images and colours, plus whichever item lists belong to that kind of card: ad and restaurant
 * tiles, bank offers, collections, cuisines or restaurants. Gson fills each field from the key in
 * its SerializedName annotation, so absent keys leave fields null. The raw card_type string is
 * kept as sent and is resolved to a HomeCardType only when getCardType is called, and
 * HomeSmallCardData copies several of these fields when it is built from a card.
 */
package com.application.zomato.nitro.home.data;

import com.application.zomato.data.ZAdsObject;
import com.application.zomato.data.ZCollectionItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZCollection;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeRecommendationCard implements Serializable {

    @Expose
    @SerializedName("ad_tiles")
    private ArrayList<ZAdsObject> adTiles;
    @Expose
    @SerializedName("bank_offers")
    private ArrayList<BankOffer> bankOffers;
    @Expose
    @SerializedName("card_color")
    private String cardColor;
    /**
     * Kept as the raw string so any value the server sends survives deserialization, and
     * setCardType also stores its argument without checking it.
     */
    @Expose
    @SerializedName("card_type")
    private String cardType;
    @Expose
    @SerializedName("collections")
    private ArrayList<ZCollection> collections;
    /**
     * Boxed, and null when count_items is absent. HomeSmallCardData unboxes it into an int, which
     * throws NullPointerException for null, so cards passed there need this key.
     */
    @Expose
    @SerializedName("count_items")
    private Integer countItems;
    @Expose
    @SerializedName("cuisines")
    private ArrayList<HomeCuisineResponse> cuisines;
    @Expose
    @SerializedName("deeplink")
    private String deeplink;
    @Expose
    @SerializedName("logo_image")
    private String logoImage;
    @Expose
    @SerializedName("main_image")
    private String mainImage;
    /**
     * The Java name differs from the JSON key: this field is read from bg_layout.
     */
    @Expose
    @SerializedName("bg_layout")
    private InfinityDineOutBgModel multiLineSection;
    @Expose
    @SerializedName("product_image_url")
    private String productImageUrl;
    @Expose
    @SerializedName("recommendation_card_id")
    private String recommendationCardId;
    @Expose
    @SerializedName("recommendation_card_type")
    private String recommendationCardType;
    /**
     * Same element type as adTiles but filled from the separate res_tiles key.
     */
    @Expose
    @SerializedName("res_tiles")
    private ArrayList<ZAdsObject> resTiles;
    @Expose
    @SerializedName("restaurants")
    private ArrayList<ZCollectionItem> restaurants;
    @Expose
    @SerializedName("share_url")
    private String shareUrl;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("title")
    private String title;


    /**
     * The list getters return the stored list itself, so any change a caller makes to it shows up
     * in this card, and each getter returns null when its key is missing.
     */
    public ArrayList<ZAdsObject> getAdTiles() {
        return adTiles;
    }

    public ArrayList<BankOffer> getBankOffers() {
        return bankOffers;
    }

    public String getCardColor() {
        return cardColor;
    }

    /**
     * Resolved on every call: CARD_TYPE_SINGLE_CARD gives SINGLE, while null, empty or unknown
     * strings give INVALID, so callers never get null here.
     */
    public HomeCardType getCardType() {
        return HomeCardType.getType(cardType);
    }

    public ArrayList<ZCollection> getCollections() {
        return collections;
    }

    public Integer getCountItems() {
        return countItems;
    }

    public ArrayList<HomeCuisineResponse> getCuisines() {
        return cuisines;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getMainImage() {
        return mainImage;
    }

    public InfinityDineOutBgModel getMultiLineSection() {
        return multiLineSection;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getRecommendationCardId() {
        return recommendationCardId;
    }

    public String getRecommendationCardType() {
        return recommendationCardType;
    }

    public ArrayList<ZAdsObject> getResTiles() {
        return resTiles;
    }

    public ArrayList<ZCollectionItem> getRestaurants() {
        return restaurants;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCardColor(String cardColor) {
        this.cardColor = cardColor;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCountItems(Integer countItems) {
        this.countItems = countItems;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setRecommendationCardId(String recommendationCardId) {
        this.recommendationCardId = recommendationCardId;
    }

    public void setRecommendationCardType(String recommendationCardType) {
        this.recommendationCardType = recommendationCardType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
