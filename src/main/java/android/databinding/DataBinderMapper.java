/*
 * Turns a layout resource id plus an inflated root view into the matching concrete binding object.
 * It also answers two reverse questions: which layout id a root tag names, and which variable name
 * a numeric variable id stands for. getDataBinder is a single switch over 26 layout ids, and each
 * branch requires the root view's tag to be exactly the string layout/<layout name>_0 before it
 * builds the Impl class for that layout. getLayoutId and convertBrIdToString read two static
 * tables held in nested classes, which are filled once when first touched. The class keeps no
 * instance state, so calls do not affect one another.
 */
package android.databinding;

import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.databinding.ActivityAboutBindingImpl;
import com.lorrirex.dfi.databinding.ActivityAccountSafeBindingImpl;
import com.lorrirex.dfi.databinding.ActivityBindCarBindingImpl;
import com.lorrirex.dfi.databinding.ActivityBindCarExplainBindingImpl;
import com.lorrirex.dfi.databinding.ActivityBindSuccessBindingImpl;
import com.lorrirex.dfi.databinding.ActivityForgetPswBindingImpl;
import com.lorrirex.dfi.databinding.ActivityLoginBindingImpl;
import com.lorrirex.dfi.databinding.ActivityLoginCarMachineByScanBindingImpl;
import com.lorrirex.dfi.databinding.ActivityMainBindingImpl;
import com.lorrirex.dfi.databinding.ActivityMessageCenterBindingImpl;
import com.lorrirex.dfi.databinding.ActivityMessageListBindingImpl;
import com.lorrirex.dfi.databinding.ActivityModifyPswBindingImpl;
import com.lorrirex.dfi.databinding.ActivityRegisterPswBindingImpl;
import com.lorrirex.dfi.databinding.ActivityRegisterSuccessBindingImpl;
import com.lorrirex.dfi.databinding.ActivityScanBindingImpl;
import com.lorrirex.dfi.databinding.ActivityScanFailBindingImpl;
import com.lorrirex.dfi.databinding.ActivityShowVinBindingImpl;
import com.lorrirex.dfi.databinding.ActivitySketchMapBindingImpl;
import com.lorrirex.dfi.databinding.ActivityStartBindingImpl;
import com.lorrirex.dfi.databinding.ActivitySubmitCertificateSuccessBindingImpl;
import com.lorrirex.dfi.databinding.ActivityTakePhotoBindingImpl;
import com.lorrirex.dfi.databinding.ActivityUnbindSuccessBindingImpl;
import com.lorrirex.dfi.databinding.ActivityWebviewBindingImpl;
import com.lorrirex.dfi.databinding.FragmentLoginBindingImpl;
import com.lorrirex.dfi.databinding.FragmentRegisterBindingImpl;
import com.lorrirex.dfi.databinding.ItemMessageBindingImpl;

import java.util.HashMap;

public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    /**
     * Has no fields, so construction does nothing; all lookup data lives in the static nested
     * tables.
     */
    public DataBinderMapper() {
    }

    /**
     * Resolves a binding for a single-root layout. Every known layout follows the same three-way
     * rule: a null tag throws RuntimeException, a tag equal to the expected string returns a new
     * Impl wrapping the view, and any other tag throws IllegalArgumentException quoting the
     * received tag. Example: layoutId R.layout.activity_scan with tag "layout/activity_scan_0"
     * yields an ActivityScanBindingImpl. The same id with tag "layout/activity_scan_fail_0"
     * throws, because the test is exact equality, not a prefix match.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // A missing tag only matters for layouts this mapper knows; unknown ids yield null.
        final Object tag = view.getTag();
        // Branch order has no effect, since every case either returns or throws; an id that
        // matches no case falls through to the final null.
        switch(layoutId) {
            case  R.layout.activity_about: {
                // Checked before the equality test so an untagged view gets its own error instead
                // of the invalid-tag message.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The literal is the receiver of equals, so a tag of any type can be compared
                // without a cast; a non-String tag such as an Integer never matches and ends in
                // the IllegalArgumentException below.
                if ("layout/activity_about_0".equals(tag)) {
                    // A fresh binding is built on every call and nothing is cached, so two calls
                    // for one view give two distinct objects.
                    return new ActivityAboutBindingImpl(bindingComponent, view);
                }
                // Reached only for a non-null tag with the wrong value; string concatenation
                // embeds the tag's toString() in the message.
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case  R.layout.activity_account_safe: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_account_safe_0".equals(tag)) {
                    return new ActivityAccountSafeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
            }
            case  R.layout.activity_bind_car: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bind_car_0".equals(tag)) {
                    return new ActivityBindCarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_car is invalid. Received: " + tag);
            }
            case  R.layout.activity_bind_car_explain: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bind_car_explain_0".equals(tag)) {
                    return new ActivityBindCarExplainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_car_explain is invalid. Received: " + tag);
            }
            case  R.layout.activity_bind_success: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bind_success_0".equals(tag)) {
                    return new ActivityBindSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_success is invalid. Received: " + tag);
            }
            case  R.layout.activity_forget_psw: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_forget_psw_0".equals(tag)) {
                    return new ActivityForgetPswBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget_psw is invalid. Received: " + tag);
            }
            // activity_login and activity_login_car_machine_by_scan are separate ids with separate
            // tags; the longer tag never satisfies this branch, and the shorter one never
            // satisfies the next.
            case  R.layout.activity_login: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  R.layout.activity_login_car_machine_by_scan: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_login_car_machine_by_scan_0".equals(tag)) {
                    return new ActivityLoginCarMachineByScanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_car_machine_by_scan is invalid. Received: " + tag);
            }
            // The layout id picks the branch, and the tag must then agree with it: a root tagged
            // "layout/activity_main_0" but passed with R.layout.activity_start goes to the
            // activity_start branch and throws there.
            case  R.layout.activity_main: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  R.layout.activity_message_center: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_message_center_0".equals(tag)) {
                    return new ActivityMessageCenterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
            }
            case  R.layout.activity_message_list: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_message_list_0".equals(tag)) {
                    return new ActivityMessageListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
            }
            case  R.layout.activity_modify_psw: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_modify_psw_0".equals(tag)) {
                    return new ActivityModifyPswBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_psw is invalid. Received: " + tag);
            }
            case  R.layout.activity_register_psw: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_register_psw_0".equals(tag)) {
                    return new ActivityRegisterPswBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_psw is invalid. Received: " + tag);
            }
            case  R.layout.activity_register_success: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_register_success_0".equals(tag)) {
                    return new ActivityRegisterSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
            }
            case  R.layout.activity_scan: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_scan_0".equals(tag)) {
                    return new ActivityScanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
            }
            case  R.layout.activity_scan_fail: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_scan_fail_0".equals(tag)) {
                    return new ActivityScanFailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_fail is invalid. Received: " + tag);
            }
            case  R.layout.activity_show_vin: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_show_vin_0".equals(tag)) {
                    return new ActivityShowVinBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_vin is invalid. Received: " + tag);
            }
            case  R.layout.activity_sketch_map: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_sketch_map_0".equals(tag)) {
                    return new ActivitySketchMapBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sketch_map is invalid. Received: " + tag);
            }
            // Yields ActivityStartBindingImpl, which, like the sketch-map binding, holds only its
            // root LinearLayout.
            case  R.layout.activity_start: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_start_0".equals(tag)) {
                    return new ActivityStartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
            }
            case  R.layout.activity_submit_certificate_success: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_submit_certificate_success_0".equals(tag)) {
                    return new ActivitySubmitCertificateSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_submit_certificate_success is invalid. Received: " + tag);
            }
            case  R.layout.activity_take_photo: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_take_photo_0".equals(tag)) {
                    return new ActivityTakePhotoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
            }
            case  R.layout.activity_unbind_success: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_unbind_success_0".equals(tag)) {
                    return new ActivityUnbindSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_unbind_success is invalid. Received: " + tag);
            }
            case  R.layout.activity_webview: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_webview_0".equals(tag)) {
                    return new ActivityWebviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            // Fragment and list-item layouts pass through the same tag rule as activity layouts,
            // with the same layout/ prefix and _0 suffix.
            case  R.layout.fragment_login: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case  R.layout.fragment_register: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_register_0".equals(tag)) {
                    return new FragmentRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
            }
            case  R.layout.item_message: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/item_message_0".equals(tag)) {
                    return new ItemMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * Multi-root overload: no layout is handled here, so it returns null for every id and every
     * views array, including a null array.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: maps a root tag string to its layout id, with 0
     * standing for both a null tag and an unknown one. Example: "layout/item_message_0" gives
     * R.layout.item_message, while "layout/item_message_1" or "item_message" gives 0.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first access to sKeys initializes InnerLayoutIdLookup, and its static block fills
        // the map at that point.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test must come before unboxing; returning tmpVal directly for a missing key
        // would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Indexes the name array directly by the id. With two entries, 0 gives "_all" and 1 gives
     * "viewModel", while -1 or 2 fail the range test and return null instead of throwing
     * ArrayIndexOutOfBoundsException.
     */
    public String convertBrIdToString(int localId) {
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }

    /**
     * Array position is the numeric id that convertBrIdToString receives, so inserting or
     * reordering names changes which name each later id maps to.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"viewModel"};
    }

    /**
     * Holds the same 26 tag strings that getDataBinder compares against, each mapped to its layout
     * id. A layout added to the switch also needs an entry here, or getLayoutId will report 0 for
     * its tag.
     */
    private static class InnerLayoutIdLookup {
        static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

        static {
            // Insertion order does not affect lookups; a repeated key would replace the id stored
            // under it earlier.
            sKeys.put("layout/activity_unbind_success_0", com.lorrirex.dfi.R.layout.activity_unbind_success);
            sKeys.put("layout/activity_forget_psw_0", com.lorrirex.dfi.R.layout.activity_forget_psw);
            sKeys.put("layout/activity_scan_fail_0", com.lorrirex.dfi.R.layout.activity_scan_fail);
            sKeys.put("layout/item_message_0", com.lorrirex.dfi.R.layout.item_message);
            sKeys.put("layout/activity_about_0", com.lorrirex.dfi.R.layout.activity_about);
            sKeys.put("layout/activity_message_list_0", com.lorrirex.dfi.R.layout.activity_message_list);
            sKeys.put("layout/activity_account_safe_0", com.lorrirex.dfi.R.layout.activity_account_safe);
            sKeys.put("layout/activity_login_car_machine_by_scan_0", com.lorrirex.dfi.R.layout.activity_login_car_machine_by_scan);
            sKeys.put("layout/activity_start_0", com.lorrirex.dfi.R.layout.activity_start);
            sKeys.put("layout/activity_take_photo_0", com.lorrirex.dfi.R.layout.activity_take_photo);
            sKeys.put("layout/fragment_login_0", com.lorrirex.dfi.R.layout.fragment_login);
            sKeys.put("layout/fragment_register_0", com.lorrirex.dfi.R.layout.fragment_register);
            sKeys.put("layout/activity_login_0", com.lorrirex.dfi.R.layout.activity_login);
            sKeys.put("layout/activity_modify_psw_0", com.lorrirex.dfi.R.layout.activity_modify_psw);
            sKeys.put("layout/activity_bind_success_0", com.lorrirex.dfi.R.layout.activity_bind_success);
            sKeys.put("layout/activity_bind_car_explain_0", com.lorrirex.dfi.R.layout.activity_bind_car_explain);
            sKeys.put("layout/activity_main_0", com.lorrirex.dfi.R.layout.activity_main);
            sKeys.put("layout/activity_scan_0", com.lorrirex.dfi.R.layout.activity_scan);
            sKeys.put("layout/activity_show_vin_0", com.lorrirex.dfi.R.layout.activity_show_vin);
            sKeys.put("layout/activity_bind_car_0", com.lorrirex.dfi.R.layout.activity_bind_car);
            sKeys.put("layout/activity_submit_certificate_success_0", com.lorrirex.dfi.R.layout.activity_submit_certificate_success);
            sKeys.put("layout/activity_webview_0", com.lorrirex.dfi.R.layout.activity_webview);
            sKeys.put("layout/activity_message_center_0", com.lorrirex.dfi.R.layout.activity_message_center);
            sKeys.put("layout/activity_register_psw_0", com.lorrirex.dfi.R.layout.activity_register_psw);
            sKeys.put("layout/activity_sketch_map_0", com.lorrirex.dfi.R.layout.activity_sketch_map);
            sKeys.put("layout/activity_register_success_0", com.lorrirex.dfi.R.layout.activity_register_success);

        }
    }
}
