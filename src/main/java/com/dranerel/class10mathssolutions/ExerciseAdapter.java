/*
 * Serves chapter titles as groups and each title's exercises as children to an expandable list,
 * and builds every row from a platform layout. Counts and items are looked up on each call through
 * the title at a group position, so the list and the map are read live and must agree: each title
 * in the list needs an entry in the map. Group and child rows differ only in layout and text, and
 * both go through one inflate-or-reuse helper.
 */
package com.dranerel.class10mathssolutions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dranerel.class10mathssolutions.model.Exercise;

import java.util.List;
import java.util.Map;

/**
 * Feeds the chapter list: the groups are the chapter titles in chapterNames' order, and the
 * children of a group are the exercises that chapterExercises holds under its title.
 */
public class ExerciseAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> chapterNames;
    private final Map<String, List<Exercise>> chapterExercises;

    public ExerciseAdapter(Context context, List<String> chapterNames, Map<String, List<Exercise>> chapterExercises) {
        this.context = context;
        this.chapterNames = chapterNames;
        this.chapterExercises = chapterExercises;
    }

    @Override
    public int getGroupCount() {
        return chapterNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title with no entry in the map makes get return null, so size throws; an empty list
        // gives a group with no children.
        return chapterExercises.get(chapterNames.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return chapterNames.get(groupPosition);
    }

    @Override
    public Exercise getChild(int groupPosition, int childPosition) {
        return chapterExercises.get(chapterNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so the first exercise of every chapter gets 0; hasStableIds
        // below reports the ids as not stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition).getDisplayName(), convertView, parent);
    }

    //a platform row layout whose text1 shows the given text
    private View row(int layout, String text, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when the list hands over no row to reuse; text1 is set either way,
            // since a reused row still shows its earlier text.
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
