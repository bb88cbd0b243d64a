/*
 * Runs a callback once every requested runtime permission is granted. permission expands two
 * permission groups, collects the permissions not yet granted, and runs the callback at once if
 * there are none. Otherwise it adds a headless RequestFragment to the host activity; the fragment
 * asks the system and runs the callback only when every result is granted. callBack must be set
 * before permission is called, and the context must be a FragmentActivity whenever a permission is
 * missing.
 */
package com.dravadex.yunduoketang.data;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravadex.yunduoketang.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限:已授予时直接回调,否则申请,全部授予后回调
 */
public class PermissionManager {
    private final Context mContext;
    private Runnable mCallBack;

    private PermissionManager(Context context) {
        mContext = context;
    }

    public static PermissionManager newInstance(Context context) {
        return new PermissionManager(context);
    }

    public PermissionManager callBack(Runnable callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * @param permissions 权限或权限组(组按其中的权限申请)
     */
    public void permission(String... permissions) {
        ArrayList<String> need = new ArrayList<>();
        for (String permission : permissions) {
            for (String p : expand(permission)) {
                // Duplicates are kept, so asking for CAMERA together with the camera group adds
                // CAMERA twice when it is missing.
                if (ContextCompat.checkSelfPermission(mContext, p) != PackageManager.PERMISSION_GRANTED) {
                    need.add(p);
                }
            }
        }
        // With nothing missing, the callback runs synchronously on the caller's thread and no
        // fragment is created.
        if (need.isEmpty()) {
            mCallBack.run();
            return;
        }
        // The list and callback go into plain fields, not fragment arguments, which is why
        // onCreate checks for a null list.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = need;
        fragment.callBack = mCallBack;
        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionManager").commitAllowingStateLoss();
    }

    /**
     * The camera group maps to CAMERA and the microphone group to RECORD_AUDIO; any other string
     * passes through as a one-item list.
     */
    private static List<String> expand(String permission) {
        List<String> list = new ArrayList<>();
        if (Manifest.permission_group.CAMERA.equals(permission)) {
            list.add(Manifest.permission.CAMERA);
        } else if (Manifest.permission_group.MICROPHONE.equals(permission)) {
            list.add(Manifest.permission.RECORD_AUDIO);
        } else {
            list.add(permission);
        }
        return list;
    }

    /**
     * 无界面的Fragment,接收权限申请的结果
     */
    public static class RequestFragment extends Fragment {
        ArrayList<String> permissions;
        Runnable callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the system recreates has no fields set, so it removes itself without
            // asking anything.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The result comes back to onRequestPermissionsResult below; the request code is fixed
            // at 1.
            requestPermissions(permissions.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, as Android delivers when a request is interrupted, counts as
            // denied; otherwise a single denial fails the whole request.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callBack.run();
            } else {
                // On denial the callback never runs; the user only sees a toast.
                ToastUtil.showStringToast(getContext(), "缺少必要权限");
            }
            // The fragment removes itself after either outcome, so each later request adds a fresh
            // one.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
