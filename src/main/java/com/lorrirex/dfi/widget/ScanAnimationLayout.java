/*
 * Draws a scanner viewfinder overlay: translucent bands surround a centered 200dp square that
 * holds a frame drawable, and a scan-line image sweeps down inside that square. The vertical
 * layout is a weighted top band, a 200dp row (band, 200dp frame, band) and a weighted bottom band,
 * so the square stays centered at any size. onMeasure starts an endlessly repeating sweep once the
 * line's measured height is known, and onDetachedFromWindow cancels it.
 */
package com.lorrirex.dfi.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatato.tansscanmachine.R;

public class ScanAnimationLayout extends LinearLayout {
    ObjectAnimator objectAnimator = null;
    ImageView imageView = null;

    public ScanAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The frame and scan-line drawables can be set from XML; otherwise icon_scan_frame and
        // icon_scan_line are used.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScanAnimationLayout, defStyleAttr, 0);
        int frame = array.getResourceId(R.styleable.ScanAnimationLayout_scan_frame_src, com.lorrirex.dfi.R.drawable.icon_scan_frame);
        int scanline = array.getResourceId(R.styleable.ScanAnimationLayout_scan_line_src, com.lorrirex.dfi.R.drawable.icon_scan_line);
        array.recycle();
        setOrientation(VERTICAL);
        View view1 = new View(context);
        // The top and bottom bands both use weight 1, so they split the height left over after the
        // 200dp row equally.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1f;
        view1.setLayoutParams(layoutParams);
        view1.setBackgroundColor(Color.parseColor("#70000000"));
        addView(view1);

        LinearLayout linearLayout = new LinearLayout(context);
        // The row keeps the default horizontal orientation, so its band, frame and band are laid
        // out left to right.
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(200f)));
        addView(linearLayout);

        View view2 = new View(context);
        LayoutParams layoutParamsView2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParamsView2.weight = 1f;
        view2.setLayoutParams(layoutParamsView2);
        view2.setBackgroundColor(Color.parseColor("#70000000"));
        linearLayout.addView(view2);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LayoutParams(dp2px(200f), LayoutParams.MATCH_PARENT));
        frameLayout.setBackgroundResource(frame);
        linearLayout.addView(frameLayout);

        //使用ImageView显示动画
        imageView = new ImageView(context);
        LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setImageResource(scanline);
        imageView.setAdjustViewBounds(true);
        frameLayout.addView(imageView);

        View view3 = new View(context);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams3.weight = 1f;
        view3.setLayoutParams(layoutParams3);
        view3.setBackgroundColor(Color.parseColor("#70000000"));
        linearLayout.addView(view3);

        View view4 = new View(context);
        LayoutParams layoutParams4 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams4.weight = 1f;
        view4.setLayoutParams(layoutParams4);
        view4.setBackgroundColor(Color.parseColor("#70000000"));
        addView(view4);
    }

    public ScanAnimationLayout(Context context) {
        this(context, null);
    }

    public ScanAnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 根据手机的分辨率从 dp 的单位 转成为 px(像素)

    public static int dp2px(float dpValue) {
        // Uses the system display density, so it needs no Context. Adding 0.5 before truncating
        // rounds to the nearest pixel: at density 1.5, 195dp gives 292.5 + 0.5 = 293.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read after super.onMeasure, so the line image already has its measured height.
        float measuredHeight = imageView.getMeasuredHeight();
        // onMeasure can run many times; returning while the sweep runs keeps each layout pass from
        // restarting it.
        if (objectAnimator != null && objectAnimator.isRunning()) return;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        // Starts with the line fully above the square (minus its own height) and ends 195dp down,
        // inside the 200dp square. A 30 px line therefore moves from -30 to dp2px(195).
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", -measuredHeight, ScanAnimationLayout.dp2px(195));
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, translationY).setDuration(2000);
        // Repeats until cancel is called.
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once the animator is cancelled, isRunning is false, so the next onMeasure after
        // reattaching builds and starts a fresh animator.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }
}
