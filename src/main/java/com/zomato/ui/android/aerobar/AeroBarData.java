/*
 * Holds the data for one aerobar item as a plain mutable bean. It carries a type fixed at
 * construction, display text both as plain strings and as TextData, image and animation sources,
 * deeplinks, visibility flags, a click listener, nested bars for a multi-card view, and timing
 * values. Apart from the three CTA flag fields, which have getters only and are filled only by
 * cloneFromAeroBarItemData, each field has a plain getter and setter. cloneFromAeroBarItemData
 * copies part of a server AerobarItem into this object and then passes the item to the inherited
 * tracking-data extraction.
 */
package com.zomato.ui.android.aerobar;

import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;

import java.io.Serializable;
import java.util.List;

/**
 * One bar of the aerobar stack (a saved cart, an upload in progress, a rating prompt ...). type
 * selects how it is drawn; the texts, image and actions fill it; the listener gets its clicks.
 * ttl / startTime (milliseconds) bound how long a timed bar stays; the multi-card fields hold the
 * carts shown together in one expandable card.
 */
public class AeroBarData extends BaseTrackingData implements Serializable {
    /**
     * The only value the constructor takes; every other field starts at its Java default (null, 0
     * or false) until it is set.
     */
    private int type;
    private String id;
    private String resID;
    /**
     * Plain-string forms of the title and subtitle; cloneFromAeroBarItemData fills them from the
     * text of the matching TextData, so callers can read either form.
     */
    private String title;
    private String subtitle;
    private TextData titleTextData;
    private TextData subtitleTextData;
    /**
     * cloneFromAeroBarItemData does not touch this field; only setSubtitle1TextData sets it.
     */
    private TextData subtitle1TextData;
    private String imageUrl;
    /**
     * Both ints start at 0 when unset, and 0 is also a legal colour int (fully transparent), so an
     * unset background colour reads as transparent.
     */
    private int imageResourceId;
    private int imageBackgroundColor;
    private String lottieUrl;
    /**
     * The clone overwrites deeplink, leftDeeplink and rightDeeplink, but compoundDeeplink and
     * deeplinkPostBackParams keep whatever was set before.
     */
    private String deeplink;
    private String leftDeeplink;
    private String rightDeeplink;
    private String compoundDeeplink;
    private String deeplinkPostBackParams;
    private String leftActionText;
    private String rightActionText;
    private TextData rightActionTextData;
    private String rightActionTackbackText;
    private String rightIconTalkBackText;
    /**
     * Boxed Float, so an unset size or elevation is null rather than 0f, and callers that unbox it
     * need a null check first.
     */
    private Float rightIconSize;
    private Float rightIconElevation;
    private TextData compoundBtnActionTitleData;
    private TextData compoundBtnActionSubtitleData;
    /**
     * These four are set together by the clone from the item's right container; when the item has
     * none, all four keep their earlier values.
     */
    private ColorData compoundBtnActionBgColor;
    private ColorData compoundBtnActionBorderColor;
    /**
     * Every boolean flag starts false; showLeftIconAction and showRightIconAction are also
     * returned by canShowLeftIconAction and canShowRightIconAction.
     */
    private boolean showProgress;
    private boolean showLeftIconAction;
    private boolean showRightIconAction;
    private boolean showFailureContainer;
    private boolean persistantState;
    private boolean eventCaptured;
    private boolean canShowGlowAnimation;
    private boolean canShowtitleSuffixIcon;
    private boolean ratingSnippetVisible;
    private boolean ratingAnimationPlayed;
    private boolean shouldTrackMultiCartImpression;
    /**
     * Held as given; this class never calls it and only carries it along with the data.
     */
    private AeroBarListener aeroBarClickListener;
    /**
     * The setter stores the list reference itself, so later changes made to that list show through
     * the getter.
     */
    private List<AeroBarData> multiCardAeroBarData;
    /**
     * Boxed Boolean: null until set, so unboxing it directly, for example in an if, throws
     * NullPointerException before the first set.
     */
    private Boolean multiCardAeroBarExpanded;
    private AeroBarStateCallback multiCardAeroBarInteraction;
    /**
     * Boxed Integers that stay null until a size is recorded.
     */
    private Integer currentAeroBarItemHeight;
    private Integer currentAeroBarItemWidth;
    private int itemPositionInStack;
    private String idForTtl;
    /**
     * ttl, startTime and timeStamp are plain longs that start at 0; this class only stores them
     * and does no arithmetic on them.
     */
    private long ttl;
    private long startTime;
    private long timeStamp;
    private String sessionId;
    private int numberOfItems;
    private String redirectionTemplate;
    private int photosCount;
    private String contentDescription;
    /**
     * No setters exist for these three, so their values come only from cloneFromAeroBarItemData,
     * which copies the item's values even when they are null.
     */
    private AeroBarApiDataV2.CTAFlagData cta1;
    private AeroBarApiDataV2.CTAFlagData cta2;
    private AeroBarApiDataV2.CTAFlagData body;

    /**
     * Only type is required; the rest is filled through the setters or through
     * cloneFromAeroBarItemData.
     */
    public AeroBarData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing type later does not reset or check any other field.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResID() {
        return resID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public TextData getTitleTextData() {
        return titleTextData;
    }

    public void setTitleTextData(TextData titleTextData) {
        this.titleTextData = titleTextData;
    }

    public TextData getSubtitleTextData() {
        return subtitleTextData;
    }

    public void setSubtitleTextData(TextData subtitleTextData) {
        this.subtitleTextData = subtitleTextData;
    }

    public TextData getSubtitle1TextData() {
        return subtitle1TextData;
    }

    public void setSubtitle1TextData(TextData subtitle1TextData) {
        this.subtitle1TextData = subtitle1TextData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public int getImageBackgroundColor() {
        return imageBackgroundColor;
    }

    public void setImageBackgroundColor(int imageBackgroundColor) {
        this.imageBackgroundColor = imageBackgroundColor;
    }

    public String getLottieUrl() {
        return lottieUrl;
    }

    public void setLottieUrl(String lottieUrl) {
        this.lottieUrl = lottieUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getLeftDeeplink() {
        return leftDeeplink;
    }

    public void setLeftDeeplink(String leftDeeplink) {
        this.leftDeeplink = leftDeeplink;
    }

    public String getRightDeeplink() {
        return rightDeeplink;
    }

    public void setRightDeeplink(String rightDeeplink) {
        this.rightDeeplink = rightDeeplink;
    }

    public String getCompoundDeeplink() {
        return compoundDeeplink;
    }

    public void setCompoundDeeplink(String compoundDeeplink) {
        this.compoundDeeplink = compoundDeeplink;
    }

    public String getDeeplinkPostBackParams() {
        return deeplinkPostBackParams;
    }

    public void setDeeplinkPostBackParams(String deeplinkPostBackParams) {
        this.deeplinkPostBackParams = deeplinkPostBackParams;
    }

    public String getLeftActionText() {
        return leftActionText;
    }

    public void setLeftActionText(String leftActionText) {
        this.leftActionText = leftActionText;
    }

    public String getRightActionText() {
        return rightActionText;
    }

    public void setRightActionText(String rightActionText) {
        this.rightActionText = rightActionText;
    }

    public TextData getRightActionTextData() {
        return rightActionTextData;
    }

    public void setRightActionTextData(TextData rightActionTextData) {
        this.rightActionTextData = rightActionTextData;
    }

    public String getRightActionTackbackText() {
        return rightActionTackbackText;
    }

    public void setRightActionTackbackText(String rightActionTackbackText) {
        this.rightActionTackbackText = rightActionTackbackText;
    }

    public String getRightIconTalkBackText() {
        return rightIconTalkBackText;
    }

    public void setRightIconTalkBackText(String rightIconTalkBackText) {
        this.rightIconTalkBackText = rightIconTalkBackText;
    }

    public Float getRightIconSize() {
        return rightIconSize;
    }

    public void setRightIconSize(Float rightIconSize) {
        this.rightIconSize = rightIconSize;
    }

    public Float getRightIconElevation() {
        return rightIconElevation;
    }

    public void setRightIconElevation(Float rightIconElevation) {
        this.rightIconElevation = rightIconElevation;
    }

    public TextData getCompoundBtnActionTitleData() {
        return compoundBtnActionTitleData;
    }

    public void setCompoundBtnActionTitleData(TextData compoundBtnActionTitleData) {
        this.compoundBtnActionTitleData = compoundBtnActionTitleData;
    }

    public TextData getCompoundBtnActionSubtitleData() {
        return compoundBtnActionSubtitleData;
    }

    public void setCompoundBtnActionSubtitleData(TextData compoundBtnActionSubtitleData) {
        this.compoundBtnActionSubtitleData = compoundBtnActionSubtitleData;
    }

    public ColorData getCompoundBtnActionBgColor() {
        return compoundBtnActionBgColor;
    }

    public void setCompoundBtnActionBgColor(ColorData compoundBtnActionBgColor) {
        this.compoundBtnActionBgColor = compoundBtnActionBgColor;
    }

    public ColorData getCompoundBtnActionBorderColor() {
        return compoundBtnActionBorderColor;
    }

    public void setCompoundBtnActionBorderColor(ColorData compoundBtnActionBorderColor) {
        this.compoundBtnActionBorderColor = compoundBtnActionBorderColor;
    }

    /** Read from the name: whether a tap anywhere on the bar counts as a body tap; the bar view takes body taps on its whole area, so always true. */
    public boolean isCompleteAeroBarTappable() {
        // Backed by no field: it returns true for every bar, whatever its type or flags.
        return true;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isShowLeftIconAction() {
        return showLeftIconAction;
    }

    public void setShowLeftIconAction(boolean showLeftIconAction) {
        this.showLeftIconAction = showLeftIconAction;
    }

    public boolean isShowRightIconAction() {
        return showRightIconAction;
    }

    public void setShowRightIconAction(boolean showRightIconAction) {
        this.showRightIconAction = showRightIconAction;
    }

    public boolean isShowFailureContainer() {
        return showFailureContainer;
    }

    public void setShowFailureContainer(boolean showFailureContainer) {
        this.showFailureContainer = showFailureContainer;
    }

    public boolean isPersistantState() {
        return persistantState;
    }

    public void setPersistantState(boolean persistantState) {
        this.persistantState = persistantState;
    }

    public boolean isEventCaptured() {
        return eventCaptured;
    }

    public void setEventCaptured(boolean eventCaptured) {
        this.eventCaptured = eventCaptured;
    }

    /**
     * Named with get rather than is, so Kotlin sees it as the property canShowGlowAnimation,
     * whereas the is-named getters keep their is prefix there.
     */
    public boolean getCanShowGlowAnimation() {
        return canShowGlowAnimation;
    }

    public void setCanShowGlowAnimation(boolean canShowGlowAnimation) {
        this.canShowGlowAnimation = canShowGlowAnimation;
    }

    public boolean isCanShowtitleSuffixIcon() {
        return canShowtitleSuffixIcon;
    }

    public void setCanShowtitleSuffixIcon(boolean canShowtitleSuffixIcon) {
        this.canShowtitleSuffixIcon = canShowtitleSuffixIcon;
    }

    public boolean isRatingSnippetVisible() {
        return ratingSnippetVisible;
    }

    public void setRatingSnippetVisible(boolean ratingSnippetVisible) {
        this.ratingSnippetVisible = ratingSnippetVisible;
    }

    public boolean isRatingAnimationPlayed() {
        return ratingAnimationPlayed;
    }

    public void setRatingAnimationPlayed(boolean ratingAnimationPlayed) {
        this.ratingAnimationPlayed = ratingAnimationPlayed;
    }

    public boolean isShouldTrackMultiCartImpression() {
        return shouldTrackMultiCartImpression;
    }

    public void setShouldTrackMultiCartImpression(boolean shouldTrackMultiCartImpression) {
        this.shouldTrackMultiCartImpression = shouldTrackMultiCartImpression;
    }

    public AeroBarListener getAeroBarClickListener() {
        return aeroBarClickListener;
    }

    public void setAeroBarClickListener(AeroBarListener aeroBarClickListener) {
        this.aeroBarClickListener = aeroBarClickListener;
    }

    public List<AeroBarData> getMultiCardAeroBarData() {
        return multiCardAeroBarData;
    }

    public void setMultiCardAeroBarData(List<AeroBarData> multiCardAeroBarData) {
        this.multiCardAeroBarData = multiCardAeroBarData;
    }

    /**
     * Returns null, not false, until setMultiCardAeroBarExpanded has been called.
     */
    public Boolean getMultiCardAeroBarExpanded() {
        return multiCardAeroBarExpanded;
    }

    public void setMultiCardAeroBarExpanded(Boolean multiCardAeroBarExpanded) {
        this.multiCardAeroBarExpanded = multiCardAeroBarExpanded;
    }

    public AeroBarStateCallback getMultiCardAeroBarInteraction() {
        return multiCardAeroBarInteraction;
    }

    /**
     * Holds the callback reference as given, like the click listener; nothing in this class
     * invokes it.
     */
    public void setMultiCardAeroBarInteraction(AeroBarStateCallback multiCardAeroBarInteraction) {
        this.multiCardAeroBarInteraction = multiCardAeroBarInteraction;
    }

    public Integer getCurrentAeroBarItemHeight() {
        return currentAeroBarItemHeight;
    }

    public void setCurrentAeroBarItemHeight(Integer currentAeroBarItemHeight) {
        this.currentAeroBarItemHeight = currentAeroBarItemHeight;
    }

    public Integer getCurrentAeroBarItemWidth() {
        return currentAeroBarItemWidth;
    }

    public void setCurrentAeroBarItemWidth(Integer currentAeroBarItemWidth) {
        this.currentAeroBarItemWidth = currentAeroBarItemWidth;
    }

    public int getItemPositionInStack() {
        return itemPositionInStack;
    }

    public void setItemPositionInStack(int itemPositionInStack) {
        this.itemPositionInStack = itemPositionInStack;
    }

    public String getIdForTtl() {
        return idForTtl;
    }

    public void setIdForTtl(String idForTtl) {
        this.idForTtl = idForTtl;
    }

    /**
     * Returns 0 when no ttl has been set, so a 0 cannot be told apart from an explicit zero.
     */
    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getNumberOfItems() {
        return numberOfItems;
    }

    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public String getRedirectionTemplate() {
        return redirectionTemplate;
    }

    public void setRedirectionTemplate(String redirectionTemplate) {
        this.redirectionTemplate = redirectionTemplate;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    /**
     * Reads the same field as isShowLeftIconAction, so the two methods can never disagree.
     */
    public boolean canShowLeftIconAction() {
        return showLeftIconAction;
    }

    /**
     * Reads the same field as isShowRightIconAction, so the two methods can never disagree.
     */
    public boolean canShowRightIconAction() {
        return showRightIconAction;
    }

    /**
     * The returned object is the one copied from the item, not a copy of it.
     */
    public AeroBarApiDataV2.CTAFlagData getCta1() {
        return cta1;
    }

    public AeroBarApiDataV2.CTAFlagData getCta2() {
        return cta2;
    }

    public AeroBarApiDataV2.CTAFlagData getBody() {
        return body;
    }

    /**
     * Fills this bar from a server aerobar: id, texts, image, deeplinks, CTA flags, the right
     * (compound) button and the item's tracking data.
     */
    public void cloneFromAeroBarItemData(AerobarItem item) {
        // A null item leaves every field unchanged and skips the tracking-data step as well.
        if (item == null) {
            return;
        }
        // Only the fields assigned below are overwritten; type, resID, subtitle1TextData, the
        // action texts, the flags, the listener and the timing values keep their earlier values.
        id = item.getAerobarId();
        titleTextData = item.getTitle();
        subtitleTextData = item.getSubtitle();
        // The plain text is read only when the TextData exists: a title TextData with text "Pizza"
        // gives title "Pizza", while a missing one sets both title and titleTextData to null,
        // overwriting any earlier title.
        title = item.getTitle() != null ? item.getTitle().getText() : null;
        subtitle = item.getSubtitle() != null ? item.getSubtitle().getText() : null;
        // Copied as they stand, so a null in the item clears whatever was set here before.
        imageUrl = item.getImageUrl();
        lottieUrl = item.getLottieUrl();
        deeplink = item.getDeeplink();
        leftDeeplink = item.getLeftDeeplink();
        rightDeeplink = item.getRightDeeplink();
        // The CTA flag objects are stored by reference, null included.
        cta1 = item.getCta1();
        cta2 = item.getCta2();
        body = item.getBody();
        // The right container is optional; the compound-button fields change only when it is
        // present.
        AerobarItem.RightContainer rightContainer = item.getRightContainer();
        if (rightContainer != null) {
            compoundBtnActionTitleData = rightContainer.getTitle();
            compoundBtnActionSubtitleData = rightContainer.getSubtitle();
            compoundBtnActionBgColor = rightContainer.getBgColor();
            compoundBtnActionBorderColor = rightContainer.getBorderColor();
        }
        // Runs last, after all fields are copied, and only for a non-null item.
        extractAndSaveBaseTrackingData(item);
    }
}
