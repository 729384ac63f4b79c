package android.databinding;

import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.databinding.ActivityAboutBinding;
import com.lorrirex.dfi.databinding.ActivityAccountSafeBinding;
import com.lorrirex.dfi.databinding.ActivityBindCarBinding;
import com.lorrirex.dfi.databinding.ActivityBindCarExplainBinding;
import com.lorrirex.dfi.databinding.ActivityBindSuccessBinding;
import com.lorrirex.dfi.databinding.ActivityForgetPswBinding;
import com.lorrirex.dfi.databinding.ActivityLoginBinding;
import com.lorrirex.dfi.databinding.ActivityLoginCarMachineByScanBinding;
import com.lorrirex.dfi.databinding.ActivityMainBinding;
import com.lorrirex.dfi.databinding.ActivityMessageCenterBinding;
import com.lorrirex.dfi.databinding.ActivityMessageListBinding;
import com.lorrirex.dfi.databinding.ActivityModifyPswBinding;
import com.lorrirex.dfi.databinding.ActivityRegisterPswBinding;
import com.lorrirex.dfi.databinding.ActivityRegisterSuccessBinding;
import com.lorrirex.dfi.databinding.ActivityScanBinding;
import com.lorrirex.dfi.databinding.ActivityScanFailBinding;
import com.lorrirex.dfi.databinding.ActivityShowVinBinding;
import com.lorrirex.dfi.databinding.ActivitySketchMapBinding;
import com.lorrirex.dfi.databinding.ActivitySubmitCertificateSuccessBinding;
import com.lorrirex.dfi.databinding.ActivityTakePhotoBinding;
import com.lorrirex.dfi.databinding.ActivityUnbindSuccessBinding;
import com.lorrirex.dfi.databinding.ActivityWebviewBinding;
import com.lorrirex.dfi.databinding.DialogFingerprintIdentifyBinding;
import com.lorrirex.dfi.databinding.FragmentLoginBinding;
import com.lorrirex.dfi.databinding.FragmentRegisterBinding;
import com.lorrirex.dfi.databinding.ItemMessageBinding;

import java.util.HashMap;

class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // A missing tag only matters for layouts this mapper knows; unknown ids yield null.
        final Object tag = view.getTag();
        switch(layoutId) {
            case  R.layout.activity_about: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_about_0".equals(tag)) {
                    return new ActivityAboutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case  R.layout.activity_account_safe: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_account_safe_0".equals(tag)) {
                    return new ActivityAccountSafeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
            }
            case  R.layout.activity_bind_car: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bind_car_0".equals(tag)) {
                    return new ActivityBindCarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_car is invalid. Received: " + tag);
            }
            case  R.layout.activity_bind_car_explain: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bind_car_explain_0".equals(tag)) {
                    return new ActivityBindCarExplainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_car_explain is invalid. Received: " + tag);
            }
            case  R.layout.activity_bind_success: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_bind_success_0".equals(tag)) {
                    return new ActivityBindSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_success is invalid. Received: " + tag);
            }
            case  R.layout.activity_forget_psw: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_forget_psw_0".equals(tag)) {
                    return new ActivityForgetPswBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget_psw is invalid. Received: " + tag);
            }
            case  R.layout.activity_login: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  R.layout.activity_login_car_machine_by_scan: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_login_car_machine_by_scan_0".equals(tag)) {
                    return new ActivityLoginCarMachineByScanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_car_machine_by_scan is invalid. Received: " + tag);
            }
            case  R.layout.activity_main: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  R.layout.activity_message_center: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_message_center_0".equals(tag)) {
                    return new ActivityMessageCenterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
            }
            case  R.layout.activity_message_list: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_message_list_0".equals(tag)) {
                    return new ActivityMessageListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
            }
            case  R.layout.activity_modify_psw: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_modify_psw_0".equals(tag)) {
                    return new ActivityModifyPswBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_psw is invalid. Received: " + tag);
            }
            case  R.layout.activity_register_psw: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_register_psw_0".equals(tag)) {
                    return new ActivityRegisterPswBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_psw is invalid. Received: " + tag);
            }
            case  R.layout.activity_register_success: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_register_success_0".equals(tag)) {
                    return new ActivityRegisterSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
            }
            case  R.layout.activity_scan: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_scan_0".equals(tag)) {
                    return new ActivityScanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
            }
            case  R.layout.activity_scan_fail: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_scan_fail_0".equals(tag)) {
                    return new ActivityScanFailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_fail is invalid. Received: " + tag);
            }
            case  R.layout.activity_show_vin: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_show_vin_0".equals(tag)) {
                    return new ActivityShowVinBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_vin is invalid. Received: " + tag);
            }
            case  R.layout.activity_sketch_map: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_sketch_map_0".equals(tag)) {
                    return new ActivitySketchMapBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sketch_map is invalid. Received: " + tag);
            }
            case  R.layout.activity_submit_certificate_success: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_submit_certificate_success_0".equals(tag)) {
                    return new ActivitySubmitCertificateSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_submit_certificate_success is invalid. Received: " + tag);
            }
            case  R.layout.activity_take_photo: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_take_photo_0".equals(tag)) {
                    return new ActivityTakePhotoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
            }
            case  R.layout.activity_unbind_success: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_unbind_success_0".equals(tag)) {
                    return new ActivityUnbindSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_unbind_success is invalid. Received: " + tag);
            }
            case  R.layout.activity_webview: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_webview_0".equals(tag)) {
                    return new ActivityWebviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            case  R.layout.dialog_fingerprint_identify: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/dialog_fingerprint_identify_0".equals(tag)) {
                    return new DialogFingerprintIdentifyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fingerprint_identify is invalid. Received: " + tag);
            }
            case  R.layout.fragment_login: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case  R.layout.fragment_register: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_register_0".equals(tag)) {
                    return new FragmentRegisterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
            }
            case  R.layout.item_message: {
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/item_message_0".equals(tag)) {
                    return new ItemMessageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"viewModel"};
    }

    private static class InnerLayoutIdLookup {
        static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

        static {
            sKeys.put("layout/activity_unbind_success_0", com.lorrirex.dfi.R.layout.activity_unbind_success);
            sKeys.put("layout/activity_forget_psw_0", com.lorrirex.dfi.R.layout.activity_forget_psw);
            sKeys.put("layout/activity_scan_fail_0", com.lorrirex.dfi.R.layout.activity_scan_fail);
            sKeys.put("layout/item_message_0", com.lorrirex.dfi.R.layout.item_message);
            sKeys.put("layout/activity_about_0", com.lorrirex.dfi.R.layout.activity_about);
            sKeys.put("layout/activity_message_list_0", com.lorrirex.dfi.R.layout.activity_message_list);
            sKeys.put("layout/activity_account_safe_0", com.lorrirex.dfi.R.layout.activity_account_safe);
            sKeys.put("layout/activity_login_car_machine_by_scan_0", com.lorrirex.dfi.R.layout.activity_login_car_machine_by_scan);
            sKeys.put("layout/dialog_fingerprint_identify_0", com.lorrirex.dfi.R.layout.dialog_fingerprint_identify);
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
