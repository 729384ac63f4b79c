/*
 * Shows reasons as single-choice rows built in code, and remembers one selected position. A click
 * records the row's current position and redraws all rows so that only that one shows as checked.
 * It then passes the reason's show flag and name to the activity.
 */
package com.lorrirex.dfi.ui.bindcar.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.lorrirex.dfi.model.bean.ReasonItemBean;
import com.lorrirex.dfi.ui.bindcar.UnBindCarSuccessActivity;

import java.util.List;

/**
 * 解绑原因列表，单选；选中后通知 UnBindCarSuccessActivity.setVisibility
 */
public class ReasonListAdapterRv extends RecyclerView.Adapter<ReasonListAdapterRv.ViewHolder> {

    private UnBindCarSuccessActivity mActivity;
    private List<ReasonItemBean> mList;
    /**
     * NO_POSITION means nothing is selected, so no row starts checked.
     */
    private int mSelected = RecyclerView.NO_POSITION;

    public ReasonListAdapterRv(UnBindCarSuccessActivity activity, List<ReasonItemBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView textView = new CheckedTextView(mActivity);
        // Converts 15 dp to pixels for the current screen; at a density of 2 this gives 30.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mActivity.getResources().getDisplayMetrics());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setCheckMarkDrawable(android.R.drawable.btn_radio);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReasonItemBean bean = mList.get(position);
        holder.textView.setText(bean.getReasonName());
        // Set on every bind because a recycled view keeps its previous checked state.
        holder.textView.setChecked(position == mSelected);
        holder.textView.setOnClickListener(v -> {
            // Reads the holder's position at click time, which stays correct if rows moved after
            // binding; bean still comes from the bind that set this listener.
            mSelected = holder.getAdapterPosition();
            // Redraws every row so the previously checked one is cleared.
            notifyDataSetChanged();
            mActivity.setVisibility(bean.getShowReason(), bean.getReasonName());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView textView;

        ViewHolder(CheckedTextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
