/*
 * Bottom sheet offering choose-from-phone, take-photo and cancel. Each button dismisses first,
 * then notifies the OnPopClickListener. Both picture buttons call onPopClick with the clicked
 * view, so the caller tells them apart by its id, and cancel calls onPopDismiss. showPopUpWindow
 * anchors the sheet at the bottom and dims the activity to alpha 0.5, and the dismiss listener
 * restores 1. Unlike BasePopupWindow, dimming starts on show, not on construction, and the context
 * must still be an Activity.
 */
package com.lorrirex.dfi.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorrirex.dfi.R;

/**
 * 拍照/选择图片底部弹出页
 */

public class ChoosePicturePopUpWindow extends PopupWindow {
    private Context mContext;

    public ChoosePicturePopUpWindow(final Context context, final OnPopClickListener listener) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_choose_picture, null, false);
        view.findViewById(R.id.tv_choose_from_phone).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing first lets the dismiss listener restore brightness before the caller
                // reacts.
                dismiss();
                listener.onPopClick(v);
            }
        });

        view.findViewById(R.id.tv_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onPopClick(v);
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onPopDismiss();
            }
        });

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Outside touches do not close it, and it does not take focus, so the popup relies on its
        // three buttons to close.
        setOutsideTouchable(false);
        setFocusable(false);
        setAnimationStyle(R.style.popup_anim);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    /**
     * The view is only the anchor for its window; the sheet sits at the bottom with no offset.
     */
    public void showPopUpWindow(View v) {
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Dims after showing, and the dismiss listener undoes this.
        backgroundAlpha((Activity) mContext, 0.5f);
    }

    /**
     * popupwindoow显示的时候降低背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the activity window's alpha and adds FLAG_DIM_BEHIND, which is never cleared
        // here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public interface OnPopClickListener {
        void onPopClick(View v);

        void onPopDismiss();
    }
}
