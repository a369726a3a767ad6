package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.b.d;
import com.github.barteksc.pdfviewer.b.g;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF viewer library, which is not served here and renders through native code:
 * it opens a PDF from the app's assets with Apache PDFBox and reports its page count and first
 * page to the listeners, but renders no pages. A loaded file shows as a plain light grey area.
 * The display options are taken and have no effect.
 */
public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //a display option
    public void c(boolean enabled) {
    }

    //the configurator of the asset with this name
    public Configurator a(String assetName) {
        return new Configurator(assetName);
    }

    //shows the loaded file
    public void g() {
        setBackgroundColor(0xFFE0E0E0);
    }

    public class Configurator {

        private final String assetName;
        private int defaultPage;
        private d onLoad;
        private g onPageChange;
        private String password;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        //display options
        public Configurator a(boolean enabled) {
            return this;
        }

        public Configurator b(boolean enabled) {
            return this;
        }

        public Configurator c(boolean enabled) {
            return this;
        }

        public Configurator d(boolean enabled) {
            return this;
        }

        public Configurator e(boolean enabled) {
            return this;
        }

        //the first page
        public Configurator a(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator a(d listener) {
            onLoad = listener;
            return this;
        }

        public Configurator a(g listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator a(String password) {
            this.password = password;
            return this;
        }

        //opens the file and tells the listeners; a file that can't be opened is logged only
        public void a() {
            int pageCount;
            PDRectangle firstPage;
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = Loader.loadPDF(new RandomAccessReadBuffer(in), password)) {
                pageCount = document.getNumberOfPages();
                firstPage = document.getPage(0).getMediaBox();
            } catch (IOException e) {
                Log.e("PDFView", "Cannot open " + assetName, e);
                return;
            }
            onLoad.a(pageCount, firstPage.getWidth(), firstPage.getHeight());
            onPageChange.a(defaultPage, pageCount);
        }
    }
}
