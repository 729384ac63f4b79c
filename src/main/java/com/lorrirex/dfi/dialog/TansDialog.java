/*
 * Builds a dialog entirely in code from settings gathered by the nested Builder: an optional
 * title, optional content text, a divider and a row with one or two buttons. Builder setters store
 * values and return the builder for chaining. Builder.show() hands the builder to the protected
 * constructor, which lays out the views and wires the button clicks, and then shows the dialog.
 * The dialog keeps the builder, so button listeners are read from it at click time, and onKeyUp
 * uses the copied back-key flag to decide whether back may close it.
 */
package com.lorrirex.dfi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.utils.DensityUtils;
import com.lorrirex.dfi.utils.FontsUtil;

public class TansDialog extends AppCompatDialog {
    /**
     * 返回键是否可用
     */
    private boolean backKeyEnable;

    protected TansDialog(final Builder builder) {
        super(builder.context, R.style.TansDialogStyle);
        setCanceledOnTouchOutside(builder.canBeCancledOutside);
        backKeyEnable = builder.backKeyEnable;
        LinearLayout dialogLayout = new LinearLayout(getContext());
        // Requests a 300dp width. When isLargeContent is set the height wraps the text; otherwise
        // it is a fixed 200dp that the title and content share by weight.
        dialogLayout.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dip2px(getContext(), 300), builder.isLargeContent ? ViewGroup.LayoutParams.WRAP_CONTENT : DensityUtils.dip2px(getContext(), 200)));
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        dialogLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tans_dialog));
        setContentView(dialogLayout);
        if (builder.title != null) {
            TextView textViewTitle = new TextView(getContext());
            LinearLayout.LayoutParams layoutParamsTitle;
            // Large mode lets the title wrap its text, with 25dp above and 15dp below. The compact
            // branch instead gives it weight 1 when alone, or 4 beside content.
            if (builder.isLargeContent) {
                layoutParamsTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsTitle.topMargin = DensityUtils.dip2px(getContext(), 25);
                layoutParamsTitle.bottomMargin = DensityUtils.dip2px(getContext(), 15);
            } else {
                layoutParamsTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, builder.content == null ? 1 : 4);
            }
            textViewTitle.setLayoutParams(layoutParamsTitle);
            textViewTitle.setText(builder.title);
            // Without content the title is centred in its whole area; with content it sits at the
            // bottom so it stays next to the text below it.
            textViewTitle.setGravity(builder.content == null ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            textViewTitle.setTextColor(getContext().getResources().getColor(android.R.color.black));
            textViewTitle.setTypeface(FontsUtil.getTypeface(getContext(), FontsUtil.TEXTVIEW_BOLD));
            dialogLayout.addView(textViewTitle);
        }
        if (builder.content != null) {
            TextView textViewContent = new TextView(getContext());
            LinearLayout.LayoutParams layoutParamsContent;
            if (builder.isLargeContent) {
                layoutParamsContent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsContent.bottomMargin = DensityUtils.dip2px(getContext(), 20);
            } else {
                // Weight 3 pairs with the title's 4. Without a title the content takes weight 1
                // and has the flexible space to itself.
                layoutParamsContent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, builder.title == null ? 1 : 3);
            }
            textViewContent.setLayoutParams(layoutParamsContent);
            textViewContent.setText(builder.content);
            textViewContent.setGravity(Gravity.CENTER);
            // Adds 10dp of extra space between lines, and the 1.0 multiplier leaves the font's own
            // spacing as is. The 20dp side padding keeps text off the edges.
            textViewContent.setLineSpacing(DensityUtils.dip2px(getContext(), 10), 1.0f);
            int dip20 = DensityUtils.dip2px(getContext(), 20);
            textViewContent.setPadding(dip20, 0, dip20, 0);
            textViewContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textViewContent.setTextColor(getContext().getResources().getColor(android.R.color.black));
            dialogLayout.addView(textViewContent);
        }
        // The divider and the 50dp button row are added even when title and content are both null,
        // so every dialog shows at least the left button.
        View divideLineHorizontal = new View(getContext());
        divideLineHorizontal.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 1)));
        divideLineHorizontal.setBackgroundColor(Color.parseColor("#F0F1F2"));
        dialogLayout.addView(divideLineHorizontal);
        LinearLayout linearLayoutLeftRight = new LinearLayout(getContext());
        linearLayoutLeftRight.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 50)));
        dialogLayout.addView(linearLayoutLeftRight);
        TextView textViewLeft = new TextView(getContext());
        // Weight 1 with full width. Alone it fills the row; beside the right button both carry
        // weight 1, so they split in half the width left after the 1dp divider.
        textViewLeft.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        textViewLeft.setText(builder.textLeft);
        textViewLeft.setGravity(Gravity.CENTER);
        textViewLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textViewLeft.setTextColor(getContext().getResources().getColor(android.R.color.black));
        linearLayoutLeftRight.addView(textViewLeft);
        textViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel() rather than dismiss(): it runs any cancel listener on the dialog
                // before closing, so this button counts as a cancel. The builder's listener runs
                // afterwards and is looked up at click time, so one set on the builder after
                // show() still fires.
                cancel();
                if (builder.leftOnClickListener != null) {
                    builder.leftOnClickListener.OnClickListener();
                }
            }
        });
        // The right button and its vertical divider exist only when setTextRight got a non-null
        // text; a right listener on its own adds nothing.
        if (builder.textRight != null) {
            View divideLineVertical = new View(getContext());
            divideLineVertical.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 1), ViewGroup.LayoutParams.MATCH_PARENT));
            divideLineVertical.setBackgroundColor(Color.parseColor("#F0F1F2"));
            linearLayoutLeftRight.addView(divideLineVertical);
            TextView textViewRight = new TextView(getContext());
            textViewRight.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            textViewRight.setText(builder.textRight);
            textViewRight.setGravity(Gravity.CENTER);
            textViewRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textViewRight.setTextColor(getContext().getResources().getColor(android.R.color.black));
            textViewRight.setTypeface(FontsUtil.getTypeface(getContext(), FontsUtil.TEXTVIEW_BOLD));
            linearLayoutLeftRight.addView(textViewRight);
            textViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss() closes without running a cancel listener. So the left button and,
                    // when enabled, outside taps count as cancels, but this one does not.
                    dismiss();
                    if (builder.rightOnClickListener != null) {
                        builder.rightOnClickListener.OnClickListener();
                    }
                }
            });
        }
    }

    /**
     * Returning true for the back key without calling super consumes the key-up, so the default
     * back handling never runs and the dialog stays open. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backKeyEnable) {
                return super.onKeyUp(keyCode, event);
            } else {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Defaults: closes on an outside tap, back key enabled, compact 200dp layout, no title,
     * content or right button, and a preset left label. Each show() builds a fresh dialog from the
     * current values, and every dialog built keeps reading its listeners from this builder.
     */
    public static class Builder {
        protected final Context context;
        protected CharSequence title, content;
        protected String textLeft = "我知道了", textRight;
        protected boolean canBeCancledOutside = true, backKeyEnable = true, isLargeContent = false;
        protected OnClickDialogListener leftOnClickListener, rightOnClickListener;


        public Builder(Context context) {
            this.context = context;
        }

        public TansDialog show() {
            TansDialog tansDialog = new TansDialog(this);
            tansDialog.show();
            return tansDialog;
        }

        /**
         * Only switches large mode on; nothing on the builder turns it back off.
         */
        public Builder isLargeContent() {
            isLargeContent = true;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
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

        public Builder setTitle(CharSequence title) {
            this.title = title;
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

        public Builder setBackKeyEnable(boolean backKeyEnable) {
            this.backKeyEnable = backKeyEnable;
            return this;
        }
    }

    /**
     * Single no-argument callback, run after the button has already closed the dialog.
     */
    public interface OnClickDialogListener {
        void OnClickListener();
    }
}
