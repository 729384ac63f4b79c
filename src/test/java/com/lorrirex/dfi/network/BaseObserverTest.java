/*
 * Checks how the sign-in form's request observer reacts to each answer's result code. setUp builds
 * a sign-in view model whose request call only keeps the observer it is given, so no network is
 * used. answer() fills the form, clicks sign-in and feeds a JSON answer straight to that observer.
 * The tests then read the view model's fields, the stored caches and the latest toast to tell
 * which branch ran.
 */
package com.lorrirex.dfi.network;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.constants.MsgConstants;
import com.lorrirex.dfi.model.bean.CacheBean;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.model.response.LoginResponse;
import com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel;
import com.lorrirex.dfi.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answers' result codes as the sign-in form's request sees them: which branch runs and what it shows. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    private LoginFragmentViewModel vm;
    /**
     * Replaced on every sign-in click by the observer that request receives; answer() passes its
     * JSON to this one.
     */
    private BaseObserver<?> observer;

    @Before
    public void setUp() {
        // The initializer block runs onCreate before the test touches any field, and the request
        // override means a click only hands over its observer.
        vm = new LoginFragmentViewModel() {
            {
                onCreate();
            }

            @Override
            public void request(Map<String, Object> params, BaseObserver baseObserver) {
                observer = baseObserver;
            }
        };
    }

    /** Signs in with a filled form and hands the answer to that request's observer; returns the toast shown, or null. */
    private String answer(String json) {
        // Every field is set again on each call, so one answer's side effects cannot carry into
        // the next; for example, isShowCaptcha goes back to false.
        vm.userName.set("13800000001");
        vm.passWord.set("abc123");
        vm.loginVisibleState.set(true);
        vm.isShowCaptcha.set(false);
        vm.onclickLogin();
        // The count is taken before the answer, so a toast from an earlier answer is not read as
        // this one's.
        int shown = ShadowToast.shownToastCount();
        observer.onNext(JsonParser.parseString(json).getAsJsonObject());
        // Runs the work queued on the main looper, which includes showing toasts, before the count
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null;
    }

    @Test
    public void resultCodesChooseTheBranch() {
        // Result 1 signs in: no toast, the token is saved to the persisted CacheBean, and finish
        // is set.
        assertNull(answer("{'result':'1','msg':'登录成功','token':'t1','apiPre':'dfi','user':{'userId':5,'userName':'13800000001'}}"));
        assertEquals("t1", SPHelper.getInstance().getTarget(CacheBean.class).loginResponse.token);
        assertEquals(Boolean.TRUE, vm.finish.get());

        for (String code : new String[]{"3001", "3002"}) {
            // The code is not quoted here, so the numeric form of result is covered as well as the
            // string form.
            assertEquals("请获取短信验证码", answer("{'result':" + code + ",'msg':'请获取短信验证码'}"));
            assertTrue(code, vm.isShowCaptcha.get());
        }
        // 3003 and 3004 show no toast; each one flips ShowCodeError and records the code and
        // message for the dialog.
        for (String code : new String[]{"3003", "3004"}) {
            boolean dialog = vm.ShowCodeError.get();
            assertNull(answer("{'result':'" + code + "','msg':'密码错误'}"));
            assertNotEquals(dialog, vm.ShowCodeError.get());
            assertEquals(code, vm.errorType);
            assertEquals("密码错误", vm.codeErrorMsg);
        }
        boolean dialog = vm.ShowCodeError.get();
        assertEquals("服务器异常", answer("{'result':'1002','msg':'服务器异常'}"));
        // Result 1 with a user field that is not an object ends in the generic data error toast,
        // not in sign-in.
        assertEquals("数据请求异常", answer("{'result':'1','user':'not an object'}"));
        // isShowCaptcha was reset to false by answer(), so this checks that neither error sets the
        // captcha or touches the dialog flag.
        assertFalse(vm.isShowCaptcha.get() || vm.ShowCodeError.get() != dialog);
    }

    @Test
    public void staleTokenEndsTheSessionButKeepsTheLongCache() {
        // Each pass stores a signed-in session and a long cache first, so 1008 is tested from the
        // same starting state as 1001.
        for (String code : new String[]{"1001", "1008"}) {
            Constants.cache.loginResponse = new Gson().fromJson("{'token':'t1','user':{'userId':5}}", LoginResponse.class);
            Constants.cache.saveCache();
            LongCacheBean kept = new LongCacheBean();
            kept.isReadFirstAgreement = true;
            kept.userName = "13800000001";
            SPHelper.getInstance().setTarget(kept);

            // A stale token shows no toast. The observer raises its logout dialog flag, keeps the
            // message for it, and clears the session in memory and in storage, while the long
            // cache stays.
            assertNull(answer("{'result':'" + code + "','msg':'账号已在其他设备登录'}"));
            assertEquals(Boolean.TRUE, observer.showPushLogoutDialog.get());
            assertEquals("账号已在其他设备登录", MsgConstants.loginOutMsg);
            assertNull(Constants.cache.loginResponse);
            assertNull(SPHelper.getInstance().getTarget(CacheBean.class).loginResponse);
            LongCacheBean after = SPHelper.getInstance().getTarget(LongCacheBean.class);
            assertTrue(code, after.isReadFirstAgreement && "13800000001".equals(after.userName));
        }
    }
}
