package com.dorvevo.led1248.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.tools.SystemUtils;
import com.dorvevo.library.commom.tools.VersionUtil;

/**
 * Base of every page: hands progress, tips and language to the hosting BaseActivity.
 */
public class BaseFragment extends Fragment {

    /** The support addresses, as HelpActivity names them. */
    private static final String[] SUPPORT_EMAILS = {"support@mail.example", "support-cn@mail.example"};

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /** A child page of this class that the system restored with this page, or null. */
    protected <T extends Fragment> T findChild(Class<T> type) {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f != null && f.getClass() == type) {
                return type.cast(f);
            }
        }
        return null;
    }

    public void showProgressDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgressDialog(title, message, cancelable, canceledOnTouchOutside);
        }
    }

    /** Shows the progress dialog with this text, e.g. "Sending" or a percentage. */
    public void showLoading(String text, boolean cancelable) {
        showLoading(text, cancelable, false);
    }

    public void showLoading(String text, boolean cancelable, boolean canceledOnTouchOutside) {
        if (getBaseActivity() != null) {
            if (!getBaseActivity().isProgressDialogShowing()) {
                getBaseActivity().showProgressDialog(null, text, cancelable, canceledOnTouchOutside);
            }
            getBaseActivity().sending(text, null);
        }
    }

    public void sending(String text, String progress) {
        if (getBaseActivity() != null) {
            getBaseActivity().sending(text, progress);
        }
    }

    public void sendSuccess() {
        if (getBaseActivity() != null) {
            getBaseActivity().sendSuccess();
        }
    }

    public void sendFailed() {
        if (getBaseActivity() != null) {
            getBaseActivity().sendFailed();
        }
    }

    public void dismissLoading() {
        dismissProgressDialog();
    }

    public void dismissProgressDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    public void showTipsDialog(int messageId, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        if (getBaseActivity() != null) {
            getBaseActivity().showTipsDialog(messageId, confirm, cancel);
        }
    }

    public void showTipsDialog(int messageId, boolean cancelable, int confirmId, int cancelId,
                               DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        if (getBaseActivity() != null) {
            getBaseActivity().showTipsDialog(messageId, cancelable, confirmId, cancelId, confirm, cancel);
        }
    }

    public void showTipsDialog(String message, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        if (getBaseActivity() != null) {
            getBaseActivity().showTipsDialog(message, confirm, cancel);
        }
    }

    public String getLanguageCode() {
        return getBaseActivity().getLanguageCode();
    }

    public boolean hasMicPermission() {
        return granted(Manifest.permission.RECORD_AUDIO);
    }

    public boolean hasMusicPermission() {
        return granted(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public boolean isLocationPermissionEnable() {
        return granted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens an e-mail to support whose subject names the phone, the app version and the
     * connected panel.
     */
    public void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, SUPPORT_EMAILS);
        String subject = "Android__" + SystemUtils.getSystemVersion() + "_" + SystemUtils.getDeviceBrand() + "_"
                + SystemUtils.getSystemModel() + "_" + CoolLED.getInstance().string(R.string.app_name) + "_"
                + VersionUtil.getVersionName(requireContext());
        String deviceInfo = CoolLED.getInstance().readString("CONNECTED_DEVICE_INFO", null);
        intent.putExtra(Intent.EXTRA_SUBJECT, TextUtils.isEmpty(deviceInfo) ? subject : subject + "_" + deviceInfo);
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            TipsDialog.showDialog(requireContext(), R.string.can_not_use_email);
        }
    }
}
