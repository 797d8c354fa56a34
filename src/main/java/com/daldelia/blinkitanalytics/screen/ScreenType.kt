/*
 * Enumerates screen kinds, each carrying a fixed screenName string that code can report instead of
 * the constant's own name. Because screenName is separate from the constant name, renaming a
 * constant leaves the reported string unchanged.
 */
package com.daldelia.blinkitanalytics.screen

enum class ScreenType(val screenName: String) {

    /**
     * Widgetized reports "Layout", not its constant name.
     */
    Widgetized(screenName = "Layout"),
    /**
     * None reports the literal string "None", so it can be reported like any other screen.
     */
    None(screenName = "None"),
    Home(screenName = "Homepage"),
    Cart(screenName = "Cart"),
    /**
     * The reported name differs from the constant: SearchAddressBottomSheet reports
     * "PickLocality".
     */
    SearchAddressBottomSheet(screenName = "PickLocality"),
    ProfileScreen(screenName = "Profile"),
    LoginScreen(screenName = "Login"),
    /**
     * Some names contain spaces ("Search Page") and others are joined ("AboutUs"), so string
     * comparisons against screenName must match exactly.
     */
    Search(screenName = "Search Page"),
    AddAddress(screenName = "Add Address"),
    EditAddress(screenName = "Edit Address"),
    ConfirmLocation(screenName = "Confirm Location"),
    UserAddressScreen(screenName = "Addresses"),
    AboutUs(screenName = "AboutUs"),
    Wallet(screenName = "Wallet"),
    PDP(screenName = "Product Page"),
    LoginRegistrationScreen(screenName = "LoginRegistration"),
    OrderCancelBottomSheet(screenName = "Cancel Before Checkout"),
    CancelOrderSheet(screenName = "Cancel Order Bottom Sheet"),
    AddEditAddress(screenName = "AddEditAddress"),
    OnboardingLocationSearch(screenName = "OnboardingLocation"),
    PLP(screenName = "Product List"),
    PDPGallery(screenName = "PDP Gallery"),
    Collection(screenName = "Collection"),
    Crystal(screenName = "Track Order"),
    OrderDetails(screenName = "Order Details"),
    OrderHistory(screenName = "Order History"),
    /**
     * NonServiceable reports the short string "NSA" as it stands.
     */
    NonServiceable(screenName = "NSA"),
    PrintLanding(screenName = "PrintLanding"),
    PrintPreview(screenName = "PrintPreview"),
    CouponsScreen(screenName = "Coupons"),
    ProductBuyMoreBottomSheet(screenName = "ProductBuyMoreBottomSheet"),
    AlternativesScreen(screenName = "Alternatives"),
    TipsScreen(screenName = "TipsScreen"),
    AgeConsentBottomSheet(screenName = "AgeConsentBottomSheet"),
    GiftScreen(screenName = "Gift Page"),
    GiftMessageBottomSheet(screenName = "Gift Message Bottom Sheet")

}
