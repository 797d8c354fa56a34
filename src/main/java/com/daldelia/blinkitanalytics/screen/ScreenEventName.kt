package com.daldelia.blinkitanalytics.screen

/**
 * Maps each screen to the event string in event. Constant names and strings often differ (Cart is
 * "Cart Viewed", OrderHistory is "Order History Details Visit", Crystal is "Track Order Visit"),
 * so match on event, not on the constant name. OrderCancelBottomSheet and CancelOrderBottomSheet
 * are separate entries with different strings. Constant names also do not mirror ScreenType
 * (PrintPreviewScreen versus PrintPreview, GiftingPage versus GiftScreen), so any mapping between
 * the two enums has to be written out by hand.
 */
enum class ScreenEventName(val event: String) {

    /* Widgetized Screen */
    Widgetized(event = "Landing Pages Visit"),

    /* Locality Search Screen */
    PickLocality(event = "Pick Locality Visit"),

    /* Profile Screen */
    ProfileScreen(event = "Profile Visit"),

    /* Login Screen */
    LoginScreen(event = "Login Page Visit"),

    /* Search Screen */
    Search(event = "Search Page Visit"),

    /* Add Address Screen */
    AddAddress(event = "Add Address Visit"),

    /* Edit Address Screen */
    EditAddress(event = "Edit Address Visit"),

    /* Confirm Location Screen */
    ConfirmLocation(event = "Confirm Location Visit"),

    /* User (Saved) Address Screen */
    UserAddressScreen(event = "My Addresses Visit"),

    /* About Us Screen */
    AboutUs(event = "About Us Visit"),

    /* Wallet Screen */
    Wallet(event = "Wallet Visit"),

    /* PDP Screen */
    PDP(event = "Product Page Visit"),

    /* Cart Screen */
    Cart(event = "Cart Viewed"),

    /* Login Registration Screen */
    LoginRegistrationScreen(event = "Login Registration Page Visit"),

    /* Order Cancellation Bottom Sheet */
    OrderCancelBottomSheet(event = "Cancel Before Checkout Shown"),

    /* Order Cancel Bottom Sheet */
    CancelOrderBottomSheet(event = "Cancel Order Bottom Sheet Visit"),

    /* Add Edit Address Screen */
    AddEditAddress(event = "Enter Address Details Visit"),

    /* Onboarding Location (Bottom Sheet) Screen */
    OnboardingLocationSearch(event = "Onboarding Location Bottom Sheet Visit"),

    /* Home Screen */
    Homepage(event = "Homepage Visit"),

    /* Order History Details Screen */
    OrderDetails(event = "Order Details Visit"),

    /* Order History Screen */
    OrderHistory(event = "Order History Details Visit"),

    /* PLP Screen */
    PLP(event = "Product List Visit"),

    /* Gallery Screen */
    PDPGallery(event = "PDP Gallery Visit"),

    /* Track Order Screen */
    Crystal(event = "Track Order Visit"),

    /* Non Serviceable Screen */
    NonServiceableScreen(event = "Non Serviceable Screen Shown"),

    /* Print Preview Screen */
    PrintPreviewScreen(event = "Print Preview Page Visit"),

    /* Print FAQ Screen */
    PrintFAQ(event = "Print FAQ Visit"),

    /* Print Know More Screen */
    PrintKnowMore(event = "Print Know More Visit"),

    /* Coupon Screen */
    CouponsScreen(event = "Coupons Visit"),

    /* Alternatives Bottom Sheet */
    Alternatives(event = "Alternatives Bottom Sheet Visit"),

    /* Tips Bottom Sheet */
    TipsBottomSheet(event = "Tips Bottom Sheet Visit"),

    /* Promotions Bottom Sheet */
    PromotionsBottomSheet(event = "Promotion Bottom Sheet Visit"),

    /* Product Buy More Bottom Sheet */
    ProductBuyMoreBottomSheet(event = "Product Buy More Bottom Sheet Visit"),

    /* Age Consent Bottom Sheet */
    AgeConsentBottomSheet(event = "Age Consent Bottom Sheet Visit"),

    /* Gifting Page */
    GiftingPage(event = "Gifting Page Visit"),

    /* Gifting Message Bottom Sheet */
    GiftingMessageBottomSheet(event = "Gifting Message Bottom Sheet Visit")

}
