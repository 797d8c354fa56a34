/*
 * Holds the display data for one small home card in a recycler list, built either from separate
 * values or by copying fields out of a HomeRecommendationCard. The copied values are a snapshot
 * taken at construction. Only the card constructor stores a card, and the others leave it null
 * until setCard is called.
 */
package com.application.zomato.nitro.home.listfragment.rv.data;

import com.application.zomato.nitro.home.data.HomeRecommendationCard;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.io.Serializable;

public class HomeSmallCardData implements RecyclerItem, Serializable, UniversalRvData {

    private String title;
    private String subTitle;
    private int noOfPlaces;
    private String imageUrl;
    private String logoImage;
    private String brandColor;
    /**
     * Every constructor overwrites this, so the 0 here never survives construction.
     */
    private int source = 0;
    private String deeplink;
    private HomeRecommendationCard card;

    public HomeSmallCardData(String title, String subTitle, int noOfPlaces, String imageUrl, String logoImage,
                             String brandColor, int source) {
        // Delegates with an empty deeplink, not null, so getDeeplink returns an empty string for
        // cards built this way.
        this(title, subTitle, noOfPlaces, imageUrl, logoImage, brandColor, source, "");
    }

    public HomeSmallCardData(HomeRecommendationCard card, int source) {
        title = card.getTitle();
        subTitle = card.getSubtitle();
        // Unboxes the card's countItems, so a card without count_items throws NullPointerException
        // here.
        noOfPlaces = card.getCountItems();
        imageUrl = card.getMainImage();
        logoImage = card.getLogoImage();
        brandColor = card.getCardColor();
        this.source = source;
        this.deeplink = card.getDeeplink();
        this.card = card;
    }

    public HomeSmallCardData(String title, String subTitle, int noOfPlaces, String imageUrl, String logoImage,
                             String brandColor, int source, String deeplink) {
        this.title = title;
        this.subTitle = subTitle;
        this.noOfPlaces = noOfPlaces;
        this.imageUrl = imageUrl;
        this.logoImage = logoImage;
        this.brandColor = brandColor;
        this.source = source;
        this.deeplink = deeplink;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public HomeRecommendationCard getCard() {
        return card;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public int getNoOfPlaces() {
        return noOfPlaces;
    }

    public int getSource() {
        return source;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Replaces only the reference: the title, images and other copied fields keep the values taken
     * from the earlier card.
     */
    public void setCard(HomeRecommendationCard card) {
        this.card = card;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Returns the fixed item type 110 for every instance, whichever constructor built it.
     */
    @Override
    public int getType() {
        return 110;
    }
}
