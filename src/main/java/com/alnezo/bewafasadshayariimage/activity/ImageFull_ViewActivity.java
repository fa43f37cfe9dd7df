/*
 * Shows the gallery images full-screen in a swipeable pager, opening at the shared position in
 * Helper and updating it as pages change. The buttons either save the on-screen layout as an image
 * file in external storage, or share the current image with a chosen app. Before sharing, the
 * share handler copies the drawable's raw bytes to a fixed file and attaches that file. A banner
 * ad loads only when the device is online, and an interstitial ad is preloaded in onCreate and
 * shown before some shares. Each save replaces that interstitial with a new one that shows itself
 * as soon as it loads. Menu items open store pages or share a banner image.
 */
package com.alnezo.bewafasadshayariimage.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alnezo.bewafasadshayariimage.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageFull_ViewActivity extends AppCompatActivity implements
        View.OnClickListener {

    private ImageView ivInsta, ivWhatsapp, ivFacebook, ivTwitter, ivMore;
    /**
     * The view whose rendered drawing cache becomes the saved image.
     */
    RelativeLayout saveLayout;
    LinearLayout saveImageButton, favButton;
    private AdView mAdView;
    /**
     * Replaced by setupInterstialAd after each save. The replacement carries only the show-on-load
     * listener, not the onAdClosed listener set in onCreate.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Requests an ad only when none is loading or already loaded, so repeated calls do not stack
     * requests. mInterstitialAd must already be set, which onCreate does just before calling this.
     */
    private void LoadInterstitial() {
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest =
                    new AdRequest.Builder()
                            .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Renders saveLayout to a bitmap and writes it into a folder named after the app under
     * external storage. It then asks the media scanner to index the file and starts a fresh
     * interstitial ad.
     */
    private void saveImg() {
        // Enabling the drawing cache lets getDrawingCache build the bitmap; it is turned off again
        // only after a successful write.
        saveLayout.setDrawingCacheEnabled(true);
        Bitmap bmp = saveLayout.getDrawingCache();
        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root + "/" +Helper.app_name);
        // Creates the folder and any parents if missing. If that fails, opening the stream below
        // throws and the "Save failed" toast is shown.
        myDir.mkdirs();

        // The millisecond suffix gives each save its own name, e.g. savename plus 12345 gives
        // Bewafa_shayari12345.jpg.
        File imageFile = new File(myDir, Helper.savename + System.currentTimeMillis() + ".jpg");

        // If a file of that name already exists, it is deleted and recreated, so the new save
        // replaces it.
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {

            if (!imageFile.exists())
                imageFile.createNewFile();
            FileOutputStream out = new FileOutputStream(imageFile);

            // PNG is lossless, so Android ignores the quality value 10 here and the output is full
            // quality.
            bmp.compress(Bitmap.CompressFormat.PNG, 10, out);

            out.close();
            saveLayout.setDrawingCacheEnabled(false);
            Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Save failed", Toast.LENGTH_SHORT).show();
            // On failure the method returns before the media scan and the ad.
            return;
        }
        // Tells the media scanner about the new file so gallery apps can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(imageFile));
        sendBroadcast(intent);


        setupInterstialAd();

    }

    /**
     * Called from onCreate only when isOnline is true.
     */
    private void setupBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Creates a new interstitial on every call, requests an ad, and shows it from onAdLoaded. As a
     * result, every successful save is followed by an ad once one arrives.
     */
    private void setupInterstialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_id_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
        });

    }

    /**
     * Only onPageSelected acts: it records the page index in Helper so that sharing and the next
     * opening use the visible image.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Helper.FullViewPostion = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * One page per id in Helper.wishesimages. Each page inflates item_pager_image and loads the
     * drawable into its image view with Glide.
     */
    private static class ImageAdapter extends PagerAdapter {

        public Integer[] IMAGE_IDS;

        private LayoutInflater inflater;
        private DisplayImageOptions options;

        ImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            // Holds the same array object as Helper, so in-place changes are seen but a later
            // reassignment of Helper.wishesimages is not.
            IMAGE_IDS = Helper.wishesimages;
            options = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(
                            ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true).displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object passed in is the page view returned by instantiateItem, so it can be
            // removed directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return IMAGE_IDS.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated with attachToRoot false so the pager's layout params apply; the view is
            // added by hand below.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            assert imageLayout != null;
            ImageView imageView = imageLayout.findViewById(R.id.image);

            // Glide loads the drawable id asynchronously. DiskCacheStrategy.SOURCE keeps only the
            // original data on disk, and the image cross-fades in over 200 ms.
            Glide.with(view.getContext())
                    .load(IMAGE_IDS[position])
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .crossFade(200)
                    .into(imageView);
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so comparing the view with
            // the key matches pages.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * The adapter keeps no state of its own; the page to show comes from
         * Helper.FullViewPostion in onCreate.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    /**
     * True only when an active network exists and reports connected or connecting; with no active
     * network the null check returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context
                        .CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * Starts the grid screen with CLEAR_TOP, so an existing instance in the task is reused and the
     * activities above it are finished. It then finishes this screen and stops pending
     * universal-image-loader tasks.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Image_Grid_ImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        ImageLoader.getInstance().stop();
        super.onBackPressed();
    }

    /**
     * Handles all five share buttons. It first copies the current image's raw resource bytes to
     * sharingimage.jpg at the external storage root in chunks of up to 512000 bytes. It then
     * builds one ACTION_SEND intent carrying the text and the file, and aims it at the app
     * matching the clicked button.
     */
    @Override
    public void onClick(View v) {

        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "sharingimage.jpg");
        byte[] buffer = new byte[512000];

        try {
            // The resource id comes from the "Drawable" intent extra if present, otherwise from
            // the pager position. For example, with no extra and FullViewPostion 2, the id is
            // R.drawable.sad3.
            InputStream temp = getResources().openRawResource(getResources().getIdentifier("" + getIntent().getIntExtra("Drawable", Helper.wishesimages[Helper.FullViewPostion]), "drawable", getPackageName()));
            FileOutputStream output = new FileOutputStream(file);

            int count;
            while ((count = temp.read(buffer)) != -1)
                output.write(buffer, 0, count);
            output.close();
            temp.close();
        } catch (IOException e) {
            // Ignore
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");

        // The text reads "<app_name> Create By : <app_link>".
        share.putExtra(Intent.EXTRA_TEXT, Helper.app_name
                + " Create By : " + Helper.app_link);
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        switch (v.getId()) {
            case R.id.ivWhatsapp:

                try {
                    // Shows the preloaded interstitial, if one is ready, before the share starts.
                    // If WhatsApp is absent, starting the share throws and the catch shows a
                    // toast.
                    showInterstitial();
                    share.setPackage("com.whatsapp");
                    startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // Instagram and Twitter shares start without an interstitial.
            case R.id.ivInsta:
                try {
                    share.setPackage("com.instagram.android");
                    startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ivFacebook:
                try {
                    showInterstitial();
                    share.setPackage("com.facebook.katana");
                    startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed",
                            Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.ivTwitter:
                try {
                    share.setPackage("com.twitter.android");
                    startActivity(share);
                } catch (Exception e) {
                    Toast.makeText(this, "Twitter doesn't installed",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ivMore:
                // The chooser lists every app that accepts the intent, so no specific package is
                // required here.
                startActivity(Intent.createChooser(share, "Share Image using"));

                break;
        }

    }

    /**
     * Sets up the toolbar, button listeners, pager and ads, in that order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepreviewactivity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mToolbartext = toolbar.findViewById(R.id.toolbar_title);

        mToolbartext.setText(R.string.app_name);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(25.0f);
        }

        ivMore = findViewById(R.id.ivMore);
        ivMore.setOnClickListener(this);
        ivFacebook = findViewById(R.id.ivFacebook);
        ivFacebook.setOnClickListener(this);
        ivTwitter = findViewById(R.id.ivTwitter);
        ivTwitter.setOnClickListener(this);
        ivInsta = findViewById(R.id.ivInsta);
        ivInsta.setOnClickListener(this);
        ivWhatsapp = findViewById(R.id.ivWhatsapp);
        ivWhatsapp.setOnClickListener(this);
        saveLayout = findViewById(R.id.save);
        saveImageButton = findViewById(R.id.saveimage);
        favButton = findViewById(R.id.fav);

        saveImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                saveImg();
            }
        });

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                saveImg();
            }
        });

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ImageAdapter(this));
        // Called after setAdapter so the pages exist, which opens the pager at the last recorded
        // position.
        pager.setCurrentItem(Helper.FullViewPostion);
        // Registered after setCurrentItem, so the initial jump does not report a page selection.
        pager.setOnPageChangeListener(pageChangeListener);

        // Look up the AdView as a resource and load a request.
        mAdView = findViewById(R.id.ad_view);

        // When offline, the banner is hidden and no request is made.
        if (this.isOnline()) {
            mAdView.setVisibility(View.VISIBLE);
            setupBannerAd();

        } else {
            mAdView.setVisibility(View.GONE);
        }

        // This interstitial is created and preloaded here so that shares through showInterstitial
        // can show it at once.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                PassIntent();
            }

        });
        LoadInterstitial();
    }

    private void PassIntent() {

    }

    /**
     * Shows the interstitial only if it is loaded; otherwise it calls PassIntent and the share
     * continues without an ad.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {

            PassIntent();

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated main menu visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.rateus:

                Intent rateus = new Intent(Intent.ACTION_VIEW, Uri.parse(Helper.app_link));
                try {
                    startActivity(rateus);
                } catch (ActivityNotFoundException e) {
                    // Shown when no installed app can open the store URL.
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.moreapp:

                Intent moreapp = new Intent(Intent.ACTION_VIEW, Uri.parse(Helper.account_string));
                try {
                    startActivity(moreapp);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.shareapp:

                // Shares a banner by copying it to banner.png with the same chunked copy used for
                // image sharing. The drawable is smallbanner unless a "Drawable" extra overrides
                // it.
                File file = new File(Environment
                        .getExternalStorageDirectory().getAbsolutePath(),
                        "banner.png");
                byte[] buffer = new byte[512000];

                try {
                    InputStream temp = getResources().openRawResource(getResources().getIdentifier("" + getIntent().getIntExtra("Drawable", R.drawable.smallbanner), "drawable", getPackageName()));
                    FileOutputStream output = new FileOutputStream(file);

                    int count;
                    while ((count = temp.read(buffer)) != -1)
                        output.write(buffer, 0, count);
                    output.close();
                    temp.close();
                } catch (IOException e) {
                    // Ignore
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                // The text reads "<share_string> Create By : <app_link>".
                share.putExtra(Intent.EXTRA_TEXT, Helper.share_string
                        + " Create By : " + Helper.app_link);
                startActivity(Intent.createChooser(share, "Share App"));
                break;

            case android.R.id.home:

                // The toolbar Up arrow behaves like the back key; returning true marks the item
                // handled.
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

}
