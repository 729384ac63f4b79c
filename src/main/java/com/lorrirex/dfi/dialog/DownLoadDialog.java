/*
 * Shows a download-progress dialog fixed at 300x121dp, with an optional bold title. When the
 * Builder has a progress value, it also shows a right-aligned percentage label above a 270dp
 * horizontal bar. Builder.setProgress records the value and creates the bar lazily through
 * getProgressBar. Builder.show hands that bar to a new dialog and clears its own reference.
 * Afterwards setProgrees updates the label and bar together, and setTitle changes the title, each
 * only when that view was built.
 */
package com.lorrirex.dfi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.utils.DensityUtils;
import com.lorrirex.dfi.utils.FontsUtil;

public class DownLoadDialog extends AppCompatDialog {
    private TextView mTextView;
    /**
     * Taken from the Builder during construction, and set only together with progressText.
     */
    ProgressBar progressBar;
    /**
     * Keeps the builder that created this dialog.
     */
    public Builder dialogBuilder;
    private TextView mTitle;
    TextView progressText;


    public DownLoadDialog(Builder builder) {
        super(builder.context, R.style.TansDialogStyle);
        dialogBuilder = builder;
        setCanceledOnTouchOutside(builder.canBeCancledOutside);
        LinearLayout mLinearLayout = new LinearLayout(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dip2px(getContext(), 300),
                DensityUtils.dip2px(getContext(), 121));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // Centers the children vertically, so the title and progress block sit in the middle of
        // the fixed 121dp height.
        mLinearLayout.setGravity(Gravity.CENTER);
        mLinearLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tans_dialog));
        mLinearLayout.setLayoutParams(params);
        setContentView(mLinearLayout);
        if (builder.title != null) {
            mTitle = new TextView(getContext());
            mTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTitle.setGravity(Gravity.CENTER);
            mTitle.setTextColor(Color.BLACK);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            mTitle.setText(builder.title);
            mTitle.setTypeface(FontsUtil.getTypeface(getContext(),FontsUtil.TEXTVIEW_BOLD));
            mLinearLayout.addView(mTitle);
        }
        // progeressText is set only by Builder.setProgress, so without that call neither the label
        // nor the bar is added.
        if (builder.progeressText != null) {
            progressText = new TextView(getContext());
            LinearLayout.LayoutParams proParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            proParams.rightMargin = DensityUtils.dip2px(getContext(), 15);
            proParams.topMargin = DensityUtils.dip2px(getContext(), 5);
            progressText.setLayoutParams(proParams);
            progressText.setGravity(Gravity.RIGHT);
            progressText.setTextColor(Color.BLACK);
            progressText.setText(builder.progeressText);
            progressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            progressText.setTypeface(FontsUtil.getTypeface(getContext(),FontsUtil.TEXTVIEW_BOLD));
            mLinearLayout.addView(progressText);

            // Reuses the bar the Builder created in setProgress, or creates one if the Builder
            // holds none.
            progressBar = builder.getProgressBar();
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 270),
                    DensityUtils.dip2px(getContext(), 10));
            mParams.topMargin = DensityUtils.dip2px(getContext(), 13);
            progressBar.setLayoutParams(mParams);
            // Needed when the bar is created here, e.g. on a second show() from the same builder
            // after the first one cleared the builder's bar.
            progressBar.setProgress(builder.progeress);
            mLinearLayout.addView(progressBar);
        }
    }

    public void setTitle(String title){
        if (mTitle != null) mTitle.setText(title);
    }
    public void setTextRight(String rightStr) {
        if (mTextView != null) mTextView.setText(rightStr);
    }

    public void setProgrees(int progrees) {
        // progressBar is assigned in the same branch as progressText, so this check covers both.
        if (progressText == null) return;
        // Example: 70 shows "70%" and fills 70 of the bar's 100 units.
        progressText.setText(progrees + "%");
        progressBar.setProgress(progrees);
    }

    public static class Builder {
        /**
         * Creates the bar on the first call and returns that same bar until show() clears the
         * reference.
         */
        public ProgressBar getProgressBar() {
            if (progressBar == null) {
                progressBar = new ProgressBar(context, null,
                        android.R.attr.progressBarStyleHorizontal);
                progressBar.setBackgroundColor(context.getResources().getColor(R.color.progressbar_bg));
                // A black ColorDrawable clipped from the left: the progress level decides how much
                // of the width is drawn, so the fill grows from left to right.
                ClipDrawable clipDrawable = new ClipDrawable(new ColorDrawable(Color.rgb(0, 0, 0)),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL);
                progressBar.setProgressDrawable(clipDrawable);
                // A max of 100 makes the progress value a percentage, which matches the "%"
                // labels.
                progressBar.setMax(100);
            }
            return progressBar;
        }

        Context context;
        protected String textLeft = "我知道了";
        protected String progeressText;
        protected String textRight;
        protected String title;
        protected boolean canBeCancledOutside = true;
        /**
         * The starting progress, which stays 0 until setProgress is called.
         */
        protected int progeress = 0;
        protected ProgressBar progressBar;

        protected OnClickDialogListener leftOnClickListener;
        protected OnClickDialogListener rightOnClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public DownLoadDialog show() {
            DownLoadDialog mDialog = new DownLoadDialog(this);
            progressBar = null; // the bar now belongs to this dialog; a later show makes its own
            mDialog.show();
            return mDialog;
        }

        /**
         * Example: setProgress(35) stores "35%" as the label and 35 as the value, and moves the
         * lazily created bar to 35 of 100.
         */
        public Builder setProgress(int progress) {
            this.progeressText = progress + "%";
            this.progeress = progress;
            getProgressBar().setProgress(progress);
            return this;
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

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public interface OnClickDialogListener {
        void OnClickListener();
    }
}
