package com.zomato.ui.android.imageViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.countrychooser.network.CountriesResponse;
import com.zomato.ui.android.countrychooser.network.CountriesService;
import com.zomato.ui.android.helpers.Country;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.utils.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A generic ImageView class. This imageView handles changing imageView's size according to different possible types
 * that a imageView can be.
 * <p/>
 */
public class ZImageView extends ImageView {

    /*
 * Type of the view that can decide its dimensions
 */
    public enum ZImageViewType {
        DEFAULT,
        RESTAURANT_SMALL,
        RESTAURANT_NORMAL,
        RESTAURANT_BIG,
        USER,
        USER_CIRCULAR,
        USER_CIRCULAR_BIG,
        USER_SMALL,
        EMPTY_CASE,
    }

    /**
     * Type defined in xml through attr file
     */
    public ZImageViewType viewType = ZImageViewType.DEFAULT;

    /**
     * Height applied for the current type
     */
    public int imageHeight;
    /**
     * Width applied for the current type
     */
    public int imageWidth;

    /**
     * The corner radius used when rounding the bitmap.
     */
    public int cornerRadius;


    public ZImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readTypeAttribute(context, attrs);
        applyTypeDimensions();
    }

    public ZImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readTypeAttribute(context, attrs);
        applyTypeDimensions();
    }

    public ZImageView(Context context) {
        super(context);
        // No attributes are read here, so viewType stays DEFAULT and no dimensions are applied.
        applyTypeDimensions();
    }

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTypeAttribute(context, attrs);
        applyTypeDimensions();
    }

    /**
     * Read the `type` attribute from the imageView's xml attributes and set the view type from it.
     * If no relevant type is found, {@link ZImageView.ZImageViewType#DEFAULT} is used.
     *
     * @param context  The context to get the resources
     * @param attrs    The list of attributes defined in the xml
     */
    public final void readTypeAttribute(Context context, AttributeSet attrs) {
        // Get the defined `type` attribute from the styleable resources
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppStyleableHolder.imageTypeAttrs);
        // The default of -1 covers a missing attribute. It, 5 and any other unlisted value all map
        // to DEFAULT.
        int type = typedArray.getInt(0, -1);
        if (type == 0) {
            viewType = ZImageViewType.USER;
        } else if (type == 1) {
            viewType = ZImageViewType.RESTAURANT_BIG;
        } else if (type == 2) {
            viewType = ZImageViewType.RESTAURANT_NORMAL;
        } else if (type == 3) {
            viewType = ZImageViewType.RESTAURANT_SMALL;
        } else if(type == 4) {
            viewType = ZImageViewType.USER_SMALL;
        } else if (type == 6) {
            viewType = ZImageViewType.EMPTY_CASE;
        } else if(type == 7){
            viewType = ZImageViewType.USER_CIRCULAR;
        } else if(type == 8){
            viewType = ZImageViewType.USER_CIRCULAR_BIG;
        } else {
            viewType = ZImageViewType.DEFAULT;
        }

        // Typed arrays need to be recycled.
        typedArray.recycle();
    }

    /**
     * Apply the dimensions defined by type of the imageView
     */
    public final void applyTypeDimensions() {
        // In the layout editor nothing is read, so imageWidth and imageHeight stay 0. A
        // non-DEFAULT type then measures as 0x0.
        if (isInEditMode()) {
            return;
        }

        // Each branch writes only the fields it lists. When the type changes through
        // setImageViewType, any field a branch skips keeps its previous value, such as
        // cornerRadius or EMPTY_CASE's height.
        if (viewType == ZImageViewType.RESTAURANT_SMALL) {
            setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageWidth = (int) getResources().getDimension(R.dimen.zimageview_restaurant_small_width);
            imageHeight = (int) getResources().getDimension(R.dimen.zimageview_restaurant_small_height);
            cornerRadius = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_corner_radius);
        } else if(viewType == ZImageViewType.RESTAURANT_NORMAL) {
            setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageWidth = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_width);
            imageHeight = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_height);
        } else if(viewType == ZImageViewType.RESTAURANT_BIG) {
            setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageWidth = (int) getResources().getDimension(R.dimen.zimageview_restaurant_big_width);
            imageHeight = (int) getResources().getDimension(R.dimen.zimageview_restaurant_big_height);
            cornerRadius = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_corner_radius);
        } else if(viewType == ZImageViewType.USER) {
            setScaleType(ImageView.ScaleType.FIT_XY);
            imageWidth = (int) getResources().getDimension(R.dimen.zimageview_user_width);
            imageHeight = (int) getResources().getDimension(R.dimen.zimageview_user_height);
        } else if(viewType == ZImageViewType.USER_CIRCULAR){
            setScaleType(ImageView.ScaleType.FIT_XY);
            imageWidth = (int) getResources().getDimension(R.dimen.zimageview_user_width);
            imageHeight = (int) getResources().getDimension(R.dimen.zimageview_user_height);
            // The cast applies before doubling, so a width of 40.6px gives 40 and a radius of 80.
            cornerRadius = (int)getResources().getDimension(R.dimen.zimageview_user_width) * 2;
        } else if(viewType == ZImageViewType.USER_CIRCULAR_BIG){
            setScaleType(ImageView.ScaleType.FIT_XY);
            imageWidth = (int) getResources().getDimension(R.dimen.ziamgeview_user_circular_big_width);
            imageHeight = (int) getResources().getDimension(R.dimen.ziamgeview_user_circular_big_height);
            cornerRadius = (int)getResources().getDimension(R.dimen.ziamgeview_user_circular_big_width) * 2;
        } else if(viewType == ZImageViewType.USER_SMALL) {
            setScaleType(ImageView.ScaleType.FIT_XY);
            imageWidth = (int) getResources().getDimension(R.dimen.zimageview_user_small_width);
            imageHeight = (int) getResources().getDimension(R.dimen.zimageview_user_small_height);
            cornerRadius = (int)getResources().getDimension(R.dimen.zimageview_user_small_width) * 2;
        } else if(viewType == ZImageViewType.EMPTY_CASE) {
            setScaleType(ImageView.ScaleType.FIT_CENTER);
            // EMPTY_CASE sets only a width; its height comes from adjustViewBounds in onMeasure.
            imageWidth = (int) getResources().getDimension(R.dimen.image_emptycase_size);
        }
    }

    /**
     * @return It returns the ImageViewType of this ZImageView
     */
    public ZImageViewType getImageViewType(){
        return viewType;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure normally first; managed types then replace the result, ignoring the parent's
        // specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If the imageView is not a managed type, return
        if (viewType == ZImageViewType.DEFAULT) {
            return;
        }

        // If the image view is of EMPTY CASE type, then it is a case where
        // we have to set adjust view bounds instead of setting measurement
        // dimensions
        if (viewType == ZImageViewType.EMPTY_CASE) {
            // The width is capped and the drawable's aspect ratio decides the height.
            // requestLayout inside measure queues another layout pass only when these values change.
            if (this.getMaxWidth() != imageWidth || !this.getAdjustViewBounds()) {
                this.setMaxWidth(imageWidth);
                this.setAdjustViewBounds(true);
                this.requestLayout();
            }
        } else {
            this.setMeasuredDimension(imageWidth, imageHeight);
        }
    }

    public void setCountryFlag(int countryId) {
        // Ids of zero or below load nothing and leave the current image as it is.
        if (countryId <= 0) {
            return;
        }

        // load default blank image
        ViewBindingAdapters.loadAdsImage("", this);

        final CountriesService service = RetrofitHelper.createRetrofitService(CountriesService.class,
                "Zomato");

        final Call<CountriesResponse> call = service
                .fetchCountries(String.format(CountriesService.countryUrlFormat, countryId), NetworkUtils.getLocaleParams());

        // Asynchronous API call for the country's details
        call.enqueue(new BaseRetrofitCallback<CountriesResponse>() {

            @Override
            public final void onResponseImpl(Call<CountriesResponse> call,
                    Response<CountriesResponse> response) {
                // A bad HTTP result, a missing body, a non-"success" status and an empty list all
                // go to onFailure with the same message.
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new Throwable("Invalid API response"));
                    return;
                }

                if (!"success".equals(response.body().getStatus())) {
                    onFailure(call, new Throwable("Invalid API response"));
                    return;
                }

                ArrayList<Country> countryList = response.body().getCountries();

                if (ListUtils.isNullOrEmpty(countryList)) {
                    onFailure(call, new Throwable("Invalid API response"));
                    return;
                }

                String url = "";
                // Only the first country is used. A null entry or an empty flag url loads the
                // blank image.
                Country country = countryList.get(0);
                if (country != null) {
                    url = country.getCountryFlagUrl();
                }

                // Visibility is only ever turned on here, never off, so an empty url keeps the
                // view's existing visibility.
                if (!TextUtils.isEmpty(url)) {
                    setVisibility(VISIBLE);
                }
                ViewBindingAdapters.loadAdsImage(url, ZImageView.this);
            }

            @Override
            public final void onFailureImpl(Call<CountriesResponse> call, Throwable t) {
                // load default blank image
                ViewBindingAdapters.loadAdsImage("", ZImageView.this);
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // USER and RESTAURANT_NORMAL keep square corners. Every other type, DEFAULT included, is
        // rounded with cornerRadius, which stays 0 unless its type set it.
        if (viewType != ZImageViewType.USER && viewType != ZImageViewType.RESTAURANT_NORMAL) {
            bm = ViewUtils.getRoundedBitmap(cornerRadius, bm);
        }

        super.setImageBitmap(bm);
    }

    @Override
    public void setImageResource(int resId) {
        // Decoding here routes resource images through the same rounding. decodeResource returns
        // null for resources it cannot decode as a bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
        if (bitmap == null) {
            super.setImageResource(resId);
            return;
        }
        setImageBitmap(bitmap);
    }

    public void setImageViewType(ZImageViewType type){
        // The new dimensions take effect on the next measure; no layout is requested here.
        viewType = type;
        applyTypeDimensions();
    }
}
