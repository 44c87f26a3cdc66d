/*
 * Supplies a ViewPager with one ImageView per ImgItem, each decoding its file at full size with no
 * sampling. instantiateItem adds the view to the container and returns that same view as the
 * page's key, which is why isViewFromObject compares by identity and destroyItem removes the key
 * object itself.
 */
package com.app.winterfashion.winterdressphoto;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One full-screen page per saved image.
 */
public class ViewPagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<ImgItem> list;

    public ViewPagerAdapter(Context context, ArrayList<ImgItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Decodes at full resolution, unlike the grid cells, so each page holds every pixel of its
        // file.
        imageView.setImageBitmap(BitmapFactory.decodeFile(list.get(position).getAb_txt_img()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
