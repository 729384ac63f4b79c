/*
 * Base for full-width, content-height popups whose view subclasses build in setLayoutView. Both
 * constructors get the LayoutInflater, call setLayoutView, then configure the window in
 * initPopupView. Only the two-argument constructor also calls initPopupData with the listener,
 * after mMenuView is set. These callbacks run inside the super constructor, before subclass field
 * initializers, so an initializer on a field assigned there would overwrite it. Construction, not
 * showing, dims the activity window to alpha 0.5, and dismissal restores 1.0. The Context must be
 * an Activity, because it is cast to one.
 */
package com.lorrirex.dfi.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorrirex.dfi.widget.wheelView.WheelView;

/**
 * 类描述：BasePopupWindow
 */
public abstract class BasePopupWindow extends PopupWindow {


    /**
     * Assigned before setLayoutView runs, so subclasses can inflate with it there.
     */
    protected LayoutInflater inflater;

    protected View mMenuView;
    protected Context mContext;
    /**
     * Slots for up to six wheel pickers. This class only stores them through the getters and
     * setters below and never reads them itself.
     */
    protected WheelView mWheelView;
    protected WheelView mWheelView01;
    protected WheelView mWheelView02;
    protected WheelView mWheelView03;
    protected WheelView mWheelView04;
    protected WheelView mWheelView05;

    /**
     * 获取WheelView
     * @return
     */
    public WheelView getmWheelView() {
        return mWheelView;
    }

    /**
     * 设置WheelView
     * @param mWheelView
     */
    public void setmWheelView(WheelView mWheelView) {
        this.mWheelView = mWheelView;
    }

    /**
     * 获取WheelView
     * @return
     */
    public WheelView getmWheelView01() {
        return mWheelView01;
    }

    /**
     * 设置WheelView
     * @param mWheelView01
     */
    public void setmWheelView01(WheelView mWheelView01) {
        this.mWheelView01 = mWheelView01;
    }

    /**
     * 获取WheelView
     * @return
     */
    public WheelView getmWheelView02() {
        return mWheelView02;
    }

    /**
     * 设置WheelView
     * @param mWheelView02
     */
    public void setmWheelView02(WheelView mWheelView02) {
        this.mWheelView02 = mWheelView02;
    }

    /**
     * 获取WheelView
     * @return
     */
    public WheelView getmWheelView03() {
        return mWheelView03;
    }

    /**
     * 获取WheelView
     * @return
     */
    public WheelView getmWheelView04() {
        return mWheelView04;
    }

    /**
     * 设置WheelView
     * @param mWheelView04
     */
    public void setmWheelView04(WheelView mWheelView04) {
        this.mWheelView04 = mWheelView04;
    }

    /**
     * 设置WheelView
     * @param mWheelView03
     */
    public void setmWheelView03(WheelView mWheelView03) {
        this.mWheelView03 = mWheelView03;
    }

    /**
     * 获取WheelView
     * @return
     */
    public WheelView getmWheelView05() {
        return mWheelView05;
    }

    /**
     * 设置WheelView
     * @param mWheelView05
     */
    public void setmWheelView05(WheelView mWheelView05) {
        this.mWheelView05 = mWheelView05;
    }

    /**
     * 初始化参数
     * @param mContext
     */
    public BasePopupWindow(Context mContext, View.OnClickListener listener) {
        super();
        this.mContext = mContext;
        inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mMenuView has to be set here, because initPopupView uses it as the content view and
        // initPopupData looks up views in it.
        mMenuView = setLayoutView();
        initPopupView(mContext);
        // The listener goes to the subclass only through this call; the one-argument constructor
        // skips it.
        initPopupData(listener);
    }

    /**
     * 初始化参数
     * @param mContext
     */
    public BasePopupWindow(Context mContext) {
        super();
        this.mContext = mContext;
        inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = setLayoutView();
        initPopupView(mContext);
    }

    /**
     * 设置布局
     */
    public abstract View setLayoutView();

    /**
     * 设置对话框数据
     * @param itemsOnClick
     */
    public abstract void initPopupData(View.OnClickListener itemsOnClick);

    private void initPopupView(Context mContext) {
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // The dimming happens as soon as the popup is constructed, even if it is never shown; a
        // non-Activity Context fails this cast.
        backgroundAlpha((Activity) mContext, 0.5f);

        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming when the popup closes.
                backgroundAlpha((Activity) mContext, 1.0f);
            }
        });

    }

    /**
     * 设置屏幕背景透明
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the activity window's alpha (0.5 dims it, 1.0 restores it). FLAG_DIM_BEHIND is
        // added on each call and never cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
