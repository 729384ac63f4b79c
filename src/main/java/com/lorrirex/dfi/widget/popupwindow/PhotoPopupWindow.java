/*
 * Photo action sheet built on BasePopupWindow. setLayoutView inflates the layout, and since the
 * two-argument base constructor is used, initPopupData then gives the same click listener to all
 * three text views. The caller tells them apart by view id and has to dismiss the popup itself.
 */
package com.lorrirex.dfi.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.dfi.R;

/**
 * 选择照片弹窗
 */
public class PhotoPopupWindow extends BasePopupWindow {

    private TextView tv_take_image, tv_take_photo, tv_cancle;

    public PhotoPopupWindow(Context mContext, View.OnClickListener itemsOnClick) {
        super(mContext, itemsOnClick);
    }

    @Override
    public View setLayoutView() {
        return inflater.inflate(R.layout.view_actionsheet_image, null);
    }

    @Override
    public void initPopupData(View.OnClickListener itemsOnClick) {
        // mMenuView is already set by the base constructor before this runs.
        tv_take_image = (TextView) mMenuView.findViewById(R.id.tv_take_image);
        tv_take_photo = (TextView) mMenuView.findViewById(R.id.tv_take_photo);
        tv_cancle = (TextView) mMenuView.findViewById(R.id.tv_cancle);
        // 设置按钮监听
        tv_take_image.setOnClickListener(itemsOnClick);
        tv_take_photo.setOnClickListener(itemsOnClick);
        tv_cancle.setOnClickListener(itemsOnClick);
    }
}
