package com.zomato.ui.android.collectionViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.zdatakit.interfaces.ImageBindListener;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

/**
 * A horizontal row of photos, each in a rounded square of equal width. A tap on a photo reports its
 * position and image view to the image click listener (read from the name and its binding).
 */
public class ZPhotoRow extends LinearLayout {

    private ImageBindListener onImageClickListener;
    private int photoCount;

    public ZPhotoRow(Context context) {
        this(context, null);
    }

    public ZPhotoRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZPhotoRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setOnImageClickListener(ImageBindListener listener) {
        this.onImageClickListener = listener;
    }

    /** Total number of photos behind the row, as given with the shown photos. */
    public int getPhotoCount() {
        return photoCount;
    }

    /**
     * Shows one rounded image per photo, loaded from its thumb url, or its url when the thumb is
     * empty. A null list clears the row.
     */
    public void setPhotos(List<ZPhotoDetails> photos, int photoCount) {
        this.photoCount = photoCount;
        removeAllViews();
        if (photos == null) {
            return;
        }
        int spacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro);
        for (int i = 0; i < photos.size(); i++) {
            ZPhotoDetails photo = photos.get(i);
            RoundedImageView imageView = new RoundedImageView(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            imageView.setCornerRadius(spacing);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (i > 0) {
                params.setMarginStart(spacing);
            }
            addView(imageView, params);
            if (photo != null) {
                String thumb = photo.getThumbUrl();
                ZImageLoader.loadUrl(imageView, thumb != null && !thumb.isEmpty() ? thumb : photo.getUrl(), 0);
            }
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.bindImage(position, imageView);
                }
            });
        }
    }
}
