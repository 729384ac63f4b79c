/*
 * Covers the agreement screen shown on first launch: its links open the agreement pages, agreeing
 * saves that the user has read it and goes to the home screen, and disagreeing closes every
 * activity. A later launch goes straight to home without asking again. One test builds an
 * AgreementUpdateDialog directly, with links at the very start and end of its text and one that is
 * absent.
 */
package com.lorrirex.dfi.ui;

import com.lorrirex.dfi.Host;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.dialog.AgreementUpdateDialog;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.model.response.CheckIntroduceResponse;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Host.WithBackend {
    @Test
    public void firstLaunchAsksForTheAgreementOnce() {
        Host host = Host.launch();
        assertTrue(host.screen(), host.top() instanceof StartActivity && host.screen().contains("[同意]"));

        host.tap("用户协议");
        assertTrue(host.top() instanceof WebViewActivity);
        // The page address ends with BaseApi.appendUrlArgument(), so the expected value is built
        // the same way.
        assertEquals(server.baseUrl() + "/h5/33.html" + BaseApi.appendUrlArgument(), host.url());
        host.back();
        host.tap("英菲实名认证隐私政策");
        assertEquals(server.baseUrl() + "/h5/38.html" + BaseApi.appendUrlArgument(), host.url());
        host.back();

        host.tap("同意");
        assertTrue(host.top() instanceof MainActivity);
        // This saved flag is why the second launch below goes straight to MainActivity.
        assertTrue(SPHelper.getInstance().getTarget(LongCacheBean.class).isReadFirstAgreement);
        // Agreeing also runs the upgrade check against the backend.
        assertTrue(server.served.contains("dfi.appUpgradefile.upgrade"));
        assertNull("nothing newer, no update dialog", host.dialog());

        Host second = Host.launch();
        assertTrue(second.top() instanceof MainActivity);
        assertNull(second.dialog());
    }

    @Test
    public void linksAtTheEdgesOfTheContentWork() {
        Host host = Host.launch();
        CheckIntroduceResponse introduce = new CheckIntroduceResponse();
        introduce.content = "用户协议和隐私政策";
        introduce.clickDetails = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        for (String text : new String[]{"服务条款", "用户协议", "隐私政策"}) { // the first one is not in the content
            CheckIntroduceResponse.ClickDetailsBean link = new CheckIntroduceResponse.ClickDetailsBean();
            link.clickDetailsStr = text;
            // Each link records its own text when clicked, so opened shows which links fired and
            // in what order.
            link.onViewClick = key -> opened.add(text);
            introduce.clickDetails.add(link);
        }
        new AgreementUpdateDialog(host.top(), introduce).show();
        host.settle().tap("用户协议").tap("隐私政策");
        // The link missing from the content never fires, while the links at the start and the end
        // of the text each fire once.
        assertEquals(Arrays.asList("用户协议", "隐私政策"), opened);
    }

    @Test
    public void disagreeingClosesTheApp() {
        Host host = Host.launch();
        host.tap("不同意");
        // Disagreeing leaves no activity open.
        assertTrue(host.activities().isEmpty());
    }
}
