package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service (not rebuilt here): the native ad, a plain test ad that names its
 * placement id. Its icon is a plain orange square; nothing is downloaded.
 */
public class n implements a_2 {

    private final Context context;
    private final String placementId;
    private final List<View> clickableViews = new ArrayList<>();
    private d listener;

    public n(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    //sets the listener
    public void a(d listener) {
        this.listener = listener;
    }

    //loads the ad
    public void c() {
        c error = c.ofLoad(context);
        if (error == null) {
            listener.a(this);
        } else {
            listener.a(this, error);
        }
    }

    //the title
    public String g() {
        return "Test ad " + placementId;
    }

    //the social context
    public String j() {
        return "Sponsored";
    }

    //the body
    public String h() {
        return "A test ad for the placement " + placementId + ".";
    }

    //the call to action
    public String i() {
        return "Learn more";
    }

    //the icon
    public Drawable e() {
        return new ColorDrawable(0xFFFF9800);
    }

    //shows the icon in the view
    public static void a(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }

    //registers the views that take clicks; a click is reported to the listener
    public void a(View container, List<View> views) {
        for (View view : views) {
            view.setOnClickListener(v -> listener.b(this));
            clickableViews.add(view);
        }
    }

    //unregisters the views that take clicks
    public void u() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
