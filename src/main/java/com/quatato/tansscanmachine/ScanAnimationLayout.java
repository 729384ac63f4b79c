/*
 * Builds a QR scan overlay in code as a vertical stack: a top mask, a fixed-height middle row and
 * a bottom mask. The middle row holds a mask on each side with a square frame between them. Inside
 * the frame a line image slides vertically in an endless animation that starts in the constructor.
 * The frame and line drawables and the is_recover flag come from XML attributes. is_recover
 * chooses between a down-and-back sweep and a downward sweep that starts over from the top.
 */
package com.quatato.tansscanmachine;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatato.utils.DensityUtils;

/**
 * 二维码扫描线性动画布局
 */
public class ScanAnimationLayout extends LinearLayout {
    public ScanAnimationLayout(Context context) {
        this(context, null);
    }

    public ScanAnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanAnimationLayout(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScanAnimationLayout, defStyleAttr, 0);
        int scanFrameSrcID = ta.getResourceId(R.styleable.ScanAnimationLayout_scan_frame_src, R.drawable.icon_scan_frame);
        int scanLineSrcID = ta.getResourceId(R.styleable.ScanAnimationLayout_scan_line_src, R.drawable.icon_scan_line);
        // is_recover defaults to true, so a layout that leaves it unset gets the down-and-back
        // sweep.
        boolean isRecover = ta.getBoolean(R.styleable.ScanAnimationLayout_is_recover, true);
        ta.recycle();

        setOrientation(LinearLayout.VERTICAL);

        View top = new View(context);
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Top and bottom share equally the height the middle row leaves, which centers the frame
        // vertically.
        topParams.weight = 1;
        top.setLayoutParams(topParams);
        top.setBackgroundColor(Color.parseColor("#70000000"));
        addView(top);

        LinearLayout center = new LinearLayout(context);
        center.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(200)));
        addView(center);

        View left = new View(context);
        // The left and right masks both have weight 1, so they split the width beside the frame
        // and keep it horizontally centered.
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.weight = 1;
        left.setLayoutParams(leftParams);
        left.setBackgroundColor(Color.parseColor("#70000000"));
        center.addView(left);

        FrameLayout frameLayout = new FrameLayout(context);
        // The frame's width uses the same dp2px(200) as the row's height, so the frame is square.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(200), ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setBackgroundResource(scanFrameSrcID);
        center.addView(frameLayout);

        ImageView scanLineImage = new ImageView(context);
        scanLineImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scanLineImage.setImageResource(scanLineSrcID);
        scanLineImage.setAdjustViewBounds(true);
        frameLayout.addView(scanLineImage);

        ObjectAnimator scanLineAnim;
        if (isRecover) {
            // Three keyframes over 4000 ms move the line from dp2px(5) above the frame top down to
            // dp2px(195), 5 short of the frame's 200, and back again. Each direction takes roughly
            // half of the duration.
            scanLineAnim = ObjectAnimator.ofPropertyValuesHolder(scanLineImage,
                    PropertyValuesHolder.ofFloat("translationY",
                            -DensityUtils.dp2px(5), DensityUtils.dp2px(195), -DensityUtils.dp2px(5))).setDuration(4000);
        } else {
            // Two keyframes over 2000 ms give a single downward sweep. Under the default restart
            // repeat mode the line jumps back to its start at each cycle.
            scanLineAnim = ObjectAnimator.ofPropertyValuesHolder(scanLineImage,
                    PropertyValuesHolder.ofFloat("translationY",
                            -DensityUtils.dp2px(5), DensityUtils.dp2px(195))).setDuration(2000);
        }
        // INFINITE keeps the sweep repeating until the animator is cancelled.
        scanLineAnim.setRepeatCount(ValueAnimator.INFINITE);
        scanLineAnim.start();

        View right = new View(context);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.weight = 1;
        right.setLayoutParams(rightParams);
        right.setBackgroundColor(Color.parseColor("#70000000"));
        center.addView(right);

        View bottom = new View(context);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomParams.weight = 1;
        bottom.setLayoutParams(bottomParams);
        bottom.setBackgroundColor(Color.parseColor("#70000000"));
        addView(bottom);

    }
}
