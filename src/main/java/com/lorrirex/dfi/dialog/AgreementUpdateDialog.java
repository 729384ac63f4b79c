/*
 * Shows a modal agreement dialog, 300dp wide and built entirely in code from a
 * CheckIntroduceResponse. It holds a bold title, the content text with clickable highlighted
 * phrases, a divider, and a row of two buttons split by a thin vertical line. Each phrase listed
 * in clickDetails either calls its own onViewClick callback with its URL or opens WebViewActivity.
 * Outside touches and the back key don't close the dialog, so the user leaves through the buttons.
 * Each button cancels the dialog and then tells the optional AgreementUpdateDialogListener, which
 * should be set before the user can tap.
 */
package com.lorrirex.dfi.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.model.response.CheckIntroduceResponse;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.utils.DensityUtils;

public class AgreementUpdateDialog extends AppCompatDialog {
    /**
     * Optional; while it is null the buttons only cancel the dialog. It is set through
     * setAgreementUpdateDialogListener.
     */
    private AgreementUpdateDialogListener listener;

    public AgreementUpdateDialog(Context context, final CheckIntroduceResponse introduceResponse) {
        super(context, R.style.TansDialogStyle);
        setCanceledOnTouchOutside(false);
        LinearLayout mLinearLayout = new LinearLayout(getContext());
        // The width is fixed at 300dp, converted to pixels by DensityUtils; the height follows the
        // content.
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dip2px(getContext(), 300), WindowManager.LayoutParams.WRAP_CONTENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tans_dialog));
        setContentView(mLinearLayout);
        TextView mTitle = new TextView(getContext());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtils.dip2px(getContext(), 25);
        titleParams.bottomMargin = DensityUtils.dip2px(getContext(), 20);
        mTitle.setLayoutParams(titleParams);
        mTitle.setText(introduceResponse.title);
        mTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitle.setTextColor(getContext().getResources().getColor(R.color.title_color_1));
        mLinearLayout.addView(mTitle);

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(introduceResponse.content);
        // clickDetails is iterated directly, so it must be non-null; an empty list leaves the
        // content as plain text.
        for (final CheckIntroduceResponse.ClickDetailsBean clickDetailsBean : introduceResponse.clickDetails) {
            // Only the first occurrence of each phrase is found, and the search runs over content,
            // which holds the same text as the builder. Example: content "see [Terms] here"
            // (length 16) and phrase "[Terms]" give start 4, so the span runs from 3 to min(4+7+1,
            // 16) = 12.
            int start = introduceResponse.content.indexOf(clickDetailsBean.clickDetailsStr);
            // A phrase that does not appear in the content gets no span, and the loop moves on to
            // the next one.
            if (start < 0) continue;
            ClickableSpan clickableSpan = new ClickableSpan() {
                public void onClick(View widget) {
                    // A callback supplied on the bean takes precedence and receives the raw URL,
                    // without the arguments appended in the other branch.
                    if (clickDetailsBean.onViewClick != null) {
                        clickDetailsBean.onViewClick.onClick(clickDetailsBean.clickDetailsUrl);
                    } else {
                        Bundle bundle = new Bundle();
                        // The page opened is the bean's URL followed by the result of
                        // BaseApi.appendUrlArgument(); the phrase itself becomes the page title.
                        bundle.putString(WebViewActivity.URL, clickDetailsBean.clickDetailsUrl + BaseApi.appendUrlArgument());
                        bundle.putString(WebViewActivity.TITLE, clickDetailsBean.clickDetailsStr);
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                }

                public void updateDrawState(TextPaint textPaint) {
                    // Replaces the default link look with black, faux-bold text and no underline,
                    // so linked phrases stand out by weight alone.
                    textPaint.setColor(getContext().getResources().getColor(android.R.color.black));
                    textPaint.setFakeBoldText(true);
                    textPaint.setUnderlineText(false);
                }
            };
            // the span also covers one character on each side of the clickable text, where the content has one
            builder.setSpan(clickableSpan, Math.max(start - 1, 0), Math.min(start + clickDetailsBean.clickDetailsStr.length() + 1, builder.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView mContent = new TextView(getContext());
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.bottomMargin = DensityUtils.dip2px(getContext(), 20);
        mContent.setLayoutParams(contentParams);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setText(builder);
        // A transparent highlight hides the colored box the TextView would draw over a span while
        // it is pressed.
        mContent.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        // Adds 10dp of extra space between lines on top of the normal line height, with a
        // multiplier of 1.
        mContent.setLineSpacing(DensityUtils.dip2px(getContext(), 10), 1);
        int p = DensityUtils.dip2px(getContext(), 20);
        mContent.setPadding(p, 0, p, 0);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        mContent.setTextColor(getContext().getResources().getColor(android.R.color.black));
        mLinearLayout.addView(mContent);

        View mLine = new View(getContext());
        mLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 1)));
        mLine.setBackgroundColor(Color.parseColor("#C4C4C4"));
        mLinearLayout.addView(mLine);

        LinearLayout mBtnBottom = new LinearLayout(getContext());
        // The button row is 50dp tall; both buttons use weight 1, so they split the width around
        // the 1dp divider.
        mBtnBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 50)));
        mLinearLayout.addView(mBtnBottom);

        TextView btnLeft = new TextView(getContext());
        btnLeft.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f));
        btnLeft.setText("不同意");
        btnLeft.setGravity(Gravity.CENTER);
        btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        btnLeft.setTextColor(getContext().getResources().getColor(R.color.title_color_1));
        mBtnBottom.addView(btnLeft);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDisagree();
            }
        });

        View mRow = new View(getContext());
        // A 1dp vertical divider, inset 13dp at top and bottom so it doesn't touch the row's
        // edges.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 1), LinearLayout.LayoutParams.MATCH_PARENT);
        rowParams.topMargin = DensityUtils.dip2px(getContext(), 13);
        rowParams.bottomMargin = DensityUtils.dip2px(getContext(), 13);
        mRow.setLayoutParams(rowParams);
        mRow.setBackgroundColor(Color.parseColor("#C4C4C4"));
        mBtnBottom.addView(mRow);

        TextView btnRight = new TextView(getContext());
        btnRight.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f));
        btnRight.setText("同意");
        btnRight.setGravity(Gravity.CENTER);
        btnRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        btnRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btnRight.setTextColor(getContext().getResources().getColor(android.R.color.black));
        mBtnBottom.addView(btnRight);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickAgree();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true without calling super keeps Dialog's default back handling from running,
        // so the back key doesn't cancel this dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    private void onclickDisagree() {
        // cancel() runs before the listener, so the dialog is already closing when disagree() is
        // called; a null listener is skipped.
        cancel();
        if (listener != null) {
            listener.disagree();
        }
    }

    private void onclickAgree() {
        // Follows the same order as disagree: close the dialog first, then notify agree().
        cancel();
        if (listener != null) {
            listener.agree();
        }
    }

    /**
     * Returns this, so the call can be chained, e.g. new AgreementUpdateDialog(ctx,
     * resp).setAgreementUpdateDialogListener(l).show().
     */
    public AgreementUpdateDialog setAgreementUpdateDialogListener(AgreementUpdateDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Callbacks for the two buttons; each tap calls one of them, after the dialog has been
     * cancelled.
     */
    public interface AgreementUpdateDialogListener {
        void agree();

        void disagree();
    }
}
