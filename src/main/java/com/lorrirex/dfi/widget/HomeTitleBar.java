/*
 * Builds a transparent home-screen header entirely in code. It is a vertical stack: a spacer as
 * tall as the status bar, then a 40dp horizontal row with a left image, a weighted title, a hidden
 * scan icon and a right image. Images and title come from styled attributes at construction. The
 * public methods afterwards only attach click listeners, toggle the scan icon or replace the
 * title. The status bar height is cached in a static field that all instances share, so the lookup
 * runs only while that value is still 0.
 */
package com.lorrirex.dfi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.utils.DensityUtils;

public class HomeTitleBar extends LinearLayout {
    private ImageView imageViewLeft;
    private TextView textViewToRightOfImageViewLeft;
    private ImageView imageViewRight;
    private ImageView imageViewScan;
    /**
     * Shared by every instance; 0 means the status bar height has not been looked up yet.
     */
    private static int statusBarHeight;

    public HomeTitleBar(Context context) {
        this(context, null);
    }

    public HomeTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Has to run before the spacer view below is created, because the spacer's height is read
        // from this field.
        if (statusBarHeight == 0) getStatusBarHeight();
        TypedArray titleBarStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.HomeTitleBar, defStyleAttr, 0);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.TRANSPARENT);
        setOrientation(VERTICAL);

        View statusView = new View(context);
        statusView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight));

        addView(statusView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 40)));
        linearLayout.setPadding(DensityUtils.dip2px(context, 10), 0, DensityUtils.dip2px(context, 10), 0);


        imageViewLeft = new ImageView(context);
        LinearLayout.LayoutParams leftLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLayoutParams.rightMargin = DensityUtils.dip2px(context, 4f);
        imageViewLeft.setLayoutParams(leftLayoutParams);
        imageViewLeft.setAdjustViewBounds(true);
        // Falls back to ic_left_back when home_left_image is not set.
        imageViewLeft.setImageResource(titleBarStyledAttributes.getResourceId(R.styleable.HomeTitleBar_home_left_image, R.drawable.ic_left_back));


        linearLayout.addView(imageViewLeft);

        textViewToRightOfImageViewLeft = new TextView(context);
        // Zero width with weight 1 gives the title all the width left over by the three images,
        // which pushes the scan and right icons to the end of the row.
        LayoutParams textLayoutParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        textLayoutParam.weight = 1f;
        textViewToRightOfImageViewLeft.setLayoutParams(textLayoutParam);
        // The size is already converted from 16dp to pixels, so COMPLEX_UNIT_PX keeps it from
        // being scaled a second time.
        textViewToRightOfImageViewLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 16));
        textViewToRightOfImageViewLeft.setTextColor(context.getResources().getColor(R.color.black));
        String leftText = titleBarStyledAttributes.getString(R.styleable.HomeTitleBar_home_text);
        textViewToRightOfImageViewLeft.setText(TextUtils.isEmpty(leftText) ? "" : leftText);
        linearLayout.addView(textViewToRightOfImageViewLeft);

        imageViewScan = new ImageView(context);
        LayoutParams scanLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Horizontal padding is converted from dp, but the vertical padding of 10 is in raw
        // pixels.
        imageViewScan.setPadding(DensityUtils.dip2px(context, 20), 10, DensityUtils.dip2px(context, 16), 10);
        imageViewScan.setLayoutParams(scanLayoutParams);
        imageViewScan.setAdjustViewBounds(true);
        imageViewScan.setImageResource(R.drawable.home_icon_scan);
        // Starts hidden; setScanVisible is the only way to show it.
        imageViewScan.setVisibility(GONE);
        linearLayout.addView(imageViewScan);

        imageViewRight = new ImageView(context);
        LayoutParams rightLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageViewRight.setPadding(10, 10, 10, 10);
        imageViewRight.setLayoutParams(rightLayoutParams);
        imageViewRight.setAdjustViewBounds(true);
        // Uses the same fallback drawable as the left image when home_right_image is not set.
        imageViewRight.setImageResource(titleBarStyledAttributes.getResourceId(R.styleable.HomeTitleBar_home_right_image, R.drawable.ic_left_back));
        linearLayout.addView(imageViewRight);

        addView(linearLayout);
        titleBarStyledAttributes.recycle();

    }


    public void setImageRightOnClickListener(OnClickListener onClickListener) {
        imageViewRight.setOnClickListener(onClickListener);
    }

    public void setScanOnClickListener(OnClickListener onClickListener) {
        imageViewScan.setOnClickListener(onClickListener);
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setScanVisible(int visible) {
        imageViewScan.setVisibility(visible);
    }

    /**
     * A null or empty string is ignored, so the current title is kept rather than cleared.
     */
    public void setTextToRightOfImageViewLeft(String string) {
        if (!TextUtils.isEmpty(string)) {
            textViewToRightOfImageViewLeft.setText(string);
        }
    }

    /**
     * Reads the platform status_bar_height dimension; if the identifier lookup returns 0 (no such
     * resource), it uses a fixed 88 px instead.
     */
    private void getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 88;
        }
    }
}
