/*
 * Offers gallery picking, camera capture and runtime permission requests to subclasses, each as a
 * request followed by a callback. Each starter method stores its callback in a field. It then
 * either answers at once or launches PictureSelector or the system permission dialog with a fixed
 * request code. onActivityResult and onRequestPermissionsResult match that code back to the stored
 * callback. There is one field per kind, so a second request of the same kind replaces the first
 * callback before the first result arrives.
 */
package com.example.jczp.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.example.jczp.helper.HttpUrl;
import com.example.jczp.interfaces.OnSelectPicInterface;
import com.example.jczp.interfaces.OnTakePhoneInterface;
import com.example.jczp.interfaces.SendOnlyPermission;
import com.example.jczp.interfaces.SendPermissionInterface;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面基类：权限申请、相册选图、拍照。登录相关页面直接继承（不加入 ActivityCollector）
 */
public class BaseNextActivity extends AppCompatActivity {
    /**
     * These request codes come back through onActivityResult (9001, 9002) and
     * onRequestPermissionsResult (9003, 9004). They must stay distinct so that each result reaches
     * the right callback.
     */
    private static final int CODE_SELECT_PIC = 9001;
    private static final int CODE_TAKE_PHONE = 9002;
    private static final int CODE_ONLY_PERMISSION = 9003;
    private static final int CODE_MORE_PERMISSION = 9004;

    /**
     * Callbacks are held until the matching result arrives; each is overwritten by the next call
     * of its starter method.
     */
    private OnSelectPicInterface selectPicInterface;
    private OnTakePhoneInterface takePhoneInterface;
    private SendOnlyPermission sendOnlyPermission;
    private SendPermissionInterface sendPermissionInterface;

    /**
     * 相册选图，num 为最多张数
     */
    public void selectPic(int num, OnSelectPicInterface selectPicInterface) {
        this.selectPicInterface = selectPicInterface;
        // Opens an image-only gallery capped at num picks, with compression on; the chosen list
        // returns through onActivityResult under CODE_SELECT_PIC.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)
                .compress(true)
                .forResult(CODE_SELECT_PIC);
    }

    /**
     * 选择头像（单张）
     */
    public void selectHeaderPic(OnSelectPicInterface selectPicInterface) {
        selectPic(1, selectPicInterface);
    }

    /**
     * 拍照
     */
    public void takePhone(OnTakePhoneInterface takePhoneInterface) {
        this.takePhoneInterface = takePhoneInterface;
        // Camera photos are written under HttpUrl.CAMERA_PATH, compressed, and returned under
        // CODE_TAKE_PHONE.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .setOutputCameraPath(HttpUrl.CAMERA_PATH)
                .forResult(CODE_TAKE_PHONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns early here, so no callback fires when the user backs
        // out.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CODE_SELECT_PIC && selectPicInterface != null) {
            selectPicInterface.selectPic(PictureSelector.obtainMultipleResult(data));
        } else if (requestCode == CODE_TAKE_PHONE && takePhoneInterface != null) {
            takePhoneInterface.takePhone(PictureSelector.obtainMultipleResult(data));
        }
    }

    /**
     * 申请单个权限
     */
    public void ApplyOnlyPermission(String permission, SendOnlyPermission sendOnlyPermission) {
        this.sendOnlyPermission = sendOnlyPermission;
        // If the permission is already granted, onSuccess runs synchronously and no dialog
        // appears; otherwise the answer arrives later under CODE_ONLY_PERMISSION.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            sendOnlyPermission.onSuccess();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, CODE_ONLY_PERMISSION);
        }
    }

    /**
     * 申请多个权限，已授权的不再申请
     */
    public void ApplyMorePermission(List<String> permissions, SendPermissionInterface sendPermissionInterface) {
        this.sendPermissionInterface = sendPermissionInterface;
        List<String> request = new ArrayList<>();
        // Only ungranted permissions are requested. For example, [CAMERA, STORAGE] with CAMERA
        // already granted asks only for STORAGE, and an empty input list goes straight to
        // onGranted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                request.add(permission);
            }
        }
        if (request.isEmpty()) {
            sendPermissionInterface.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, request.toArray(new String[0]), CODE_MORE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // An index beyond grantResults counts as denied, so a results array shorter than
            // permissions never causes an out-of-range read.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // 请求被打断时结果为空，按拒绝处理
        boolean granted = permissions.length > 0 && denied.isEmpty();
        // onDenied receives the permissions that were not granted; after an interrupted request,
        // with no permissions returned, that list is empty.
        if (requestCode == CODE_ONLY_PERMISSION && sendOnlyPermission != null) {
            if (granted) {
                sendOnlyPermission.onSuccess();
            } else {
                sendOnlyPermission.onFail();
            }
        } else if (requestCode == CODE_MORE_PERMISSION && sendPermissionInterface != null) {
            if (granted) {
                sendPermissionInterface.onGranted();
            } else {
                sendPermissionInterface.onDenied(denied);
            }
        }
    }
}
