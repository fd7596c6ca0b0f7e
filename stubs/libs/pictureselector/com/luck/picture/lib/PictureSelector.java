// 替身：图片选择库 PictureSelector（相册、相机由 PictureSelectorActivity 代为给出图片）
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * The mimeType argument is ignored here, as in openCamera, and the page offers the same files
     * either way; in the PictureSelector library it picks which kind of media is offered.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    void start(Intent intent, int requestCode) {
        intent.setClass(activity, PictureSelectorActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("paths");
            ArrayList<String> compressed = data.getStringArrayListExtra("compressed");
            for (int i = 0; i < paths.size(); i++) {
                list.add(new LocalMedia(paths.get(i), compressed.get(i)));
            }
        }
        return list;
    }
}
