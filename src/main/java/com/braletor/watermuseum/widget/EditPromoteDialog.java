/*
 * Builds in code a dialog without a title, holding a prompt, a single-line text field and the 取消
 * and 确定 buttons. setContent fills the prompt and setOnReDingzhiListener registers the receiver.
 * The 确定 handler reads the listener only when it is tapped, so setting the listener any time
 * before the tap works.
 */
package com.braletor.watermuseum.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for one line of text (the new nickname) under a prompt. 确定 hands the text, trimmed,
 * to the listener and closes; 取消 only closes.
 */
public class EditPromoteDialog extends Dialog {

    private final TextView contentText;
    private final EditText editText;
    /**
     * Optional; when it is null, 确定 still closes the dialog but the text is dropped.
     */
    private onReDingzhiListener listener;

    public interface onReDingzhiListener {
        void onReDingzhi(String edit_text);
    }

    public EditPromoteDialog(Context context) {
        super(context);
        // Must precede setContentView, which comes below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp, truncated to whole pixels; the buttons use half of it as vertical padding.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        contentText = new TextView(context);
        contentText.setTextColor(Color.BLACK);
        contentText.setTextSize(16);
        root.addView(contentText);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("请输入昵称");
        root.addView(editText);
        LinearLayout buttons = new LinearLayout(context);
        // END gravity puts the buttons at the trailing edge, with 取消 before 确定.
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context, "取消", pad);
        TextView confirm = button(context, "确定", pad);
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // The trimmed text may be empty and is still passed on, so the listener must
                    // handle blank input.
                    listener.onReDingzhi(editText.getText().toString().trim());
                }
            }
        });
    }

    private static TextView button(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFFB8955B);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        return button;
    }

    /**
     * The prompt shown above the field.
     */
    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setOnReDingzhiListener(onReDingzhiListener listener) {
        this.listener = listener;
    }
}
