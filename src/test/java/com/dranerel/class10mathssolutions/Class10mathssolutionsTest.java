/*
 * Drives the chapter-list screen under Robolectric: its adapter must hold sixteen chapters, and
 * tapping a chapter and then an exercise must start OpenPdf with the exercise's asset path and
 * label as extras. Back must close the screen whether the interstitial has loaded, has failed or
 * has not yet reported. The destroy check is a static helper that OpenPdfTest reuses for its own
 * screen, and network state comes from MainActivityTest.network.
 */
package com.dranerel.class10mathssolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.i;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Class10mathssolutionsTest {

    private static Intent tap(Class10mathssolutions activity, int group, int child) {
        ExpandableListView list = activity.findViewById(R.id.expListView);
        // Clicking the group row at its flat position expands it; the child's flat position is
        // asked for only afterwards, because a child row exists only once its group is open.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        assertTrue(list.isGroupExpanded(group));
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // A disabled row would ignore the click, so this ties the result to isChildSelectable.
        assertTrue(list.getAdapter().isEnabled(row));
        list.performItemClick(null, row, child);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void chaptersExpandToExercisesThatOpenTheirPdf() {
        Class10mathssolutions activity = Robolectric.buildActivity(Class10mathssolutions.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Sixteen groups run from chapter 1 to chapter 17, so positions and chapter numbers drift
        // apart: position 10 is chapter 12.
        assertEquals(16, adapter.getGroupCount());
        assertEquals("Chapter 1: Real No.", adapter.getGroup(0));
        assertEquals("Chapter 17: Constructions", adapter.getGroup(15));
        TextView group = (TextView) adapter.getGroupView(10, false, null, list);
        assertEquals("Chapter 12: Some Applications of Trigonometry", group.getText().toString());

        // Position 10, child 0 maps to ch12/12_1.pdf, the only exercise of that chapter.
        Intent pdf = tap(activity, 10, 0);
        assertEquals(OpenPdf.class.getName(), pdf.getComponent().getClassName());
        assertEquals("ch12/12_1.pdf", pdf.getStringExtra("filePath"));
        assertEquals("Exercise 12.1", pdf.getStringExtra("fileDisplayName"));
        assertEquals(1, adapter.getChildrenCount(10));
        TextView child = (TextView) adapter.getChildView(10, 0, true, null, list);
        assertEquals("Exercise 12.1", child.getText().toString());

        pdf = tap(activity, 2, 3);
        assertEquals("ch3/3_4.pdf", pdf.getStringExtra("filePath"));
        assertEquals("Exercise 3.4", pdf.getStringExtra("fileDisplayName"));
    }

    @Test
    public void backClosesThroughLoadedInterstitialOrAtOnceWhenItFailed() {
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, -1}) {
            MainActivityTest.network(type);
            Class10mathssolutions activity = Robolectric.buildActivity(Class10mathssolutions.class).setup().get();
            // adReady is expected at 1 once the interstitial has loaded and at 0 after a failed
            // load with no network.
            assertEquals(type == -1 ? 0 : 1, activity.adReady);
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
        MainActivityTest.network(ConnectivityManager.TYPE_MOBILE);
        // Covers back on a screen that is only created, not started or resumed, with the
        // interstitial's result still pending.
        Class10mathssolutions loading = Robolectric.buildActivity(Class10mathssolutions.class).create().get();
        loading.onBackPressed();
        assertTrue(loading.isFinishing());
    }

    /** Destroys the screen: its banner then shows nothing, and its interstitial no longer shows. */
    static void assertDestroyReleasesBannerAndInterstitial(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        // Reads the interstitial from the private field interstitialAd by reflection before
        // destroy, so renaming that field breaks this helper.
        i interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        controller.destroy();
        // The banner's destroy clears its background, so a null background on the first child
        // shows that destroy reached it.
        assertNull(banner.getChildAt(0).getBackground());
        // Destroy clears the loaded flag and c() shows only a loaded interstitial, so this call
        // must report nothing and the activity must stay unfinished.
        interstitial.c();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void destroyReleasesBannerAndInterstitial() {
        assertDestroyReleasesBannerAndInterstitial(Robolectric.buildActivity(Class10mathssolutions.class).setup());
    }
}
