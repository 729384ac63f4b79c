/*
 * Builds an app-update dialog in code from the settings held by a Builder. The Builder setters
 * store values, and Builder.show() constructs the dialog and displays it. The constructor adds,
 * top to bottom, a title, a size line, an update heading and the update text, each only when its
 * string is non-null. A divider and a 50dp button row follow. The left button is always added,
 * while a right button and its divider appear only when textRight is set; either button dismisses
 * the dialog before calling its OnClickDialogListener, if one was given.
 */
package com.lorrirex.dfi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.utils.DensityUtils;

public class AppUpdateDialog extends AppCompatDialog {
    /**
     * Points to the left button once it is created and is reassigned to the right button when one
     * exists, so setTextRight ends up changing the right button.
     */
    private TextView mTextView;
    /**
     * True only when the right button was built; it guards setTextRight so that the left button's
     * text is never overwritten.
     */
    private boolean hasTextRight;

    protected AppUpdateDialog(final Builder builder) {
        super(builder.context, R.style.TansDialogStyle);
        // The Builder defaults this to true, so taps outside close the dialog unless the caller
        // turns that off.
        setCanceledOnTouchOutside(builder.canBeCancledOutside);
        LinearLayout mLinearLayout = new LinearLayout(getContext());
        // Both dimensions wrap content, so the width depends on the widest section.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tans_dialog));
        mLinearLayout.setLayoutParams(params);
        setContentView(mLinearLayout);
        if (builder.title != null) {
            TextView mTitle = new TextView(getContext());
            mTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 50)));
            mTitle.setText(builder.title);
            // Inside this branch the title is non-null, so it sits horizontally centered at the
            // bottom of its 50dp row.
            mTitle.setGravity(builder.title == null ? Gravity.CENTER : (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            mTitle.setTextColor(getContext().getResources().getColor(android.R.color.black));
            mLinearLayout.addView(mTitle);
        }
        if (builder.size != null) {
            TextView mSize = new TextView(getContext());
            mSize.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 30)));
            mSize.setGravity(Gravity.CENTER);
            mSize.setTextColor(Color.GRAY);
            mSize.setText(builder.size);
            mSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            mLinearLayout.addView(mSize);
        }
        if (builder.updateTitle != null) {
            TextView mUpdateTitle = new TextView(getContext());
            mUpdateTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.leftMargin = DensityUtils.dip2px(getContext(), 15);
            p.topMargin = DensityUtils.dip2px(getContext(), 15);
            p.bottomMargin = DensityUtils.dip2px(getContext(), 10);
            mUpdateTitle.setLayoutParams(p);
            // The heading is centered when no title was set; otherwise it is left-aligned and
            // vertically centered.
            mUpdateTitle.setGravity(builder.title == null ? Gravity.CENTER : (Gravity.CENTER_VERTICAL | Gravity.LEFT));
            mUpdateTitle.setTextColor(getContext().getResources().getColor(R.color.title_color_1));
            // Adds 2px of extra space between lines, with a multiplier of 1.
            mUpdateTitle.setLineSpacing(2, 1);
            mUpdateTitle.setText(builder.updateTitle);
            mLinearLayout.addView(mUpdateTitle);
        }
        if (builder.updateContent != null) {
            TextView mUpdateContent = new TextView(getContext());
            mUpdateContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // updateContent is non-null inside this branch, so the weight evaluates to 2.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, builder.updateContent == null ? 1 : 2);
            p.leftMargin = DensityUtils.dip2px(getContext(), 15);
            mUpdateContent.setLayoutParams(p);
            // The alignment depends on whether a title was set, not on this text: it is centered
            // when there is no title.
            mUpdateContent.setGravity(builder.title == null ? Gravity.CENTER : (Gravity.CENTER_VERTICAL | Gravity.LEFT));
            mUpdateContent.setTextColor(getContext().getResources().getColor(R.color.title_color_1));
            mUpdateContent.setLineSpacing(2, 1);
            mUpdateContent.setText(builder.updateContent);
            mLinearLayout.addView(mUpdateContent);
        }
        View mLine = new View(getContext());
        mLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 1)));
        mLine.setBackgroundColor(Color.parseColor("#F0F1F2"));
        mLinearLayout.addView(mLine);
        LinearLayout mBtnBottom = new LinearLayout(getContext());
        mBtnBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 50)));
        mLinearLayout.addView(mBtnBottom);
        mTextView = new TextView(getContext());
        mTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f));
        // textLeft has a default in the Builder, so the left button has a label unless the caller
        // sets it to null.
        mTextView.setText(builder.textLeft);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mTextView.setTextColor(getContext().getResources().getColor(android.R.color.black));
        mBtnBottom.addView(mTextView);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the callback, so the callback runs with the dialog already
                // closing.
                dismiss();
                if (builder.leftOnClickListener != null) {
                    builder.leftOnClickListener.OnClickListener();
                }
            }
        });
        // When textRight is null, the left button alone fills the whole row through its weight of
        // 1.
        if (builder.textRight != null) {
            hasTextRight = true;
            View mRow = new View(getContext());
            mRow.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 1), ViewGroup.LayoutParams.MATCH_PARENT));
            mRow.setBackgroundColor(Color.parseColor("#F0F1F2"));
            mBtnBottom.addView(mRow);
            // Reassigning mTextView drops the reference to the left button; from here on,
            // setTextRight targets this button.
            mTextView = new TextView(getContext());
            mTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    1.0f));
            mTextView.setText(builder.textRight);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextColor(getContext().getResources().getColor(android.R.color.black));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTextView.setTextColor(getContext().getResources().getColor(android.R.color.black));
            mBtnBottom.addView(mTextView);
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (builder.rightOnClickListener != null) {
                        builder.rightOnClickListener.OnClickListener();
                    }
                }
            });
        }
    }

    /**
     * Does nothing when only the left button exists.
     */
    public void setTextRight(String rightStr) {
        if (hasTextRight) mTextView.setText(rightStr);
    }

    /**
     * Holds the settings until show(). Each show() builds a new AppUpdateDialog from the current
     * values, so one builder can produce several dialogs.
     */
    public static class Builder {
        /**
         * Default label for the left button, used when setTextLeft is never called.
         */
        protected String textLeft = "我知道了";
        protected String textRight;
        Context context;
        String title;
        String size;
        String updateTitle;
        String updateContent;
        protected boolean canBeCancledOutside = true;

        protected OnClickDialogListener leftOnClickListener;
        protected OnClickDialogListener rightOnClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNewVersionTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSize(String size) {
            this.size = size;
            return this;
        }

        public Builder setUpdateTitle(String updateTitle) {
            this.updateTitle = updateTitle;
            return this;
        }

        public Builder setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
            return this;
        }

        /**
         * Builds and displays the dialog in one step and returns it, so the caller can later call
         * setTextRight or dismiss it.
         */
        public AppUpdateDialog show() {
            AppUpdateDialog mDialog = new AppUpdateDialog(this);
            mDialog.show();
            return mDialog;
        }

        public Builder setTextLeft(String textLeft) {
            this.textLeft = textLeft;
            return this;
        }

        public Builder setTextRight(String textRight) {
            this.textRight = textRight;
            return this;
        }

        public Builder setLeftOnClickListener(OnClickDialogListener leftOnClickListener) {
            this.leftOnClickListener = leftOnClickListener;
            return this;
        }

        public Builder setRightOnClickListener(OnClickDialogListener rightOnClickListener) {
            this.rightOnClickListener = rightOnClickListener;
            return this;
        }

        public Builder setCanBeCancledOutside(boolean canBeCancledOutside) {
            this.canBeCancledOutside = canBeCancledOutside;
            return this;
        }
    }

    /**
     * Button callback, invoked after the dialog has been dismissed.
     */
    public interface OnClickDialogListener {
        void OnClickListener();
    }
}
