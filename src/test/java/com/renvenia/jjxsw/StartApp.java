/*
 * A single test that acts as a launch. It resets the server, launches the app, lets the main
 * looper run, then draws the window into a bitmap and saves it as a PNG.
 */
package com.renvenia.jjxsw;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the app under Robolectric from the manifest's launcher activity,
 * with the stand-in server, and writes what it shows to target/screenshots/start.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        Activity activity = TestSupport.launch();
        TestSupport.idle();

        View root = activity.getWindow().getDecorView();
        // The decor view is laid out by this point, so its size gives the bitmap size, and NATIVE
        // graphics mode makes draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // A showing dialog is drawn in by hand: a half-transparent black dim over the screen
            // first, then the dialog's window centred on it.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File out = new File("screenshots/start.png").getAbsoluteFile(); // the tests' working directory is target/
        out.getParentFile().mkdirs();
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start] " + activity.getClass().getSimpleName() + " shown; screenshot: " + out);
    }
}
