/*
 * Shows the interview screen: a title bar plus a radio group that toggles two fragments, all-time
 * and part-time interviews, in one container. onCreate binds the views. initView sets the title,
 * stores false under the "postDialog" preference key, attaches or recovers the starting fragment
 * and registers the radio listener. setData does nothing, and setListener wires the back button.
 * The field fragment holds the page on screen, and switchPages hides it before showing or creating
 * the target, so both pages stay attached. Every time the activity is destroyed it sends a
 * broadcast with a fixed action.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.fragment.AllTimeInterviewFragment;
import com.example.jczp.fragment.PartTimeInterviewFragment;
import com.example.jczp.helper.SPUtils;
import com.example.jczp.helper.TopTitleView;

import java.lang.reflect.InvocationTargetException;

public class MyInterviewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.myInterview_top_title)TopTitleView mTopTitle;
    @BindView(R.id.myInterview_allTime_button)RadioButton mAllTimeButton;
    @BindView(R.id.myInterview_partTime_button)RadioButton mPartTimeButton;
    @BindView(R.id.myInterview_radio_group)RadioGroup mRadioGroup;
    @BindView(R.id.myInterview_show_fragment)FrameLayout mShowFragment;
    /**
     * Fragment currently on screen. switchPages hides it first, so initView must set it before the
     * radio listener is registered.
     */
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_interview);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView(){
        mTopTitle.setTitleValue(getResources().getString(R.string.mine_interview));
        // Runs on every creation of the screen, so the flag is reset each time it opens.
        SPUtils.putBoolean("postDialog", false);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Picks up a fragment the FragmentManager restored after recreation instead of adding a
        // duplicate under the same tag.
        fragment = manager.findFragmentByTag(AllTimeInterviewFragment.FLAG);
        if (fragment == null) {
            fragment = new AllTimeInterviewFragment();
            transaction.add(R.id.myInterview_show_fragment, fragment, AllTimeInterviewFragment.FLAG);
        } else if (fragment.isHidden()) {
            Fragment partTime = manager.findFragmentByTag(PartTimeInterviewFragment.FLAG);
            if (partTime != null) {
                fragment = partTime;
            }
        }
        transaction.commit();
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyInterviewActivity.this.finish();
            }
        });
    }

    public static void actionStart(Context context){
        Intent intent = new Intent(context, MyInterviewActivity.class);
        // NEW_TASK lets this screen be started from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.myInterview_allTime_button:
                switchPages(AllTimeInterviewFragment.FLAG, AllTimeInterviewFragment.class);
                break;
            case R.id.myInterview_partTime_button:
                switchPages(PartTimeInterviewFragment.FLAG, PartTimeInterviewFragment.class);
                break;
        }
    }

    private void setData(){

    }

    /**
     * Hides the tracked page, then shows the fragment already tagged tag, or creates clazz through
     * its public no-argument constructor and adds it under tag, committing once. Toggling back and
     * forth creates each page at most once and afterwards only changes visibility.
     */
    private void switchPages(String tag, Class<? extends Fragment> clazz){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment);
        fragment = manager.findFragmentByTag(tag);
        if (fragment != null){
            transaction.show(fragment);
        }else {
            try {
                fragment = clazz.getConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            transaction.add(R.id.myInterview_show_fragment, fragment, tag);
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The broadcast carries only an action and no extras. It is sent after super.onDestroy
        // each time the activity is destroyed.
        Intent intent = new Intent();
        intent.setAction("com.zt.chat");
        sendBroadcast(intent);
    }
}
