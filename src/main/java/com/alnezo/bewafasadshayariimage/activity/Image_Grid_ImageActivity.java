/*
 * Shows each drawable id in Helper.wishesimages as a square cell of a three-column grid and hands
 * a tapped position to the full-screen viewer. onCreate makes sure Universal Image Loader is
 * initialised, then builds the GridView in code, where an anonymous ArrayAdapter lets Glide fill
 * recycled ImageViews. onItemClick passes the position through the static Helper.FullViewPostion,
 * not the intent, so it is set before the viewer starts.
 */
package com.alnezo.bewafasadshayariimage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Start screen: a grid over Helper.wishesimages. A tap opens ImageFull_ViewActivity on that image.
 */
public class Image_Grid_ImageActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The viewer's back stops Universal Image Loader, which throws until it is initialised.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }

        // A third of the screen width in whole pixels, e.g. 1080 px gives 360 px cells; integer
        // division drops any remainder.
        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        // The 0 layout resource is never inflated, because getView builds its own views and never
        // calls super.
        grid.setAdapter(new ArrayAdapter<Integer>(this, 0, Helper.wishesimages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view keeps the size and scale type it got when created, so only the
                // image load below changes.
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(parent.getContext());
                    // AbsListView.LayoutParams because the parent is the GridView; equal width and
                    // height keep the cells square.
                    imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Loaded as the viewer's pager loads its pages.
                Glide.with(parent.getContext())
                        .load(getItem(position))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .crossFade(200)
                        .into(imageView);
                return imageView;
            }
        });
        grid.setOnItemClickListener(this);
        // The grid becomes the only child of the content frame, which AppJobsTest relies on to
        // find the cells.
        setContentView(grid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read by the viewer when it opens.
        Helper.FullViewPostion = position;
        startActivity(new Intent(this, ImageFull_ViewActivity.class));
    }
}
