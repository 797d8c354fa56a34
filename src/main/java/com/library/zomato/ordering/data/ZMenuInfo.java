/*
 * Carries the whole menu response as Gson parses it, plus a few values filled in later. List data
 * comes in pairs: a serialized container list read from the response, and a transient flat list of
 * unwrapped objects that callers fill through the matching setter. Until that happens the flat
 * lists are empty, or null for charges and cart categories. Most other fields are plain response
 * values with getters, and setters near the end let values be replaced after parsing. Several
 * fields start with a non-default value that survives when their key is missing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.dine.DineRunningOrderData;
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig;
import com.library.zomato.ordering.data.social.SocialButton;
import com.library.zomato.ordering.db.SavedCartIdentifier;
import com.library.zomato.ordering.menucart.helpers.MenuOfflineSearchConfig;
import com.library.zomato.ordering.menucart.models.CallServerData;
import com.library.zomato.ordering.menucart.models.CheckoutButtonData;
import com.library.zomato.ordering.menucart.models.LimitItemData;
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailData;
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData;
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardData;
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData;
import com.library.zomato.ordering.restaurant.data.CookInfoData;
import com.library.zomato.ordering.restaurant.data.SubRestaurantInfoData;
import com.zomato.ui.android.fab.MenuFabButtonData;
import com.zomato.ui.lib.data.action.AlertActionData;
import com.zomato.ui.lib.data.action.BlockerItemData;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A restaurant's menu as the menu API sends it: the restaurant, its menus/categories/items (sent
 * nested in containers and flattened by the menu parser into menus, menuTabs, items, charges and
 * cartCategories), offers, the currency, and the configs the menu and cart screens read.
 */
public class ZMenuInfo implements Serializable {

    /**
     * Replaceable through setRestaurant, unlike most response fields here, which have getters
     * only.
     */
    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;
    /**
     * Parsed from the response but swappable later through setBottomStickyText near the end of the
     * class.
     */
    @SerializedName("bottom_sticky_text")
    @Expose
    private BottomStickyText bottomStickyText;
    /**
     * Transient like the other flat lists, so Gson and Java serialization skip it. After Java
     * deserialization it is null, not empty, because field initializers do not run for a
     * serializable class then.
     */
    private transient ArrayList<ZMenu> menus = new ArrayList<>();
    /**
     * Raw menus as the response nests them; getMenuContainers hands back this live list.
     */
    @SerializedName("menus")
    @Expose
    private ArrayList<ZMenu.Container> menuContainers = new ArrayList<>();
    /**
     * Pairs with menuTabContainers below and stays empty until setMenuTabs replaces it.
     */
    private transient ArrayList<ZMenuTab> menuTabs = new ArrayList<>();
    @SerializedName("menu_tabs")
    @Expose
    private ArrayList<ZMenuTab.Container> menuTabContainers = new ArrayList<>();
    private transient ArrayList<ZMenuItem> items = new ArrayList<>();
    /**
     * The response's item list, still wrapped; the unwrapped items sit in the transient list above
     * and are set through setItems.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<ZMenuItem.Container> itemContainers = new ArrayList<>();
    /**
     * Starts null, unlike the flat lists above. Right after parsing, getCharges().size() throws
     * NullPointerException while getChargeContainers() already holds the parsed wrappers, so
     * callers must check for null.
     */
    private transient ArrayList<ZMenuCharge> charges;
    /**
     * Each Container wraps one ZMenuCharge, and its charge field may be null, so unwrapping has to
     * skip empty wrappers.
     */
    @SerializedName("charges")
    @Expose
    private ArrayList<ZMenuCharge.Container> chargeContainers = new ArrayList<>();
    /**
     * Also null until setCartCategories runs, while its container list below starts empty.
     */
    private transient ArrayList<CartCategory> cartCategories;
    /**
     * Starts empty, and Gson replaces it with a new list when the key is present.
     */
    @SerializedName("cart_categories")
    @Expose
    private ArrayList<CartCategory.Container> cartCategoriesContainers = new ArrayList<>();
    /**
     * No initializer, so it is null rather than empty when the response omits the key.
     */
    @SerializedName("reference_menus")
    @Expose
    private ArrayList<ZMenu.Container> referenceMenuContainers;
    /**
     * Null when absent. ZMenuGroup.Container.getInstance can make a separate deep copy of any
     * entry and leaves the entry it copies unchanged.
     */
    @SerializedName("modifier_groups")
    @Expose
    private ArrayList<ZMenuGroup.Container> modifierGroups;
    @SerializedName("flatten_modifier_groups")
    @Expose
    private boolean flattenModifierGroups;
    /**
     * Null when absent, as are the other lists declared without an initializer, such as offers,
     * foodTags, limits and blockerItems.
     */
    @SerializedName("customization_snippets")
    @Expose
    private List<SnippetResponseData> customizationSnippets;
    /**
     * Has no JSON key; it stays 0.0 until setExtraChargeMinOrder stores a value.
     */
    private double extraChargeMinOrder;
    @SerializedName("promos_on_menu")
    @Expose
    private PromosOnMenu promosOnMenu;
    @SerializedName("currency_suffix")
    @Expose
    private boolean currencySuffix;
    /**
     * currency and currencyCode come from separate keys and are read independently, so either may
     * be null while the other is set.
     */
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("menu_config")
    @Expose
    private MenuConfig menuConfig;
    @SerializedName("menu_color_config")
    @Expose
    private MenuColorConfig menuColorConfig;
    /**
     * offers and additionalOffers are separate lists from separate keys; neither is merged into
     * the other here, and neither touches offerData.
     */
    @SerializedName("offers")
    @Expose
    private List<Offer> offers;
    @SerializedName("additional_offers")
    @Expose
    private List<Offer> additionalOffers;
    /**
     * Has a setter, so it can be replaced after parsing, as in ZMenuCategory and ZMenuGroup.
     */
    @SerializedName("offer_data")
    @Expose
    private BaseOfferData offerData;
    /**
     * Starts as SavedCartIdentifier.O2_CART and keeps it when the key is missing, because Gson
     * fills fields on an object made by the no-argument constructor. An explicit JSON null would
     * set it to null.
     */
    @SerializedName("saved_cart_identifier")
    @Expose
    private SavedCartIdentifier savedCartIdentifier = SavedCartIdentifier.O2_CART;
    @SerializedName("food_tags")
    @Expose
    private List<FoodTag> foodTags;
    @SerializedName("header_data")
    @Expose
    private HeaderData headerData;
    @SerializedName("saved_cart_aerobar_data")
    @Expose
    private SavedCartAerobarData savedCartAerobarData;
    /**
     * Kept as the raw string from postback_params; nothing here parses it.
     */
    @SerializedName("postback_params")
    @Expose
    private String postBackParams;
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * 0.0 when absent. It is separate from minimumOrderValues below and from extraChargeMinOrder,
     * which is set through its setter.
     */
    @SerializedName("min_order")
    @Expose
    private double minOrder;
    @SerializedName("minimum_order_values")
    @Expose
    private List<MinimumOrderValue> minimumOrderValues;
    @SerializedName("hero_rail_data")
    @Expose
    private HeroRailData heroRailData;
    @SerializedName("tax_display_string")
    @Expose
    private String taxDisplayString;
    @SerializedName("checkout_button_data")
    @Expose
    private CheckoutButtonData checkoutButtonData;
    @SerializedName("saved_query_params")
    @Expose
    private List<String> savedQueryParams;
    @SerializedName("auto_scroll_to_section")
    @Expose
    private AutoScrollToSection autoScrollToSection;
    /**
     * An ArrayList, unlike bottomSnippets, which is a List, so setTopSnippets must be given an
     * ArrayList.
     */
    @SerializedName("top_snippets")
    @Expose
    private ArrayList<SnippetResponseData> topSnippets;
    @SerializedName("bottom_snippets")
    @Expose
    private List<SnippetResponseData> bottomSnippets;
    @SerializedName("service_type")
    @Expose
    private String serviceType;
    /**
     * Parsed from the response, whereas the subzone field below is transient.
     */
    @SerializedName("user_selected_address")
    @Expose
    private UserAddress userSelectedAddress;
    /** Read from the name: the user's delivery subzone, used when no full address is selected. The JSON key is unknown, so it is not parsed (transient). */
    private transient com.library.zomato.ordering.location.model.ZomatoLocation userDeliverySubzone;
    @SerializedName("hide_category_tab")
    @Expose
    private boolean hideCategoryTab;
    /**
     * A Boolean, so null means the key was not sent. Unboxing it without a null check, for example
     * in if (getDisableStickyHeader()), would throw NullPointerException.
     */
    @SerializedName("disable_sticky_header")
    @Expose
    private Boolean disableStickyHeader;
    @SerializedName("kitchen_closed_error_dialog")
    @Expose
    private AlertActionData kitchenClosedErrorDialog;
    @SerializedName("zero_subtotal_allowed")
    @Expose
    private boolean zeroSubtotalAllowed;
    @SerializedName("template_config")
    @Expose
    private List<TemplateConfig> templateConfig;
    @SerializedName("item_select_sheet_configs")
    @Expose
    private List<OfferItemSelectionSheetModel> itemSelectSheetConfigs;
    @SerializedName("bookmark_request_config")
    @Expose
    private BoomarkRequestConfig bookmarkRequestConfig;
    /**
     * Read through shouldFilterCustomisations rather than an is-getter.
     */
    @SerializedName("filter_customisations")
    @Expose
    private boolean filterCustomisations;
    @SerializedName("customisation_config")
    @Expose
    private CustomisationConfig customisationConfig;
    /**
     * Has a setter, so it can be replaced after parsing.
     */
    @SerializedName("gold")
    @Expose
    private OrderGoldData goldData;
    @SerializedName("menu_item_carousel_enabled")
    @Expose
    private boolean menuItemCarouselEnabled;
    @SerializedName("menu_item_carousel_auto_scroll_enabled")
    @Expose
    private boolean menuItemCarouselAutoScrollEnabled;
    @SerializedName("sub_res_info")
    @Expose
    private ArrayList<SubRestaurantInfoData> subResInfo;
    @SerializedName("cook_info")
    @Expose
    private ArrayList<CookInfoData> cookInfo;
    /**
     * Read through shouldAutoOpenCart; false when absent.
     */
    @SerializedName("auto_open_cart")
    @Expose
    private boolean autoOpenCart;
    @SerializedName("hide_promo_button_on_menu")
    @Expose
    private boolean hidePromoButtonOnMenu;
    @SerializedName("interstitial_config")
    @Expose
    private InterstitialConfigData interstitialConfigData;
    @SerializedName("menu_fab_button")
    @Expose
    private MenuFabButtonData menuFabButtonData;
    @SerializedName("pin_required")
    @Expose
    private boolean pinRequired;
    @SerializedName("ivr_verification_flag")
    @Expose
    private boolean ivrVerificationFlag;
    @SerializedName("accept_below_min_order")
    @Expose
    private boolean acceptBelowMinOrder;
    @SerializedName("res_type")
    @Expose
    private String resType;
    @SerializedName("limits")
    @Expose
    private List<LimitItemData> limits;
    @SerializedName("unavailable_items_bottom_sheet")
    @Expose
    private UnavailableItemsBottomSheetData unavailableItemsBottomSheetData;
    /**
     * Defaults to true and keeps it when the key is absent, like showItemsFilter and the offline
     * search config below.
     */
    @SerializedName("should_show_saved_cart")
    @Expose
    private boolean shouldShowSavedCart = true;
    @SerializedName("cart_cache_config")
    @Expose
    private CartCacheConfig cartCacheConfig;
    /**
     * Has a setter, so a value from the response can be overwritten after parsing.
     */
    @SerializedName("menu_session_context_params")
    @Expose
    private String menuSessionContextParams;
    /**
     * Same type as previousOrderRailData below but filled from its own key, so the two are
     * independent.
     */
    @SerializedName("cart_items_to_keep")
    @Expose
    private com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailData cartItemsToKeep;
    @SerializedName("filter_tooltip")
    @Expose
    private com.zomato.ui.lib.data.tooltip.TooltipData filterTooltip;
    @SerializedName("multi_media_identifier")
    @Expose
    private com.zomato.ui.atomiclib.data.image.ImageData multiMediaIdentifier;
    @SerializedName("previous_order_rail_data")
    @Expose
    private PreviousOrderRailData previousOrderRailData;
    @SerializedName("items_card_data")
    @Expose
    private ItemsCardData itemsCardData;
    @SerializedName("social_buttons")
    @Expose
    private List<SocialButton> socialButtons;
    @SerializedName("show_items_filter")
    @Expose
    private boolean showItemsFilter = true;
    /**
     * A fresh config object by default, so getMenuOfflineSearchConfig returns non-null unless the
     * response sends an explicit null.
     */
    @SerializedName("menu_offline_search_config")
    @Expose
    private MenuOfflineSearchConfig menuOfflineSearchConfig = new MenuOfflineSearchConfig();
    /**
     * Null when absent; setMenuSearchData can replace it later.
     */
    @SerializedName("menu_search_data")
    @Expose
    private MenuSearchData menuSearchData;
    @SerializedName("item_image_expandable")
    @Expose
    private boolean itemImageExpandable;
    // Read by the customisation sheet as whether item descriptions are truncated. No response key
    // for it appears anywhere, so none is named here; true keeps the sheet's own default.
    private boolean shouldExpandCustomisationDesc = true;
    // The explore-flow error dialog the menu posts instead of adding an item, and whether the
    // restaurant has logistics (sent with the menu-viewed event). No response key for either
    // appears anywhere, so none is named.
    private AlertActionData exploreMenuFlowErrorDialog;
    private boolean hasLogistics;
    /**
     * Can be replaced through setErrorStateData. shouldHideDefaultErrorState at the end is a
     * separate flag.
     */
    @SerializedName("error_state_data")
    @Expose
    private ErrorStateData errorStateData;
    @SerializedName("social_onboarding_animation")
    @Expose
    private SocialOnBoardingAnimation socialOnBoardingAnimation;
    @SerializedName("item_assets_data")
    @Expose
    private ItemAssetsData itemAssetsData;
    /**
     * Settable after parsing through setCallServerData.
     */
    @SerializedName("call_server_data")
    @Expose
    private CallServerData callServerData;
    @SerializedName("search_auto_suggestion")
    @Expose
    private SearchAutoSuggestion searchAutoSuggestion;
    @SerializedName("dine_running_order_data")
    @Expose
    private DineRunningOrderData dineRunningOrderData;
    @SerializedName("category_config")
    @Expose
    private CategoryConfig categoryConfig;
    /**
     * 0.0 when absent, as for every primitive double here.
     */
    @SerializedName("delivery_charge")
    @Expose
    private double deliveryCharge;
    /**
     * Replaceable through setBottomButtons; null when absent.
     */
    @SerializedName("bottom_buttons")
    @Expose
    private BottomButtons bottomButtons;
    @SerializedName("tab_snippet")
    @Expose
    private SnippetResponseData tabSnippet;
    @SerializedName("blocker_items")
    @Expose
    private List<BlockerItemData> blockerItems;

    public Restaurant getRestaurant() { return restaurant; }
    public void setRestaurant(Restaurant value) { this.restaurant = value; }
    public BottomStickyText getBottomStickyText() { return bottomStickyText; }
    /**
     * Returns the live list, not a copy, so adding to it changes this instance. After
     * setMenus(null) it returns null.
     */
    public ArrayList<ZMenu> getMenus() { return menus; }
    public void setMenus(ArrayList<ZMenu> value) { this.menus = value; }
    /**
     * Has no setter beside it; setMenuContainers sits with the setters near the end.
     */
    public ArrayList<ZMenu.Container> getMenuContainers() { return menuContainers; }
    public ArrayList<ZMenuTab> getMenuTabs() { return menuTabs; }
    public void setMenuTabs(ArrayList<ZMenuTab> value) { this.menuTabs = value; }
    public ArrayList<ZMenuTab.Container> getMenuTabContainers() { return menuTabContainers; }
    public ArrayList<ZMenuItem> getItems() { return items; }
    public void setItems(ArrayList<ZMenuItem> value) { this.items = value; }
    public ArrayList<ZMenuItem.Container> getItemContainers() { return itemContainers; }
    public ArrayList<ZMenuCharge> getCharges() { return charges; }
    /**
     * setCharges and setCartCategories store the caller's list itself, so later edits by the
     * caller show through here.
     */
    public void setCharges(ArrayList<ZMenuCharge> value) { this.charges = value; }
    public ArrayList<ZMenuCharge.Container> getChargeContainers() { return chargeContainers; }
    public ArrayList<CartCategory> getCartCategories() { return cartCategories; }
    public void setCartCategories(ArrayList<CartCategory> value) { this.cartCategories = value; }
    public ArrayList<CartCategory.Container> getCartCategoriesContainers() { return cartCategoriesContainers; }
    public ArrayList<ZMenu.Container> getReferenceMenuContainers() { return referenceMenuContainers; }
    public ArrayList<ZMenuGroup.Container> getModifierGroups() { return modifierGroups; }
    public boolean isFlattenModifierGroups() { return flattenModifierGroups; }
    public List<SnippetResponseData> getCustomizationSnippets() { return customizationSnippets; }
    public double getExtraChargeMinOrder() { return extraChargeMinOrder; }
    public void setExtraChargeMinOrder(double value) { this.extraChargeMinOrder = value; }
    public PromosOnMenu getPromosOnMenu() { return promosOnMenu; }
    public boolean isCurrencySuffix() { return currencySuffix; }
    public String getCurrency() { return currency; }
    public String getCurrencyCode() { return currencyCode; }
    public MenuConfig getMenuConfig() { return menuConfig; }
    public MenuColorConfig getMenuColorConfig() { return menuColorConfig; }
    public List<Offer> getOffers() { return offers; }
    public List<Offer> getAdditionalOffers() { return additionalOffers; }
    public BaseOfferData getOfferData() { return offerData; }
    public void setOfferData(BaseOfferData value) { this.offerData = value; }
    /**
     * Returns O2_CART unless the response sent another value or an explicit null.
     */
    public SavedCartIdentifier getSavedCartIdentifier() { return savedCartIdentifier; }
    public List<FoodTag> getFoodTags() { return foodTags; }
    public HeaderData getHeaderData() { return headerData; }
    public SavedCartAerobarData getSavedCartAerobarData() { return savedCartAerobarData; }
    public String getPostBackParams() { return postBackParams; }
    public User getUser() { return user; }
    public double getMinOrder() { return minOrder; }
    public List<MinimumOrderValue> getMinimumOrderValues() { return minimumOrderValues; }
    public HeroRailData getHeroRailData() { return heroRailData; }
    public String getTaxDisplayString() { return taxDisplayString; }
    public CheckoutButtonData getCheckoutButtonData() { return checkoutButtonData; }
    public List<String> getSavedQueryParams() { return savedQueryParams; }
    public AutoScrollToSection getAutoScrollToSection() { return autoScrollToSection; }
    public ArrayList<SnippetResponseData> getTopSnippets() { return topSnippets; }
    public List<SnippetResponseData> getBottomSnippets() { return bottomSnippets; }
    public String getServiceType() { return serviceType; }
    public UserAddress getUserSelectedAddress() { return userSelectedAddress; }
    public com.library.zomato.ordering.location.model.ZomatoLocation getUserDeliverySubzone() { return userDeliverySubzone; }
    public boolean getHideCategoryTab() { return hideCategoryTab; }
    public Boolean getDisableStickyHeader() { return disableStickyHeader; }
    public AlertActionData getKitchenClosedErrorDialog() { return kitchenClosedErrorDialog; }
    public boolean isZeroSubtotalAllowed() { return zeroSubtotalAllowed; }
    public List<TemplateConfig> getTemplateConfig() { return templateConfig; }
    public List<OfferItemSelectionSheetModel> getItemSelectSheetConfigs() { return itemSelectSheetConfigs; }
    /**
     * Declared among the getters, yet parsed like any annotated field, since Gson does not depend
     * on where a field is declared.
     */
    @SerializedName("offer_quick_nav_strip") @Expose private List<com.library.zomato.ordering.menucart.rv.data.quicknavstrip.OfferItemSelectCardData> offerQuickNavStrip;
    public List<com.library.zomato.ordering.menucart.rv.data.quicknavstrip.OfferItemSelectCardData> getOfferQuickNavStrip() { return offerQuickNavStrip; }
    public BoomarkRequestConfig getBookmarkRequestConfig() { return bookmarkRequestConfig; }
    public boolean shouldFilterCustomisations() { return filterCustomisations; }
    public CustomisationConfig getCustomisationConfig() { return customisationConfig; }
    public OrderGoldData getGoldData() { return goldData; }
    public void setGoldData(OrderGoldData value) { this.goldData = value; }
    public boolean isMenuItemCarouselEnabled() { return menuItemCarouselEnabled; }
    public boolean isMenuItemCarouselAutoScrollEnabled() { return menuItemCarouselAutoScrollEnabled; }
    public ArrayList<SubRestaurantInfoData> getSubResInfo() { return subResInfo; }
    public ArrayList<CookInfoData> getCookInfo() { return cookInfo; }
    public boolean shouldAutoOpenCart() { return autoOpenCart; }
    public boolean shouldHidePromoButtonOnMenu() { return hidePromoButtonOnMenu; }
    public InterstitialConfigData getInterstitialConfigData() { return interstitialConfigData; }
    public MenuFabButtonData getMenuFabButtonData() { return menuFabButtonData; }
    public boolean isPinRequired() { return pinRequired; }
    public boolean isIvrVerificationFlag() { return ivrVerificationFlag; }
    public boolean isAcceptBelowMinOrder() { return acceptBelowMinOrder; }
    public String getResType() { return resType; }
    public List<LimitItemData> getLimits() { return limits; }
    public UnavailableItemsBottomSheetData getUnavailableItemsBottomSheetData() { return unavailableItemsBottomSheetData; }
    public boolean isShouldShowSavedCart() { return shouldShowSavedCart; }
    public CartCacheConfig getCartCacheConfig() { return cartCacheConfig; }
    public String getMenuSessionContextParams() { return menuSessionContextParams; }
    public void setMenuSessionContextParams(String value) { this.menuSessionContextParams = value; }
    public com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailData getCartItemsToKeep() { return cartItemsToKeep; }
    public com.zomato.ui.lib.data.tooltip.TooltipData getFilterTooltip() { return filterTooltip; }
    public com.zomato.ui.atomiclib.data.image.ImageData getMultiMediaIdentifier() { return multiMediaIdentifier; }
    public PreviousOrderRailData getPreviousOrderRailData() { return previousOrderRailData; }
    public ItemsCardData getItemsCardData() { return itemsCardData; }
    public List<SocialButton> getSocialButtons() { return socialButtons; }
    /**
     * True unless the response sends false.
     */
    public boolean getShowItemsFilter() { return showItemsFilter; }
    public MenuOfflineSearchConfig getMenuOfflineSearchConfig() { return menuOfflineSearchConfig; }
    public MenuSearchData getMenuSearchData() { return menuSearchData; }
    public boolean isItemImageExpandable() { return itemImageExpandable; }
    public boolean getShouldExpandCustomisationDesc() { return shouldExpandCustomisationDesc; }
    public AlertActionData getExploreMenuFlowErrorDialog() { return exploreMenuFlowErrorDialog; }
    public boolean isHasLogistics() { return hasLogistics; }
    public ErrorStateData getErrorStateData() { return errorStateData; }
    public SocialOnBoardingAnimation getSocialOnBoardingAnimation() { return socialOnBoardingAnimation; }
    public void setSocialOnBoardingAnimation(SocialOnBoardingAnimation value) { this.socialOnBoardingAnimation = value; }
    public ItemAssetsData getItemAssetsData() { return itemAssetsData; }
    public CallServerData getCallServerData() { return callServerData; }
    public void setCallServerData(CallServerData value) { this.callServerData = value; }
    public SearchAutoSuggestion getSearchAutoSuggestion() { return searchAutoSuggestion; }
    public DineRunningOrderData getDineRunningOrderData() { return dineRunningOrderData; }
    public CategoryConfig getCategoryConfig() { return categoryConfig; }
    public double getDeliveryCharge() { return deliveryCharge; }
    public BottomButtons getBottomButtons() { return bottomButtons; }
    public SnippetResponseData getTabSnippet() { return tabSnippet; }
    /**
     * Null when the key is absent, so callers should guard before iterating.
     */
    public List<BlockerItemData> getBlockerItems() { return blockerItems; }

    // Setters for the fields the V2 menu response (ResMenuDataFetcherV2Impl) merges into the first
    // tab's menu info.
    public void setMenuContainers(ArrayList<ZMenu.Container> value) { this.menuContainers = value; }
    /**
     * Each of these setters swaps the whole reference. For example, groups copied earlier through
     * ZMenuGroup.Container.getInstance keep their own state and do not see a list set here.
     */
    public void setModifierGroups(ArrayList<ZMenuGroup.Container> value) { this.modifierGroups = value; }
    public void setFoodTags(List<FoodTag> value) { this.foodTags = value; }
    public void setPromosOnMenu(PromosOnMenu value) { this.promosOnMenu = value; }
    public void setAdditionalOffers(List<Offer> value) { this.additionalOffers = value; }
    public void setOffers(List<Offer> value) { this.offers = value; }
    public void setTemplateConfig(List<TemplateConfig> value) { this.templateConfig = value; }
    public void setAutoScrollToSection(AutoScrollToSection value) { this.autoScrollToSection = value; }
    public void setItemsCardData(ItemsCardData value) { this.itemsCardData = value; }
    public void setCategoryConfig(CategoryConfig value) { this.categoryConfig = value; }
    public void setTopSnippets(ArrayList<SnippetResponseData> value) { this.topSnippets = value; }
    public void setErrorStateData(ErrorStateData value) { this.errorStateData = value; }
    public void setCookInfo(ArrayList<CookInfoData> value) { this.cookInfo = value; }
    public void setMenuSearchData(MenuSearchData value) { this.menuSearchData = value; }
    public void setBottomButtons(BottomButtons value) { this.bottomButtons = value; }
    /**
     * Each setter stores its argument as given, including null, with no check.
     */
    public void setBottomStickyText(BottomStickyText value) { this.bottomStickyText = value; }

    // Only the V2 menu response sets these (see above).
    @SerializedName("horizontal_scrollable_items")
    @Expose
    private HorizontalScrollableItemsData horizontalScrollableItemsData;
    @SerializedName("superhit_card")
    @Expose
    private com.library.zomato.ordering.menucart.rv.data.SuperHitCardData superHitCardData;
    /**
     * A Boolean with no default, so null, true and false are three distinct states: not sent, on
     * and off.
     */
    @SerializedName("enable_customisation_delta_prices")
    @Expose
    private Boolean enableCustomisationDeltaPrices;
    /**
     * A primitive, so an absent key and an explicit false both read as false.
     */
    @SerializedName("should_hide_default_error_state")
    @Expose
    private boolean shouldHideDefaultErrorState;
    public HorizontalScrollableItemsData getHorizontalScrollableItemsData() { return horizontalScrollableItemsData; }
    /**
     * Stores the argument as given; passing null clears a parsed value.
     */
    public void setHorizontalScrollableItemsData(HorizontalScrollableItemsData value) { this.horizontalScrollableItemsData = value; }
    public com.library.zomato.ordering.menucart.rv.data.SuperHitCardData getSuperHitCardData() { return superHitCardData; }
    public void setSuperHitCardData(com.library.zomato.ordering.menucart.rv.data.SuperHitCardData value) { this.superHitCardData = value; }
    /**
     * Can return null; unboxing it to boolean without a check would throw NullPointerException.
     */
    public Boolean getEnableCustomisationDeltaPrices() { return enableCustomisationDeltaPrices; }
    public void setEnableCustomisationDeltaPrices(Boolean value) { this.enableCustomisationDeltaPrices = value; }
    public boolean getShouldHideDefaultErrorState() { return shouldHideDefaultErrorState; }
    public void setShouldHideDefaultErrorState(boolean value) { this.shouldHideDefaultErrorState = value; }

}
