/*
 * Stand-in for android-pdf-viewer's PDFView (com.github.barteksc:android-pdf-viewer): Maven Central does not
 * serve it and it renders through pdfium, native code built for Android only (android.graphics.pdf.PdfRenderer
 * does not run under Robolectric either). It counts the document's pages from the page tree's /Count in the
 * file, draws the current page as a blank sheet with its number, turns pages on a vertical swipe, and calls
 * the load and page-change listeners.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws each page as a blank white sheet labelled with its number and the total, counting pages
 * from the largest /Count number in the raw file bytes, whereas the library's PDFView renders page
 * content through pdfium.
 */
public class PDFView extends View {

    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPageChangeListener onPageChangeListener;
    private int pageCount;
    private int page;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    static int countPages(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IOException(file + " is not a PDF");
        int count = 0;
        Matcher matcher = COUNT.matcher(text);
        while (matcher.find()) count = Math.max(count, Integer.parseInt(matcher.group(1)));
        return count;
    }

    private void showPage(int newPage) {
        page = newPage;
        invalidate();
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page, pageCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy < -getHeight() / 8f && page + 1 < pageCount) showPage(page + 1);
            else if (dy > getHeight() / 8f && page > 0) showPage(page - 1);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount == 0) return;
        float margin = 16 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText((page + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener pageChangeListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        /**
         * Loads on the calling thread, and a missing, non-PDF or page-less file leaves pageCount
         * at 0 with no callback at all, whereas the library decodes in the background.
         */
        public void load() {
            int count;
            try {
                count = countPages(file);
            } catch (IOException e) {
                count = 0;
            }
            onPageChangeListener = pageChangeListener;
            pageCount = count;
            if (count == 0) return;
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(count);
            showPage(0);
        }
    }
}
