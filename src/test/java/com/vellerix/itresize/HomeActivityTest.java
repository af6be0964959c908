/*
 * Drives HomeActivity under Robolectric and provides the helpers that MainActivityTest and Start
 * reuse to reach MainActivity the way a user does. An image is encoded from a one-colour bitmap
 * and stored in the emulated media store. Home is then launched, and its Gallery tap is answered
 * with that image's Uri. The intent Home starts is used to build MainActivity. Robolectric records
 * started intents instead of running them, so every answer from a gallery or camera is fed back by
 * hand with receiveResult. The tests check the extras of each started intent, and the name and
 * size text that MainActivity shows.
 */
package com.vellerix.itresize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** A w × h image of one colour, encoded. */
    static byte[] image(int w, int h, Bitmap.CompressFormat format) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 30));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 affects only JPEG; PNG is lossless and ignores it.
        bitmap.compress(format, 90, out);
        return out.toByteArray();
    }

    /** Puts an image named name into the media store, where a gallery app finds it. */
    static Uri addToGallery(String name, byte[] image) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        // Only the display name is given; the media store chooses the stored file and may change
        // the name to keep it unique, which is why callers compare names with startsWith.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The new row holds no image until its bytes are written through the returned Uri.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(image);
        }
        return uri;
    }

    static HomeActivity launch() {
        // Starts Home with the intent a launcher would send; setup drives the activity through
        // create to resumed and visible.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vellerix.itresize");
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    }

    /** Taps Gallery and answers the pick with uri, as a gallery app does; returns what Home starts. */
    static Intent pickFromGallery(HomeActivity home, Uri uri) {
        home.findViewById(R.id.gallery).performClick();
        // Robolectric records the pick instead of opening a gallery, so the recorded intent can be
        // handed straight back.
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result data carries only the content Uri, as a gallery's answer does; Home turns it
        // into a path through PathUtil.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Returns null when Home started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    static MainActivity open(Intent intent) {
        // Because setup runs the full start-up, MainActivity has read the extras and loaded the
        // image before the caller looks at it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void galleryOpensMainOnThePickedFile() throws Exception {
        Intent intent = pickFromGallery(launch(), addToGallery("beach.png", image(120, 80, Bitmap.CompressFormat.PNG)));
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("gallery", intent.getStringExtra("typeValue"));
        File file = new File(intent.getStringExtra("string"));
        assertTrue(file.getName().startsWith("beach"));
        MainActivity main = open(intent);
        assertEquals(file.getName(), text(main, R.id.tvName));
        // The expected KB value uses integer division before the float cast: a 3000-byte file
        // gives 3000 / 1024 = 2, shown as 2.0.
        assertEquals("120 × 80 (" + (float) (file.length() / 1024) + " KB)", text(main, R.id.tvSize));
    }

    @Test
    public void cameraOpensMainOnThePhoto() throws Exception {
        HomeActivity home = launch();
        home.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Acts as the camera app: it writes a JPEG through the FileProvider Uri into the file that
        // Home named.
        try (OutputStream camera = home.getContentResolver().openOutputStream(output)) {
            camera.write(image(64, 48, Bitmap.CompressFormat.JPEG));
        }
        // A capture answers with no data intent, so Home has to fall back on the cameraPath it
        // saved.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("camera", intent.getStringExtra("typeValue"));
        File photo = new File(intent.getStringExtra("string"));
        // The FileProvider Uri ends with the file name, so its last segment must equal the name in
        // the path.
        assertEquals(output.getLastPathSegment(), photo.getName());
        MainActivity main = open(intent);
        assertEquals(photo.getName(), text(main, R.id.tvName));
        assertEquals("64 × 48 (" + (float) (photo.length() / 1024) + " KB)", text(main, R.id.tvSize));
    }

    @Test
    public void cancelledPickStartsNothing() {
        HomeActivity home = launch();
        home.findViewById(R.id.gallery).performClick();
        // The pick is answered as cancelled, after which nothing else may be started.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void settingOpensTheSettingsScreen() {
        HomeActivity home = launch();
        home.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
