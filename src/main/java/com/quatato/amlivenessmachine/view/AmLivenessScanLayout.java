/*
 * Builds a masked scan frame in code as a vertical stack: a top mask, a middle row and a bottom
 * mask. The middle row holds a mask strip on each side with the frame image between them. The
 * frame drawable, the strip width and the mask color come from XML attributes, with defaults. Top
 * and bottom carry equal weight, so they split the height the row leaves, which keeps the frame
 * vertically centered.
 */
package com.quatato.amlivenessmachine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatato.amlivenessmachine.R;
import com.quatato.amlivenessmachine.utils.DensityUtils;

/**
 * 活体检测扫描框布局
 */
public class AmLivenessScanLayout extends LinearLayout {
    public AmLivenessScanLayout(Context context) {
        this(context, null);
    }

    public AmLivenessScanLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmLivenessScanLayout(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AmLivenessScanLayout, defStyleAttr, 0);
        // All three attributes are read before recycle, since the TypedArray must not be used
        // after it.
        int scanFrameSrcID = ta.getResourceId(R.styleable.AmLivenessScanLayout_scan_frame_src, R.drawable.ic_amliveness_round);
        int frameMargin = ta.getDimensionPixelOffset(R.styleable.AmLivenessScanLayout_scan_frame_margin, DensityUtils.dp2px(10));
        int mask = ta.getColor(R.styleable.AmLivenessScanLayout_mask, Color.parseColor("#B3000000"));
        ta.recycle();

        setOrientation(LinearLayout.VERTICAL);

        View top = new View(context);
        // Top and bottom both use MATCH_PARENT with weight 1, so each gets half of the height the
        // middle row leaves. For example, a 2000 px layout with a 1020 px row leaves 490 px each.
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        topParams.weight = 1;
        top.setLayoutParams(topParams);
        top.setBackgroundColor(mask);
        addView(top);

        LinearLayout center = new LinearLayout(context);
        center.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(center);

        View left = new View(context);
        // Each side strip is frameMargin wide and stretches to the row's height, which the image
        // sets.
        left.setLayoutParams(new LinearLayout.LayoutParams(frameMargin, ViewGroup.LayoutParams.MATCH_PARENT));
        left.setBackgroundColor(mask);
        center.addView(left);

        ImageView scanImage = new ImageView(context);
        // The image width fills what the two strips leave, and adjustViewBounds lets its height
        // follow the drawable's aspect ratio. In a 1080 px wide layout with 30 px strips the image
        // is 1020 px wide, and a square drawable makes it 1020 px tall.
        LinearLayout.LayoutParams scanImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scanImageParams.weight = 1;
        scanImage.setLayoutParams(scanImageParams);
        scanImage.setAdjustViewBounds(true);
        scanImage.setImageResource(scanFrameSrcID);
        center.addView(scanImage);

        View right = new View(context);
        right.setLayoutParams(new LinearLayout.LayoutParams(frameMargin, ViewGroup.LayoutParams.MATCH_PARENT));
        right.setBackgroundColor(mask);
        center.addView(right);

        View bottom = new View(context);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomParams.weight = 1;
        bottom.setLayoutParams(bottomParams);
        bottom.setBackgroundColor(mask);
        addView(bottom);

    }
}
