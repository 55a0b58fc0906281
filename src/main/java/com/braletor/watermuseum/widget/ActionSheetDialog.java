/*
 * Builds a bottom-sheet dialog in code, without a layout file. builder creates the dialog, an
 * empty container for the choices and a fixed cancel row. addSheetItem then appends rows to that
 * container, and show displays the sheet. Calls must follow this order, because dialog and items
 * stay null until builder runs. Each choice records its 1-based position when it is added, and
 * tapping it dismisses the dialog before its listener is told.
 */
package com.braletor.watermuseum.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braletor.watermuseum.R;

/**
 * Sheet of choices that rises from the bottom of the screen, with a 取消 row under them.
 * Tapping a choice closes the sheet and tells its listener the choice's place (1 = top).
 */
public class ActionSheetDialog {

    private final Context context;
    /**
     * Set by builder and used by every other method.
     */
    private Dialog dialog;
    /**
     * Holds only the choices, so its child count numbers them; the cancel row sits outside it.
     */
    private LinearLayout items;

    public enum SheetItemColor {
        /**
         * Fully opaque ARGB colour values.
         */
        Blue(0xFF037BFF), Red(0xFFFD4A2E);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the empty sheet; call it before adding items.
     */
    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The grey background sits behind the white rows.
        root.setBackgroundColor(0xFFF2F2F2);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        root.addView(items);
        TextView cancel = row("取消", Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row only dismisses the sheet; no listener is told.
                dialog.dismiss();
            }
        });
        root.addView(cancel);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity together with MATCH_PARENT width pins the window to the bottom edge
        // across the full screen width; the style supplies the enter and exit animation.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.ActionSheetDialogAnimation;
        window.setAttributes(params);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Fixed when the item is added: the first item gets 1 and the second gets 2, matching
        // their order in the sheet.
        final int which = items.getChildCount() + 1;
        // A null colour falls back to blue.
        TextView item = row(text, (color == null ? SheetItemColor.Blue : color).color);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed whether or not a listener was given.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        items.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, int color) {
        // 14 dp of padding, truncated to whole pixels.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(18);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 1-pixel top gap lets the grey background show as a divider above each row.
        params.setMargins(0, 1, 0, 0);
        row.setLayoutParams(params);
        return row;
    }
}
