/*
 * An EditText whose input filters remove surrogate characters and cap the length at MAX_LENGTH.
 * The filters run in array order, so surrogates are dropped before the length cap counts what
 * remains.
 */
package com.braletor.watermuseum.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Field for a visitor's name: at most MAX_LENGTH characters, and no emoji (characters outside
 * the Basic Multilingual Plane).
 */
public class LimitEditText extends EditText {

    /** Longest name the field takes. */
    public static final int MAX_LENGTH = 10;

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Setting the filters here replaces any filters that came from XML attributes.
        setFilters(new InputFilter[]{new NoEmojiFilter(), new InputFilter.LengthFilter(MAX_LENGTH)});
    }

    /**
     * Drops surrogate pairs from what is typed or pasted.
     */
    private static class NoEmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null while nothing has been dropped, and returning null tells Android to
            // accept the source unchanged. The builder is created at the first surrogate, seeded
            // with the characters before it.
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Both halves of a pair are surrogates, so each is skipped and the whole character
                // disappears; "a", then a pair, then "b" gives "ab".
                if (Character.isSurrogate(c)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(c);
                }
            }
            return kept;
        }
    }
}
