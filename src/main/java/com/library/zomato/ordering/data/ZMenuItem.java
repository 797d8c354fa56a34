/*
 * Holds one menu item as Gson reads it from a server response, together with the working state the
 * app keeps on it while the user builds a cart. Annotated fields map response keys, and because
 * the class has a no-argument constructor, field initializers such as isVisible = true hold
 * whenever a key is absent. The remaining fields (selection, quantity, totals, rank, sources, bold
 * search words) are set by the app through setters or carried over by copies. clone() and the copy
 * constructor both copy every instance field by reference. The constructor, and deepCopy() through
 * it, can then swap in fresh group copies built by copyGroups. The nested Container, Nutrition and
 * TitleSubtitle classes mirror the JSON shapes around and inside an item.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateItemConfig;
import com.library.zomato.ordering.deprecated.combo.ComboDetails;
import com.library.zomato.ordering.menucart.AdditionalInfoData;
import com.library.zomato.ordering.menucart.models.LimitData;
import com.library.zomato.ordering.menucart.rv.data.InclusionListData;
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem;
import com.library.zomato.ordering.menucart.rv.data.TagLabel;
import com.library.zomato.ordering.menucart.rv.data.ToggleState;
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo;
import com.library.zomato.ordering.offlineSearchManager.alias.data.MenuSearchTrackingData;
import com.zomato.crystal.data.InstructionData;
import com.zomato.ui.android.restaurantCarousel.Media;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.StepperObject;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData;
import com.zomato.ui.lib.data.textfield.TextFieldData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One dish of a menu (or one option inside a customisation group): what the server sends for it,
 * plus the state the menu and cart keep on it while the user picks (selection, quantity, computed
 * total price/weight/volume, the category rank and source it is shown under).
 * Options are themselves ZMenuItems held in the item's groups, to any depth.
 */
public class ZMenuItem implements Serializable, Cloneable {

    /**
     * Key of the item, also reassignable through setId after parsing; the copy constructor and
     * clone carry it over unchanged, so a copy shares the id of its source.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("desc")
    @Expose
    private String desc;
    /**
     * The four prices below are separate response values and default to 0 when their keys are
     * missing, so a 0 here cannot tell a free item from an absent price.
     */
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("min_price")
    @Expose
    private double minPrice;
    @SerializedName("mrp_price")
    @Expose
    private double mrpPrice;
    @SerializedName("display_item_price")
    @Expose
    private double displayItemPrice;
    /**
     * Not read from the response: whatever code works out the item's total writes it through
     * setTotalPrice, and copies keep the value of their source at copy time.
     */
    private double totalPrice;
    /**
     * Not read from the response either; the copy constructor always overwrites it with its
     * quantity argument, while clone() keeps the source's value.
     */
    private int quantity;
    /**
     * Parsed as an int, so an absent key reads as 0 rather than as "no limit"; callers comparing
     * quantity against it must treat 0 with that in mind.
     */
    @SerializedName("max_quantity")
    @Expose
    private int maxQuantity;
    @SerializedName("menu_name")
    @Expose
    private String menuName;
    @SerializedName("parent_menu_name")
    @Expose
    private String parentMenuName;
    @SerializedName("parent_menu_id")
    @Expose
    private String parentMenuId;
    @SerializedName("parent_id")
    @Expose
    private String parentId;
    @SerializedName("object_id")
    @Expose
    private String objectId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("currency_affix")
    @Expose
    private String currencyAffixString;
    @SerializedName("currency_suffix")
    @Expose
    private boolean currencySuffix;
    /**
     * Starts as an empty list so an absent key leaves a usable list; setGroups may still replace
     * it with null, which copyGroups passes through as null.
     */
    @SerializedName("groups")
    @Expose
    private ArrayList<ZMenuGroup> groups = new ArrayList<>();
    /**
     * Parsed from modifier_groups, a list kept apart from groups; the copy constructor deep-copies
     * only groups, so copies still share this list and its containers with their source.
     */
    @SerializedName("modifier_groups")
    @Expose
    private ArrayList<ZMenuGroup.Container> groupContainers = new ArrayList<>();
    /**
     * No initializer, so it stays null when the key is absent, unlike groups and groupContainers.
     */
    @SerializedName("modifier_group_ids")
    @Expose
    private ArrayList<String> modifierGroupIds;
    @SerializedName("offer_data")
    @Expose
    private BaseOfferData offerData;
    @SerializedName("offer_configs")
    @Expose
    private List<MenuItemOfferConfig> offerConfigs;
    @SerializedName("media")
    @Expose
    private ArrayList<Media> media;
    @SerializedName("has_detail_page")
    @Expose
    private boolean hasDetailPage;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("image_url_thumb")
    @Expose
    private String imageUrlThumb;
    @SerializedName("is_image_expanded")
    @Expose
    private boolean imageExpanded;
    @SerializedName("image_tag")
    @Expose
    private TagData imageTag;
    // Read by the customisation sheet (tags when no secondary pill tags are given, and whether a
    // tap opens the image gallery). No response key for either appears anywhere, so none is named.
    private List<TagData> tagObjects;
    private boolean shouldOpenGallery;
    /**
     * Initialized to an empty list for the same reason as groups: an absent key still yields a
     * non-null list.
     */
    @SerializedName("tag_images")
    @Expose
    private List<String> tagImagesList = new ArrayList<>();
    @SerializedName("item_tag_image_url")
    @Expose
    private String itemTagImageUrl;
    /**
     * Set by app code through setResultantDietaryTagUrl rather than by the parser, since the field
     * has no response key.
     */
    private String resultantDietaryTagUrl;
    @SerializedName("dont_show_dietary_tags_on_customization")
    @Expose
    private boolean dontShowDietaryTagsOnCustomization;
    /**
     * No response key; app code ranks the item through setDishCategoryRank, and both
     * getDishCategoryRank and getCategoryRank read this one field.
     */
    private int dishCategoryRank;
    @SerializedName("display_price_entities")
    @Expose
    private DisplayPriceEntities displayPriceEntities;
    @SerializedName("price_display_text")
    @Expose
    private String priceDisplayText;
    /**
     * Read through two getters that differ only in the case of the z, so Java and Kotlin callers
     * reach the same object.
     */
    @SerializedName("rating")
    @Expose
    private ZMenuDishRating zMenuDishRating;
    /**
     * No response key; the selection is written and read through two accessor pairs,
     * getIsSelected/setIsSelected and getSelected/setSelected, which all touch this single field.
     */
    private boolean isSelected;
    /**
     * Defaults to true, so an item whose response omits is_visible counts as visible.
     */
    @SerializedName("is_visible")
    @Expose
    private boolean isVisible = true;
    @SerializedName("customisation_tabs_config")
    @Expose
    private CustomisationTabsConfig customisationTabsConfig;
    @SerializedName("sub_res")
    @Expose
    private String subRes;
    @SerializedName("sub_text")
    @Expose
    private String subText;
    @SerializedName("sub_desc")
    @Expose
    private String subDesc;
    @SerializedName("customisation_message_info")
    @Expose
    private ArrayList<MenuCustomisationMessageInfo> customisationMessageInfoList;
    @SerializedName("customisation_message_identifier")
    @Expose
    private String customisationMessageIdentifier;
    @SerializedName("secondary_customisation_message_title")
    @Expose
    private String secondaryCustomisationMessageTitle;
    @SerializedName("instruction")
    @Expose
    private InstructionData instruction;
    @SerializedName("instructions")
    @Expose
    private TextFieldData instructions;
    @SerializedName("membership_data")
    @Expose
    private MembershipData membershipData;
    @SerializedName("primary_tag_slugs")
    @Expose
    private ArrayList<String> primaryTagSlugs;
    @SerializedName("secondary_slugs")
    @Expose
    private ArrayList<String> secondarySlugs;
    /**
     * Starts empty so an absent key leaves a non-null list; tags and the other slug lists here
     * have no initializer and stay null instead.
     */
    @SerializedName("tag_slugs")
    @Expose
    private List<String> tagSlugs = new ArrayList<>();
    @SerializedName("tags")
    @Expose
    private List<String> tags;
    @SerializedName("footer_slugs")
    @Expose
    private List<String> footerSlugs;
    @SerializedName("secondary_pill_tags")
    @Expose
    private List<String> secondaryPillTags;
    @SerializedName("pill_tag_labels")
    @Expose
    private List<TagLabel> pillTagLabels;
    @SerializedName("inapplicable_filter_tag_slugs")
    @Expose
    private List<String> inapplicableFilterTagSlugs;
    @SerializedName("customization_visible_tags")
    @Expose
    private List<String> customizationVisibleTags;
    @SerializedName("disclaimer_tags")
    @Expose
    private List<String> disclaimerTags;
    @SerializedName("info_tags")
    @Expose
    private List<TextData> infoTags;
    @SerializedName("additional_tags")
    @Expose
    private List<AdditionalTag> additionalTags;
    @SerializedName("dietary_slug_on_no_filter_applied")
    @Expose
    private String dietarySlugOnNoFilterApplied;
    @SerializedName("bookmark_id")
    @Expose
    private String bookmarkId;
    @SerializedName("bookmark_entity_id")
    @Expose
    private String bookmarkEntityId;
    /**
     * No response key and no setter; its value reaches a copy only through copyFrom or clone.
     */
    private ToggleState bookmarkButtonToggleState;
    @SerializedName("grouping_state")
    @Expose
    private ModifierGroupingState groupingState;
    @SerializedName("tracking_metadata")
    @Expose
    private String trackingMetadata;
    @SerializedName("stepper")
    @Expose
    private StepperObject stepper;
    @SerializedName("item_state")
    @Expose
    private String itemState;
    @SerializedName("linked_dishes_info")
    @Expose
    private ItemLinkedDishInfoData linkedDishesInfo;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("item_type")
    @Expose
    private String itemType;
    @SerializedName("item_kind")
    @Expose
    private String itemKind;
    @SerializedName("tracking_dish_type")
    @Expose
    private String trackingDishType;
    @SerializedName("template_item_config")
    @Expose
    private TemplateItemConfig templateItemConfig;
    /**
     * App-set flag with no response key, written through setRecommendedItem.
     */
    private boolean recommendedItem;
    @SerializedName("display_subtitle_info")
    @Expose
    private DisplaySubtitleInfoData displaySubtitleInfoData;
    @SerializedName("display_subtitle")
    @Expose
    private TextData displaySubtitleData;
    /**
     * Running totals kept by app code through the setters; the server's own weight and volume
     * limits sit separately in the LimitData fields below.
     */
    private double totalWeight;
    private double totalVolume;
    @SerializedName("weight")
    @Expose
    private LimitData weight;
    @SerializedName("volume")
    @Expose
    private LimitData volume;
    @SerializedName("is_default")
    @Expose
    private boolean isDefault;
    /**
     * Boxed Boolean, so an absent key gives null rather than false; callers must check for null
     * before unboxing the getter's result.
     */
    @SerializedName("disable_interaction_behaviour")
    @Expose
    private Boolean disableInteractionBehaviour;
    @SerializedName("modifier_groups_meta_data_info")
    @Expose
    private ModifierGroupsMetaDataInfo modifierGroupsMetaDataInfo;
    @SerializedName("share_post_body")
    @Expose
    private String sharePostBody;
    @SerializedName("is_veg")
    @Expose
    private boolean veg;
    @SerializedName("name_slug")
    @Expose
    private String nameSlug;
    @SerializedName("fb_slug")
    @Expose
    private String fbSlug = "";
    @SerializedName("food_legends")
    @Expose
    private FoodLegends foodLegends;
    @SerializedName("vendor_entity_id")
    @Expose
    private String vendorEntityId;
    @SerializedName("show_customisation")
    @Expose
    private boolean showCustomisation;
    @SerializedName("should_fetch_details")
    @Expose
    private boolean shouldFetchDetails;
    @SerializedName("preloaded_customization_data")
    @Expose
    private PreviousOrderItem preLoadedCustomizationData;
    @SerializedName("additional_info")
    @Expose
    private AdditionalInfoData additionalInfoData;
    @SerializedName("available_quantity_reached_action")
    @Expose
    private ActionItemData availableQuantityReachedAction;
    /**
     * These three have no response key and are filled in by app code through their setters.
     */
    private ColorData cartItemBackground;
    private TagData superAddonTag;
    private String superAddOnSource;
    @SerializedName("nutrition")
    @Expose
    private Nutrition nutrition;
    @SerializedName("nutritional_data")
    @Expose
    private NutritionalData nutritionalData;
    /**
     * App-set tracking data for search, with no response key.
     */
    private MenuSearchTrackingData menuSearchTrackingData;
    @SerializedName("search_alias")
    @Expose
    private String searchAlias;
    @SerializedName("search_popularity")
    @Expose
    private double searchPopularity;
    @SerializedName("force_open_customization_bottom_sheet")
    @Expose
    private boolean forceOpenCustomizationBottomSheet;
    /**
     * Built lazily by addBoldWordName, so it is null until the first word is added. Copies share
     * the same map object, so adding a word on a copy also changes its source once the map exists.
     */
    private Map<String, String> boldWordsName;
    /**
     * Exposed through both getAllowDefaultSelectionOverriding and
     * isAllowDefaultSelectionOverriding, which return the same value.
     */
    @SerializedName("allow_default_selection_overriding")
    @Expose
    private boolean allowDefaultSelectionOverriding;
    @SerializedName("box_details")
    @Expose
    private BoxDetails boxDetails;
    @SerializedName("combo_details")
    @Expose
    private ComboDetails comboDetails;
    @SerializedName("disabled_text")
    @Expose
    private TextData disabledText;
    /**
     * Defaults to true, so an item whose response lacks is_gold_applicable is treated as
     * applicable.
     */
    @SerializedName("is_gold_applicable")
    @Expose
    private boolean goldApplicable = true;
    /**
     * App-set, with no response key.
     */
    private boolean categoryFavorite;
    @SerializedName("auto_add")
    @Expose
    private boolean autoAdd;
    @SerializedName("auto_add_quantity")
    @Expose
    private int autoAddQuantity;
    /**
     * Filled by app code through setCustomizationSnippets; the server sends only the ids, held in
     * menuCustomizationSnippetsIds under the customization_snippets key.
     */
    private MenuCustomizationSnippetsData customizationSnippets;
    @SerializedName("customization_snippets")
    @Expose
    private MenuCustomizationSnippetIds menuCustomizationSnippetsIds;
    @SerializedName("display_quantity")
    @Expose
    private String displayQuantity;
    @SerializedName("previous_rating_data")
    @Expose
    private PreviousRatingData previousRatingData;
    @SerializedName("bottom_button")
    @Expose
    private ButtonData bottomButton;
    @SerializedName("disable_thumbnail")
    @Expose
    private boolean disableThumbnail;
    @SerializedName("secondary_info")
    @Expose
    private List<ItemSecondaryInfoData> itemSecondaryInfoDataList;
    @SerializedName("chef_info")
    @Expose
    private List<String> chefInfo;
    @SerializedName("allowed_items_id")
    @Expose
    private ArrayList<String> allowedItemsId;
    @SerializedName("inclusion_list")
    @Expose
    private InclusionListData inclusionList;
    @SerializedName("customisation_bottom_snackbar_click_action")
    @Expose
    private ActionItemData customisationBottomSnackBarClickAction;
    /**
     * App-set tag object, kept apart from customisationTagSlug, which is the slug the server
     * sends.
     */
    private FoodTag customisationTag;
    @SerializedName("customisation_tag_slug")
    @Expose
    private String customisationTagSlug;
    @SerializedName("display_menu_text")
    @Expose
    private String displayMenuText;
    @SerializedName("content_description")
    @Expose
    private AccessibilityVoiceOverData contentDescription;
    @SerializedName("last_customization")
    @Expose
    private String lastCustomization;
    @SerializedName("item_listing_source")
    @Expose
    private String itemListingSource;
    /**
     * An int that reads as 0 when the key is absent.
     */
    @SerializedName("tax_id")
    @Expose
    private int taxId;
    @SerializedName("is_mrp_item")
    @Expose
    private boolean mrpItem;
    @SerializedName("is_tax_inclusive")
    @Expose
    private boolean taxInclusive;
    @SerializedName("tag_ids")
    @Expose
    private ArrayList<String> tagIds;
    @SerializedName("contents")
    @Expose
    private String contents;
    @SerializedName("checkout_tags")
    @Expose
    private ArrayList<String> checkoutTags;
    @SerializedName("serves")
    @Expose
    private String serves;
    @SerializedName("always_show_on_checkout")
    @Expose
    private boolean alwaysShowOnCheckout;
    @SerializedName("added_bottom_text")
    @Expose
    private String addedBottomText;
    @SerializedName("not_added_bottom_text")
    @Expose
    private String notAddedBottomText;
    @SerializedName("is_treats_free_dish")
    @Expose
    private boolean treatsFreeDish;
    @SerializedName("duration_id")
    @Expose
    private int durationId;
    @SerializedName("is_plan")
    @Expose
    private boolean plan;
    @SerializedName("remove_popup_title")
    @Expose
    private String removePopupTitle;
    @SerializedName("remove_popup_text")
    @Expose
    private String removePopupText;
    @SerializedName("item_auto_add_toast_message")
    @Expose
    private String itemAutoAddToastMessage;
    @SerializedName("plan_not_added_cart_bottom_text")
    @Expose
    private String planNotAddedCartBottomText;
    @SerializedName("item_auto_already_added_toast_message")
    @Expose
    private String itemAutoAlreadyAddedToastMessage;
    @SerializedName("freedish_quantity")
    @Expose
    private int freedishQuantity;
    @SerializedName("item_metadata")
    @Expose
    private String item_metadata;
    /**
     * Neither source field has a response key or a setter, so their values reach an item only
     * through copyFrom or clone.
     */
    private String initialSource;
    private String currentSource;
    @SerializedName("combo_type")
    @Expose
    private String comboType;
    @SerializedName("cart_description")
    @Expose
    private String cartDescription;
    @SerializedName("repeat_cust_with_partial_selection")
    @Expose
    private boolean repeatCustWithPartialSelection;
    @SerializedName("enable_customisation_on_cart")
    @Expose
    private boolean enableCustomisationOnCart;

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
    public double getPrice() { return price; }
    public double getMinPrice() { return minPrice; }
    public double getMrpPrice() { return mrpPrice; }
    public double getDisplayItemPrice() { return displayItemPrice; }
    public double getTotalPrice() { return totalPrice; }
    public void setTotalPrice(double value) { this.totalPrice = value; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int value) { this.quantity = value; }
    public int getMaxQuantity() { return maxQuantity; }
    public void setMaxQuantity(int value) { this.maxQuantity = value; }
    public String getMenuName() { return menuName; }
    public void setMenuName(String value) { this.menuName = value; }
    public String getParentMenuName() { return parentMenuName; }
    public void setParentMenuName(String value) { this.parentMenuName = value; }
    public String getParentMenuId() { return parentMenuId; }
    public String getParentId() { return parentId; }
    public void setParentId(String value) { this.parentId = value; }
    public String getObjectId() { return objectId; }
    public void setObjectId(String value) { this.objectId = value; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String value) { this.categoryId = value; }
    public String getCurrency() { return currency; }
    public void setCurrency(String value) { this.currency = value; }
    public String getCurrencyAffixString() { return currencyAffixString; }
    public boolean isCurrencySuffix() { return currencySuffix; }
    public ArrayList<ZMenuGroup> getGroups() { return groups; }
    public void setGroups(ArrayList<ZMenuGroup> value) { this.groups = value; }
    public ArrayList<ZMenuGroup.Container> getGroupContainers() { return groupContainers; }
    public void setGroupContainers(ArrayList<ZMenuGroup.Container> value) { this.groupContainers = value; }
    public ArrayList<String> getModifierGroupIds() { return modifierGroupIds; }
    public BaseOfferData getOfferData() { return offerData; }
    public void setOfferData(BaseOfferData value) { this.offerData = value; }
    public List<MenuItemOfferConfig> getOfferConfigs() { return offerConfigs; }
    public ArrayList<Media> getMedia() { return media; }
    public boolean isHasDetailPage() { return hasDetailPage; }
    public String getImageUrl() { return imageUrl; }
    public String getImageUrlThumb() { return imageUrlThumb; }
    public boolean isImageExpanded() { return imageExpanded; }
    public boolean isDontShowDietaryTagsOnCustomization() { return dontShowDietaryTagsOnCustomization; }
    public TagData getImageTag() { return imageTag; }
    public List<String> getTagImagesList() { return tagImagesList; }
    public String getItemTagImageUrl() { return itemTagImageUrl; }
    public String getResultantDietaryTagUrl() { return resultantDietaryTagUrl; }
    public void setResultantDietaryTagUrl(String value) { this.resultantDietaryTagUrl = value; }
    public int getDishCategoryRank() { return dishCategoryRank; }
    public void setDishCategoryRank(int value) { this.dishCategoryRank = value; }
    // The add-on recommendations read the same rank under this name.
    public int getCategoryRank() { return dishCategoryRank; }
    public DisplayPriceEntities getDisplayPriceEntities() { return displayPriceEntities; }
    public String getPriceDisplayText() { return priceDisplayText; }
    public void setPriceDisplayText(String value) { this.priceDisplayText = value; }
    public ZMenuDishRating getzMenuDishRating() { return zMenuDishRating; }
    /** The same rating, for Kotlin callers reading it as the property zMenuDishRating. */
    public ZMenuDishRating getZMenuDishRating() { return zMenuDishRating; }
    public void setzMenuDishRating(ZMenuDishRating value) { this.zMenuDishRating = value; }
    public boolean getIsSelected() { return isSelected; }
    public void setIsSelected(boolean value) { this.isSelected = value; }
    public boolean getIsVisible() { return isVisible; }
    public void setIsVisible(boolean value) { this.isVisible = value; }
    public CustomisationTabsConfig getCustomisationTabsConfig() { return customisationTabsConfig; }
    public void setCustomisationTabsConfig(CustomisationTabsConfig value) { this.customisationTabsConfig = value; }
    public String getSubRes() { return subRes; }
    public String getSubText() { return subText; }
    public String getSubDesc() { return subDesc; }
    public ArrayList<MenuCustomisationMessageInfo> getCustomisationMessageInfoList() { return customisationMessageInfoList; }
    public void setCustomisationMessageInfoList(ArrayList<MenuCustomisationMessageInfo> value) { this.customisationMessageInfoList = value; }
    public String getCustomisationMessageIdentifier() { return customisationMessageIdentifier; }
    public void setCustomisationMessageIdentifier(String value) { this.customisationMessageIdentifier = value; }
    public String getSecondaryCustomisationMessageTitle() { return secondaryCustomisationMessageTitle; }
    public void setSecondaryCustomisationMessageTitle(String value) { this.secondaryCustomisationMessageTitle = value; }
    public InstructionData getInstruction() { return instruction; }
    public void setInstruction(InstructionData value) { this.instruction = value; }
    public TextFieldData getInstructions() { return instructions; }
    public MembershipData getMembershipData() { return membershipData; }
    public ArrayList<String> getPrimaryTagSlugs() { return primaryTagSlugs; }
    public ArrayList<String> getSecondarySlugs() { return secondarySlugs; }
    public List<String> getTagSlugs() { return tagSlugs; }
    public List<String> getTags() { return tags; }
    public List<String> getFooterSlugs() { return footerSlugs; }
    public List<String> getSecondaryPillTags() { return secondaryPillTags; }
    public List<TagLabel> getPillTagLabels() { return pillTagLabels; }
    public List<String> getInapplicableFilterTagSlugs() { return inapplicableFilterTagSlugs; }
    public List<String> getCustomizationVisibleTags() { return customizationVisibleTags; }
    public List<String> getDisclaimerTags() { return disclaimerTags; }
    public List<TextData> getInfoTags() { return infoTags; }
    public List<AdditionalTag> getAdditionalTags() { return additionalTags; }
    public String getDietarySlugOnNoFilterApplied() { return dietarySlugOnNoFilterApplied; }
    public String getBookmarkId() { return bookmarkId; }
    public void setBookmarkId(String value) { this.bookmarkId = value; }
    public String getBookmarkEntityId() { return bookmarkEntityId; }
    public ToggleState getBookmarkButtonToggleState() { return bookmarkButtonToggleState; }
    public ModifierGroupingState getGroupingState() { return groupingState; }
    public String getTrackingMetadata() { return trackingMetadata; }
    public StepperObject getStepper() { return stepper; }
    public void setStepper(StepperObject value) { this.stepper = value; }
    public String getItemState() { return itemState; }
    public ItemLinkedDishInfoData getLinkedDishesInfo() { return linkedDishesInfo; }
    public String getType() { return type; }
    public String getItemType() { return itemType; }
    public String getItemKind() { return itemKind; }
    public String getTrackingDishType() { return trackingDishType; }
    public TemplateItemConfig getTemplateItemConfig() { return templateItemConfig; }
    public boolean isRecommendedItem() { return recommendedItem; }
    public void setRecommendedItem(boolean value) { this.recommendedItem = value; }
    public DisplaySubtitleInfoData getDisplaySubtitleInfoData() { return displaySubtitleInfoData; }
    public TextData getDisplaySubtitleData() { return displaySubtitleData; }
    public double getTotalWeight() { return totalWeight; }
    public void setTotalWeight(double value) { this.totalWeight = value; }
    public double getTotalVolume() { return totalVolume; }
    public void setTotalVolume(double value) { this.totalVolume = value; }
    public LimitData getWeight() { return weight; }
    public LimitData getVolume() { return volume; }
    public boolean isDefault() { return isDefault; }
    public Boolean getDisableInteractionBehaviour() { return disableInteractionBehaviour; }
    public ModifierGroupsMetaDataInfo getModifierGroupsMetaDataInfo() { return modifierGroupsMetaDataInfo; }
    public String getSharePostBody() { return sharePostBody; }
    public void setSharePostBody(String value) { this.sharePostBody = value; }
    public boolean isVeg() { return veg; }
    public String getNameSlug() { return nameSlug; }
    public String getFbSlug() { return fbSlug; }
    public FoodLegends getFoodLegends() { return foodLegends; }
    public String getVendorEntityId() { return vendorEntityId; }
    public boolean isShowCustomisation() { return showCustomisation; }
    public void setShowCustomisation(boolean value) { this.showCustomisation = value; }
    public boolean isShouldFetchDetails() { return shouldFetchDetails; }
    public List<TagData> getTagObjects() { return tagObjects; }
    public boolean isShouldOpenGallery() { return shouldOpenGallery; }
    public PreviousOrderItem getPreLoadedCustomizationData() { return preLoadedCustomizationData; }
    public AdditionalInfoData getAdditionalInfoData() { return additionalInfoData; }
    public ActionItemData getAvailableQuantityReachedAction() { return availableQuantityReachedAction; }
    public void setAvailableQuantityReachedAction(ActionItemData value) { this.availableQuantityReachedAction = value; }
    public ColorData getCartItemBackground() { return cartItemBackground; }
    public void setCartItemBackground(ColorData value) { this.cartItemBackground = value; }
    public TagData getSuperAddonTag() { return superAddonTag; }
    public void setSuperAddonTag(TagData value) { this.superAddonTag = value; }
    public String getSuperAddOnSource() { return superAddOnSource; }
    public void setSuperAddOnSource(String value) { this.superAddOnSource = value; }
    public Nutrition getNutrition() { return nutrition; }
    public NutritionalData getNutritionalData() { return nutritionalData; }
    public MenuSearchTrackingData getMenuSearchTrackingData() { return menuSearchTrackingData; }
    public void setMenuSearchTrackingData(MenuSearchTrackingData value) { this.menuSearchTrackingData = value; }
    public String getSearchAlias() { return searchAlias; }
    public double getSearchPopularity() { return searchPopularity; }
    public boolean getForceOpenCustomizationBottomSheet() { return forceOpenCustomizationBottomSheet; }
    public Map<String, String> getBoldWordsName() { return boldWordsName; }
    /**
     * Keeps one word per match type: a second call with the same matchType replaces the earlier
     * word. For example, adding ("exact", "paneer") and then ("exact", "tikka") leaves only
     * "tikka".
     */
    public void addBoldWordName(String matchType, String word) {
        if (boldWordsName == null) boldWordsName = new java.util.HashMap<>();
        boldWordsName.put(matchType, word);
    }
    /**
     * Does nothing while the map has never been created, and it leaves the map in place even when
     * it becomes empty, so getBoldWordsName can return an empty map as well as null.
     */
    public void removeBoldWordName(String matchType) {
        if (boldWordsName != null) boldWordsName.remove(matchType);
    }
    public boolean getAllowDefaultSelectionOverriding() { return allowDefaultSelectionOverriding; }
    public void setAllowDefaultSelectionOverriding(boolean value) { this.allowDefaultSelectionOverriding = value; }
    public boolean isAllowDefaultSelectionOverriding() { return allowDefaultSelectionOverriding; }
    public BoxDetails getBoxDetails() { return boxDetails; }
    public ComboDetails getComboDetails() { return comboDetails; }
    public TextData getDisabledText() { return disabledText; }
    public boolean isGoldApplicable() { return goldApplicable; }
    public boolean isCategoryFavorite() { return categoryFavorite; }
    public void setCategoryFavorite(boolean value) { this.categoryFavorite = value; }
    public boolean isAutoAdd() { return autoAdd; }
    public int getAutoAddQuantity() { return autoAddQuantity; }
    public MenuCustomizationSnippetsData getCustomizationSnippets() { return customizationSnippets; }
    public void setCustomizationSnippets(MenuCustomizationSnippetsData value) { this.customizationSnippets = value; }
    public MenuCustomizationSnippetIds getMenuCustomizationSnippetsIds() { return menuCustomizationSnippetsIds; }
    public String getDisplayQuantity() { return displayQuantity; }
    public PreviousRatingData getPreviousRatingData() { return previousRatingData; }
    public ButtonData getBottomButton() { return bottomButton; }
    public boolean shouldDisableThumbnail() { return disableThumbnail; }
    public List<ItemSecondaryInfoData> getItemSecondaryInfoDataList() { return itemSecondaryInfoDataList; }
    public List<String> getChefInfo() { return chefInfo; }
    public ArrayList<String> getAllowedItemsId() { return allowedItemsId; }
    public InclusionListData getInclusionList() { return inclusionList; }
    public ActionItemData getCustomisationBottomSnackBarClickAction() { return customisationBottomSnackBarClickAction; }
    public FoodTag getCustomisationTag() { return customisationTag; }
    public void setCustomisationTag(FoodTag value) { this.customisationTag = value; }
    public String getCustomisationTagSlug() { return customisationTagSlug; }
    public String getDisplayMenuText() { return displayMenuText; }
    public void setDisplayMenuText(String value) { this.displayMenuText = value; }
    public AccessibilityVoiceOverData getContentDescription() { return contentDescription; }
    public String getLastCustomization() { return lastCustomization; }
    public String getItemListingSource() { return itemListingSource; }
    public int getTaxId() { return taxId; }
    public boolean isMrpItem() { return mrpItem; }
    public boolean isTaxInclusive() { return taxInclusive; }
    public ArrayList<String> getTagIds() { return tagIds; }
    public String getContents() { return contents; }
    public ArrayList<String> getCheckoutTags() { return checkoutTags; }
    public String getServes() { return serves; }
    public boolean isAlwaysShowOnCheckout() { return alwaysShowOnCheckout; }
    public String getAddedBottomText() { return addedBottomText; }
    public String getNotAddedBottomText() { return notAddedBottomText; }
    public boolean isTreatsFreeDish() { return treatsFreeDish; }
    public int getDurationId() { return durationId; }
    public boolean isPlan() { return plan; }
    public String getRemovePopupTitle() { return removePopupTitle; }
    public String getRemovePopupText() { return removePopupText; }
    public String getItemAutoAddToastMessage() { return itemAutoAddToastMessage; }
    public String getPlanNotAddedCartBottomText() { return planNotAddedCartBottomText; }
    public String getItemAutoAlreadyAddedToastMessage() { return itemAutoAlreadyAddedToastMessage; }
    public int getFreedishQuantity() { return freedishQuantity; }
    public String getItem_metadata() { return item_metadata; }
    public String getInitialSource() { return initialSource; }
    public String getCurrentSource() { return currentSource; }
    public String getComboType() { return comboType; }
    public String getCartDescription() { return cartDescription; }
    public boolean isRepeatCustWithPartialSelection() { return repeatCustWithPartialSelection; }
    public boolean isEnableCustomisationOnCart() { return enableCustomisationOnCart; }


    /**
     * Gson builds parsed items through this constructor, which is why the field initializers hold
     * for keys the response leaves out.
     */
    public ZMenuItem() {
    }

    /**
     * A copy of item with the given quantity. With deepCopyGroups the groups and every option in
     * them are copied too (to any depth), so picks made on the copy leave item untouched; without
     * it the copy shares item's groups.
     */
    public ZMenuItem(ZMenuItem item, int quantity, boolean deepCopyGroups) {
        // Running this() first gives the initializer defaults, so a null item yields a fresh
        // default item that carries only the given quantity.
        this();
        if (item != null) {
            // Copies every field by reference, including all lists and maps, so up to here the
            // copy shares all of them with item.
            copyFrom(item);
            if (deepCopyGroups) {
                // Replaces only the shared groups list. Other lists, such as groupContainers, stay
                // shared.
                this.groups = copyGroups(item.groups);
            }
        }
        // Set last so the argument wins over the copied value: copying an item with quantity 5
        // using quantity 2 gives 2.
        this.quantity = quantity;
    }

    /**
     * Shallow copy by reflection over the fields declared on ZMenuItem itself. Fields added by a
     * subclass are not visited, and a field whose access fails is skipped silently and keeps its
     * default.
     */
    private void copyFrom(ZMenuItem item) {
        for (java.lang.reflect.Field f : ZMenuItem.class.getDeclaredFields()) {
            // Static fields belong to the class, not the instance, so they are left alone.
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            try {
                // Needed because every field is private; without it, f.get and f.set would throw
                // IllegalAccessException for each field, and the copy would end up with defaults
                // only.
                f.setAccessible(true);
                f.set(this, f.get(item));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /**
     * Keeps size and order: a null list gives null, and a null entry stays null at the same
     * position. How deep each group is copied depends on ZMenuGroup.deepCopy.
     */
    static ArrayList<ZMenuGroup> copyGroups(ArrayList<ZMenuGroup> groups) {
        if (groups == null) return null;
        ArrayList<ZMenuGroup> copy = new ArrayList<>(groups.size());
        for (ZMenuGroup group : groups) {
            copy.add(group == null ? null : group.deepCopy());
        }
        return copy;
    }

    /** A field-by-field copy; the groups list is shared with this item. */
    @Override
    public Object clone() {
        try {
            // Works because the class implements Cloneable. The result shares every list and map
            // with this item and keeps its quantity, unlike the copy constructor, which sets
            // quantity from its argument.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached while the class implements Cloneable; it turns the checked
            // exception into an error, so callers need no try block.
            throw new AssertionError(e);
        }
    }

    /** A copy whose groups and options are copies too. */
    ZMenuItem deepCopy() {
        // Passes the current quantity back in, so the copy differs from this item only in holding
        // its own group objects.
        return new ZMenuItem(this, quantity, true);
    }

    /** Kotlin callers also read and write the selection as isSelected / selected. */
    public void setSelected(boolean value) { this.isSelected = value; }
    public boolean getSelected() { return isSelected; }

    /** The restaurant id part of a vendor entity id ("12::3" gives "12"). */
    public String fetchResIdFromVendorId(String vendorEntityId) {
        // Works only on its argument and reads no field of this item. A null argument gives null.
        if (vendorEntityId == null) return null;
        // Cuts at the first separator, so "7::8::9" gives "7", and a value without "::" is
        // returned whole.
        int separatorIndex = vendorEntityId.indexOf("::");
        return separatorIndex < 0 ? vendorEntityId : vendorEntityId.substring(0, separatorIndex);
    }

    /** The item as the menu lists it: wrapper the server nests each item in. */
    public static class Container implements Serializable {
        /**
         * Null when the wrapper in the response has no item key, so callers must check before
         * using getMenuItem.
         */
        @SerializedName("item")
        @Expose
        private ZMenuItem menuItem;

        public ZMenuItem getMenuItem() { return menuItem; }
    }

    /** Nutrition facts shown on the item; only the calorie line is read. */
    public static class Nutrition implements Serializable {
        /**
         * Null when the nutrition object has no calorie key.
         */
        @SerializedName("calorie")
        @Expose
        private TitleSubtitle calorie;

        public TitleSubtitle getCalorie() { return calorie; }
    }

    /**
     * A pair of styled texts parsed from title and subtitle; either may be null when its key is
     * absent.
     */
    public static class TitleSubtitle implements Serializable {
        @SerializedName("title")
        @Expose
        private TextData title;

        @SerializedName("subtitle")
        @Expose
        private TextData subtitle;

        public TextData getTitle() { return title; }
        public TextData getSubtitle() { return subtitle; }
    }
}
