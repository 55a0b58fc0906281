/*
 * Builds a styled dialog from an inflated layout with a title and up to two text buttons. A
 * Builder collects texts, sizes, colours and two click listeners. Then create() inflates the
 * layout, binds its views, applies those settings and picks a button arrangement from the type
 * string given to the Builder. Each call to create() inflates a fresh layout and rebinds the view
 * fields, so those fields belong to the most recently created dialog.
 */
package com.braletor.watermuseum.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braletor.watermuseum.R;

/**
 * 自定义普通弹出框
 * 
 */
public class NormalDialog extends Dialog {

	public NormalDialog(Context context) {
		super(context);
	}

	public NormalDialog(Context context, int theme) {
		super(context, theme);

	}

	public static class Builder {

		private View contentView;
		private String title;
		/**
		 * A size or colour of zero means unset and leaves the layout's own value. Sizes are
		 * applied in sp.
		 */
		private int titleSize = 0;
		private String leftButtonTitle;
		private String rightButtonTitle;
		private int titleColor = 0;
		private int leftButtonTitleSize = 0;
		private int leftButtonTitleColor = 0;
		private int rightButtonTitleSize = 0;
		private int rightButtonTitleColor = 0;

		/**
		 * Chooses the arrangement in create(): "noButton", "oneButton", or any other value for
		 * both buttons. It must not be null, since create() calls equals on it.
		 */
		private String type;

		private TextView dialogTitle;
		private TextView dialogLeftButton;
		private TextView dialogRightButton;
		private View dialogButtonLine;
		private View dialogTitleLine;
		private RelativeLayout dialogTitleLayout;
		private RelativeLayout dialogButtonLayout;

		private DialogInterface.OnClickListener cancelClickListener;
		private DialogInterface.OnClickListener submitClickListener;

		private Context context;

		/**
		 * The context is used to inflate the layout, build the dialog and convert dp to pixels.
		 */
		public Builder(Context context, String type) {
			this.type = type;
			this.context = context;
		}

		public Builder setContentView(View contentView) {
			this.contentView = contentView;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}
		
		public Builder setTitleSize(int size) {
			this.titleSize = size;
			return this;
		}

		public Builder setTitleColor(int color) {
			this.titleColor = color;
			return this;
		}

		public Builder setLeftButtonTitle(String title) {
			this.leftButtonTitle = title;
			return this;
		}
		
		public Builder setLeftButtonTitleSize(int size) {
			this.leftButtonTitleSize = size;
			return this;
		}
		
		public Builder setLeftButtonTitleColor(int color) {
			this.leftButtonTitleColor = color;
			return this;
		}

		public Builder setRightButtonTitle(String title) {
			this.rightButtonTitle = title;
			return this;
		}
		
		public Builder setRightButtonTitleSize(int size) {
			this.rightButtonTitleSize = size;
			return this;
		}
		
		public Builder setRightButtonTitleColor(int color) {
			this.rightButtonTitleColor = color;
			return this;
		}

		public Builder setCancelOnClickListener(DialogInterface.OnClickListener listener) {
			this.cancelClickListener = listener;
			return this;
		}

		public Builder setSubmitOnClickListener(DialogInterface.OnClickListener listener) {
			this.submitClickListener = listener;
			return this;
		}

		/**
		 * initView must run before initTextView, because initTextView reads the view fields that
		 * initView fills.
		 */
		public NormalDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final NormalDialog dialog = new NormalDialog(context,
					R.style.customDialog);
			View layout = inflater.inflate(R.layout.dialog_normal, null);
			initView(layout);
			initTextView(dialog);

			// With no buttons, the button bar and the title divider are removed, and the title
			// area is fixed at 180 dp, converted to pixels for this context.
			if (type.equals("noButton")) {
				dialogButtonLayout.setVisibility(View.GONE);
				dialogTitleLine.setVisibility(View.GONE);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, ViewTools.dip2px(context,
								180.0F));
				dialogTitleLayout.setLayoutParams(params);
			} else if (type.equals("oneButton")) {
				dialogRightButton.setVisibility(View.GONE);
				dialogButtonLine.setVisibility(View.GONE);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
				params.addRule(RelativeLayout.ALIGN_BOTTOM);
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				dialogLeftButton.setLayoutParams(params);
			}

			dialog.setContentView(layout);
			return dialog;
		}

		private void initView(View v) {
			dialogTitle = (TextView) v.findViewById(R.id.dialogTitle);
			dialogLeftButton = (TextView) v.findViewById(R.id.dialogLeftButton);
			dialogRightButton = (TextView) v
					.findViewById(R.id.dialogRightButton);
			dialogButtonLayout = (RelativeLayout) v
					.findViewById(R.id.dialogButtonLayout);
			dialogButtonLine = v.findViewById(R.id.dialogButtonLine);
			dialogTitleLine = v.findViewById(R.id.dialogTitleLine);
			dialogTitleLayout=(RelativeLayout)v.findViewById(R.id.dialogTitleLayout);
		}

		/**
		 * Text is set only when it is non-empty, so a null or empty string keeps the text from the
		 * layout.
		 */
		private void initTextView(final NormalDialog dialog) {
			if (!TextUtils.isEmpty(title))
				dialogTitle.setText(title);
			if (titleSize != 0) {
				dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
			}
			if (titleColor != 0) {
				dialogTitle.setTextColor(titleColor);
			}

			if (!TextUtils.isEmpty(leftButtonTitle))
				dialogLeftButton.setText(leftButtonTitle);
			if (leftButtonTitleSize != 0) {
				dialogLeftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						leftButtonTitleSize);
			}
			if (leftButtonTitleColor != 0)
				dialogLeftButton.setTextColor(leftButtonTitleColor);

			if (!TextUtils.isEmpty(rightButtonTitle))
				dialogRightButton.setText(rightButtonTitle);
			if (rightButtonTitleSize != 0) {
				dialogRightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						rightButtonTitleSize);
			}
			if (rightButtonTitleColor != 0)
				dialogRightButton.setTextColor(rightButtonTitleColor);
			// The left button calls the cancel listener and the right button calls the submit
			// listener, each passing the dialog. Each listener must be set before its button is
			// tapped, as it is called without a null check.
			dialogLeftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelClickListener.onClick(dialog, DialogInterface.BUTTON1);
				}
			});

			dialogRightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					submitClickListener.onClick(dialog, DialogInterface.BUTTON1);
				}
			});
		}

	}

}
