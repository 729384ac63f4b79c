/*
 * Builds a configurable action bar in code: a spacer as tall as the status bar sits above a 108dp
 * RelativeLayout with a left slot, a right slot and a title at the bottom left. Each side slot is
 * a FrameLayout that stacks an image, a text and a transparent 40x30dp view that takes the clicks.
 * The left and right setters switch a slot between image and text while keeping that click view
 * visible. Initial content, colors and sizes come from styled attributes. By default a left click
 * calls onclickLeft on the hosting context, so that context must be a BaseActivity unless the
 * listener is replaced.
 */
package com.lorrirex.dfi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.utils.DensityUtils;
import com.lorrirex.dfi.utils.FontsUtil;

/**
 * 自定义ActionBar
 */
public final class TitleBar extends LinearLayout {
    /**
     * The child views are kept in fields so the setters can change their content and visibility
     * after construction.
     */
    private TextView centerTextView, viewRightTextView, viewLeftTextView;
    private View viewRightOnclickView;
    private ImageView viewLeftImageview, viewRightImageview;
    private View viewLeftOnclickView;
    /**
     * Shared by all instances; 0 means not yet looked up.
     */
    public static int statuBarHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Has to run before the spacer below is created, because the spacer takes its height from
        // this field.
        if (statuBarHeight == 0) getStatuBarHeight();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The background defaults to the f2f2f2 color resource when title_bar_bg is not set.
        setBackgroundColor(array.getColor(R.styleable.TitleBar_title_bar_bg, getResources().getColor(R.color.f2f2f2)));
        setOrientation(VERTICAL);


        View status = new View(context);
        status.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, statuBarHeight));
        addView(status);


        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 108f)));
        relativeLayout.setPadding(DensityUtils.dip2px(context, 15), 0, DensityUtils.dip2px(context, 15), 0);


        FrameLayout frameLayoutLeft = new FrameLayout(context);
        // No RelativeLayout rules are given, so the left slot sits at the top left inside the 15dp
        // padding.
        frameLayoutLeft.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        relativeLayout.addView(frameLayoutLeft);

        ImageView imageViewLeft = new ImageView(context);
        FrameLayout.LayoutParams leftLayoutParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLayoutParam.gravity = Gravity.TOP;
        // The padding moves the icon down 21dp and leaves 15dp to its right and below it.
        imageViewLeft.setPadding(0, DensityUtils.dip2px(context, 21), DensityUtils.dip2px(context, 15), DensityUtils.dip2px(context, 15));

        imageViewLeft.setLayoutParams(leftLayoutParam);
        imageViewLeft.setAdjustViewBounds(true);
        // Defaults to ic_dfi_left_back when left_image is not set.
        imageViewLeft.setImageResource(array.getResourceId(R.styleable.TitleBar_left_image, R.drawable.ic_dfi_left_back));
        frameLayoutLeft.addView(imageViewLeft);
        viewLeftImageview = imageViewLeft;


        TextView textViewLeft = new TextView(context);
        FrameLayout.LayoutParams textLeftLayoutParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLeftLayoutParam.gravity = Gravity.CENTER_VERTICAL;
        textViewLeft.setLayoutParams(textLeftLayoutParam);
        textViewLeft.setTextColor(array.getColor(R.styleable.TitleBar_left_text_color, getResources().getColor(android.R.color.black)));
        textViewLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelOffset(R.styleable.TitleBar_left_text_size, DensityUtils.dip2px(context, 24)));
        // The left text stays hidden unless left_text or setLeftText supplies one.
        textViewLeft.setVisibility(GONE);
        frameLayoutLeft.addView(textViewLeft);
        viewLeftTextView = textViewLeft;

        String textViewLeftText = array.getString(R.styleable.TitleBar_left_text);
        // A non-empty left_text switches the slot to text mode: the text is shown and the image is
        // hidden.
        if (!TextUtils.isEmpty(textViewLeftText)) {
            viewLeftTextView.setText(textViewLeftText);
            viewLeftTextView.setVisibility(View.VISIBLE);
            viewLeftImageview.setVisibility(View.GONE);
        }


        // Added last to the FrameLayout, so it lies on top of the image and text and gets touches
        // first. Click listeners go here rather than on the visible views.
        View viewLeftOnclickView = new View(context);
        FrameLayout.LayoutParams viewLeftOnclickLayoutParam = new FrameLayout.LayoutParams(DensityUtils.dip2px(context, 40f),
                DensityUtils.dip2px(context, 30f));
        viewLeftOnclickLayoutParam.gravity = Gravity.CENTER_VERTICAL;
        viewLeftOnclickView.setLayoutParams(viewLeftOnclickLayoutParam);
        frameLayoutLeft.addView(viewLeftOnclickView);
        this.viewLeftOnclickView = viewLeftOnclickView;

        // Must come after viewLeftOnclickView is assigned, because setViewLeftVisibility also
        // changes that field.
        if (!array.getBoolean(R.styleable.TitleBar_left_visible, true)) setViewLeftVisibility(View.GONE);


        FrameLayout frameLayoutRight = new FrameLayout(context);
        RelativeLayout.LayoutParams frameRightLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right slot is centered vertically against the right edge.
        frameRightLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
        frameRightLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        frameLayoutRight.setLayoutParams(frameRightLayoutParam);
        relativeLayout.addView(frameLayoutRight);


        ImageView imageViewRight = new ImageView(context);
        // The image height comes from right_image_height (default 18dp); adjustViewBounds lets the
        // width follow the drawable's aspect ratio.
        FrameLayout.LayoutParams rightLayoutParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, array.getDimensionPixelOffset(R.styleable.TitleBar_right_image_height, DensityUtils.dip2px(context, 18)));
        rightLayoutParam.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        imageViewRight.setLayoutParams(rightLayoutParam);
        imageViewRight.setAdjustViewBounds(true);
        imageViewRight.setVisibility(GONE);

        frameLayoutRight.addView(imageViewRight);
        viewRightImageview = imageViewRight;


        TextView textViewRight = new TextView(context);
        FrameLayout.LayoutParams textRightLayoutParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right text sits at the bottom right of its slot, with a 25dp top margin.
        textRightLayoutParam.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        textRightLayoutParam.topMargin = DensityUtils.dip2px(context, 25);
        textViewRight.setLayoutParams(textRightLayoutParam);
        textViewRight.setTextColor(array.getColor(R.styleable.TitleBar_right_text_color, getResources().getColor(android.R.color.black)));
        textViewRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelOffset(R.styleable.TitleBar_right_text_size, DensityUtils.dip2px(context, 14)));
        textViewRight.setVisibility(GONE);
        // Loads the font file from assets again each time a TitleBar is built.
        textViewRight.setTypeface(Typeface.createFromAsset(context.getAssets(), FontsUtil.TEXTVIEW_NORMAL));

        frameLayoutRight.addView(textViewRight);
        viewRightTextView = textViewRight;

        String textViewRightText = array.getString(R.styleable.TitleBar_right_text);
        // Text takes priority when both right_text and right_image are set. A right_image of 0
        // means none, so both views stay hidden.
        if (!TextUtils.isEmpty(textViewRightText)) {
            viewRightTextView.setText(textViewRightText);
            viewRightTextView.setVisibility(View.VISIBLE);
        } else {
            int image = array.getResourceId(R.styleable.TitleBar_right_image, 0);
            if (image != 0) {
                viewRightImageview.setImageResource(image);
                viewRightImageview.setVisibility(View.VISIBLE);
            }
        }


        // Same transparent 40x30dp click target as on the left, aligned to the right.
        View viewRightOnclickView = new View(context);
        FrameLayout.LayoutParams viewRightOnclickLayoutParam = new FrameLayout.LayoutParams(DensityUtils.dip2px(context, 40f),
                DensityUtils.dip2px(context, 30f));
        viewRightOnclickLayoutParam.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        viewRightOnclickView.setLayoutParams(viewRightOnclickLayoutParam);
        frameLayoutRight.addView(viewRightOnclickView);
        this.viewRightOnclickView = viewRightOnclickView;


        TextView textViewCenter = new TextView(context);
        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed at the bottom left of the bar, 20dp above its bottom edge, rather than centered.
        lparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lparams.bottomMargin = DensityUtils.dip2px(context, 20);
        textViewCenter.setLayoutParams(lparams);
        String text = array.getString(R.styleable.TitleBar_center_text);
        // With no center_text attribute, the title stays empty until setCenterText is called.
        if (!TextUtils.isEmpty(text)) textViewCenter.setText(text);
        textViewCenter.setTypeface(Typeface.createFromAsset(context.getAssets(), FontsUtil.TEXTVIEW_BOLD));
        textViewCenter.setTextColor(array.getColor(R.styleable.TitleBar_center_text_color, getResources().getColor(android.R.color.black)));
        textViewCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelOffset(R.styleable.TitleBar_center_text_size, DensityUtils.dip2px(context, 24)));
        textViewCenter.setEllipsize(TextUtils.TruncateAt.END);
        // Kept to one line and cut off with an ellipsis at the end when too long.
        textViewCenter.setSingleLine();
        relativeLayout.addView(textViewCenter);
        this.centerTextView = textViewCenter;

        addView(relativeLayout);
        array.recycle();

        // Registered after every child exists. The context is cast to BaseActivity only when a
        // click happens; calling setLeftOnClickListener replaces this default.
        setLeftOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) context).onclickLeft();
            }
        });
    }


    /**
     * Same lookup and 88 px fallback as in HomeTitleBar, but it fills this class's own static
     * field.
     */
    private void getStatuBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statuBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statuBarHeight = 88;
        }
    }

    /**
     * Each setter returns this, so calls can be chained, e.g. setCenterText(a).setRightText(b).
     */
    public TitleBar setLeftOnClickListener(OnClickListener leftOnClickListener) {
        viewLeftOnclickView.setOnClickListener(leftOnClickListener);
        return this;
    }

    public TitleBar setRightOnClickListener(OnClickListener onClickListener) {
        viewRightOnclickView.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBar setCenterText(String text) {
        centerTextView.setText(text);
        return this;
    }

    /**
     * Applies one visibility to the image, the text and the click area. Passing VISIBLE shows the
     * image and the text together; to show just one of them, use setLeftText or setLeftImage.
     */
    public TitleBar setViewLeftVisibility(int visible) {
        viewLeftImageview.setVisibility(visible);
        viewLeftTextView.setVisibility(visible);
        viewLeftOnclickView.setVisibility(visible);
        return this;
    }

    /**
     * Like setViewLeftVisibility, but for the right slot.
     */
    public TitleBar setViewRightVisibility(int visible) {
        viewRightTextView.setVisibility(visible);
        viewRightImageview.setVisibility(visible);
        viewRightOnclickView.setVisibility(visible);
        return this;
    }

    /**
     * Switches the right slot to text mode by showing the text and the click area and hiding the
     * image; setRightImage does the reverse.
     */
    public TitleBar setRightText(String text) {
        viewRightTextView.setText(text);
        viewRightTextView.setVisibility(VISIBLE);
        viewRightOnclickView.setVisibility(VISIBLE);
        viewRightImageview.setVisibility(GONE);
        return this;
    }

    public TitleBar setRightImage(int resId) {
        viewRightImageview.setImageResource(resId);
        viewRightImageview.setVisibility(VISIBLE);
        viewRightOnclickView.setVisibility(VISIBLE);
        viewRightTextView.setVisibility(GONE);
        return this;
    }

    /**
     * Switches the left slot to text mode; setLeftImage switches it back.
     */
    public TitleBar setLeftText(String text) {
        viewLeftTextView.setText(text);
        viewLeftTextView.setVisibility(VISIBLE);
        viewLeftOnclickView.setVisibility(VISIBLE);
        viewLeftImageview.setVisibility(GONE);
        return this;
    }

    public TitleBar setLeftImage(int resId) {
        viewLeftImageview.setImageResource(resId);
        viewLeftImageview.setVisibility(VISIBLE);
        viewLeftOnclickView.setVisibility(VISIBLE);
        viewLeftTextView.setVisibility(GONE);
        return this;
    }

    /**
     * Returns the stored text even while the view is hidden, and an empty string if none was set.
     */
    public String getRightText() {
        return viewRightTextView.getText().toString();
    }

    public String getLeftText() {
        return viewLeftTextView.getText().toString();
    }
}
