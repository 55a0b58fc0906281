/*
 * Builds its whole layout in code in the constructor: a white vertical panel with the title above
 * a centred row of buttons. The setters only change those views and return the dialog, so they
 * chain and work before or after show(). The click handlers read the listener fields at click
 * time, so a listener set later still applies.
 */
package com.braletor.watermuseum.widget.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog: a title and a confirm button, plus a cancel button once
 * showCancelButton(true) is called. A button with no listener just closes the dialog; a button
 * with one leaves closing to the listener.
 */
public class SweetAlertDialog extends Dialog {

    /** Plain question. */
    public static final int NORMAL_TYPE = 0;
    /** A question with consequences (type 3): the confirm button is red. */
    public static final int WARNING_TYPE = 3;

    private final TextView titleText;
    private final TextView confirmButton;
    private final TextView cancelButton;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Must come before setContentView below; a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels; every padding and margin here derives from it.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleText = new TextView(context);
        titleText.setTextSize(18);
        titleText.setTextColor(Color.BLACK);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(0, 0, 0, pad);
        root.addView(titleText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = button(context, "取消", 0xFFAAAAAA, pad);
        // GONE rather than INVISIBLE, so the confirm button sits centred alone until
        // showCancelButton(true).
        cancelButton.setVisibility(View.GONE);
        // Any type other than WARNING_TYPE, NORMAL_TYPE included, gets the second color.
        confirmButton = button(context, "确定", alertType == WARNING_TYPE ? 0xFFDD6B55 : 0xFFB8955B, pad);
        // Added first, so cancel sits to the left of confirm.
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open until the listener dismisses it.
                if (confirmListener != null) {
                    confirmListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(SweetAlertDialog.this);
                } else {
                    // Uses cancel() rather than dismiss(), so a cancel listener set through Dialog
                    // also runs before the dialog closes.
                    cancel();
                }
            }
        });
    }

    /**
     * Makes a colored text label act as a button. Its padding is twice pad wide and half pad tall,
     * with half pad of margin on each side.
     */
    private static TextView button(Context context, String text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(pad / 2, 0, pad / 2, 0);
        button.setLayoutParams(params);
        return button;
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        // Can be toggled while the dialog is showing; the row re-centres.
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        // Passing null restores closing on click.
        cancelListener = listener;
        return this;
    }
}
