/*
 * Shows a title bar and a radio group that swaps two fragments in one container, one for collected
 * jobs and one for collected companies. onCreate inflates the layout and binds the views. initView
 * then adds the job fragment, or reuses one the FragmentManager already holds under its tag, and
 * registers the radio listener. setListener makes the back button finish the screen. The field
 * fragment tracks the page on screen, and each radio change hides it before showing or creating
 * the page for the new tag, so both fragments stay attached and only their visibility changes.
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
import com.example.jczp.fragment.CollectorCompanyFragment;
import com.example.jczp.fragment.CollectorJobFragment;
import com.example.jczp.helper.TopTitleView;

import java.lang.reflect.InvocationTargetException;

public class MyCollectorActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.collector_top_title)TopTitleView mTopTitle;
    @BindView(R.id.collector_radio_job)RadioButton mRadioJob;
    @BindView(R.id.collector_radio_company)RadioButton mRadioCompany;
    @BindView(R.id.collector_radio_group)RadioGroup mRadioGroup;
    @BindView(R.id.collector_fragment_layout)FrameLayout mFragmentLayout;
    /**
     * Fragment currently visible in the container. replaceFragment hides this one before
     * switching, so initView must set it before any radio change can arrive.
     */
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collector);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and initView reads the bound fields.
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView(){
        mTopTitle.setTitleValue(getResources().getString(R.string.mine_collector));

        //frgment logic
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // After recreation the FragmentManager restores fragments by tag, so looking the tag up
        // first keeps a second job fragment from being stacked on the restored one.
        fragment = manager.findFragmentByTag(CollectorJobFragment.TAG);
        if (fragment == null) {
            fragment = new CollectorJobFragment();
            transaction.add(R.id.collector_fragment_layout, fragment, CollectorJobFragment.TAG);
        }
        transaction.commit();
        // Registered only after a fragment is tracked, so a check change always has something to
        // hide.
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCollectorActivity.this.finish();
            }
        });
    }

    public static void actionStart(Context context){
        Intent intent = new Intent(context, MyCollectorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the two buttons matches no case and changes nothing.
        switch (checkedId){
            case R.id.collector_radio_job:
                replaceFragment(CollectorJobFragment.TAG, CollectorJobFragment.class);
                break;
            case R.id.collector_radio_company:
                replaceFragment(CollectorCompanyFragment.TAG, CollectorCompanyFragment.class);
                break;
        }
    }

    /**
     * Hides the tracked fragment, then shows the one already registered under Tag, or builds clazz
     * through its public no-argument constructor and adds it under Tag, all in one committed
     * transaction. Switching job → company → job creates the company fragment once, and the return
     * trip only toggles visibility.
     */
    private void replaceFragment(String Tag, Class<? extends Fragment> clazz){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(fragment);
        fragment = manager.findFragmentByTag(Tag);
        if (fragment != null){
            transaction.show(fragment);
        }else {
            try {
                fragment = clazz.getConstructor().newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            transaction.add(R.id.collector_fragment_layout, fragment,Tag);
        }

        transaction.commit();
    }
}
