/*
 * Drives the message list through Host against the test backend: it signs in, opens 消息, and then
 * checks the rows, the detail pages, paging, pull-to-refresh, the saved home row and the empty
 * state. Backend calls are counted by method name in server.served, so paging is judged by how
 * often the list method was requested rather than by the rows alone. The helpers read the list
 * from whatever activity is on top, so the message list must be showing when they are called.
 */
package com.lorrirex.dfi.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.lorrirex.dfi.Host;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.model.response.FirstlistResponse;
import com.lorrirex.dfi.ui.home.MessageListActivity;
import com.lorrirex.dfi.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageListTest extends Host.WithBackend {
    /**
     * Looks the list up on the top activity each time, so it follows whichever screen is current.
     */
    private static ListView list(Host host) {
        return host.top().findViewById(R.id.listView);
    }

    /**
     * Each page load is one request for the list method, so opening the list gives 1 and one
     * scroll to the end gives 2.
     */
    private int pagesAsked() {
        return Collections.frequency(server.served, "ly.dfi.amsg.list");
    }

    private static void scrollToEnd(Host host) {
        // Selecting the last row is what asks for the next page, and settle lets the request and
        // the list update finish before the caller counts rows.
        list(host).setSelection(list(host).getCount() - 1);
        host.settle();
    }

    @Test
    public void tappingAMessageOpensItsDetail() {
        Host host = Host.signIn("13800000001").tap("消息");
        assertTrue(host.top() instanceof MessageListActivity);
        // The first page holds 10 rows.
        assertEquals(10, list(host).getCount());
        host.tap("车辆保养提醒");
        // The id and type parameters are matched as whole parameters in any position, so id=10 or
        // type=21 would not pass.
        assertTrue(host.url(), host.url().startsWith(server.baseUrl() + "/h5/10.html?") && host.url().matches(".*[?&]id=1(&.*|$)")
                && host.url().matches(".*[?&]type=2(&.*|$)"));
        assertTrue(host.screen(), host.screen().contains("<page: 消息详情 车辆保养提醒：您的爱车即将到达保养里程"));
        host.back().tap("新手指南");
        // This row's message carries its own address, and that address is opened unchanged instead
        // of a detail page.
        assertEquals("a message with its own url opens it", server.baseUrl() + "/h5/7.html", host.url());
        host.back().back();
        // Two backs leave the detail page and the list, so the home screen is on top again with
        // [2] beside its 消息 entry.
        assertTrue(host.screen(), host.screen().contains("[消息] [2]"));
    }

    /** Scrolling to the end loads the next page while there is one; a pull reloads from the first page. */
    @Test
    public void pagingAndRefresh() {
        Host host = Host.signIn("13800000001").tap("消息");
        scrollToEnd(host);
        // 12 rows is the first page of 10 plus a second page of 2.
        assertEquals(12, list(host).getCount());
        assertEquals(2, pagesAsked());
        scrollToEnd(host);
        // With both pages loaded, scrolling to the end again sends no request.
        assertEquals("no page after the last one (pages = 2)", 2, pagesAsked());

        list(host).setSelection(0);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) list(host).getParent();
        // Robolectric draws no frames, so the spinner's animation that ends a pull never calls the listener: call it as it would
        layout.setRefreshing(true);
        // The refresh handler the activity registered sits in the layout's private mListener
        // field, and reading it by reflection calls the same code a finished pull would call.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        host.settle();
        // The pull sends one more list request, for page one.
        assertEquals(3, pagesAsked());
        assertEquals("the first page again, not added to the old rows", 10, list(host).getCount());
        // Finishing the reload also turns off the spinner that was switched on before the call.
        assertFalse(layout.isRefreshing());
        scrollToEnd(host);
        // Paging starts over after the refresh, so the second page loads again and brings the
        // count back to 12.
        assertEquals(12, list(host).getCount());
    }

    /** The saved home row of the list's type takes the newest message, read. */
    @Test
    public void refreshUpdatesTheSavedHomeRowOfItsType() {
        FirstlistResponse.RowsBean row = new FirstlistResponse.RowsBean();
        row.type = 3; // the list's type (2) + 1
        row.id = 99;
        row.unread = 4;
        FirstlistResponse home = new FirstlistResponse();
        home.rows = new ArrayList<>(Collections.singletonList(row));
        Host host = Host.signIn("13800000001");
        // The home data is saved after sign-in and before the list opens, so the list's refresh
        // finds it and rewrites it.
        SPHelper.getInstance().setTarget(home);
        host.tap("消息");
        List<FirstlistResponse.RowsBean> saved = SPHelper.getInstance().getTarget(FirstlistResponse.class).rows;
        // The type-3 row is updated in place rather than added again, and it now carries the
        // newest message's title with unread set to 0.
        assertEquals(1, saved.size());
        assertEquals("车辆保养提醒", saved.get(0).title);
        assertEquals(0, saved.get(0).unread);
    }

    @Test
    public void noMessagesShowsTheEmptyState() {
        // This account has no messages in the backend data, so the list stays empty and shows its
        // empty-state text.
        Host host = Host.signIn("13800000002").tap("消息");
        assertTrue(host.screen(), host.screen().contains("呀~还没有任何消息哦~"));
        assertEquals(0, list(host).getCount());
    }
}
