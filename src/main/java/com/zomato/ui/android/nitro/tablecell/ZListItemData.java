/*
 * Holds the display state of one list row (texts, images, icon font, colours, paddings, separators
 * and listeners) as an observable, serializable bean that views read through its getters. Derived
 * getters turn raw fields into View visibility constants and fallback colours, so an empty text
 * hides its view and a sentinel colour (-1 or 0) resolves to a default. Only some setters call
 * notifyPropertyChanged, so bound views refresh by themselves only for those properties, and the
 * rest are picked up only when the binding is evaluated again. The static helpers at the top write
 * values straight onto views: alpha for enabled state, gravity or relative-layout rules for
 * alignment, and pixel sizes and scale type for the image.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import java.io.Serializable;

public class ZListItemData extends BaseObservable implements Serializable {

    public static void setEnabled(View view, boolean isEnabled) {
        // Disabled views are drawn at half opacity and enabled ones at full; the view stays
        // clickable either way, since only alpha changes here.
        view.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    public static void setImageAlignment(View view, boolean topAlign) {
        // The cast requires the view's parent to be a FrameLayout, otherwise a ClassCastException
        // is thrown before any gravity is set.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
    	if (topAlign) {
            lp.gravity = Gravity.TOP;
        }
        else {
            lp.gravity = Gravity.CENTER;
        }
    	// The params object was changed in place; setting it back on the view makes the view
    	// request a new layout so the new gravity takes effect.
    	view.setLayoutParams(lp);
    }

    public static void setImageSize(RoundedImageView view, ZListItem.ImageSize imageSize) {
		// Each case reads a dimension resource as a float in pixels and truncates it to int.
		// PAYMENT and TREAT_SIZE get different width and height, the other cases a square, and
		// only PAYMENT stretches the image with FIT_XY. A null imageSize throws
		// NullPointerException at the switch, and an unlisted value leaves the view unchanged.
		switch (imageSize) {
			case SMALL:
				// The layout params object is changed in place and not set back on the view.
				view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_20);
		    	view.getLayoutParams().height =  (int) view.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_20);
		    	view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				break;
			case MEDIUM:
				view.getLayoutParams().width =  (int) view.getContext().getResources().getDimension(R.dimen.new_zbutton_height_confirm);
				view.getLayoutParams().height =  (int) view.getContext().getResources().getDimension(R.dimen.new_zbutton_height_confirm);
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				break;
            case LARGE:
                view.getLayoutParams().width =  (int) view.getContext().getResources().getDimension(R.dimen.cart_add_item_button_width);
                view.getLayoutParams().height =  (int) view.getContext().getResources().getDimension(R.dimen.cart_add_item_button_width);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case PAYMENT:
                view.getLayoutParams().width =  (int) view.getContext().getResources().getDimension(R.dimen.payment_zlistitem_image_width);
                view.getLayoutParams().height =  (int) view.getContext().getResources().getDimension(R.dimen.payment_zlistitem_image_height);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case TREAT_SIZE:
                view.getLayoutParams().width =  (int) view.getContext().getResources().getDimension(R.dimen.iconfont_size_large);
                view.getLayoutParams().height =  (int) view.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_24);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case REGULAR:
                view.getLayoutParams().width =  (int) view.getContext().getResources().getDimension(R.dimen.aerobar_imageview_dimentation);
                view.getLayoutParams().height =  (int) view.getContext().getResources().getDimension(R.dimen.aerobar_imageview_dimentation);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            default:
                break;
		}
	}
    public static void setLayoutCenterHorizontal(View view, boolean centerHorizontal) {
        // Requires the view's parent to be a RelativeLayout, for the same cast reason as the
        // FrameLayout helper above.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (centerHorizontal) {
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        else {
            lp.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        view.setLayoutParams(lp);
    }


    public static void ztextview_color(NitroTextView cardTitleTV, int textType) {
        cardTitleTV.setTextColorType(textType);
    }

    public static void ztextview_iconfont_color(IconFont font, int color) {
        font.setTextColor(color);
    }

    private boolean showNewActionButtons;
	private boolean showShareBtn;
	/**
	 * The only public field, read directly as well as through its getter; its setter is the only
	 * write path that notifies observers.
	 */
	public int titleTextViewType;
	private boolean showLoader;
	/**
	 * Boxed so it can hold null; the constructor starts it at 0, and no visibility getter here
	 * reads it.
	 */
	private Integer imageID;
	private CharSequence titleText;
	private String imageUrl;
	private IconData icon;
	private String iconFontSource;
	/**
	 * 0 means no colour was set, and the getter then falls back to the theme accent.
	 */
	private int iconFontColor;
	private String distance;
	private CharSequence descriptionText;
	private String secondaryDescriptionText;
	private String tagText;
	private String rightText;
	private boolean showRightArrow;
	private boolean enabled;
    private View.OnClickListener proceedOnClickListener;
	private View.OnClickListener shareBtnClickListener;
    private View.OnClickListener bottomButtonClickListener;
	private TextView.OnEditorActionListener editorActionListener;    
    private View.OnFocusChangeListener onFocusChangeListener; 
	/**
	 * -1 is the "not set" sentinel for both title and description colour; the getters then return
	 * the matching default colour field.
	 */
	private int titleColor;
	private int descriptionColor;
	private int descriptionTextViewType;
	/**
	 * 0 means not set; the getter then resolves the text colour resource on every call.
	 */
	private int secondaryDescriptionColor;
	private ZListItem.ImageSize imageSize;
	private int textViewType;
    private boolean topAlign;
    private int tagColor;
    private float cornerRadius;
    private int editTextStyle;
    private int descriptionMaxLines;
    private boolean showTopSeparator;
    private boolean showBottomSeparator;
    private boolean titleCenterHorizontal;
    /**
     * 0 means no drawable; it switches both image visibility and the drawable getter to their
     * fallback paths.
     */
    private int drawableResourceId;
    private boolean editing;
    private int drawableSize;
    private int defaultColor;
    private int defaultDescriptionColor;
    private ButtonData bottomButtonData;
    private int rightTextViewType;
    private int rightTextColor;
    private int bottomPadding;
    private int topPadding;
    /**
     * Stays -1 until setIconFontSize receives a size type it recognises.
     */
    private float iconFontSize;
    private float descriptionLineSpacing;

    /**
     * Defaults are chosen so that a bare instance shows title and description with default
     * colours, a small top-centred image slot, and no loader, buttons or listeners.
     */
    public ZListItemData() {
        super();
        showNewActionButtons = false;
        showShareBtn = false;
        imageID = 0;
        titleTextViewType = 4;
        descriptionColor = -1;
        titleColor = -1;
        showLoader = false;
        enabled = true;
        editing = false;
        proceedOnClickListener = null;
        shareBtnClickListener = null;
        bottomButtonClickListener = null;
        editorActionListener = null;
        onFocusChangeListener = null;
        descriptionTextViewType = 23;
        imageSize = ZListItem.ImageSize.SMALL;
        textViewType = 4;    
        topAlign = false;
        // Pixel sizes and colours are resolved once here, so each instance keeps the values of the
        // resources current at construction time.
        cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_tiny);
        editTextStyle = R.style.BodySubtextText;
        descriptionMaxLines = 500;
        drawableResourceId = 0;
        drawableSize = ResourceHelper.getDimensionPixelSize(R.dimen.iconfont_size_larger);
        iconFontSize = -1;
        // The default title colour is whatever NitroTextView maps text-colour type 0 to.
        defaultColor = NitroTextView.colorForType(0);
        defaultDescriptionColor = ResourceHelper.getColor(R.color.z_color_blue);
        rightTextColor = ResourceHelper.getColor(R.color.z_color_grey);
        bottomPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        rightTextViewType = 34;
        descriptionLineSpacing = 0f;
    }

	public CharSequence getTitleText() {
		return titleText;
	}

	public void setTitleText(CharSequence text) {
		this.titleText = text;
	}

	public int getTitleVisibility() {
		// TextUtils.isEmpty is true for null and for "", so either value hides the title.
		return TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String url) {
		this.imageUrl = url;
	}

	public Integer getImageID() {
		return imageID;
	}

	public void setImageID(Integer id) {
		this.imageID = id;
	}

	public IconData getIcon() { return icon; }

	public void setIcon(IconData icon) { this.icon = icon; }

	public String getIconFontSource() {
		return iconFontSource;
	}

	public void setIconFontSource(String iconFontSource) {
		this.iconFontSource = iconFontSource;
	}

	public int getIconFontVisibility() {
		return TextUtils.isEmpty(iconFontSource) ? View.GONE : View.VISIBLE;
	}

	public int getIconFontColor() {
		if (iconFontColor == 0) { // no color set, fall back to the theme accent
			return ResourceHelper.getStyledColor(android.R.attr.colorAccent);
		}
		return iconFontColor;
	}

	public void setIconFontColor(int iconFontColor) {
		this.iconFontColor = iconFontColor;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public CharSequence getDescriptionText() {
		return descriptionText;
	}

	public void setDescriptionText(CharSequence descriptionText) {
		this.descriptionText = descriptionText;
	}

	public String getSecondaryDescriptionText() {
		return secondaryDescriptionText;
	}

	public void setSecondaryDescriptionText(String secondaryDescriptionText) {
		this.secondaryDescriptionText = secondaryDescriptionText;
	}

	public String getTagText() {
		return tagText;
	}

	public void setTagText(String tagText) {
		this.tagText = tagText;
	}

	public String getRightText() {
		return rightText;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
	}

	public boolean isShowRightArrow() {
		return showRightArrow;
	}

	public void setShowRightArrow(boolean showRightArrow) {
		this.showRightArrow = showRightArrow;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getTitleColor() {
		// Because -1 is the sentinel, an ARGB colour whose int value is -1 (opaque white,
		// 0xFFFFFFFF) is read back as unset and the default colour is returned instead. For
		// example, setTitleColor(0xFF000000) returns black, while setTitleColor(-1) returns
		// getDefaultColor().
		return titleColor != -1 ? titleColor : getDefaultColor();
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

    public void setTitleColorType(int type) {
        // Stores the resolved colour, not the type, so a later setDefaultColor call does not
        // change it.
        this.titleColor = NitroTextView.colorForType(type);
    }

	public int getDescriptionColor() {
		return descriptionColor != -1 ? descriptionColor : getDefaultDescriptionColor();
	}

	public void setDescriptionColor(int descriptionColor) {
		this.descriptionColor = descriptionColor;
	}

	public View.OnClickListener getProceedOnClickListener() {
		return proceedOnClickListener;
	}

	public void setProceedOnClickListener(View.OnClickListener proceedOnClickListener) {
		this.proceedOnClickListener = proceedOnClickListener;
	}

	public boolean isShowLoader() {
		return showLoader;
	}
	
	/**
	 * Changes the flag without notifying observers, so a bound loader view updates only when the
	 * binding is evaluated again.
	 */
	public void showLoader(boolean showLoader) {
		this.showLoader = showLoader;
	}
	
	public View.OnClickListener getShareBtnClickListener() {
		return shareBtnClickListener;
	}
	
	public void setShareBtnClickListener(
			View.OnClickListener shareBtnClickListener) {
		this.shareBtnClickListener = shareBtnClickListener;
	}
	
    public View.OnClickListener getBottomButtonClickListener() {
        return bottomButtonClickListener;
    }

    public void setBottomButtonClickListener(View.OnClickListener bottomButtonClickListener) {
        this.bottomButtonClickListener = bottomButtonClickListener;
    }

	public int getTitleTextViewType() {
		return titleTextViewType;
	}
	
	// The numbers passed to notifyPropertyChanged are data-binding property ids
	public void setTitleTextViewType(int type) {
		this.titleTextViewType = type;
        notifyPropertyChanged(716);
	}
	
	public TextView.OnEditorActionListener getEditorActionListener() {
		return editorActionListener;
	}
	
	public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
		this.editorActionListener = editorActionListener;
	}
	
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }
    
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
    	this.onFocusChangeListener = onFocusChangeListener;
    }
    
	public ZListItem.ImageSize getImageSize() {
		return imageSize;
	}

	public void setImageSize(ZListItem.ImageSize size) {
		this.imageSize = size;
	}
	
	public int getTextViewType() {
		return textViewType;
	}
	
	/**
	 * Unlike the title text type, which has a public field, this one is reachable only through the
	 * getter and setter.
	 */
	public void setTextViewType(int textType) {
		this.textViewType = textType;
        notifyPropertyChanged(692);
	}
	
	public boolean isTopAlign() {
		return topAlign;
	}
	
	public void setImageTopAlign(boolean topAlign) {
		// Stores the flag that isTopAlign returns; getTopAlign below ignores it.
		this.topAlign = topAlign;
        notifyPropertyChanged(721);
	}
	
	public boolean getTopAlign(){
		// Computed rather than stored: true when either description line is visible. For example,
		// description "4 km" while not editing gives true, and an empty description with a null
		// secondary description gives false whatever setImageTopAlign was given.
		return getDescriptionVisibility()!=View.GONE || getSecondaryDescriptionVisibility()!=View.GONE;
	}

	public int getImageViewVisibility() {
		// Visible when an image URL is present, or when a drawable id is set and no icon font
		// source competes with it. Example: drawableResourceId 5 with iconFontSource "x" and no
		// URL gives GONE; the same with an empty icon font source gives VISIBLE; any non-empty URL
		// gives VISIBLE.
		return (TextUtils.isEmpty(iconFontSource) && drawableResourceId != 0) || !TextUtils.isEmpty(imageUrl)
				? View.VISIBLE
				: View.GONE;
	}

	public int getDescriptionVisibility() {
		// Editing hides the description even when it has text, which also changes getTopAlign and
		// shouldTitleBeVerticallyCentered.
		return !TextUtils.isEmpty(descriptionText) && !isEditing() ? View.VISIBLE : View.GONE;
	}

	public int getSecondaryDescriptionVisibility() {
		return !TextUtils.isEmpty(secondaryDescriptionText) ? View.VISIBLE : View.GONE;
	}

	public int getTagVisibility() {
		return !TextUtils.isEmpty(tagText) ? View.VISIBLE : View.GONE;
	}

    public int getRightTextVisibility() {
        return !TextUtils.isEmpty(rightText) ? View.VISIBLE : View.GONE;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
    
    public int getTagColor() {
        return tagColor;
    }

    public void setTagColor(int tagColor) {
        this.tagColor = tagColor;
    }

    /**
     * Types 0 and 1 map to the big icon-font size and 2 to the drawer size; any other type leaves
     * the previous value, so a fresh instance keeps -1.
     */
    public void setIconFontSize(int textSizeType) {
    	switch (textSizeType) {
		case 0:
			iconFontSize = ResourceHelper.getDimension(R.dimen.iconfont_size_big);
			break;
		case 1:
			iconFontSize = ResourceHelper.getDimension(R.dimen.iconfont_size_big);
			break;
		case 2:
			iconFontSize = ResourceHelper.getDimension(R.dimen.iconfont_size_drawer);
			break;
			
		default:
			break;
		}
    }
    
    public float getIconFontSize() {
        return iconFontSize;
    }

    public int getProceedIconVisibility() {
        // A non-empty tag takes the arrow's place: showRightArrow true with tagText "New" gives
        // GONE.
        return showRightArrow && TextUtils.isEmpty(tagText)? View.VISIBLE : View.GONE;
    }

    public int getEditTextStyle() {
        return editTextStyle;
    }

    public void setEditTextStyle(int editTextStyle) {
        this.editTextStyle = editTextStyle;
    }

	public int getDescriptionMaxLines() {
		return descriptionMaxLines;
	}

    public void setDescriptionMaxLines(int descriptionMaxLines) {
        this.descriptionMaxLines = descriptionMaxLines;
    }
    
    //Setter Getter for showing Divider Params 
    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }
    
    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }
    
    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }
    
	public boolean isTitleCenterHorizontal() {
		return titleCenterHorizontal;
	}
	
	public void setTitleCenterHorizontal(boolean titleCenterHorizontal) {
		this.titleCenterHorizontal = titleCenterHorizontal;
	}

    public Drawable getDrawableResource() {
        // Falls back to a placeholder background drawable when no resource id is set, so this
        // never returns the result of looking up id 0.
        if (drawableResourceId != 0) {
            return ResourceHelper.getDrawable(drawableResourceId);
        } else {
            return ResourceHelper.getDrawable(R.drawable.images_background);
        }
    }

    public void setDrawableResourceId(int drawableId) {
        this.drawableResourceId = drawableId;
    }

    public boolean shouldTitleBeVerticallyCentered() {
        // The title is centred only when both description lines are hidden and the row is not
        // editing; editing alone prevents centring even when both descriptions are empty.
        return (getDescriptionVisibility() == View.GONE && !isEditing() && getSecondaryDescriptionVisibility() == View.GONE);
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        // The field is set before notifying, so observers reading the getters during notification
        // see the new value; two property ids are notified one after the other.
        this.editing = editing;
        notifyPropertyChanged(167);
        notifyPropertyChanged(152);
    }

    public int getDrawableSize() {
        return drawableSize;
    }

    public void setDrawableSize(int drawableSize) {
        this.drawableSize = drawableSize;
        notifyPropertyChanged(164);
    }

    public ButtonData getBottomButtonData() {
        return bottomButtonData;
    }

    public void setBottomButtonData(ButtonData bottomButtonData) {
        this.bottomButtonData = bottomButtonData;
    }

    public boolean isShowNewActionButtons() {
        return showNewActionButtons;
    }

    public void setShowNewActionButtons(boolean showNewActionButtons) {
        this.showNewActionButtons = showNewActionButtons;
    }

    public boolean isShowShareBtn() {
        return showShareBtn;
    }

    public void setShowShareBtn(boolean showShareBtn) {
        this.showShareBtn = showShareBtn;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public int getDefaultDescriptionColor() {
        return defaultDescriptionColor;
    }

    public void setDefaultDescriptionColor(int defaultDescriptionColor) {
        this.defaultDescriptionColor = defaultDescriptionColor;
    }

    public int getRightTextViewType() {
        return rightTextViewType;
    }

    public void setRightTextViewType(int rightTextViewType) {
        this.rightTextViewType = rightTextViewType;
        notifyPropertyChanged(517);
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        notifyPropertyChanged(516);
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
        notifyPropertyChanged(54);
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
        notifyPropertyChanged(723);
    }

    public int getSecondaryDescriptionColor() {
        // A stored 0 (also the value of a fully transparent colour) resolves to the text colour
        // resource on every call.
        return secondaryDescriptionColor != 0 ? secondaryDescriptionColor : ResourceHelper.getColor(R.color.z_text_color);
    }

    public void setSecondaryDescriptionColor(int secondaryDescriptionColor) {
        this.secondaryDescriptionColor = secondaryDescriptionColor;
    }

    public int getDescriptionTextViewType() {
        return descriptionTextViewType;
    }

    public void setDescriptionTextViewType(int descriptionTextViewType) {
        this.descriptionTextViewType = descriptionTextViewType;
        // Notifies, unlike setDescriptionColor, so a bound description view restyles without a
        // full rebind.
        notifyPropertyChanged(150);
    }

    public float getDescriptionLineSpacing() {
        return descriptionLineSpacing;
    }

    public void setDescriptionLineSpacing(float descriptionLineSpacing) {
        this.descriptionLineSpacing = descriptionLineSpacing;
        notifyPropertyChanged(147);
    }
}
