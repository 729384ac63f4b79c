/*
 * Shows a pull-to-refresh list of messages whose rows come from MessageListViewModel.rowsList. The
 * refresh layout's pull and load-more gestures call the view model's onRefresh and onLoadmore.
 * Three observable fields drive the view: canLoadMore switches paging on or off, finishLoad ends
 * the pending animation, and notifyDataSetChanged redraws the adapter. The adapter reads the same
 * list the view model fills, so new rows appear only after that notification. Tapping a row with a
 * non-zero pushType opens WebViewActivity, either with the row's own url or with a link fetched
 * from H5Api plus signed query parameters.
 */
package com.lorrirex.dfi.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.api.H5Api;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityMessageListBinding;
import com.lorrirex.dfi.databinding.ItemMessageBinding;
import com.lorrirex.dfi.model.response.GetLinkResponse;
import com.lorrirex.dfi.model.response.ListResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.ui.home.viewmodel.MessageListViewModel;
import com.lorrirex.dfi.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

//消息列表
public class MessageListActivity extends BaseActivity<MessageListViewModel, ActivityMessageListBinding> {

    /**
     * Built in onCreate over the view model's list; the notifyDataSetChanged callback redraws
     * through it.
     */
    private MyAdapter myAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load-more stays off until the view model sets canLoadMore, and the list content is
        // disabled while a refresh or load runs.
        binding.layoutRefresh.setEnableLoadMore(false);
        binding.layoutRefresh.setDisableContentWhenLoading(true);
        binding.layoutRefresh.setDisableContentWhenRefresh(true);
        binding.layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.onRefresh();

            }
        });
        binding.layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.onLoadmore();
            }
        });
        viewModel.canLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.layoutRefresh.setEnableLoadMore(viewModel.canLoadMore.get());
            }
        });
        viewModel.finishLoad.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // isRefreshHead tells which gesture is pending: true ends the pull-down animation,
                // false ends the load-more footer.
                if (viewModel.isRefreshHead) {
                    binding.layoutRefresh.finishRefresh();
                } else {
                    binding.layoutRefresh.finishLoadMore();
                }

            }
        });

        viewModel.notifyDataSetChanged.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                myAdapter.notifyDataSetChanged();
            }
        });
        // Starts loading the first page; rows show once the view model fires notifyDataSetChanged.
        viewModel.onRefresh();
        // The adapter gets the view model's list instance itself, so rows added or cleared there
        // show after the next notification.
        myAdapter = new MyAdapter(viewModel.rowsList);
        binding.listView.setAdapter(myAdapter);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.f2f2f2));
    }

    /**
     * Binds each RowsBean to an item_message layout and keeps the binding in the view's tag for
     * reuse.
     */
    private class MyAdapter extends BaseAdapter {

        private List<ListResponse.RowsBean> rowsList;
        /**
         * Server dates are parsed with the first pattern and shown with the second, which uses
         * year, month and day characters and drops the seconds.
         */
        private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        private SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        public MyAdapter(List<ListResponse.RowsBean> rowsList) {
            this.rowsList = rowsList;
        }

        @Override
        public int getCount() {
            return rowsList.size();
        }

        @Override
        public Object getItem(int position) {
            return rowsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow list order rather than the message.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemMessageBinding itemMessageBinding = null;
            View view = convertView;
            // A new view stores its binding as the tag. A recycled view reads the binding back and
            // keeps whatever the previous row set unless it is overwritten below.
            if (convertView == null) {
                itemMessageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_message, parent, false);
                view = itemMessageBinding.getRoot();
                view.setTag(itemMessageBinding);
            } else {
                itemMessageBinding = (ItemMessageBinding) view.getTag();
            }

            final ListResponse.RowsBean rows = rowsList.get(position);
            // A null or empty cover hides the image. Otherwise Glide loads the cover with a
            // cross-fade and shows ic_load_pic_wrong if loading fails.
            if (rows.cover == null || rows.cover.equals("")) {
                itemMessageBinding.imageviewMessage.setVisibility(View.GONE);
            } else {
                itemMessageBinding.imageviewMessage.setVisibility(View.VISIBLE);
                Glide.with(MessageListActivity.this)
                        .load(rows.cover)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().
                                error(R.drawable.ic_load_pic_wrong))
                        .into(itemMessageBinding.imageviewMessage);
            }
            // A non-zero pushType marks a row with detail content: its read-all footer is shown,
            // and only such rows respond to taps below.
            if (rows.pushType != 0) {
                itemMessageBinding.viewLine.setVisibility(View.VISIBLE);
                itemMessageBinding.layoutReadAll.setVisibility(View.VISIBLE);
            } else {
                itemMessageBinding.layoutReadAll.setVisibility(View.GONE);
            }
            itemMessageBinding.textviewTitle.setText(rows.title);
            // A null description becomes empty text, so a reused view does not keep the previous
            // row's text.
            if (rows.description == null) {
                itemMessageBinding.textviewContent.setText("");
            } else {
                itemMessageBinding.textviewContent.setText(rows.description);
            }

            // Blank dates skip formatting. A date that fails to parse is logged and the date text
            // stays empty, so a reused view does not keep the previous row's date.
            itemMessageBinding.textviewDate.setText("");
            if (StringUtil.isNotBlank(rows.createDate)) {
                try {
                    itemMessageBinding.textviewDate.setText(simpleDateFormat2.format(simpleDateFormat.parse(rows.createDate)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            itemMessageBinding.layoutItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with pushType 0 ignore the tap.
                    if (rows.pushType != 0) {
                        // Without a stored url, the detail page address is requested first and the
                        // page opens from the response.
                        if (TextUtils.isEmpty(rows.url)) {
                            //点击获取链接
                            viewModel.request(H5Api.getLink("10"), new DialogObserver<GetLinkResponse>() {
                                @Override
                                protected void onSuccess(GetLinkResponse response) {

                                    // If the response has no rows, nothing opens.
                                    if (response.getRows() != null) {
                                        Bundle bundle = new Bundle();
                                        // The query string is built from the parameter map
                                        // returned by BaseApi.sign, minus its api entry, plus the
                                        // message id and type 2. map2UrlBody encodes it, and it is
                                        // appended to the fetched url after a question mark.
                                        Map<String, Object> body = BaseApi.sign("");
                                        body.remove("api");
                                        body.put("id", rows.id);
                                        body.put("type", 2);
                                        bundle.putString(WebViewActivity.URL, response.getRows().getUrl() + "?" + BaseApi.map2UrlBody(body));

                                        bundle.putString(WebViewActivity.TITLE, "消息详情");
                                        startActivity(WebViewActivity.class, bundle);
                                    }
                                }
                            });

                        } else {
                            // Rows that carry their own url open it directly with the same title.
                            Bundle bundle = new Bundle();
                            bundle.putString(WebViewActivity.TITLE, "消息详情");
                            bundle.putString(WebViewActivity.URL, rows.url);
                            startActivity(WebViewActivity.class, bundle);
                        }
                    }
                }
            });

            return view;
        }
    }
}
