package com.dranerel.class10mathssolutions.model;

/**
 * One exercise of a chapter: the asset path of its PDF and the label shown in the list.
 */
public class Exercise {

    private final String filePath;
    private final String displayName;

    public Exercise(String filePath, String displayName) {
        this.filePath = filePath;
        this.displayName = displayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDisplayName() {
        return displayName;
    }
}
