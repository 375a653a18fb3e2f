/*
 * Text field that shows its right-hand compound drawable as a clear button only while it holds
 * text. The drawables set in XML are captured at construction and the right one hidden, onPreDraw
 * re-sets them when the text changes between empty and non-empty, and a touch ending over the
 * right padding area empties the text.
 */
package com.lorsalor.game.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClearableEditText extends EditText {
    private Drawable startDrawable;
    private Drawable clearDrawable;
    /**
     * Starts true to match the constructor, which shows only the left drawable.
     */
    private boolean wasEmpty = true;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        startDrawable = getCompoundDrawables()[0];
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable != null) {
            setCompoundDrawables(startDrawable, null, null, null);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (clearDrawable != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Anything right of width minus the compound right padding lies over the clear
                // drawable; the event is still passed on to super below.
                if (event.getX() > getWidth() - getCompoundPaddingRight()) {
                    setText(null);
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onPreDraw() {
        boolean is_empty = TextUtils.isEmpty(getText());

        // Drawables are re-set only on an empty/non-empty change, not on every frame.
        if (wasEmpty != is_empty) {
            wasEmpty = is_empty;

            if (wasEmpty) {
                setCompoundDrawables(startDrawable, null, null, null);
            }
            else {
                setCompoundDrawables(startDrawable, null, clearDrawable, null);
            }
        }

        return super.onPreDraw();
    }
}
