/*
 * A row with a check box or radio button, a title, and an optional subtitle, separator and image,
 * bound to an item of type T. The type value picks one of the four layouts listed in
 * inflateLayout. A tap on the row asks the listener's onItemClick and, if allowed, flips the
 * compound button; its change listener then records the state in checked and in the item, recolors
 * the text and reports onChecked or onUnchecked. Images load through ImageShowRunnable and
 * ImageLoadRunnable after the title has been laid out.
 */
package com.zomato.ui.android.buttonsNew;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.helpers.ClickableSpanMovementMethod;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.viewInterface.CheckableItem;
import com.zomato.ui.android.viewInterface.Expandable;
import com.zomato.ui.android.viewInterface.ImageTitleSource;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZRadioButton;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public class ZCheckLabel<T extends ZCheckLabel.CheckLabelItem> extends RelativeLayout {

    private ZCheckBox checkBox;
    private ZRadioButton radioButton;

    NitroTextView titleView;
    NitroTextView subtitleView;

    ImageView imageView;
    private NitroZSeparator separator;

    private int type = 1;

    /**
     * 8 or 9 select a title style in inflateLayout and the unchecked text color; other values
     * leave the title style as the layout sets it.
     */
    int textType = 8;
    public boolean checked;

    private CheckLabelListener<T> checkLabelListener;

    private T item;

    /**
     * CompoundButton.setChecked calls this only when the state actually changes, so setChecked and
     * setT report to the listener only on a real change, and taps and code take the same path.
     */
    private final CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            setFlagState(isChecked);
            setTextState(isChecked);
            if (checkLabelListener != null) {
                if (isChecked) {
                    checkLabelListener.onChecked(ZCheckLabel.this);
                } else {
                    checkLabelListener.onUnchecked(ZCheckLabel.this);
                }
            }
        }
    };

    private final OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            boolean allowUpdate = true;
            if (checkLabelListener != null) {
                allowUpdate = checkLabelListener.onItemClick(ZCheckLabel.this);
            }

            if (allowUpdate) {
                setState(!checked);
            }
        }
    };

    /**
     * type must be set before inflating, since it picks the layout; setT then binds the item to
     * the new views. textType keeps its default of 8.
     */
    public ZCheckLabel(Context context, int type, T item) {
        super(context);
        this.type = type;
        inflateLayout(context);
        setT(item);
    }

    public ZCheckLabel(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleableHolder.zclAttrs);

        type = a.getInt(5, 1);
        String title = a.getString(3);
        String subtitle = a.getString(2);
        boolean checked = a.getBoolean(0, false);
        boolean showSeparator = a.getBoolean(1, false);

        // XML-built labels wrap the attributes in a DefaultCheckLabelItem; the cast to T is
        // unchecked.
        item = (T) (new DefaultCheckLabelItem(title, subtitle, checked, showSeparator));
        textType = a.getInt(4, 8);
        a.recycle();
        inflateLayout(context);
        // Starting from unchecked, true here runs the change listener and so stores the state in
        // the item.
        setChecked(checked);
    }

    /**
     * Does nothing until both the item and the title view exist; the subtitle is hidden when
     * empty.
     */
    void bindItemData() {
        if (item == null || titleView == null) {
            return;
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            titleView.setText("");
        } else {
            titleView.setText(item.getTitle(), TextView.BufferType.SPANNABLE);
            // One movement method instance is shared by all labels and created on first use, so
            // clickable spans in the title respond to taps.
            if (ClickableSpanMovementMethod.instance == null) {
                ClickableSpanMovementMethod.instance = new ClickableSpanMovementMethod();
            }
            titleView.setMovementMethod(ClickableSpanMovementMethod.instance);
            // setMovementMethod makes a TextView clickable, so this turns it back off and leaves
            // row taps to the label's own click listener.
            titleView.setClickable(false);
            titleView.setLongClickable(false);
        }

        if (subtitleView == null) {
            return;
        }

        if (TextUtils.isEmpty(item.getSubtitle())) {
            subtitleView.setVisibility(GONE);
        } else {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(item.getSubtitle());
        }
    }

    private void updatePadding() {
        int startPadding = getPaddingStart();
        int endPadding = getPaddingEnd();
        int topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8);
        // An expandable item gets no bottom padding; the same flag shows the separator.
        int bottomPadding = item != null && item.isExpandable() ? 0 : ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8);
        setPadding(startPadding, topPadding, endPadding, bottomPadding);
    }

    protected void bindViews() {
        titleView = (NitroTextView) findViewById(R.id.title);
        subtitleView = (NitroTextView) findViewById(R.id.subtitle);
        separator = (NitroZSeparator) findViewById(R.id.separator);
        setOnClickListener(itemClickListener);
    }

    /**
     * Replaces all children with the layout for type, then reapplies title style, item data,
     * separator, ripple background and padding. Only type 1 looks up imageView, so images appear
     * only in that layout; a type outside 1 to 4 inflates nothing.
     */
    protected void inflateLayout(Context context) {
        removeAllViews();
        switch (type) {
            case 1:
                inflate(context, R.layout.layout_checkbox_text, this);
                checkBox = (ZCheckBox) findViewById(R.id.checkbox);
                checkBox.setOnCheckedChangeListener(checkChangeListener);
                imageView = (ImageView) findViewById(R.id.image);
                bindViews();
                break;
            case 2:
                inflate(context, R.layout.layout_radio_button_text, this);
                radioButton = (ZRadioButton) findViewById(R.id.radio_button);
                radioButton.setOnCheckedChangeListener(checkChangeListener);
                bindViews();
                break;
            case 3:
                inflate(context, R.layout.layout_checkbox_cost, this);
                checkBox = (ZCheckBox) findViewById(R.id.checkbox);
                checkBox.setOnCheckedChangeListener(checkChangeListener);
                checkBox.setOnClickListener(null);
                bindViews();
                break;
            case 4:
                inflate(context, R.layout.layout_radio_button_cost, this);
                radioButton = (ZRadioButton) findViewById(R.id.radio_button);
                radioButton.setOnCheckedChangeListener(checkChangeListener);
                bindViews();
                break;
        }

        // The configured text type selects the title's text style
        if (textType == 8) {
            titleView.setNitroTextViewType(4);
        } else if (textType == 9) {
            titleView.setNitroTextViewType(17);
        }

        bindItemData();
        if (item != null && separator != null) {
            separator.setVisibility(item.isExpandable() ? VISIBLE : GONE);
        }

        setBackgroundResource(R.drawable.universal_ripple_effect);
        updatePadding();
    }

    public T getT() {
        return item;
    }

    public int getType() {
        return type;
    }

    /**
     * The item must be non-null here, since the state is written through to it.
     */
    private void setFlagState(boolean isChecked) {
        checked = isChecked;
        item.setChecked(isChecked);
    }

    /**
     * An empty URL clears any earlier image. Otherwise the work is posted to the title so its
     * height can be read once it has been laid out.
     */
    private void setImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) || imageView == null) {
            if (imageView != null) {
                imageView.setImageDrawable(null);
            }
            return;
        }

        titleView.post(new ImageShowRunnable(this, imageUrl));
    }

    public void setChecked(boolean isChecked) {
        setState(isChecked);
    }

    /**
     * Changes the state only through the compound button, whose listener does the bookkeeping;
     * types outside 1 to 4 have no button, so nothing happens.
     */
    private void setState(boolean isChecked) {
        CompoundButton buttonToSet = null;
        switch (type) {
            default:
                break;

            case 2:
            case 4:
                buttonToSet = radioButton;
                break;

            case 1:
            case 3:
                buttonToSet = checkBox;
                break;
        }

        if (buttonToSet != null) {
            buttonToSet.setChecked(isChecked);
        }
    }

    /**
     * Example: checked gives the accent color; unchecked gives the regular text color for textType
     * 8 and grey otherwise. Only types 3 and 4 recolor the subtitle too.
     */
    private void setTextState(boolean isChecked) {
        int textColor;
        if (isChecked) {
            textColor = ViewUtilsKt.getAccentColor(getContext());
        } else if (textType == 8) {
            textColor = ResourceHelper.getColor(R.color.z_text_color);
        } else {
            textColor = ResourceHelper.getColor(R.color.color_text_view_grey);
        }
        ViewUtils.animateTextColor(titleView, textColor);

        if (type == 4 || type == 3) {
            ViewUtils.animateTextColor(subtitleView, textColor);
        }
    }

    public void setOnCheckChangeListener(CheckLabelListener<T> listener) {
        this.checkLabelListener = listener;
    }

    public void setSubtitleMinLines(int minLines) {
        subtitleView.setMinLines(minLines);
    }

    /**
     * A null item is stored but nothing is rebound. Otherwise the views, separator, padding,
     * checked state and image all follow the new item; the listener fires only if the item's
     * checked value differs from the current one.
     */
    public void setT(T t) {
        this.item = t;
        if (item != null) {
            bindItemData();
            if (item != null && separator != null) {
                separator.setVisibility(item.isExpandable() ? VISIBLE : GONE);
            }
            updatePadding();
            setChecked(item.isChecked());
            setImage(item.getImageUrl());
        }
    }

    /**
     * onChecked and onUnchecked fire for every state change, including ones from setChecked and
     * setT, not only for taps.
     */
    public interface CheckLabelListener<T extends CheckLabelItem> {
        void onChecked(ZCheckLabel<T> zcl);

        void onUnchecked(ZCheckLabel<T> zcl);

        /**
         * @param zcl the clicked label
         * @return true if the checked state is to be toggled, false if not
         */
        boolean onItemClick(ZCheckLabel<T> zcl);
    }

    /**
     * Joins the title, checked-state and expandable contracts that the label reads from its item.
     */
    public interface CheckLabelItem extends ImageTitleSource, CheckableItem, Expandable {

    }

    /**
     * Item for XML-built labels: it never has an image, and its separator flag is what
     * isExpandable reports.
     */
    static final class DefaultCheckLabelItem implements CheckLabelItem {

        String title;
        String subtitle;
        boolean checked;
        boolean separatorShown;

        public DefaultCheckLabelItem(String title, String subtitle, boolean checked, boolean separatorShown) {
            this.title = title;
            this.subtitle = subtitle;
            this.checked = checked;
            this.separatorShown = separatorShown;
        }

        @Override
        public CharSequence getSubtitle() {
            return subtitle;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public String getImageUrl() {
            return null;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public boolean isExpandable() {
            return this.separatorShown;
        }

    }
}
