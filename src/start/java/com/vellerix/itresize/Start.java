/*
 * Runs the app inside Robolectric as a walkthrough rather than a check. It launches Home and takes
 * a screenshot, feeds an image into the emulated media store, answers the Gallery pick with that
 * image, and takes a screenshot of the MainActivity that opens. Each screenshot is drawn from the
 * window's decor view into a bitmap and written as a PNG under target/. The visible, non-empty
 * texts of the view tree follow it, printed depth first. It drives the screens through
 * HomeActivityTest's helpers, so both follow the same steps.
 */
package com.vellerix.itresize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The app's start, with Robolectric as the Android host: opens HomeActivity from the launcher
 * intent, answers its Gallery pick with -Dimage=FILE (or a plain sample) as a gallery app would,
 * and saves a screenshot of each screen under target/, printing the texts shown on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        HomeActivity home = HomeActivityTest.launch();
        show(home, "home");
        // An empty property, the default, selects a generated 640 × 480 PNG named sample.png;
        // otherwise the file's own bytes and name are used.
        String image = System.getProperty("image", "");
        byte[] bytes = image.isEmpty() ? HomeActivityTest.image(640, 480, Bitmap.CompressFormat.PNG)
                : Files.readAllBytes(new File(image).toPath());
        String name = image.isEmpty() ? "sample.png" : new File(image).getName();
        MainActivity main = HomeActivityTest.open(
                HomeActivityTest.pickFromGallery(home, HomeActivityTest.addToGallery(name, bytes)));
        show(main, "main");
    }

    private static void show(Activity activity, String name) throws Exception {
        // Runs the pending main-looper work so the views are laid out before they are measured. A
        // zero width or height would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and target must already exist; otherwise
        // FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + ", screenshot " + file.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Skips a view that is INVISIBLE or GONE, together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
