/*
 * Builds three kinds of dialog from a layout supplied by the caller: a confirm/cancel box, a
 * centered custom box with an optional size in dp, and a full-width box pinned to the bottom. Each
 * one inflates the layout and sets it as the window content on a transparent background. A
 * callback then gets the dialog, or the view and the dialog, so it can bind data and dismiss.
 */
package com.example.jczp.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.interfaces.SureAndCancelInterface;

/**
 * 统一弹框：确认取消框、居中自定义框、底部弹出框
 */
public class MyShowDialog {

    /**
     * 确认取消框（默认布局）
     */
    public static void chooseDialog(Context context, String content, SureAndCancelInterface sureAndCancel) {
        // Delegates using the default layout and its content, sure and cancel view ids.
        chooseDialogLayout(context, R.layout.layout_choose_dialog, R.id.layout_dynamicDialog_content,
                R.id.layout_dynamicDialog_sure, R.id.layout_dynamicDialog_cancel, content, sureAndCancel);
    }

    /**
     * 确认取消框（指定布局及内容、确认、取消控件 id）
     */
    public static void chooseDialogLayout(Context context, int layoutId, int contentId, int sureId, int cancelId,
                                          String content, final SureAndCancelInterface sureAndCancel) {
        // Neither button dismisses the dialog, so the SureAndCancelInterface callback must call
        // dismiss on the dialog it receives.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // AlertDialog 显示后再设置内容，否则会被其默认布局替换
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(view);
        ((TextView) view.findViewById(contentId)).setText(content);
        view.findViewById(sureId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureAndCancel.returnSure(dialog);
            }
        });
        view.findViewById(cancelId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureAndCancel.returnCancel(dialog);
            }
        });
    }

    /**
     * 居中的自定义弹框，宽高单位 dp，小于等于 0 时自适应
     */
    public static void getCustomDialog(Context context, int width, int height, int layoutId, BottomDialogInterface dialogInterface) {
        // Unlike chooseDialogLayout, outside touches are not blocked here. The callback runs after
        // show, on a dialog that is already visible.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(view);
        // Example: width 280 and height 0 give a width of 280 dp converted by DensityUtil.dp2px
        // and a wrap_content height.
        window.setLayout(width > 0 ? DensityUtil.dp2px(context, width) : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? DensityUtil.dp2px(context, height) : ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogInterface.getLayout(view, dialog);
    }

    /**
     * 底部弹出框，铺满宽度，高度单位 dp，小于等于 1 时自适应
     */
    public static void getVariableDialogFromBottom(Context context, int layoutId, int height, BottomDialogInterface dialogInterface) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Width always fills the screen. The cutoff here is height > 1, so a height of 1 also
        // wraps content, unlike the > 0 check in getCustomDialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 1 ? DensityUtil.dp2px(context, height) : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Here the callback runs before show, so views are bound before the dialog appears.
        dialogInterface.getLayout(view, dialog);
        dialog.show();
    }
}
