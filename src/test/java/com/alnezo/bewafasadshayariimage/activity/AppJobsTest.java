/*
 * Drives the app end to end in Robolectric, the way its user does. Each test starts the manifest
 * launcher through launch(), taps a grid cell through openViewer, then clicks the viewer's buttons
 * or picks its toolbar items and checks the intents it starts, the toasts, the broadcasts and the
 * files it writes to the emulated external storage. Helpers pump the main looper by hand, because
 * Glide results and other posted work run only when it is idled. Ad behaviour is read back from
 * the lines the ad stubs log under the tag "Ads".
 */
package com.alnezo.bewafasadshayariimage.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnezo.bewafasadshayariimage.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The app's jobs, run from its launcher as its user runs them. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * JUnit makes a new instance for each test, so this is the application of the test being run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshImageLoader() {
        // Universal Image Loader outlives a test in Robolectric's sandbox: start each as a new app.
        if (ImageLoader.getInstance().isInited()) {
            // Destroying it sends the grid's onCreate through its init branch again in every test.
            ImageLoader.getInstance().destroy();
        }
    }

    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Pins the manifest launcher to the grid, so a changed launcher fails here instead of
        // testing another screen.
        assertEquals(Image_Grid_ImageActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start and resume, and visible attaches the window so the grid lays
        // out its cells.
        Activity grid = Robolectric.buildActivity(Image_Grid_ImageActivity.class, launch).setup().visible().get();
        // Runs layout and other work posted during start-up before any cell is read.
        shadowOf(getMainLooper()).idle();
        return grid;
    }

    private static GridView cells(Activity grid) {
        // Depends on the grid activity setting its GridView as the only content view.
        return (GridView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Starts the app and taps the grid cell at position: the viewer it opens. */
    private ImageFull_ViewActivity openViewer(int position) {
        Activity grid = launch();
        GridView cells = cells(grid);
        // A child index equals the adapter position only while the grid sits at its top, as it
        // does right after launch, and only for cells on screen; the tests use positions 0 to 5.
        cells.performItemClick(cells.getChildAt(position), position, position);
        // Robolectric records the started intent instead of starting it, so the viewer is built by
        // hand from it below.
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(ImageFull_ViewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ImageFull_ViewActivity.class, next).setup().visible().get();
    }

    /** Picks an item of the viewer's toolbar menu, or its up arrow, as a user does. */
    private static void pick(ImageFull_ViewActivity viewer, int item) {
        // Lets work posted while the viewer was set up run before the toolbar's children and menu
        // are searched.
        shadowOf(getMainLooper()).idle();
        Toolbar toolbar = viewer.findViewById(R.id.toolbar);
        if (item == android.R.id.home) {
            // The up arrow is the toolbar's navigation button; every ImageButton child is clicked,
            // so this assumes it is the only one.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
        } else {
            assertNotNull(toolbar.getMenu().findItem(item));
            // Runs the item through the same path a tap takes, and the assert above fails first if
            // the menu lacks it.
            toolbar.getMenu().performIdentifierAction(item, 0);
        }
    }

    /** Waits for Glide, which loads off the main thread, to fill the image view. */
    private static void assertLoads(ImageView image) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about 5 s, stopping as soon as a drawable is set.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream; only the count of bytes actually read is
        // copied each time.
        for (int count; (count = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, count);
        }
        // Closes the stream itself, so each caller passes a freshly opened one.
        in.close();
        return out.toByteArray();
    }

    private byte[] raw(int drawable) throws Exception {
        // The bytes of the resource as stored in the package, compared with files the app writes
        // from it.
        return read(app.getResources().openRawResource(drawable));
    }

    private static int logged(String text) {
        int count = 0;
        // Counts log lines under "Ads" that contain the text anywhere, so "banner requested"
        // matches the stub's whole "banner requested: no fill" line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            count += item.msg.contains(text) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void launchShowsTheGridOfAllImages() throws Exception {
        GridView cells = cells(launch());
        // Pins the count and one entry, so adding to or reordering Helper.wishesimages breaks this
        // test.
        assertEquals(104, cells.getAdapter().getCount());
        assertEquals(R.drawable.sad53, cells.getAdapter().getItem(51));
        assertLoads((ImageView) cells.getChildAt(0));
    }

    @Test
    public void tapOpensTheViewerOnThatImage() throws Exception {
        ViewPager pager = openViewer(5).findViewById(R.id.pager);
        // Set by the grid's tap; the pager then opens on that same page.
        assertEquals(5, Helper.FullViewPostion);
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void pagesFollowTheSwipe() throws Exception {
        ViewPager pager = openViewer(5).findViewById(R.id.pager);
        assertEquals(104, pager.getAdapter().getCount());
        // No smooth scroll, so the page changes at once; the idle lets the page-change handling
        // run and update Helper.FullViewPostion to 6.
        pager.setCurrentItem(6, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(6, Helper.FullViewPostion);
        // The pager's children are the pages it keeps created around the current one, and each
        // must get its image.
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertLoads((ImageView) pager.getChildAt(i).findViewById(R.id.image));
        }
    }

    @Test
    public void backKeyAndUpArrowReturnToTheGrid() {
        // Tries both exits, each on a fresh viewer, since the first one finishes its viewer.
        for (boolean upArrow : new boolean[]{false, true}) {
            ImageFull_ViewActivity viewer = openViewer(3);
            if (upArrow) {
                pick(viewer, android.R.id.home);
            } else {
                viewer.onBackPressed();
            }
            // Going back does not just finish: the viewer restarts the grid with
            // FLAG_ACTIVITY_CLEAR_TOP and finishes itself.
            Intent back = shadowOf(viewer).getNextStartedActivity();
            assertEquals(Image_Grid_ImageActivity.class.getName(), back.getComponent().getClassName());
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(viewer.isFinishing());
        }
    }

    @Test
    public void sharesToEachAppOrSaysItIsMissing() throws Exception {
        ImageFull_ViewActivity viewer = openViewer(5);
        int[] buttons = {R.id.ivWhatsapp, R.id.ivInsta, R.id.ivFacebook, R.id.ivTwitter};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", "com.twitter.android"};
        String[] names = {"WhatsApp", "Instagram", "Facebook", "Twitter"};
        // Every share writes to this one fixed file, so each click overwrites the last.
        File shared = new File(Environment.getExternalStorageDirectory(), "sharingimage.jpg");
        for (int i = 0; i < buttons.length; i++) {
            // With checks off Robolectric accepts a start even when no installed app takes the
            // intent; with them on at 329 it throws ActivityNotFoundException, which the viewer
            // turns into the toast checked below.
            shadowOf(app).checkActivities(false);
            viewer.findViewById(buttons[i]).performClick();
            Intent share = shadowOf(viewer).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(packages[i], share.getPackage());
            assertEquals(Uri.fromFile(shared), share.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(Helper.app_name + " Create By : " + Helper.app_link, share.getStringExtra(Intent.EXTRA_TEXT));
            // The page at position 5 is R.drawable.sad6, and the shared file must hold its bytes
            // unchanged.
            assertArrayEquals(raw(R.drawable.sad6), read(new FileInputStream(shared)));

            shadowOf(app).checkActivities(true);
            viewer.findViewById(buttons[i]).performClick();
            // Null because nothing was started when the target app is missing.
            assertNull(shadowOf(viewer).getNextStartedActivity());
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void moreSharesThroughTheChooser() {
        ImageFull_ViewActivity viewer = openViewer(0);
        viewer.findViewById(R.id.ivMore).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // No package set, so the chooser may offer any app that takes images.
        assertNull(share.getPackage());
    }

    @Test
    public void saveAndFavWriteTheShownPage() throws Exception {
        ImageFull_ViewActivity viewer = openViewer(2);
        File folder = new File(Environment.getExternalStorageDirectory(), "Bewafa Shayari Image Collection");
        List<Uri> scanned = new ArrayList<>();
        for (int button : new int[]{R.id.saveimage, R.id.fav}) {
            // The assert below needs two distinct files, so the two saves are kept at least 2 ms
            // apart to get different names.
            Thread.sleep(2);
            viewer.findViewById(button).performClick();
            assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
            // The last broadcast sent is taken to be the media-scanner request for the file just
            // saved.
            Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            scanned.add(scan.getData());
        }
        File[] saved = folder.listFiles();
        // Save and fav both write into the same folder, one file each.
        assertEquals(2, saved.length);
        for (File file : saved) {
            assertTrue(file.getName().matches("Bewafa_shayari\\d+\\.jpg"));
            assertTrue(scanned.contains(Uri.fromFile(file)));
            byte[] png = read(new FileInputStream(file));
            // Bytes 1 to 3 of the PNG signature spell "PNG", so the data is PNG-encoded whatever
            // the file's extension.
            assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
            // Emptying the folder lets it be deleted and replaced by a plain file below.
            assertTrue(file.delete());
        }

        // With a plain file where the folder goes, the write fails: no success toast.
        assertTrue(folder.delete() && folder.createNewFile());
        viewer.findViewById(R.id.saveimage).performClick();
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsAndMoreAppsOpenTheStoreOrSayNoMarket() {
        ImageFull_ViewActivity viewer = openViewer(0);
        int[] items = {R.id.rateus, R.id.moreapp};
        // Rate us must open Helper.app_link and more apps Helper.account_string, in the order of
        // items.
        String[] urls = {Helper.app_link, Helper.account_string};
        for (int i = 0; i < items.length; i++) {
            shadowOf(app).checkActivities(false);
            pick(viewer, items[i]);
            Intent view = shadowOf(viewer).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(urls[i]), view.getData());

            shadowOf(app).checkActivities(true);
            pick(viewer, items[i]);
            // The leading space is part of the toast text as the viewer shows it.
            assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareAppSendsTheBanner() throws Exception {
        ImageFull_ViewActivity viewer = openViewer(0);
        pick(viewer, R.id.shareapp);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals("Share App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        File banner = new File(Environment.getExternalStorageDirectory(), "banner.png");
        assertEquals(Uri.fromFile(banner), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Helper.share_string + " Create By : " + Helper.app_link, share.getStringExtra(Intent.EXTRA_TEXT));
        // banner.png must hold the bytes of R.drawable.smallbanner unchanged.
        assertArrayEquals(raw(R.drawable.smallbanner), read(new FileInputStream(banner)));
    }

    @Test
    public void bannerShowsOnlineAndInterstitialIsSetUpAgainAfterASave() {
        ImageFull_ViewActivity viewer = openViewer(0);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ad_view).getVisibility());
        assertEquals(1, logged("banner requested"));
        // The count of interstitial requests with that ad unit id is 1 on opening and must be 2
        // after a save.
        assertEquals(1, logged("interstitial stand-in-interstitial requested"));
        viewer.findViewById(R.id.saveimage).performClick();
        assertEquals(2, logged("interstitial stand-in-interstitial requested"));
    }

    @Test
    public void bannerIsHiddenOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline, so the viewer hides the ad view and never
        // requests a banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ImageFull_ViewActivity viewer = openViewer(0);
        assertEquals(View.GONE, viewer.findViewById(R.id.ad_view).getVisibility());
        assertEquals(0, logged("banner requested"));
    }

    @Test
    public void toolbarTitleIsInFont3() {
        TextView title = openViewer(0).findViewById(R.id.toolbar_title);
        assertEquals(Helper.app_name, title.getText().toString());
        Typeface typeface = title.getTypeface();
        // Robolectric's legacy typeface shadow keeps the description of the font loaded, whose
        // family name ends in the asset path.
        ShadowLegacyTypeface shadow = Shadow.extract(typeface);
        assertTrue(shadow.getFontDescription().getFamilyName().endsWith("font3.ttf"));
    }
}
