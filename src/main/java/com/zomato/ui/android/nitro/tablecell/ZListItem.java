/*
 * A deprecated list row view that keeps its display state in one ZListItemData bound to an
 * inflated layout. Constructors create that data, inflate and bind it in initView, and, when XML
 * attributes are given, pass each attribute through the matching setter. Most setters change one
 * field of the data and call refreshView, which rebinds so the row updates right away. A few
 * setters instead style child views directly, such as the tags, the title text type and the new
 * action buttons.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.databinding.NitroListItemBinding;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

@Deprecated
public final class ZListItem extends FrameLayout {
    public NitroListItemBinding binding;
    /**
     * The data object the setters change; setzListItemData replaces it, and setters called after
     * that change the new object.
     */
    public ZListItemData listItemData;

    /**
     * Sizes passed to setImageSize, which stores the choice in the data for the layout to read.
     */
    public enum ImageSize {
        SMALL,
        MEDIUM,
        LARGE,
        TREAT_SIZE,
        PAYMENT,
        REGULAR
    }

    public ZListItem(Context context) {
        super(context);

        listItemData = new ZListItemData();
        initView(context);
    }

    public ZListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The data must exist before initView, because initView binds it.
        listItemData = new ZListItemData();
        initView(context);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppStyleableHolder.listItemAttrs, 0, 0);
        try {
            // Each attribute goes through its public setter, so every read also rebinds the row;
            // unset string attributes arrive as null and unset colours as 0.
            setTitleText(typedArray.getString(5));
            setDescriptionText(typedArray.getString(3));
            setSecondaryDescriptionText(typedArray.getString(4));
            setImageUrl(typedArray.getString(2));
            setShowTopSeparator(typedArray.getBoolean(10, false));
            setShowBottomSeparator(typedArray.getBoolean(7, false));
            setShowRightArrow(typedArray.getBoolean(9, false));
            setTagText(typedArray.getString(12));
            setTitleCenterHorizontal(typedArray.getBoolean(13, false));
            setDescriptionColor(typedArray.getInt(0, 0));
            setSecondaryDescriptionColor(typedArray.getInt(6, 0));
            // Runs after initView, so the drawable at index 15 replaces the ripple background set
            // there.
            setBackground(typedArray);
        } finally {

            typedArray.recycle();
        }
    }

    private void setBackground(TypedArray attributes) {
        // When index 15 holds no drawable, getDrawable returns null, which clears the background.
        setBackgroundDrawable(attributes.getDrawable(15));
    }

    public final void initView(Context context) {
        // Inflated with attachToParent true, so the layout becomes this view's child; the row is
        // then made clickable and given a ripple background.
        this.binding = NitroListItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding.setItemData(this.listItemData);
        setClickable(true);
        setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.universal_ripple_effect));
        // In right-to-left layouts the bookmark icon is turned 180 degrees.
        if (ViewUtils.isRtlLayout(context)) {
            this.binding.bookmarkIcon.setRotation(180.0f);
        }
    }

    public final void refreshView() {
        // Binding the current data again and executing pending bindings applies its values right
        // away.
        this.binding.setItemData(this.listItemData);
        this.binding.executePendingBindings();
    }

    // A disabled item consumes touches without passing them on to its children.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return !this.listItemData.isEnabled() || super.dispatchTouchEvent(ev);
    }

    public CharSequence getDescriptionText() {
        return this.listItemData.getDescriptionText();
    }

    public Integer getImageID() {
        return this.listItemData.getImageID();
    }

    public String getSecondaryDescriptionText() {
        return this.listItemData.getSecondaryDescriptionText();
    }

    public CharSequence getTitleText() {
        return this.listItemData.getTitleText();
    }

    public void setBottomButtonData(ButtonData buttonData) {
        this.listItemData.setBottomButtonData(buttonData);
        // The button data is both stored in the row data and applied straight to the submit
        // button, along with a spacing resource.
        this.binding.submitButton.setButtonData(buttonData, R.dimen.sushi_spacing_mini);
        refreshView();
    }

    public void setBottomPadding(int padding) {
        this.listItemData.setBottomPadding(padding);
        refreshView();
    }

    public void setDataToViewAgain(ZListItemData zListItemData) {
        // Binds the given data without storing it in listItemData, so later setters still change
        // the old object; setzListItemData both stores and binds.
        this.binding.setItemData(zListItemData);
        this.binding.executePendingBindings();
    }

    public void setDescriptionColor(int color) {
        this.listItemData.setDescriptionColor(color);
        refreshView();
    }

    public void setDescriptionLineSpacing(float lineSpacing) {
        this.listItemData.setDescriptionLineSpacing(lineSpacing);
        refreshView();
    }

    public void setDescriptionText(CharSequence text) {
        this.listItemData.setDescriptionText(text);
        refreshView();
    }

    public void setDistanceText(String distance) {
        this.listItemData.setDistance(distance);
        refreshView();
    }

    public void setIconData(IconData iconData) {
        this.listItemData.setIcon(iconData);
        refreshView();
    }

    public void setImageID(Integer imageId) {
        // Only stores the id; the view shows it at the next refreshView.
        this.listItemData.setImageID(imageId);
    }

    public void setImageSize(ImageSize imageSize) {
        this.listItemData.setImageSize(imageSize);
        refreshView();
    }

    public void setImageUrl(String url) {
        this.listItemData.setImageUrl(url);
        refreshView();
    }

    public void setRightIconFontSource(String iconFont) {
        this.listItemData.setIconFontSource(iconFont);
        refreshView();
    }

    public void setRightTextViewType(int textViewType) {
        this.listItemData.setRightTextViewType(textViewType);
        refreshView();
    }

    public void setSecondaryDescriptionColor(int color) {
        this.listItemData.setSecondaryDescriptionColor(color);
        refreshView();
    }

    public void setSecondaryDescriptionText(String text) {
        this.listItemData.setSecondaryDescriptionText(text);
        refreshView();
    }

    public void setShowBottomSeparator(boolean show) {
        this.listItemData.setShowBottomSeparator(show);
        refreshView();
    }

    public void setShowRightArrow(boolean show) {
        this.listItemData.setShowRightArrow(show);
        refreshView();
    }

    public void setShowTopSeparator(boolean show) {
        this.listItemData.setShowTopSeparator(show);
        refreshView();
    }

    public void setTag1Data(TagData tagData) {
        // The frame container is made visible on every call, whatever the tag data; tagData itself
        // must not be null.
        this.binding.frameContainer.setVisibility(VISIBLE);
        // Missing colour data, a missing colour type or the type white selects the plain badge
        // text; any other colour type selects the styled primary tag.
        if (tagData.getTagColorData() == null || tagData.getTagColorData().getType() == null || tagData.getTagColorData().getType().equals("white")) {
            this.binding.primaryTag.setVisibility(GONE);
            // Without tag text the badge is hidden too, and nothing shows in the container.
            if (tagData.getTagText() != null && tagData.getTagText().getText() != null) {
                this.binding.badgeText.setVisibility(VISIBLE);
                this.binding.badgeText.setText(tagData.getTagText().getText());
                ZTextView zTextView = this.binding.badgeText;
                TextData tagText = tagData.getTagText();
                // The markdown call sets the badge text again, styled from the tag text.
                ViewUtilsKt.setMarkdownTextData(zTextView,
                        ZTextData.Companion.create(12, tagText),
                        8, false, 1, null);
                return;
            }
            this.binding.badgeText.setVisibility(GONE);
            return;
        }
        this.binding.badgeText.setVisibility(GONE);
        // Styled with grey and white colour resources, the same arguments setTag2Data uses for the
        // second tag.
        this.binding.primaryTag.applyTagStyle(tagData, R.color.sushi_grey_500, R.color.sushi_white, null, 3);
    }

    public void setTag2Data(TagData tagData) {
        this.binding.secondaryTag.applyTagStyle(tagData, R.color.sushi_grey_500, R.color.sushi_white, null, 3);
    }

    public void setTagText(String text) {
        this.listItemData.setTagText(text);
        refreshView();
    }

    public void setTitleCenterHorizontal(boolean centerHorizontal) {
        this.listItemData.setTitleCenterHorizontal(centerHorizontal);
        refreshView();
    }

    public void setTitleColor(int color) {
        this.listItemData.setTitleColor(color);
        refreshView();
    }

    public void setTitleColorType(int colorType) {
        this.listItemData.setTitleColorType(colorType);
        refreshView();
    }

    public void setTitleText(CharSequence text) {
        this.listItemData.setTitleText(text);
        refreshView();
    }

    public void setTitleTextViewType(int textViewType) {
        // The type goes straight to the rating text view and is not kept in the data, so a later
        // setzListItemData does not reset it.
        this.binding.ratingText.setNitroTextViewType(textViewType);
        refreshView();
    }

    public void setTopPadding(int padding) {
        this.listItemData.setTopPadding(padding);
        refreshView();
    }

    /**
     * Replaces the right arrow with the new action buttons; showShareButton controls only the share button. Both
     * icons get the same layered, stroked background.
     */
    public void setupNewActionButtons(boolean showShareButton) {
        // The data flags are set before refreshView, so a single binding pass hides the arrow and
        // shows the new buttons.
        this.listItemData.setShowRightArrow(false);
        this.listItemData.setShowNewActionButtons(true);
        this.listItemData.setShowShareBtn(showShareButton);
        ViewUtils.setLayeredStrokedBackground(this.binding.leadingIcon, ResourceHelper.getColor(R.color.sushi_white), ResourceHelper.getDimension(R.dimen.size_100), ResourceHelper.getColor(R.color.sushi_grey_200), ResourceHelper.getColor(R.color.sushi_grey_300));
        ViewUtils.setLayeredStrokedBackground(this.binding.trailingIcon, ResourceHelper.getColor(R.color.sushi_white), ResourceHelper.getDimension(R.dimen.size_100), ResourceHelper.getColor(R.color.sushi_grey_200), ResourceHelper.getColor(R.color.sushi_grey_300));
        refreshView();
    }

    public void setzListItemData(ZListItemData zListItemData) {
        // Stored first so that later setters change this object, then bound and applied at once.
        this.listItemData = zListItemData;
        setDataToViewAgain(zListItemData);
    }
}
