/*
 * An ISD-code field that shows a country flag, the code text and, optionally, a dropdown icon as
 * one spannable text inside a non-focusable edit text with input type 0. XML attributes set the
 * country id, the text, the display flags, the icon glyph, the icon font and the icon color, and
 * init then loads the flag. loadCountryFlag first shows a placeholder. For a positive country id
 * it then fetches the country and loads that country's flag image, and on failure it shows the
 * placeholder again. Every flag change goes through setCountryFlagDrawable, which sizes the
 * drawable and rebuilds the whole text with buildFlagText from the current fields.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.countrychooser.network.CountriesResponse;
import com.zomato.ui.android.countrychooser.network.CountriesService;
import com.zomato.ui.android.helpers.Country;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.FontIconSpan;
import com.zomato.ui.atomiclib.utils.FontWrapper;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import unnamed.ComposeUtils;
import unnamed.ViewBuilderUtils;

public class IsdEditText extends ZEditTextFinal {
    /**
     * Country id to look up. At 0 or below the network request is skipped and only the placeholder
     * flag shows.
     */
    public int countryCode;
    /**
     * Flag URL taken from the last successful lookup. It is empty when the first returned country
     * is null.
     */
    public String flagUrl = "";
    /**
     * Any value other than "wasabi" selects the general icon font in getTypeFaceSpan.
     */
    public String iconFontName = "icon_font";
    public String iconText = ResourceHelper.getString(R.string.iconfont_thick_down);
    /**
     * showText chooses between the icon-and-code layout and the flag-only layout in buildFlagText.
     * It starts false, and only setCountry changes it; readAttributes never does.
     */
    public boolean showCountryCode = true;
    public boolean showFlagText = false;
    public boolean showText = false;
    public String text;
    /**
     * Color of the icon glyph span and the default for the color attribute.
     */
    public int textColor = ResourceHelper.getColor(R.color.z_text_color);

    public IsdEditText(Context context) {
        super(context);
        init();
    }

    /**
     * Builds a new font span on each call, using the typeface named by iconFontName, textColor,
     * and the textview_descriptors dimension as the size.
     */
    private FontIconSpan getTypeFaceSpan() {
        com.zomato.ui.atomiclib.utils.FontWrapper.Fonts fonts;
        getContext();
        if (this.iconFontName.equals("wasabi")) {
            fonts = com.zomato.ui.atomiclib.utils.FontWrapper.Fonts.WasabiIcon;
        } else {
            fonts = com.zomato.ui.atomiclib.utils.FontWrapper.Fonts.IconFont;
        }
        return new FontIconSpan(FontWrapper.getTypeface(fonts), this.textColor, ResourceHelper.getDimension(R.dimen.textview_descriptors));
    }

    public final void loadCountryFlag() {
        // The placeholder shows at once, so the field has a flag while the lookup runs and when
        // the id is not positive.
        setCountryFlagDrawable(ResourceHelper.getDrawable(R.drawable.icon_ads_place_holder));
        int countryId = this.countryCode;
        if (countryId > 0) {
            // The country id is filled into countryUrlFormat and sent with the locale parameters.
            // enqueue runs the request asynchronously, and the text changes again only when a
            // callback arrives.
            RetrofitHelper.createRetrofitService(CountriesService.class, "Zomato").fetchCountries(String.format(CountriesService.countryUrlFormat, Integer.valueOf(countryId)), NetworkUtils.getLocaleParams()).enqueue(new BaseRetrofitCallback<CountriesResponse>() {
                @Override
                public final void onFailureImpl(Call<CountriesResponse> retrofitCall, Throwable th) {
                    // Puts the placeholder flag back.
                    IsdEditText.applyCountryFlag(IsdEditText.this, ResourceHelper.getDrawable(R.drawable.icon_ads_place_holder));
                }

                @Override
                public final void onResponseImpl(Call<CountriesResponse> retrofitCall, Response<CountriesResponse> retrofitResponse) {
                    // A failed HTTP response, an empty body, a status other than "success" or an
                    // empty country list is each passed to onFailure as an invalid response.
                    if (!retrofitResponse.isSuccessful() || retrofitResponse.body() == null) {
                        onFailure(retrofitCall, new Throwable("Invalid API response"));
                    } else if (!"success".equals(retrofitResponse.body().getStatus())) {
                        onFailure(retrofitCall, new Throwable("Invalid API response"));
                    } else {
                        ArrayList<Country> countries = retrofitResponse.body().getCountries();
                        if (ListUtils.isNullOrEmpty(countries)) {
                            onFailure(retrofitCall, new Throwable("Invalid API response"));
                            return;
                        }
                        // Only the first country in the list is used.
                        Country country = countries.get(0);
                        IsdEditText.this.flagUrl = country != null ? country.getCountryFlagUrl() : "";
                        Context context = IsdEditText.this.getContext();
                        IsdEditText isdEditText = IsdEditText.this;
                        // The flag bitmap loads asynchronously, and the listener receives the
                        // result for this field.
                        ZImageLoader.loadBitmapWithCallback(context, isdEditText.flagUrl, new CountryFlagLoadListener(isdEditText));
                    }
                }
            });
        }
    }

    /**
     * Reads attributes by index from iconEditTextAttrs. The icon text and icon font name keep
     * their field defaults unless the attribute is present, and the country id defaults to 0. The
     * constructors call this before init so that the flag lookup uses the XML country id.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, AppStyleableHolder.iconEditTextAttrs);
        this.text = attributes.getString(3);
        this.countryCode = attributes.getInteger(2, 0);
        this.showFlagText = attributes.getBoolean(5, false);
        this.showCountryCode = attributes.getBoolean(4, true);
        if (attributes.hasValue(1)) {
            this.iconText = attributes.getString(1);
        }
        if (attributes.hasValue(0)) {
            this.iconFontName = attributes.getString(0);
        }
        this.textColor = attributes.getColor(6, ResourceHelper.getColor(R.color.z_text_color));
        attributes.recycle();
    }

    /**
     * Sizes the flag to two thirds of a 35 by 24 dp box, because ImageSpan lays out a drawable by
     * its bounds. At density 2.0 the box is 70 by 48 px, and integer division gives bounds of 46
     * by 32 px. A null drawable skips the sizing, and the text is built without an image.
     */
    private void setCountryFlagDrawable(Drawable drawable) {
        if (drawable != null) {
            Context context = getContext();
            int i = ViewUtils.DEFAULT_VALUE;
            int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0f, context.getResources().getDisplayMetrics()));
            int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, getContext().getResources().getDisplayMetrics()));
            drawable.setBounds(0, 0, (width * 2) / 3, (height * 2) / 3);
            // The SPANNABLE buffer type keeps the image and font spans on the text.
            this.finalHolder.etFinal.setText(buildFlagText(drawable), TextView.BufferType.SPANNABLE);
            return;
        }
        this.finalHolder.etFinal.setText(buildFlagText(drawable), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        EditTextFinalHolder editTextFinalHolder = this.finalHolder;
        editTextFinalHolder.etFinal.setFocusable(false);
        editTextFinalHolder.etFinal.setOnClickListener(onClickListener);
        super.setOnClickListener(onClickListener);
    }

    // Builds the field text from the flag image, the country code and the dropdown icon.
    public final SpannableStringBuilder buildFlagText(Drawable drawable) {
        // When showText is false, only the flag and the code text are built.
        if (this.showText) {
            String icon = this.iconText;
            String iconPart = "" + icon;
            SpannableString spannableString;
            // The flag-text layout puts the code part first and the icon last. For example, with
            // text "+91", the country code shown and a one-character icon "X", the code part is "
            // +91" (5 characters) and the string is "  +91 X". The icon span then covers index 6
            // to 7, and the flag image replaces the leading space at index 0.
            if (this.showFlagText) {
                String codePart;
                if (this.showCountryCode) {
                    // When the text is empty, the code part is just the two leading spaces.
                    codePart = ViewBuilderUtils.newStringBuilder("  ").append(!TextUtils.isEmpty(this.text) ? this.text : "").toString();
                } else {
                    codePart = " ";
                }
                String iconSuffix = ComposeUtils.concat(" ", icon);
                spannableString = new SpannableString(ComposeUtils.concat(codePart, iconSuffix));
                spannableString.setSpan(getTypeFaceSpan(), codePart.length() + 1, icon.length() + codePart.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                if (drawable != null) {
                    spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else {
                // Here the icon string comes first and the code part follows it. With icon "X" and
                // text "+91" the string is "X  +91", and the flag image takes index 1, the first
                // space after the icon.
                String codePart = this.showCountryCode ? ViewBuilderUtils.newStringBuilder("  ").append(!TextUtils.isEmpty(this.text) ? this.text : "").toString() : " ";
                spannableString = new SpannableString(ComposeUtils.concat(iconPart, codePart));
                spannableString.setSpan(getTypeFaceSpan(), 1, icon.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                if (drawable != null) {
                    spannableString.setSpan(new ImageSpan(drawable), iconPart.length(), iconPart.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(spannableString);
            return spannableStringBuilder;
        }
        // The flag-only text is four spaces and then the text, if there is any. The image replaces
        // index 1, so one space comes before the flag and two come between the flag and the text.
        SpannableString flagOnlyText = new SpannableString(!TextUtils.isEmpty(this.text) ? ViewBuilderUtils.newStringBuilder("    ").append(this.text).toString() : "    ");
        if (drawable != null) {
            flagOnlyText.setSpan(new ImageSpan(drawable), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        SpannableStringBuilder flagOnlyBuilder = new SpannableStringBuilder();
        flagOnlyBuilder.append(flagOnlyText);
        return flagOnlyBuilder;
    }

    /**
     * loadCountryFlag rebuilds the text at once with the placeholder flag. The new text and
     * display mode therefore show before the lookup finishes.
     */
    public final void setCountry(int countryId, String isdText, boolean showText) {
        this.countryCode = countryId;
        this.text = isdText;
        this.showText = showText;
        loadCountryFlag();
    }

    /** Sets the country id, the shown ISD text and whether it shows, the same as setCountry. */
    public final void setCountryCode(int countryId, String isdText, boolean showText) {
        setCountry(countryId, isdText, showText);
    }

    /**
     * Runs at the end of each constructor. The one-argument constructor reads no attributes, so
     * the country id stays 0 and only the placeholder shows.
     */
    public final void init() {
        loadCountryFlag();
        this.finalHolder.etFinal.setFocusable(false);
        this.inputType = 0;
        setupFinalEditText();
    }

    public IsdEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
        init();
    }

    public IsdEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        readAttributes(context, attributeSet);
        init();
    }

    public IsdEditText(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        readAttributes(context, attributeSet);
        init();
    }

    /**
     * Static way into the private setCountryFlagDrawable, which the request callback uses to put a
     * drawable on the given field.
     */
    public static void applyCountryFlag(IsdEditText isdEditText, Drawable drawable) {
        isdEditText.setCountryFlagDrawable(drawable);
    }
}
