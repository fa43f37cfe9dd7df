/*
 * Checks Helper.GetPhotoItemList against the app's resources: its size, its order by the first and
 * last entries, that every icon id resolves to a drawable, and that each call builds a new list.
 */
package com.alnezo.bewafasadshayariimage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import com.alnezo.bewafasadshayariimage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    @Test
    public void moreAppsListHoldsTheTwentyOneEntriesInOrder() {
        List<MoreAppItemObject> list = Helper.GetPhotoItemList();
        assertEquals(21, list.size());
        MoreAppItemObject first = list.get(0);
        assertEquals(R.mipmap.logo_hindinameart, first.image);
        assertEquals("Hindi Name Art", first.name);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.hindinameart", first.link);
        assertEquals("Old Villege Photo Frame", list.get(20).name);
        for (MoreAppItemObject item : list) {
            assertNotNull(RuntimeEnvironment.getApplication().getResources().getDrawable(item.image));
        }

        // Clearing the returned list and calling again still gives 21 entries, so callers may
        // change a list without affecting later calls.
        list.clear();
        List<MoreAppItemObject> fresh = Helper.GetPhotoItemList();
        assertNotSame(list, fresh);
        assertEquals(21, fresh.size());
    }
}
