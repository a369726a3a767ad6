package com.dranerel.class10mathssolutions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.d;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.n;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen. It holds a banner and a native ad plus the rate, share and start actions;
 * methodStart opens the chapter list only when the network check passes.
 */
public class MainActivity extends c {

    private g bannerAd;
    private n nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;

    /**
     * The listener reads the nativeAd field rather than its ad parameter, so the field must be
     * assigned before the listener is set.
     */
    private void loadNativeAd() {
        // Create native ad instance
        nativeAd = new n(this, "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.a(new d() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {
                // Populate the ad view
                if (nativeAd != null) {
                    nativeAd.u();
                }

                // Fetch the ad container from the layout
                nativeAdContainer = findViewById(R.id.native_ad_container);

                // Add the ad view to your ad container
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                // These lookups search the activity's view tree. They find the ad views only
                // because adView was added to the container on the line above.
                ImageView nativeAdIcon = findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);



                // Set the Text.
                nativeAdTitle.setText(nativeAd.g());
                nativeAdSocialContext.setText(nativeAd.j());
                nativeAdBody.setText(nativeAd.h());
                nativeAdCallToAction.setText(nativeAd.i());

                // Show the ad icon.
                com.facebook.ads.n.a(nativeAd.e(), nativeAdIcon);

                // Show the ad media.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                com.facebook.ads.b adChoicesView = new com.facebook.ads.b(getApplicationContext(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button as the clickable views.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.a(nativeAdContainer, clickableViews);
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c error) {
                // Ad error callback
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
            }
        });

        // Load the ad
        nativeAd.c();
    }



    /**
     * Returns true only when there is an active network that is connected or connecting, and the
     * Wi-Fi or the mobile network also reports connected or connecting. An active connection of
     * any other type, such as Ethernet, gives false.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        //requires an active network that is a mobile or Wi-Fi connection.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // connected to the internet
            final NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else return false;
        } else
            return false;
    }

    /**
     * The Ok button dismisses the dialog and finishes this activity, so choosing it leaves the
     * start screen instead of staying for a retry.
     */
    public android.support.v7.app.b.a buildNoInternetDialog(Context context) {

        //define a dialog component in order to show to the user that they are having no internet connection.
        android.support.v7.app.b.a builder = new android.support.v7.app.b.a(context);
        builder.a("No Internet connection.");
        builder.b("You have no internet connection");
        builder.a("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        return builder;
    }

    //to handle the rating of the application
    public void methodRate(View view) {

        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // If no app handles the market: scheme, startActivity throws ActivityNotFoundException.
        // The catch then opens the same details page over http instead.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }

    }

    //share the app name and its store link as text.
    public void methodShare(View view) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "-" + getApplicationContext().getResources().getString(R.string.app_name) +
                "\n(https://play.google.com/store/apps/details?id=" + getPackageName() + "\n)");
        startActivity(Intent.createChooser(shareIntent, getApplicationContext().getResources().getString(R.string.app_name)));

    }

    /**
     * Takes a View so it can serve as a layout click handler. With no network, only the dialog
     * path runs and Class10mathssolutions is not started.
     */
    public void methodStart(View view) {

        if (!isNetworkAvailable(this)) {
            buildNoInternetDialog(this).c();
        } else {
            Intent startNext = new Intent(this, Class10mathssolutions.class);
            startActivity(startNext);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //load the banner ad for specific size.
        bannerAd = new g(this, "YOUR_BANNER_PLACEMENT_ID", f.c);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.a();

        // The native ad views are created and filled only inside the listener's a callback. Until
        // then, native_ad_container stays as the layout defines it.
        loadNativeAd();
    }


    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that stopped before bannerAd was assigned.
        if (bannerAd != null) {
            bannerAd.b();
        }
        if (nativeAd != null) {
            nativeAd.u();
        }

        super.onDestroy();
    }
}
