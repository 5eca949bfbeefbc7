/*
 * Lands on the app's first screen through AppStart.land, then records what it shows. It walks the
 * window's view tree, and the tree of any alert dialog that is still showing, appending each
 * visible non-empty text. It then draws both trees into one bitmap, with the dialog centred over
 * the screen, and writes that bitmap as a PNG.
 */
package com.renlenor.mybuilder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not one of the tests: starts the server replacement, runs the app
 * from its launcher through App to the screen it lands on, prints that screen's visible texts and
 * saves a PNG of it (target/start-screen.png, or -Dstart.png=FILE).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * JUnit runs this rule before start(), so the API URL already points at the stub server when
     * the launcher screen loads.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void start() throws Exception {
        Activity screen = AppStart.land();
        View view = screen.getWindow().getDecorView();
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog that is still showing is captured; a dismissed latest dialog is ignored.
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;

        StringBuilder texts = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
        collectTexts(view, texts);
        if (dialogView != null) collectTexts(dialogView, texts.append("Dialog:\n"));
        System.out.print(texts);

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (dialogView != null) {
            // Centres the dialog on the screen image; for example, a 1080-wide screen and a
            // 900-wide dialog shift it right by 90 px.
            canvas.translate((view.getWidth() - dialogView.getWidth()) / 2f, (view.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
