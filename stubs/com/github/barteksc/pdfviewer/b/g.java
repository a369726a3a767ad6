package com.github.barteksc.pdfviewer.b;

/**
 * Stand-in for the PDF viewer library (not served here): the listener told which page shows.
 */
public interface g {

    void a(int page, int pageCount);
}
