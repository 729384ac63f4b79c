/*
 * Collects a reason after a car is unbound, from a vertical list of four fixed reasons. Picking a
 * preset stores its text in the view model. The last entry has showReason 1, and choosing it sets
 * showEdStr to 1. A property callback then makes the reason edit text focusable and focused. Any
 * other choice sets showEdStr to 0, which makes the edit text unfocusable again.
 */
package com.lorrirex.dfi.ui.bindcar;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityUnbindSuccessBinding;
import com.lorrirex.dfi.model.bean.ReasonItemBean;
import com.lorrirex.dfi.ui.bindcar.adapter.ReasonListAdapterRv;
import com.lorrirex.dfi.ui.bindcar.viewmodel.UnBindCarSuccessViewModel;
import com.lorrirex.dfi.utils.FontsUtil;

import java.util.ArrayList;
import java.util.List;

public class UnBindCarSuccessActivity extends BaseActivity<UnBindCarSuccessViewModel, ActivityUnbindSuccessBinding> {


    private ReasonListAdapterRv mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // vin 获取
        if (getIntent() !=null && getIntent().getExtras()!=null){
            viewModel.vin = getIntent().getExtras().getString("vin");
        }
        initRecyclerview();

        // Runs on every change of showEdStr, so focus follows the latest choice. Touch-mode
        // focusability is enabled before requestFocus because in touch mode a view without it does
        // not accept focus.
        viewModel.showEdStr.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.showEdStr.get() == 1) {
                    binding.edittextReason.setFocusableInTouchMode(true);
                    binding.edittextReason.setFocusable(true);
                    binding.edittextReason.requestFocus();
                } else {
                    binding.edittextReason.setFocusable(false);
                    binding.edittextReason.setFocusableInTouchMode(false);
                }
            }
        });
    }


    private void initRecyclerview() {
        mAdapter = new ReasonListAdapterRv(this, initListView());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.reasonList.setLayoutManager(mLayoutManager);
        binding.reasonList.setAdapter(mAdapter);
        // 设置字体
        binding.edittextReason.setTypeface(FontsUtil.getTypeface(getApplicationContext(), FontsUtil.EDITTEXT_REGULAR));
    }

    /**
     * showReason 0 marks a preset whose text becomes the answer. 1 marks the free-text option.
     */
    public List<ReasonItemBean> initListView() {
        List<ReasonItemBean> mList = new ArrayList<>();
        ReasonItemBean item1 = new ReasonItemBean();
        item1.setReasonName("车辆已经转卖了。");
        item1.setShowReason(0);
        mList.add(item1);

        ReasonItemBean item2 = new ReasonItemBean();
        item2.setReasonName("很少用英菲尼迪 APP。");
        item2.setShowReason(0);
        mList.add(item2);

        ReasonItemBean item3 = new ReasonItemBean();
        item3.setReasonName("感觉车辆绑定在手机不安全。");
        item3.setShowReason(0);
        mList.add(item3);

        ReasonItemBean item4 = new ReasonItemBean();
        item4.setReasonName("其他原因");
        item4.setShowReason(1);
        mList.add(item4);

        return mList;
    }

    /**
     * Takes an item's flag and name. For flag 1, only the edit text is enabled and reason is not
     * assigned here. For example, choosing the first preset sets showEdStr to 0 and reason to that
     * item's text.
     */
    public void setVisibility(int showReason, String reasonName) {
        if (showReason == 1) {
            viewModel.showEdStr.set(1);
        } else {
            viewModel.showEdStr.set(0);
            viewModel.reason = reasonName;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_success;
    }
}
