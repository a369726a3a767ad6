package com.dranerel.class10mathssolutions;

import android.os.Bundle;
import android.support.v7.app.c;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.f;
import com.facebook.ads.i;
import com.facebook.ads.k;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.b.d;
import com.github.barteksc.pdfviewer.b.g;

/**
 * Shows one PDF whose path and label come from the launching Intent's "filePath" and
 * "fileDisplayName" extras. It implements d and g so it can be passed to the viewer as those
 * listeners.
 */
public class OpenPdf extends c implements d, g {

    /**
     * Same rule as in Class10mathssolutions: 1 only once the interstitial has loaded; while it is
     * 0, exitWithAd calls finish() directly.
     */
    public int adReady = 0;
    private PDFView pdfView;
    private i interstitialAd;
    private com.facebook.ads.g bannerAd;

    //name and path of the file passed in by the caller
    private String fileDisplayName = "";
    private String filePath = "";

    //variable to store the page number
    private int pageIndex = 0;

    /**
     * Displays page + 1. For example, page 0 with pageCount 12 for "Exercise 1.1" sets the title
     * "Exercise 1.1, Page 1/12".
     */
    @Override
    public void a(int page, int pageCount) {
        pageIndex = page;
        setTitle(String.format("%s, Page %s/%s", fileDisplayName, (page + 1), pageCount));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_pdf);

        //placement id to load the banner ad
        bannerAd = new com.facebook.ads.g(this, "YOUR_BANNER_PLACEMENT_ID", f.c);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.a();

        //load the facebook interstitial
        interstitialAd = new i(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.a(new k() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {
                adReady = 1;
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c adError) {
                //No ad is available, so the back button just closes the screen.
                Log.d("FacebookFailed", "onError: ");
                adReady = 0;
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

                //Close the screen and return to the list.
                finish();
            }
        });

        interstitialAd.a();

        //get file path and its name
        filePath = getIntent().getExtras().getString("filePath");
        // Both extras must be present under these exact keys. If the launching Intent carries no
        // extras at all, getExtras() returns null and these reads throw.
        fileDisplayName = getIntent().getExtras().getString("fileDisplayName");
        setTitle(fileDisplayName);
        pdfView = findViewById(R.id.pdfView);
        pdfView.c(true);
        pdfView.a(filePath)
                .a(true)
                .d(false)
                .b(true)
                .a(pageIndex)
                .a((d) this)
                .a((g) this)
                .c(false)
                .a("YOUR_PDF_PASSWORD")
                .e(true).a();
    }

    @Override
    public void a(int pages, float width, float height) {
        pdfView.g();
    }

    public void exitWithAd() {

        //if there is no ad ready then close the screen.
        if (adReady == 0) {
            finish();
        } else {
            //show the interstitial ad.
            interstitialAd.c();
        }
    }

    @Override
    public void onBackPressed() {
        exitWithAd();
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null)
            interstitialAd.b();
        if (bannerAd != null)
            bannerAd.b();

        super.onDestroy();
    }
}
