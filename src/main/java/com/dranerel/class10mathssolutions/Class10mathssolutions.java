/*
 * Shows a fixed table of chapters and their exercises as an expandable list, and opens the tapped
 * exercise's PDF path in OpenPdf. populateChapters fills chapterNames and chapterExercises, the
 * adapter is built from them, and ChildClickListener reads the same two fields again, so group and
 * child positions must match both. The com.facebook.ads objects are created and wired in onCreate
 * and released in onDestroy. adReady is written by the interstitial listener and read by
 * exitWithAd, which the back button calls, so closing the screen depends on what the listener has
 * reported so far.
 */
package com.dranerel.class10mathssolutions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.i;
import com.facebook.ads.k;
import com.dranerel.class10mathssolutions.model.Exercise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Class10mathssolutions extends android.support.v7.app.c {

    private g bannerAd;
    private i interstitialAd;

    private ExpandableListView expandableListView;
    private ExerciseAdapter adapter;
    /**
     * chapterNames sets the group order, and chapterExercises holds each group's children under
     * those exact strings. Both stay null until populateChapters runs in onCreate.
     */
    private List<String> chapterNames;
    private HashMap<String, List<Exercise>> chapterExercises;


    /**
     * Builds fresh lists and a fresh map on every call. Position i in chapterNames is the group
     * position in the list and also the key for that group's exercises.
     */
    private void populateChapters() {
        chapterNames = new ArrayList<>();
        chapterExercises = new HashMap<>();

        // Add chapters
        chapterNames.add("Chapter 1: Real No.");
        chapterNames.add("Chapter 2: Polynomials");
        chapterNames.add("Chapter 3: Pair of Linear Equations");
        chapterNames.add("Chapter 4: Triangles");
        chapterNames.add("Chapter 5: Trigonometric Ratios");
        chapterNames.add("Chapter 6: Trigonometric Identities");
        chapterNames.add("Chapter 7: Statistics");
        chapterNames.add("Chapter 8: Quadratic Equations");
        chapterNames.add("Chapter 9: Arithmetic Progressions");
        chapterNames.add("Chapter 10: Circles");
        chapterNames.add("Chapter 12: Some Applications of Trigonometry");
        chapterNames.add("Chapter 13: Probability");
        chapterNames.add("Chapter 14: Coordinate Geometry");
        chapterNames.add("Chapter 15: Areas Related to Circles");
        chapterNames.add("Chapter 16: Surface Areas and Volumes");
        chapterNames.add("Chapter 17: Constructions");

        //Add Exercises
        List<Exercise> chapter1Exercises = new ArrayList<>();
        // The file path comes first and the display name second. The relative path, such as
        // "ch1/1_1.pdf", is later sent to OpenPdf unchanged.
        chapter1Exercises.add(new Exercise("ch1/1_1.pdf", "Exercise 1.1"));
        chapter1Exercises.add(new Exercise("ch1/1_2.pdf", "Exercise 1.2"));

        List<Exercise> chapter2Exercises = new ArrayList<>();
        chapter2Exercises.add(new Exercise("ch2/2_1.pdf", "Exercise 2.1"));
        chapter2Exercises.add(new Exercise("ch2/2_2.pdf", "Exercise 2.2"));
        chapter2Exercises.add(new Exercise("ch2/2_3.pdf", "Exercise 2.3"));

        List<Exercise> chapter3Exercises = new ArrayList<>();
        chapter3Exercises.add(new Exercise("ch3/3_1.pdf", "Exercise 3.1"));
        chapter3Exercises.add(new Exercise("ch3/3_2.pdf", "Exercise 3.2"));
        chapter3Exercises.add(new Exercise("ch3/3_3.pdf", "Exercise 3.3"));
        chapter3Exercises.add(new Exercise("ch3/3_4.pdf", "Exercise 3.4"));
        chapter3Exercises.add(new Exercise("ch3/3_5.pdf", "Exercise 3.5"));
        chapter3Exercises.add(new Exercise("ch3/3_6.pdf", "Exercise 3.6"));

        List<Exercise> chapter4Exercises = new ArrayList<>();
        chapter4Exercises.add(new Exercise("ch4/4_1.pdf", "Exercise 4.1"));
        chapter4Exercises.add(new Exercise("ch4/4_2.pdf", "Exercise 4.2"));
        chapter4Exercises.add(new Exercise("ch4/4_3.pdf", "Exercise 4.3"));
        chapter4Exercises.add(new Exercise("ch4/4_4.pdf", "Exercise 4.4"));
        chapter4Exercises.add(new Exercise("ch4/4_5.pdf", "Exercise 4.5"));
        chapter4Exercises.add(new Exercise("ch4/4_6.pdf", "Exercise 4.6"));
        chapter4Exercises.add(new Exercise("ch4/4_7.pdf", "Exercise 4.7"));

        List<Exercise> chapter5Exercises = new ArrayList<>();
        chapter5Exercises.add(new Exercise("ch5/5_1.pdf", "Exercise 5.1"));
        chapter5Exercises.add(new Exercise("ch5/5_2.pdf", "Exercise 5.2"));
        chapter5Exercises.add(new Exercise("ch5/5_3.pdf", "Exercise 5.3"));

        List<Exercise> chapter6Exercises = new ArrayList<>();
        chapter6Exercises.add(new Exercise("ch6/6_1.pdf", "Exercise 6.1"));
        chapter6Exercises.add(new Exercise("ch6/6_2.pdf", "Exercise 6.2"));

        List<Exercise> chapter7Exercises = new ArrayList<>();
        chapter7Exercises.add(new Exercise("ch7/7_1.pdf", "Exercise 7.1"));
        chapter7Exercises.add(new Exercise("ch7/7_2.pdf", "Exercise 7.2"));
        chapter7Exercises.add(new Exercise("ch7/7_3.pdf", "Exercise 7.3"));
        chapter7Exercises.add(new Exercise("ch7/7_4.pdf", "Exercise 7.4"));
        chapter7Exercises.add(new Exercise("ch7/7_5.pdf", "Exercise 7.5"));
        chapter7Exercises.add(new Exercise("ch7/7_6.pdf", "Exercise 7.6"));

        List<Exercise> chapter8Exercises = new ArrayList<>();
        chapter8Exercises.add(new Exercise("ch8/8_1.pdf", "Exercise 8.1"));
        chapter8Exercises.add(new Exercise("ch8/8_2.pdf", "Exercise 8.2"));
        chapter8Exercises.add(new Exercise("ch8/8_3.pdf", "Exercise 8.3"));
        chapter8Exercises.add(new Exercise("ch8/8_4.pdf", "Exercise 8.4"));
        chapter8Exercises.add(new Exercise("ch8/8_5.pdf", "Exercise 8.5"));
        chapter8Exercises.add(new Exercise("ch8/8_6.pdf", "Exercise 8.6"));
        chapter8Exercises.add(new Exercise("ch8/8_7.pdf", "Exercise 8.7"));
        chapter8Exercises.add(new Exercise("ch8/8_8.pdf", "Exercise 8.8"));
        chapter8Exercises.add(new Exercise("ch8/8_9.pdf", "Exercise 8.9"));
        chapter8Exercises.add(new Exercise("ch8/8_10.pdf", "Exercise 8.10"));
        chapter8Exercises.add(new Exercise("ch8/8_11.pdf", "Exercise 8.11"));
        chapter8Exercises.add(new Exercise("ch8/8_12.pdf", "Exercise 8.12"));
        chapter8Exercises.add(new Exercise("ch8/8_13.pdf", "Exercise 8.13"));

        List<Exercise> chapter9Exercises = new ArrayList<>();
        chapter9Exercises.add(new Exercise("ch9/9_1.pdf", "Exercise 9.1"));
        chapter9Exercises.add(new Exercise("ch9/9_2.pdf", "Exercise 9.2"));
        chapter9Exercises.add(new Exercise("ch9/9_3.pdf", "Exercise 9.3"));
        chapter9Exercises.add(new Exercise("ch9/9_4.pdf", "Exercise 9.4"));
        chapter9Exercises.add(new Exercise("ch9/9_5.pdf", "Exercise 9.5"));

        List<Exercise> chapter10Exercises = new ArrayList<>();
        chapter10Exercises.add(new Exercise("ch10/10_1.pdf", "Exercise 10.1"));
        chapter10Exercises.add(new Exercise("ch10/10_2.pdf", "Exercise 10.2"));

        List<Exercise> chapter12Exercises = new ArrayList<>();
        chapter12Exercises.add(new Exercise("ch12/12_1.pdf", "Exercise 12.1"));

        List<Exercise> chapter13Exercises = new ArrayList<>();
        chapter13Exercises.add(new Exercise("ch13/13_1.pdf", "Exercise 13.1"));
        chapter13Exercises.add(new Exercise("ch13/13_2.pdf", "Exercise 13.2"));

        List<Exercise> chapter14Exercises = new ArrayList<>();
        chapter14Exercises.add(new Exercise("ch14/14_1.pdf", "Exercise 14.1"));
        chapter14Exercises.add(new Exercise("ch14/14_2.pdf", "Exercise 14.2"));
        chapter14Exercises.add(new Exercise("ch14/14_3.pdf", "Exercise 14.3"));
        chapter14Exercises.add(new Exercise("ch14/14_4.pdf", "Exercise 14.4"));
        chapter14Exercises.add(new Exercise("ch14/14_5.pdf", "Exercise 14.5"));

        List<Exercise> chapter15Exercises = new ArrayList<>();
        chapter15Exercises.add(new Exercise("ch15/15_1.pdf", "Exercise 15.1"));
        chapter15Exercises.add(new Exercise("ch15/15_2.pdf", "Exercise 15.2"));
        chapter15Exercises.add(new Exercise("ch15/15_3.pdf", "Exercise 15.3"));
        chapter15Exercises.add(new Exercise("ch15/15_4.pdf", "Exercise 15.4"));

        List<Exercise> chapter16Exercises = new ArrayList<>();
        chapter16Exercises.add(new Exercise("ch16/16_1.pdf", "Exercise 16.1"));
        chapter16Exercises.add(new Exercise("ch16/16_2.pdf", "Exercise 16.2"));
        chapter16Exercises.add(new Exercise("ch16/16_3.pdf", "Exercise 16.3"));

        List<Exercise> chapter17Exercises = new ArrayList<>();
        chapter17Exercises.add(new Exercise("ch17/17_1.pdf", "Exercise 17.1"));
        chapter17Exercises.add(new Exercise("ch17/17_2.pdf", "Exercise 17.2"));
        chapter17Exercises.add(new Exercise("ch17/17_3.pdf", "Exercise 17.3"));


        //Put chapter and its exercises together
        chapterExercises.put(chapterNames.get(0), chapter1Exercises);
        chapterExercises.put(chapterNames.get(1), chapter2Exercises);
        chapterExercises.put(chapterNames.get(2), chapter3Exercises);
        chapterExercises.put(chapterNames.get(3), chapter4Exercises);
        chapterExercises.put(chapterNames.get(4), chapter5Exercises);
        chapterExercises.put(chapterNames.get(5), chapter6Exercises);
        chapterExercises.put(chapterNames.get(6), chapter7Exercises);
        chapterExercises.put(chapterNames.get(7), chapter8Exercises);
        chapterExercises.put(chapterNames.get(8), chapter9Exercises);
        chapterExercises.put(chapterNames.get(9), chapter10Exercises);
        // From here the list index and the chapter number differ by two. Index 10 holds "Chapter
        // 12: Some Applications of Trigonometry" and gets the one-entry chapter12Exercises list,
        // so group position 10 never means chapter 10.
        chapterExercises.put(chapterNames.get(10), chapter12Exercises);
        chapterExercises.put(chapterNames.get(11), chapter13Exercises);
        chapterExercises.put(chapterNames.get(12), chapter14Exercises);
        chapterExercises.put(chapterNames.get(13), chapter15Exercises);
        chapterExercises.put(chapterNames.get(14), chapter16Exercises);
        // All 16 names, indices 0 to 15, get a list. A name added without a matching put would
        // make the lookup in onChildClick return null.
        chapterExercises.put(chapterNames.get(15), chapter17Exercises);
    }

    /**
     * Starts at 0 and becomes 1 once the interstitial has loaded; its error callback sets it back
     * to 0. While it is 0, exitWithAd finishes the screen at once.
     */
    public int adReady=0;

    /**
     * When adReady is 0 the screen closes right away. Otherwise the screen stays open after this
     * call.
     */
    public void exitWithAd() {

        if(adReady==0)
        {
            finish();
        }else
        {
            // Any value other than 0 takes this branch, not just 1, and finish() is not called
            // here.
            interstitialAd.c();
        }

    }

    /**
     * super.onBackPressed() is never called, so the default close on back is replaced entirely by
     * exitWithAd.
     */
    @Override
    public void onBackPressed() {
        exitWithAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below. Without it they return
        // null and addView or setAdapter would throw.
        setContentView(R.layout.cbse_solutions_for_class_6_maths);

        //banner placement id
        bannerAd = new g(this, "YOUR_BANNER_PLACEMENT_ID", f.c);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.a();

        //load the interstitial ad.
        interstitialAd = new i(this,"YOUR_INTERSTITIAL_PLACEMENT_ID");
        // The listener is set before interstitialAd.a() is called further down. Its first callback
        // sets adReady to 1 and its error callback sets it to 0, and those are the only values
        // exitWithAd reads.
        interstitialAd.a(new k() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {
                adReady=1;
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c adError) {
                //No ad is available, so the back button just closes the screen.
                Log.d("FacebookFailed", "onError: ");
                // This resets the flag even if an earlier load had set it to 1, so back falls
                // through to finish() again.
                adReady=0;
            }

            // Left empty, so these callbacks change no state here.
            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            // While adReady is 1, this callback is the only path that closes the screen.
            @Override
            public void e(com.facebook.ads.a_2 ad) {

                //Finish the activity.
                finish();
            }
        });

        interstitialAd.a();

        // populateChapters must run before the adapter is built, because the adapter receives
        // chapterNames and chapterExercises and they are null until then.
        expandableListView = findViewById(R.id.expListView);
        populateChapters();
        adapter = new ExerciseAdapter(this, chapterNames, chapterExercises);
        expandableListView.setAdapter(adapter);

        expandableListView.setOnGroupClickListener(new GroupClickListener());

        expandableListView.setOnGroupExpandListener(new GroupExpandListener());

        expandableListView.setOnGroupCollapseListener(new GroupCollapseListener());

        expandableListView.setOnChildClickListener(new ChildClickListener());


    }

    /**
     * Returning false leaves the tap unconsumed, so ExpandableListView still expands or collapses
     * the chapter itself.
     */
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

            return false;

        }
    }

    /**
     * Both hooks are empty, so expanding or collapsing a group changes no state in this screen.
     */
    class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

        @Override
        public void onGroupExpand(int groupPosition) {

        }
    }

    class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

        @Override
        public void onGroupCollapse(int groupPosition) {

        }
    }

    class ChildClickListener implements ExpandableListView.OnChildClickListener {

        @Override
        public boolean onChildClick(ExpandableListView parent,
                                    View v, int groupPosition, int childPosition, long id) {
            Intent selectedIntent = new Intent();


            // The child is found by mapping groupPosition to a name and then indexing that
            // chapter's list. For example, group 1, child 2 gives "Chapter 2: Polynomials", then
            // "ch2/2_3.pdf" and "Exercise 2.3". OpenPdf reads these values under the keys
            // "filePath" and "fileDisplayName".
            selectedIntent.setClass(getApplicationContext(), OpenPdf.class).putExtra("filePath", chapterExercises.get(chapterNames.get(groupPosition)).get(childPosition).getFilePath());
            // Both lines set the same target class, so the one intent carries both extras when it
            // starts.
            selectedIntent.setClass(getApplicationContext(), OpenPdf.class).putExtra("fileDisplayName", chapterExercises.get(chapterNames.get(groupPosition)).get(childPosition).getDisplayName());
            startActivity(selectedIntent);
            // Returning false reports the child click as not handled, even though the activity has
            // already been started.
            return false;

        }
    }

    /**
     * The null checks cover fields that are only assigned in onCreate. Each object's b() runs
     * before super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.b();
        }

        if (bannerAd != null) {
            bannerAd.b();
        }

        super.onDestroy();
    }

}
