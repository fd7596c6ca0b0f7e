/*
 * Base for the app's pages: it registers each activity with ActivityCollector when created and
 * removes it when destroyed, so the collector holds only live pages. It also offers a dial helper
 * and an empty instant-messaging event hook for subclasses to override.
 */
package com.example.jczp.activity;

import android.os.Bundle;

import cn.jpush.im.android.api.event.MessageEvent;

import com.example.jczp.helper.ActivityCollector;
import com.example.jczp.helper.CommonUtils;

/**
 * 所有页面的基类
 */
public class BaseActivity extends BaseNextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the parent setup finishes before this page is registered.
        super.onCreate(savedInstanceState);
        //加入页面管理，退出登录时统一关闭
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    //拨打电话（打开拨号页）
    public void startPhone(String phone) {
        CommonUtils.newInstance().playPhone(phone);
    }

    /**
     * 即时通讯消息事件，页面在 JMessageClient.registerEventReceiver 之后收到，需要的页面重写
     */
    public void onEvent(MessageEvent event) {

    }
}
