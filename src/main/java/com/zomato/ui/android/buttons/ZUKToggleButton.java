/*
 * A toggle button that shows a label and a font icon in a FrameLayout and switches between an
 * unselected and a selected look. Settings come from XML attributes, a constructor or setters, and
 * init inflates the text view and draws the first state. A click checks the network when asked to,
 * then either hands off to a ToggleClickHandler or flips the state and calls onToggle. Every
 * redraw goes through setButtonState, which recolors the text, rebuilds the label and picks the
 * background by style and state.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ThemeUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.FontIconSpan;

public class ZUKToggleButton extends FrameLayout {

    private static final String TICK_ICON = ResourceHelper.getString(R.string.iconfont_tick);

    public enum ButtonStyle {
        FILL, OUTLINE;
    }

    private ZTextView textView;
    private ButtonStyle style = ButtonStyle.FILL;
    private String text;
    private String selectedText;
    private String iconText;
    private String selectedIconText;
    /**
     * Drives the FILL selected background, the unselected FILL text and icon color, and the
     * unselected stroke when no stroke color is set.
     */
    private int gradientColor;
    private boolean allCaps = true;
    private boolean selectedState = false;
    private boolean animateChanges = false;
    private boolean actionNetworkDependent = false;
    /**
     * Both in pixels: textSize is applied with COMPLEX_UNIT_PX and cornerRadius goes straight to
     * the background helpers.
     */
    private float textSize;
    private float cornerRadius;
    private ToggleButtonClickListener toggleClickListener;
    private int unfilledStrokeColor;

    public ZUKToggleButton(Context context) {
        super(context);
        init(context);
    }

    /**
     * Code-built variant: no attributes are read, so textSize and cornerRadius keep their field
     * defaults.
     */
    public ZUKToggleButton(Context context, String text, String iconText, String selectedToggleIcon) {

        super(context);
        this.text = text;
        // selectedText has not been set yet at this point, so the selected label always repeats
        // the normal text.
        if(TextUtils.isEmpty(this.selectedText))
            this.selectedText = this.text;
        this.iconText = iconText;
        this.selectedIconText= selectedToggleIcon;
        this.gradientColor = ResourceHelper.getColor(R.color.z_pastel_green);
        this.animateChanges = false;
        this.selectedState= false;
        this.actionNetworkDependent = false;
        init(context);
    }

    public ZUKToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init(context);
    }

    public ZUKToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init(context);
    }

    public ZUKToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        init(context);
    }

    /**
     * The network check runs first, so an offline click with actionNetworkDependent set shows a
     * toast and leaves both the state and the listener untouched.
     */
    private View.OnClickListener getButtonClickListener() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (actionNetworkDependent) {
                    if (!NetworkUtils.isNetworkConnected(getContext())) {
                        Toast.makeText(getContext(), ResourceHelper.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // A ToggleClickHandler takes over completely: the button neither flips itself nor
                // calls onToggle, so its state changes only if the handler changes it.
                if (toggleClickListener instanceof ToggleClickHandler) {
                    ((ToggleClickHandler) toggleClickListener).onToggleClick(ZUKToggleButton.this);
                } else {
                    // Flips first, so onToggle sees the new state through getSelectedState.
                    toggle();

                    if (toggleClickListener != null)
                        toggleClickListener.onToggle(ZUKToggleButton.this);
                }
            }
        };

    }

    public interface ToggleClickHandler extends ToggleButtonClickListener {
        void onToggleClick(ZUKToggleButton toggleButton);
    }

    /**
     * Only the text color is set here; updateContent applies the same rule to the icon span.
     * Example: FILL selected gives white, FILL unselected the gradient color, OUTLINE always
     * black.
     */
    private void updateTextColor() {

        int textColor;

        switch (style) {

            case FILL:

                textColor = selectedState ? ResourceHelper.getColor(R.color.color_white) : getGradientColor();
                break;

            case OUTLINE:

                textColor = ResourceHelper.getColor(R.color.sushi_black);
                break;

            default:
                return;
        }

        textView.setTextColor(textColor);
    }

    /**
     * Reads each setting by position in AppStyleableHolder.toggleAttrs; a missing selected text
     * falls back to the normal text, and missing icons stay null until init fills them in.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleableHolder.toggleAttrs);

        text = a.getString(11);
        selectedText = a.getString(8);
        if(TextUtils.isEmpty(selectedText)) {
            selectedText = text;
        }
        iconText = a.getString(10);
        selectedIconText = a.getString(7);

        gradientColor = a.getColor(13, ResourceHelper.getColor(R.color.z_pastel_green));
        animateChanges = a.getBoolean(3, false);
        cornerRadius = a.getDimension(4, ResourceHelper.getDimension(R.dimen.corner_radius_huge));
        textSize = a.getDimension(9, ResourceHelper.getDimension(R.dimen.textview_descriptors));
        selectedState = a.getBoolean(6, false);
        allCaps = a.getBoolean(12, true);
        actionNetworkDependent = a.getBoolean(0, false);
        // -1 means no stroke color was given; the gradient color is used instead
        unfilledStrokeColor = a.getColor(14, -1);

        // The int is used as an ordinal: 0 gives FILL, 1 gives OUTLINE, and any other value throws
        // ArrayIndexOutOfBoundsException.
        style = ButtonStyle.values()[a.getInt(1, 0)];

        a.recycle();
    }

    private void init(Context context) {
        // updateContent wraps the icon in a SpannableString, which cannot take null. These
        // defaults make every string non-null before drawing, whichever constructor ran.
        if(getSelectedText() == null) selectedText = "";
        if(getIconText() == null) iconText = "";
        if(getSelectedIconText() == null) selectedIconText = TICK_ICON;

        removeAllViews();
        View parent = LayoutInflater.from(context).inflate(R.layout.zuk_toggle_layout, this, true);
        textView = (ZTextView) parent.findViewById(R.id.button_textview);
        // Upper-casing is done in updateContent on the label text only, so it is turned off here
        // to keep the view from also transforming the text that holds the icon glyph.
        textView.setAllCaps(false);

        super.setOnClickListener(getButtonClickListener());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        updateTextColor();
        // Draws the starting state without animation, whatever animateChanges says.
        applyState(selectedState, false);
    }


    /**
     * Animation happens only when both animateChanges and notifyChange are true, so
     * setToggleState(x, true) on a non-animating button is still instant.
     */
    private void applyState(boolean newState, boolean notifyChange) {
        selectedState = newState;
        setButtonState(animateChanges && notifyChange);
    }


    /**
     * Builds the shown label: the icon and text for the current state, with the first "$" in the
     * text replaced by the icon. Example: text "add $", allCaps on, unselected gives "ADD "
     * followed by the icon span. Empty text shows the icon alone; text without "$" shows no icon
     * at all.
     */
    private void updateContent() {

        String icon = selectedState ? getSelectedIconText() : getIconText();
        String text = selectedState ? getSelectedText() : getText();
        ZTextView field = textView;
        boolean shouldCaps = allCaps;
        SpannableString iconSpannable = new SpannableString(icon);
        CharSequence finalString = iconSpannable;

        // The icon color matches the text color: unselected FILL uses the gradient color.
        int textColor = style == ButtonStyle.FILL && !selectedState ? getGradientColor() : ResourceHelper.getColor(style == ButtonStyle.FILL ? R.color.color_white : R.color.sushi_black);

        iconSpannable.setSpan(new FontIconSpan(ThemeUtils.resolveThemeFont(R.attr.fontFamilyIcon, getContext()), textColor, ResourceHelper.getDimension(R.dimen.textview_smalltextbutton)), 0, iconSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(text)) {

            final String text1 = shouldCaps ? text.toUpperCase() : text;
            final SpannableStringBuilder ssb = new SpannableStringBuilder(text1);
            // "$" in the text marks where the icon is placed
            final int index = text1.indexOf("$");
            if (index >= 0)
                ssb.replace(index, index + 1, iconSpannable);
            finalString = ssb;
        }
        field.setText(finalString);
    }

    
    /**
     * Returns false and changes nothing only when the button is network dependent and animating
     * and the device is offline; otherwise it flips the state, redraws (animated if
     * animateChanges) and returns true. It never calls the click listener.
     */
    public boolean toggle() {

        if(actionNetworkDependent && animateChanges)
            if(!NetworkUtils.isNetworkConnected(getContext())) return false;
        
            selectedState = !selectedState;
        setButtonState(animateChanges);
        return true;
    }

    public int getGradientColor() {
        return gradientColor;
    }

    public String getIconText() {
        return iconText;
    }

    public String getSelectedIconText() {
        return selectedIconText;
    }

    public boolean getSelectedState() {
        return selectedState;
    }

    public String getSelectedText() {
        return selectedText;
    }

    public String getText() {
        return text;
    }

    /**
     * -1 falls back to the gradient color, so an unset stroke matches the fill color.
     */
    public int getUnfilledStrokeColor() {
        return unfilledStrokeColor == -1 ? getGradientColor() : unfilledStrokeColor;
    }

    public void setActionNetworkDependent(boolean actionNetworkDependent) {
        this.actionNetworkDependent = actionNetworkDependent;
    }

    public void setButtonState(boolean animate) {
        updateTextColor();
        if (selectedState) {

            // beginDelayedTransition must run before the content and background change, so the
            // transition can record the old look and animate to the new one.
            if (animate)
                TransitionManager.beginDelayedTransition(this);

            updateContent();

            switch (style) {
                case FILL:
                    int color = getGradientColor();
                    // Selected FILL: rounded fill in the gradient color layered with a white
                    // feedback color.
                    ViewUtils.setLayeredBackground(cornerRadius, color, ResourceHelper.getColor(R.color.white_feedback_color), this);
                    break;

                case OUTLINE:
                    // Selected OUTLINE: stroked layered background built from a light red tone,
                    // the corner radius and the gradient color.
                    ViewUtils.setLayeredStrokedBackground(this, ResourceHelper.getColor(R.color.sushi_red_050), cornerRadius, getGradientColor(), ResourceHelper.getColor(R.color.white_feedback_color));
                    break;
            }

        } else {

            if (animate) {
                TransitionManager.beginDelayedTransition(this);
            }

            updateContent();
            int innerStrokeColor = ResourceHelper.getColor(R.color.color_white);
            // Unselected, both styles use a bubble background built from white and
            // getUnfilledStrokeColor.
            ViewUtils.setBubbleBackground(cornerRadius, innerStrokeColor, getUnfilledStrokeColor(), this);
        }
    }

    public void setGradientColor(int gradientColor) {
        this.gradientColor = gradientColor;
        updateTextColor();
        applyState(selectedState, false);
    }

    /**
     * Changes state without calling toggleClickListener, animated or not as asked.
     */
    public void setToggleState(boolean selectedState, boolean animate) {
        applyState(selectedState, animate);
    }

    /**
     * Unlike setToggleState, the animation follows animateChanges; the click listener is not
     * called here either.
     */
    public void setSelectedState(boolean selectedState) {
        applyState(selectedState, animateChanges);
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        updateContent();
    }

    public void setSelectedToggleIcon(String selectedIcon) {
        this.selectedIconText = selectedIcon;
        updateContent();
    }

    public void setText(String text) {
        this.text = text;
        updateContent();
    }

    /**
     * Passing a ToggleClickHandler switches the click path to onToggleClick; see
     * getButtonClickListener.
     */
    public void setToggleButtonClickListener(ToggleButtonClickListener clickListener) {
        this.toggleClickListener = clickListener;
    }

    public void setToggleIcon(String toggleIcon) {
        this.iconText = toggleIcon;
        updateContent();
    }

    /**
     * Called after a click has flipped the state; not called by toggle, setSelectedState or
     * setToggleState.
     */
    public interface ToggleButtonClickListener {
        public void onToggle(ZUKToggleButton toggleButton);
    }
}
