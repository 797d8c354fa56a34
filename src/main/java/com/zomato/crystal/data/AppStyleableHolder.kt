/*
 * Holds the attribute-ID arrays that styled views read their XML attributes through, inside one
 * object that also serves as a KeyedEvent keyed by its canonical class name. Each array has the
 * shape Context.obtainStyledAttributes takes: the position of an ID in the array is the index the
 * resulting TypedArray uses for it, so inserting, removing or reordering an entry shifts the index
 * every reader of that array depends on. Every field is a @JvmField, so Java reads it as a static
 * field without a getter. IDs come from android.R, com.appsflyer.R and com.application.zomato.R,
 * and several IDs recur across arrays at different positions.
 */
package com.zomato.crystal.data


object AppStyleableHolder : com.zomato.commons.events.KeyedEvent {

    /**
     * Refers to this same object, not a copy; instanceC below does too, so all three names give
     * one instance.
     */
    @kotlin.jvm.JvmField
    val instanceB = AppStyleableHolder
    @kotlin.jvm.JvmField
    val instanceC = AppStyleableHolder
    /**
     * Two entries: keylines at index 0 and statusBarBackground at index 1, both from
     * com.appsflyer.R.
     */
    @kotlin.jvm.JvmField
    val coordinatorLayoutAttrs = intArrayOf(
        com.appsflyer.R.attr.keylines, com.appsflyer.R.attr.statusBarBackground
    )
    /**
     * Seven entries; layout_gravity is the only framework ID and sits at index 0, ahead of the six
     * com.appsflyer.R IDs, so layout_keyline is read at index 6.
     */
    @kotlin.jvm.JvmField
    val layoutParamsAttrs = intArrayOf(
        android.R.attr.layout_gravity, com.appsflyer.R.attr.layout_anchor, com.appsflyer.R.attr.layout_anchorGravity, com.appsflyer.R.attr.layout_behavior, com.appsflyer.R.attr.layout_dodgeInsetEdges, com.appsflyer.R.attr.layout_insetEdge, com.appsflyer.R.attr.layout_keyline
    )
    /**
     * Ten ci_ attributes in alphabetical order, so ci_animator is index 0 and ci_width is index 9.
     */
    @kotlin.jvm.JvmField
    val circleIndicatorAttrs = intArrayOf(
        com.application.zomato.R.attr.ci_animator, com.application.zomato.R.attr.ci_animator_reverse, com.application.zomato.R.attr.ci_drawable, com.application.zomato.R.attr.ci_drawable_unselected, com.application.zomato.R.attr.ci_gravity, com.application.zomato.R.attr.ci_height, com.application.zomato.R.attr.ci_margin, com.application.zomato.R.attr.ci_orientation, com.application.zomato.R.attr.ci_resize, com.application.zomato.R.attr.ci_width
    )
    /**
     * A single entry, so delivery_rating is always read at index 0.
     */
    @kotlin.jvm.JvmField
    val deliveryRatingAttrs = intArrayOf(
        com.application.zomato.R.attr.delivery_rating
    )
    /**
     * Four entries; edittextstandard_force_bold is index 3 and is a different ID from the
     * force_bold in separatorAttrs.
     */
    @kotlin.jvm.JvmField
    val editTextStandardAttrs = intArrayOf(
        com.application.zomato.R.attr.editextstandard_type, com.application.zomato.R.attr.edittextstandard_custom_hint_color, com.application.zomato.R.attr.edittextstandard_custom_text_color, com.application.zomato.R.attr.edittextstandard_force_bold
    )
    /**
     * Six entries; button_text_color is index 3 here but index 1 in buttonTextAttrs, so each
     * reader must use the position from its own array.
     */
    @kotlin.jvm.JvmField
    val buttonAttrs = intArrayOf(
        com.application.zomato.R.attr.button_icon, com.application.zomato.R.attr.button_image, com.application.zomato.R.attr.button_text, com.application.zomato.R.attr.button_text_color, com.application.zomato.R.attr.fcb_disable, com.application.zomato.R.attr.float_icon_color
    )
    /**
     * A single entry, aspectRatio at index 0.
     */
    @kotlin.jvm.JvmField
    val aspectRatioAttrs = intArrayOf(
        com.application.zomato.R.attr.aspectRatio
    )
    /**
     * Seven entries, from interstitial_rating at index 0 to interstitial_rating_text_size at index
     * 6.
     */
    @kotlin.jvm.JvmField
    val interstitialRatingAttrs = intArrayOf(
        com.application.zomato.R.attr.interstitial_rating, com.application.zomato.R.attr.interstitial_rating_apply_background, com.application.zomato.R.attr.interstitial_rating_circle, com.application.zomato.R.attr.interstitial_rating_corner_radius, com.application.zomato.R.attr.interstitial_rating_icon_size, com.application.zomato.R.attr.interstitial_rating_show_strokes, com.application.zomato.R.attr.interstitial_rating_text_size
    )
    /**
     * Seven entries mixing generic names, such as font_type at 0 and text_color at 6, with the
     * iet_ ones.
     */
    @kotlin.jvm.JvmField
    val iconEditTextAttrs = intArrayOf(
        com.application.zomato.R.attr.font_type, com.application.zomato.R.attr.icon_text, com.application.zomato.R.attr.iet_country_code, com.application.zomato.R.attr.iet_text, com.application.zomato.R.attr.is_country_text_shown, com.application.zomato.R.attr.selector_is_right, com.application.zomato.R.attr.text_color
    )
    /**
     * Two distinct IDs, maxRecyclerViewHeight at 0 and max_recycler_view_height at 1, each read at
     * its own index.
     */
    @kotlin.jvm.JvmField
    val maxRecyclerViewAttrs = intArrayOf(
        com.application.zomato.R.attr.maxRecyclerViewHeight, com.application.zomato.R.attr.max_recycler_view_height
    )
    /**
     * A single entry, fabPosition at index 0.
     */
    @kotlin.jvm.JvmField
    val fabAttrs = intArrayOf(
        com.application.zomato.R.attr.fabPosition
    )
    /**
     * Six restaurant attributes; restaurant_snippet_type is last, at index 5.
     */
    @kotlin.jvm.JvmField
    val restaurantSnippetAttrs = intArrayOf(
        com.application.zomato.R.attr.restaurant_address, com.application.zomato.R.attr.restaurant_name, com.application.zomato.R.attr.restaurant_photos, com.application.zomato.R.attr.restaurant_rating, com.application.zomato.R.attr.restaurant_reviews, com.application.zomato.R.attr.restaurant_snippet_type
    )
    /**
     * Five entries; left_icon_src sits at index 1 here but at index 5 in actionViewAttrs.
     */
    @kotlin.jvm.JvmField
    val newzTextViewAttrs = intArrayOf(
        com.application.zomato.R.attr.icon_color, com.application.zomato.R.attr.left_icon_src, com.application.zomato.R.attr.newztextview_feedback, com.application.zomato.R.attr.newztextview_type, com.application.zomato.R.attr.ztextview_color
    )
    /**
     * Seven entries; show_bottom_separator and show_top_separator take indexes 0 and 1 here, while
     * the same IDs are 6 and 9 in actionViewAttrs and 7 and 10 in listItemAttrs.
     */
    @kotlin.jvm.JvmField
    val userInfoAttrs = intArrayOf(
        com.application.zomato.R.attr.show_bottom_separator, com.application.zomato.R.attr.show_top_separator, com.application.zomato.R.attr.user_blog, com.application.zomato.R.attr.user_followers, com.application.zomato.R.attr.user_image_url, com.application.zomato.R.attr.user_name, com.application.zomato.R.attr.user_reviews
    )
    /**
     * Seven entries; wishlist_action_enabled lacks the restaurantsnippet_ prefix but still sits
     * last, at index 6.
     */
    @kotlin.jvm.JvmField
    val restaurantSnippetBackgroundAttrs = intArrayOf(
        com.application.zomato.R.attr.restaurantsnippet_background_type, com.application.zomato.R.attr.restaurantsnippet_intrinsic_padding, com.application.zomato.R.attr.restaurantsnippet_intrinsic_padding_small, com.application.zomato.R.attr.restaurantsnippet_rest_image_alignment, com.application.zomato.R.attr.restaurantsnippet_ripple_feedback, com.application.zomato.R.attr.restaurantsnippet_show_rating_view, com.application.zomato.R.attr.wishlist_action_enabled
    )
    /**
     * A single entry, arrow_type at index 0.
     */
    @kotlin.jvm.JvmField
    val arrowAttrs = intArrayOf(
        com.application.zomato.R.attr.arrow_type
    )
    /**
     * Nine riv_ entries: the general riv_corner_radius at 2 comes before the four per-corner radii
     * at 3 to 6, and riv_oval is last at 8.
     */
    @kotlin.jvm.JvmField
    val roundedImageViewAttrs = intArrayOf(
        com.application.zomato.R.attr.riv_border_color, com.application.zomato.R.attr.riv_border_width, com.application.zomato.R.attr.riv_corner_radius, com.application.zomato.R.attr.riv_corner_radius_bottom_left, com.application.zomato.R.attr.riv_corner_radius_bottom_right, com.application.zomato.R.attr.riv_corner_radius_top_left, com.application.zomato.R.attr.riv_corner_radius_top_right, com.application.zomato.R.attr.riv_mutate_background, com.application.zomato.R.attr.riv_oval
    )
    /**
     * Four sset_ entries at indexes 0 to 3, sset_right_action_text last.
     */
    @kotlin.jvm.JvmField
    val sushiSearchAttrs = intArrayOf(
        com.application.zomato.R.attr.sset_center_align_cross_btn, com.application.zomato.R.attr.sset_hint, com.application.zomato.R.attr.sset_nitro, com.application.zomato.R.attr.sset_right_action_text
    )
    /**
     * Seven entries; tag_color at 1 and tag_text at 4 reappear in listItemAttrs at 11 and 12.
     */
    @kotlin.jvm.JvmField
    val tagAttrs = intArrayOf(
        com.application.zomato.R.attr.tag_circular, com.application.zomato.R.attr.tag_color, com.application.zomato.R.attr.tag_font_text, com.application.zomato.R.attr.tag_font_text_size, com.application.zomato.R.attr.tag_text, com.application.zomato.R.attr.tag_text_color, com.application.zomato.R.attr.tag_type
    )
    /**
     * Seven usersnippet_ entries, with usersnippet_type last at index 6.
     */
    @kotlin.jvm.JvmField
    val userSnippetAttrs = intArrayOf(
        com.application.zomato.R.attr.usersnippet_custom_text, com.application.zomato.R.attr.usersnippet_follow_action, com.application.zomato.R.attr.usersnippet_image_type, com.application.zomato.R.attr.usersnippet_intrinsic_padding, com.application.zomato.R.attr.usersnippet_intrinsic_padding_small, com.application.zomato.R.attr.usersnippet_ripple_feedback, com.application.zomato.R.attr.usersnippet_type
    )
    /**
     * Twelve entries with the widest overlap with listItemAttrs: item_description_text,
     * item_title_text, show_bottom_separator, show_right_arrow and show_top_separator appear in
     * both, each at a different index (for example item_title_text is 2 here and 5 there).
     */
    @kotlin.jvm.JvmField
    val actionViewAttrs = intArrayOf(
        com.application.zomato.R.attr.actionview_type, com.application.zomato.R.attr.item_description_text, com.application.zomato.R.attr.item_title_text, com.application.zomato.R.attr.left_drawable_src, com.application.zomato.R.attr.left_icon_size, com.application.zomato.R.attr.left_icon_src, com.application.zomato.R.attr.show_bottom_separator, com.application.zomato.R.attr.show_feedback, com.application.zomato.R.attr.show_right_arrow, com.application.zomato.R.attr.show_top_separator, com.application.zomato.R.attr.zaction_icon_color, com.application.zomato.R.attr.zaction_title_color
    )
    /**
     * A single entry, zfontface at index 0.
     */
    @kotlin.jvm.JvmField
    val zFontFaceAttrs = intArrayOf(
        com.application.zomato.R.attr.zfontface
    )
    /**
     * Eight entries; kerning_post_lollipop at index 0 precedes the seven zbutton_ IDs at 1 to 7.
     */
    @kotlin.jvm.JvmField
    val zButtonAttrs = intArrayOf(
        com.application.zomato.R.attr.kerning_post_lollipop, com.application.zomato.R.attr.zbutton_custom_color, com.application.zomato.R.attr.zbutton_custom_text_color, com.application.zomato.R.attr.zbutton_disable_rounding, com.application.zomato.R.attr.zbutton_fontface, com.application.zomato.R.attr.zbutton_size, com.application.zomato.R.attr.zbutton_text_caps, com.application.zomato.R.attr.zbutton_type
    )
    /**
     * Six entries; checked at index 0 has no zcl_ prefix, and zcl_type is last at 5.
     */
    @kotlin.jvm.JvmField
    val zclAttrs = intArrayOf(
        com.application.zomato.R.attr.checked, com.application.zomato.R.attr.zcl_separator, com.application.zomato.R.attr.zcl_subtitle, com.application.zomato.R.attr.zcl_title, com.application.zomato.R.attr.zcl_title_type, com.application.zomato.R.attr.zcl_type
    )
    /**
     * Three dash_ entries, with dash_toggle_subtext at index 2.
     */
    @kotlin.jvm.JvmField
    val dashAttrs = intArrayOf(
        com.application.zomato.R.attr.dash_primary_subtext, com.application.zomato.R.attr.dash_primary_text, com.application.zomato.R.attr.dash_toggle_subtext
    )
    /**
     * Fifteen entries: three framework IDs (focusable 0, cursorVisible 1, imeOptions 2) come
     * first, so the twelve ztf_ attributes occupy indexes 3 to 14.
     */
    @kotlin.jvm.JvmField
    val textFieldAttrs = intArrayOf(
        android.R.attr.focusable, android.R.attr.cursorVisible, android.R.attr.imeOptions, com.application.zomato.R.attr.ztf_disable_hint, com.application.zomato.R.attr.ztf_disable_subtext, com.application.zomato.R.attr.ztf_hide_underline, com.application.zomato.R.attr.ztf_hint, com.application.zomato.R.attr.ztf_hint_color, com.application.zomato.R.attr.ztf_input_mode, com.application.zomato.R.attr.ztf_max_length, com.application.zomato.R.attr.ztf_max_lines, com.application.zomato.R.attr.ztf_right_action, com.application.zomato.R.attr.ztf_text, com.application.zomato.R.attr.ztf_text_center_align, com.application.zomato.R.attr.ztf_text_hint
    )
    /**
     * A single entry, firstItemStartMargin at index 0.
     */
    @kotlin.jvm.JvmField
    val firstItemMarginAttrs = intArrayOf(
        com.application.zomato.R.attr.firstItemStartMargin
    )
    /**
     * A single entry, image_type at index 0.
     */
    @kotlin.jvm.JvmField
    val imageTypeAttrs = intArrayOf(
        com.application.zomato.R.attr.image_type
    )
    /**
     * Sixteen entries, the longest array here; zli_background_drawable is last at index 15.
     */
    @kotlin.jvm.JvmField
    val listItemAttrs = intArrayOf(
        com.application.zomato.R.attr.description_color, com.application.zomato.R.attr.image_size, com.application.zomato.R.attr.image_src, com.application.zomato.R.attr.item_description_text, com.application.zomato.R.attr.item_secondary_description_text, com.application.zomato.R.attr.item_title_text, com.application.zomato.R.attr.secondary_description_color, com.application.zomato.R.attr.show_bottom_separator, com.application.zomato.R.attr.show_loader, com.application.zomato.R.attr.show_right_arrow, com.application.zomato.R.attr.show_top_separator, com.application.zomato.R.attr.tag_color, com.application.zomato.R.attr.tag_text, com.application.zomato.R.attr.title_center_horizontal, com.application.zomato.R.attr.title_color, com.application.zomato.R.attr.zli_background_drawable
    )
    /**
     * Six entries: the two emoji_ IDs at 0 and 1, then four zovalbutton_ IDs at 2 to 5.
     */
    @kotlin.jvm.JvmField
    val emojiButtonAttrs = intArrayOf(
        com.application.zomato.R.attr.emoji_intendation, com.application.zomato.R.attr.emoji_symbol, com.application.zomato.R.attr.zovalbutton_button_icon_src, com.application.zomato.R.attr.zovalbutton_custom_color, com.application.zomato.R.attr.zovalbutton_text, com.application.zomato.R.attr.zovalbutton_type
    )
    /**
     * A single entry, zphotogrid_haslike at index 0; photoRowAttrs holds a separate
     * zphotorow_haslike at index 1.
     */
    @kotlin.jvm.JvmField
    val photoGridAttrs = intArrayOf(
        com.application.zomato.R.attr.zphotogrid_haslike
    )
    /**
     * Four zphotorow_ entries, with zphotorow_maxphotos at index 2.
     */
    @kotlin.jvm.JvmField
    val photoRowAttrs = intArrayOf(
        com.application.zomato.R.attr.zphotorow_fillLayout, com.application.zomato.R.attr.zphotorow_haslike, com.application.zomato.R.attr.zphotorow_maxphotos, com.application.zomato.R.attr.zphotorow_overflowtype
    )
    /**
     * Seven zratingview_ entries; zratingview_type is last at index 6.
     */
    @kotlin.jvm.JvmField
    val ratingViewAttrs = intArrayOf(
        com.application.zomato.R.attr.zratingview_shape, com.application.zomato.R.attr.zratingview_text_left_right_padding, com.application.zomato.R.attr.zratingview_text_size, com.application.zomato.R.attr.zratingview_text_top_bottom_padding, com.application.zomato.R.attr.zratingview_two_side_rounded, com.application.zomato.R.attr.zratingview_two_side_rounded_left_top, com.application.zomato.R.attr.zratingview_type
    )
    /**
     * Five entries; these section-header IDs differ from the ztextview_section_header_ ones at 9
     * and 10 in textViewAttrs.
     */
    @kotlin.jvm.JvmField
    val sectionHeaderAttrs = intArrayOf(
        com.application.zomato.R.attr.zsection_header_separator_type, com.application.zomato.R.attr.zsection_header_type, com.application.zomato.R.attr.zsectionheader_bold_fontface, com.application.zomato.R.attr.zsectionheader_text, com.application.zomato.R.attr.zsectionheader_textmultiline
    )
    /**
     * Eight entries; zseparator_color and zseparator_type close the array at 6 and 7.
     */
    @kotlin.jvm.JvmField
    val separatorAttrs = intArrayOf(
        com.application.zomato.R.attr.force_bold, com.application.zomato.R.attr.is_endintended, com.application.zomato.R.attr.is_start_intended, com.application.zomato.R.attr.sep_background_type, com.application.zomato.R.attr.sep_indent_type, com.application.zomato.R.attr.start_end_intended, com.application.zomato.R.attr.zseparator_color, com.application.zomato.R.attr.zseparator_type
    )
    /**
     * Five entries, from all_caps at index 0 to z_text_button_size at index 4.
     */
    @kotlin.jvm.JvmField
    val buttonTextAttrs = intArrayOf(
        com.application.zomato.R.attr.all_caps, com.application.zomato.R.attr.button_text_color, com.application.zomato.R.attr.ellipsize, com.application.zomato.R.attr.z_button_text, com.application.zomato.R.attr.z_text_button_size
    )
    /**
     * Thirteen entries, with textViewType first at 0 and ztextview_type last at 12.
     */
    @kotlin.jvm.JvmField
    val textViewAttrs = intArrayOf(
        com.application.zomato.R.attr.textViewType, com.application.zomato.R.attr.ztextview_badge_color, com.application.zomato.R.attr.ztextview_capitalizefirstword, com.application.zomato.R.attr.ztextview_custom_text_color, com.application.zomato.R.attr.ztextview_enable_feedback, com.application.zomato.R.attr.ztextview_enable_opacity, com.application.zomato.R.attr.ztextview_fontface, com.application.zomato.R.attr.ztextview_force_italic, com.application.zomato.R.attr.ztextview_kerning, com.application.zomato.R.attr.ztextview_section_header_separator_type, com.application.zomato.R.attr.ztextview_section_header_type, com.application.zomato.R.attr.ztextview_textcolor_type, com.application.zomato.R.attr.ztextview_type
    )
    /**
     * Fifteen entries; zuk_unfilled_stroke_color is last at index 14.
     */
    @kotlin.jvm.JvmField
    val toggleAttrs = intArrayOf(
        com.application.zomato.R.attr.action_network_dependent, com.application.zomato.R.attr.button_style, com.application.zomato.R.attr.button_type, com.application.zomato.R.attr.can_animate, com.application.zomato.R.attr.corner_radius_size, com.application.zomato.R.attr.fixed_width, com.application.zomato.R.attr.selected_state, com.application.zomato.R.attr.selected_toggle_icon, com.application.zomato.R.attr.selected_toggle_text, com.application.zomato.R.attr.text_size, com.application.zomato.R.attr.toggle_icon, com.application.zomato.R.attr.toggle_text, com.application.zomato.R.attr.zuk_toggle_all_caps, com.application.zomato.R.attr.zuk_toggle_color, com.application.zomato.R.attr.zuk_unfilled_stroke_color
    )
    /**
     * Eight entries; thumbSize is last at index 7.
     */
    @kotlin.jvm.JvmField
    val pitStopSliderAttrs = intArrayOf(
        com.application.zomato.R.attr.disableLineColor, com.application.zomato.R.attr.enableBubble, com.application.zomato.R.attr.enablePitStopText, com.application.zomato.R.attr.enablePitStops, com.application.zomato.R.attr.lineThickness, com.application.zomato.R.attr.singleThumbType, com.application.zomato.R.attr.thumbColor, com.application.zomato.R.attr.thumbSize
    )

    /**
     * The key is the canonical class name, so every reference to this object yields the same key
     * string.
     */
    override fun getKey(): String = AppStyleableHolder::class.java.canonicalName
}
