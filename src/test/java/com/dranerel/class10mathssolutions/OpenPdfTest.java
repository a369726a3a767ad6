/*
 * Checks the PDF screen under Robolectric, launched with the filePath and fileDisplayName extras
 * that the chapter list sends. The title must show the label together with the page and page count
 * from the opened asset, back must close the screen in every interstitial state, and destroy must
 * release both ads through the shared helper.
 */
package com.dranerel.class10mathssolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OpenPdfTest {

    /**
     * Builds the controller without running any lifecycle step, so a case can stop after create();
     * open runs the full setup.
     */
    private static ActivityController<OpenPdf> build(String filePath, String fileDisplayName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenPdf.class)
                .putExtra("filePath", filePath)
                .putExtra("fileDisplayName", fileDisplayName);
        return Robolectric.buildActivity(OpenPdf.class, intent);
    }

    private static ActivityController<OpenPdf> open(String filePath, String fileDisplayName) {
        return build(filePath, fileDisplayName).setup();
    }

    @Test
    public void titleShowsPageOfCountReadFromTheFile() {
        // The expected titles pin both forms: label, page and count for the first asset, the bare
        // label for the second.
        assertEquals("Exercise 1.1, Page 1/1", open("ch1/1_1.pdf", "Exercise 1.1").get().getTitle().toString());
        assertEquals("Exercise 11.1", open("ch11/11_1.pdf", "Exercise 11.1").get().getTitle().toString());
    }

    @Test
    public void backClosesThroughLoadedInterstitialOrAtOnceWhenItFailed() {
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, -1}) {
            MainActivityTest.network(type);
            OpenPdf activity = open("ch1/1_1.pdf", "Exercise 1.1").get();
            assertEquals(type == -1 ? 0 : 1, activity.adReady);
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
        MainActivityTest.network(ConnectivityManager.TYPE_MOBILE);
        // The screen is only created, so back comes before the interstitial's load result is in.
        OpenPdf loading = build("ch1/1_1.pdf", "Exercise 1.1").create().get();
        loading.onBackPressed();
        assertTrue(loading.isFinishing());
    }

    @Test
    public void destroyReleasesBannerAndInterstitial() {
        Class10mathssolutionsTest.assertDestroyReleasesBannerAndInterstitial(open("ch1/1_1.pdf", "Exercise 1.1"));
    }
}
