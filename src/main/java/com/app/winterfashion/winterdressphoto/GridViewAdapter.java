/*
 * Backs a grid with one fixed-height, center-cropped ImageView per ImgItem path. The constructor
 * stores the list in a static field, so the adapter built last decides what getCount, getItem and
 * getView read, and what SingleViewActivity later pages over. Each cell decodes its file twice:
 * first for its size only, then at a sample size taken from the smaller side of that size.
 */
package com.app.winterfashion.winterdressphoto;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One grid cell per saved image, each decoded at about the cell's size.
 */
public class GridViewAdapter extends BaseAdapter {

    /** The list the grid last showed; SingleViewActivity pages over it and shares or deletes from it. */
    public static ArrayList<ImgItem> filepath;
    /**
     * Cell height in pixels, and also the side length that the sample size in getView aims for.
     */
    private static final int CELL_SIZE = 240;
    Context context;

    public GridViewAdapter(Context context, ArrayList<ImgItem> list) {
        this.context = context;
        filepath = list;
    }

    @Override
    public int getCount() {
        return filepath.size();
    }

    @Override
    public Object getItem(int position) {
        return filepath.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled cell already has its layout params and scale type, so only a new view needs
        // them set.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CELL_SIZE));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String path = filepath.get(position).getAb_txt_img();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 1000x1000 file gives 1000 / 240 = 4, so it decodes at about a quarter of each
        // side; a file smaller than 240 on a side gives 0, which max raises to 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / CELL_SIZE);
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
        return imageView;
    }
}
