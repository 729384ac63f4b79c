/*
 * Draws a circular progress indicator, either as a progress arc over a background arc or as a ring
 * of radial ticks. It is sized from a configured radius rather than from the space the parent
 * offers. The constructor reads the XML attributes and builds the paints. onMeasure forces a
 * square of twice the radius, onSizeChanged builds the ovals, and onDraw combines them with the
 * stored progress. An optional OnCenterDraw callback can paint inside the ring.
 */
package com.lorrirex.dfi.widget.wheelView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.utils.LoggerUtils;

public class ArcProgressBar extends ProgressBar {
	private RectF mArcRectf;
	private RectF mBgArcRectf;
	private Paint mArcPaint;
	private Paint mLinePaint;
	private int DEFAULT_mProgressColor = Color.BLUE;
	private int DEFAULT_mProgressBgColor = Color.WHITE;
	/**
	 * These dp defaults can call getResources() because field initializers run only after the
	 * super constructor has attached the context.
	 */
	private int DEFAULT_mBoardWidth = dp2px(15);
	private int DEFAULT_mRadius = dp2px(56);
	private int DEFAULT_mRecWidth = dp2px(2);
	private int DEFAULT_density = 4;
	/**
	 * For the arc style, angles follow Canvas.drawArc, measured clockwise from the positive x
	 * axis, so 90 starts at the bottom.
	 */
	private int DEFAULT_mSatrtAngle = 90;
	private int DEFAULT_mSweepAngle = 360;
	private final int MIN_DENSITY = 2;
	private final int MAX_DENSITY = 8;
	private int mBoardWidth;
	private float mRadius;
	private int mProgressColor;
	private int mProgressBgColor;
	private int mRecDensity, mStylePogress;
	private int mRecWidth;
	private int mSatrtAngle;
	private int mSweepAngle;
	public static final int TYPE_ARC = 0;
	public static final int TYPE_REC = 1;
	OnCenterDraw centerDraw;

	public ArcProgressBar(Context context) {
		this(context, null);
	}

	public ArcProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public ArcProgressBar(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

		TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ArcProgress);
		mBoardWidth = mTypedArray.getDimensionPixelOffset(R.styleable.ArcProgress_arc_border_width, DEFAULT_mBoardWidth);
		mProgressBgColor = mTypedArray.getColor(R.styleable.ArcProgress_arc_bg_color, DEFAULT_mProgressBgColor);
		mProgressColor = mTypedArray.getColor(R.styleable.ArcProgress_arc_progress_color, DEFAULT_mProgressColor);
		mRadius = mTypedArray.getDimensionPixelOffset(R.styleable.ArcProgress_arc_radius, DEFAULT_mRadius);
		boolean flagRound = mTypedArray.getBoolean(R.styleable.ArcProgress_arc_round, false);
		mSatrtAngle = mTypedArray.getInt(R.styleable.ArcProgress_arc_start_angle, DEFAULT_mSatrtAngle);
		mSweepAngle = mTypedArray.getInt(R.styleable.ArcProgress_arc_sweep_angle, DEFAULT_mSweepAngle);
		mRecWidth = mTypedArray.getDimensionPixelOffset(R.styleable.ArcProgress_arc_rec_width, DEFAULT_mRecWidth);
		mRecDensity = mTypedArray.getInt(R.styleable.ArcProgress_arc_density, DEFAULT_density);
		// Clamps density into 2..8, so 1 becomes 2 and 10 becomes 8.
		mRecDensity = Math.max(Math.min(mRecDensity, MAX_DENSITY), MIN_DENSITY);
		mStylePogress = mTypedArray.getInt(R.styleable.ArcProgress_arc_style, TYPE_REC);
		mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mArcPaint.setColor(mProgressBgColor);
		//设置样式为圆角
		if (flagRound) {
			mArcPaint.setStrokeCap(Cap.ROUND);
		}
		mArcPaint.setStrokeWidth(mBoardWidth);
		mArcPaint.setStyle(Style.STROKE);
		mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mLinePaint.setStrokeWidth(mRecWidth);
		mTypedArray.recycle();
	}

	/**
	 * Progress is kept in this field instead of ProgressBar's state, so the overridden getter and
	 * setter must stay paired.
	 */
	int progress;


	@Override
	public int getProgress() {
		return progress;
	}

	@Override
	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.save();
		// For example, progress 30 of max 100 gives 0.3, so a 360-degree sweep fills 108 degrees.
		// mArcRectf must already exist from onSizeChanged.
		float progressRate = getProgress() * 1.0f / getMax();
		float cx = mArcRectf.centerX();
		float cy = mArcRectf.centerY();
		// The center callback runs first, so the arcs or ticks can paint over it.
		if (centerDraw != null) {
			centerDraw.draw(canvas, mArcRectf, cx, cy, mBoardWidth, getProgress());
		}
		if (mStylePogress == TYPE_ARC) {
			mArcPaint.setColor(mProgressBgColor);
			canvas.drawArc(mBgArcRectf, mSatrtAngle, mSweepAngle, false, mArcPaint);
			mArcPaint.setColor(mProgressColor);
			canvas.drawArc(mArcRectf, mSatrtAngle, mSweepAngle * progressRate, false, mArcPaint);
		} else {
			// With sweep 360 and density 4 there are 90 ticks, each rotated 4 degrees, covering
			// the circle. At rate 0.3, (int)(90*0.3)=27 ticks take the progress color.
			int stepSize = mSweepAngle / mRecDensity;
			int tempSize = (int) (stepSize * progressRate);
			canvas.rotate(mSatrtAngle, cx, cy);
			for (int i = 0; i < stepSize; i++) {
				if (i < tempSize) {
					mLinePaint.setColor(mProgressColor);
				} else {
					mLinePaint.setColor(mProgressBgColor);
				}
				// Each tick is a vertical segment at cx between 1.5 and 0.5 border widths from the
				// top (border 15 gives y 22 to 8). The accumulated rotations about the center
				// spread the ticks around the ring.
				canvas.drawLine(cx, mBoardWidth + mBoardWidth / 2, cx, mBoardWidth - mBoardWidth / 2, mLinePaint);
				canvas.rotate(mRecDensity, cx, cy);
			}
		}
		canvas.restore();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Uses mRadius rather than w and h. Insetting by the border width keeps the stroke, which
		// straddles the path, inside the 2*mRadius square, and the background oval sits a further
		// 15 px inside.
		mArcRectf = new RectF(mBoardWidth, mBoardWidth, mRadius * 2 - mBoardWidth, mRadius * 2 - mBoardWidth);
		LoggerUtils.e("DEMO", "right == " + mArcRectf.right + "   mRadius == " + mRadius * 2);
		int temp = 15;
		mBgArcRectf = new RectF(mBoardWidth + temp, mBoardWidth + temp, mRadius * 2 - mBoardWidth - temp, mRadius * 2 - mBoardWidth - temp);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int widthMeasolveSpect = widthMeasureSpec;
		int heightMeasolveSpect = heightMeasureSpec;
		// Any non-exact mode becomes exactly twice the radius, so the default 56 dp radius gives
		// 112 dp each way.
		if (widthMode != MeasureSpec.EXACTLY) {
			widthMeasolveSpect = MeasureSpec.makeMeasureSpec((int) ((mRadius) * 2), MeasureSpec.EXACTLY);
		}
		if (heightMode != MeasureSpec.EXACTLY) {
			heightMeasolveSpect = MeasureSpec.makeMeasureSpec((int) ((mRadius) * 2), MeasureSpec.EXACTLY);
		}

		super.onMeasure(widthMeasolveSpect, heightMeasolveSpect);
	}

	protected int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	public interface OnCenterDraw {
		void draw(Canvas canvas, RectF oval, float cx, float cy, float borderWidth, int progress);
	}

	public OnCenterDraw getCenterDraw() {
		return centerDraw;
	}

	public void setCenterDraw(OnCenterDraw centerDraw) {
		this.centerDraw = centerDraw;
	}


}
