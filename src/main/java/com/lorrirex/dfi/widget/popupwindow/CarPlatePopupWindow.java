/*
 * Popup for picking a car plate province. setLayoutView wires a CarPlateChooseView that stores the
 * latest choice in province, and two buttons send cancel or confirm to a CarPlatePopListener set
 * later through setListener. It uses the one-argument base constructor, so initPopupData never
 * runs. Neither button dismisses the popup, so the listener has to.
 */
package com.lorrirex.dfi.widget.popupwindow;

import android.content.Context;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.widget.carplate.CarPlateChooseView;

/**
 * 功能描述 : 选择车牌省份的对话框
 */
public class CarPlatePopupWindow extends BasePopupWindow {

    /**
     * These fields have no initializers, so values set while the super constructor runs
     * setLayoutView survive.
     */
    private CarPlateChooseView carPlateChooseView;
    private String province;
    CarPlatePopListener listener;

    public CarPlatePopupWindow(Context mContext) {
        super(mContext);
    }

    @Override
    public View setLayoutView() {

        final View view = inflater.inflate(R.layout.popup_window_choose_car_plate, null);
        carPlateChooseView = view.findViewById(R.id.carPlateChooseView);

        carPlateChooseView.setlistener(new CarPlateChooseView.OnCarPlateClickListener() {
            @Override
            public void carPlateChoose(String string) {
                // Only the most recent choice is kept; confirming before any choice sends null.
                province = string;
            }
        });

        View left_p = (View) view.findViewById(R.id.left_p);
        View right_p = (View) view.findViewById(R.id.right_p);
        left_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it works even though setListener can only
                // be called after construction.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        right_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the province chosen last, which may be null.
                    listener.onConfirm(province);
                }
            }
        });


        return view;
    }

    @Override
    public void initPopupData(View.OnClickListener itemsOnClick) {
    }


    public void setListener(CarPlatePopListener listener) {
        this.listener = listener;
    }

    public interface CarPlatePopListener {
        void onConfirm(String carPlate);
        void onCancel();
    }
}
