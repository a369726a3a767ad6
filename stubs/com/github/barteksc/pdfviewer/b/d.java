package com.github.barteksc.pdfviewer.b;

/**
 * Stand-in for the PDF viewer library (not served here): the listener told when a file has loaded.
 */
public interface d {

    void a(int pages, float width, float height);
}
