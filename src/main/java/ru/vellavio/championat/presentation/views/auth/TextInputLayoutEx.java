/*
 * A TextInputLayout that notifies a listener on every error change and, when the error is cleared,
 * restores the edit text's background tint saved after layout. The tint is captured once in
 * onLayout, after the child EditText has been attached, and setError puts it back. Below Lollipop
 * the child must be an AppCompatEditText, since both paths cast to that class.
 */
package ru.vellavio.championat.presentation.views.auth;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import android.support.v7.widget.AppCompatEditText;

import android.support.design.widget.TextInputLayout;

public class TextInputLayoutEx extends TextInputLayout {

    /**
     * Stays null until the first layout that finds an EditText; after that it is never replaced.
     */
    public ColorStateList defaultTintList;

    public ErrorListener listener;

    public TextInputLayoutEx(Context context) {
        super(context);
    }

    public TextInputLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void saveDefaultTint() {
        // Only the first successful capture counts, so later tint changes made while an error is
        // shown are not saved as the default.
        if (defaultTintList == null) {
            EditText editText = getEditText();
            if (editText != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    defaultTintList = editText.getBackgroundTintList();
                } else {
                    AppCompatEditText compatEditText = (AppCompatEditText) editText;
                    defaultTintList = compatEditText.getSupportBackgroundTintList();
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        saveDefaultTint();
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        // Both null and an empty string count as clearing; if this happens before any layout, the
        // saved tint is still null and null is set as the tint.
        if (error == null || error.length() == 0) {
            setErrorEnabled(false);
            EditText editText = getEditText();
            if (editText != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    editText.setBackgroundTintList(defaultTintList);
                } else {
                    AppCompatEditText compatEditText = (AppCompatEditText) editText;
                    compatEditText.setSupportBackgroundTintList(defaultTintList);
                }
            }
        }
        // The listener runs after every call, for both setting and clearing an error.
        if (listener != null) {
            listener.onErrorChanged(this);
        }
    }

    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    public interface ErrorListener {

        void onErrorChanged(TextInputLayoutEx layoutEx);
    }
}
