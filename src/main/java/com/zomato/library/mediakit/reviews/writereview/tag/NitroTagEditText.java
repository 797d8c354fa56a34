package com.zomato.library.mediakit.reviews.writereview.tag;

import android.content.Context;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.HashMap;

/**
 * The review text box in which users can be tagged. Each tagged name is marked by a bold span,
 * and tagMap keeps that span with the tagged user's id, so the draft can be saved with its tags.
 * tagStart is the index where the tag being typed begins, or -1 while no tag is being typed.
 */
public class NitroTagEditText extends AppCompatEditText {

    public HashMap<StyleSpan, Integer> tagMap = new HashMap<>();

    public int tagStart = -1;

    public NitroTagEditText(Context context) {
        super(context);
    }

    public NitroTagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NitroTagEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Told the text typed after the tag start, to search users by it. */
    public interface TagSearchListener {
        void onSearchTextChanged(String s);
    }
}
