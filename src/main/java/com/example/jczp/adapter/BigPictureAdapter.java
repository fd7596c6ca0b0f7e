/*
 * Pages through a caller-supplied list of PhotoView instances. Each page is the list's own view,
 * added to the pager container when shown and removed when destroyed, so views are reused rather
 * than inflated here. A tap on any page calls the single OnPictureClickListener set through
 * setPictureClickListener, without passing a position.
 */
package com.example.jczp.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class BigPictureAdapter extends PagerAdapter {

    List<PhotoView> views=new ArrayList<>();

    public BigPictureAdapter(List<PhotoView> views) {
        this.views=views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are keyed by the very view instantiateItem returns, so an identity comparison is
        // enough.
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoView view=views.get(position);
        container.addView(view);
        // The listener field is read when the tap happens, not when the page is built, so setting
        // it after pages exist still takes effect.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pictureClickListener.pictureClickListener();
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    OnPictureClickListener pictureClickListener;
    public void setPictureClickListener(OnPictureClickListener pictureClickListener){
        this.pictureClickListener=pictureClickListener;
    }
    public interface OnPictureClickListener{
         void pictureClickListener();
    }
}
