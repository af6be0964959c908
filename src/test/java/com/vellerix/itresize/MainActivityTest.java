/*
 * Checks MainActivity's editing screen. Before each test it opens a 200 × 100 PNG picked from the
 * emulated gallery, with PNG as the save format. Most tests open a dialog with a tap, fill in its
 * fields and confirm. They then read the bitmap shown, the size text and the "save Image" label.
 * tap idles the main looper after each click, so dialogs and toasts exist before they are looked
 * up. Saved files are checked on disk under DCIM/ResizeIt/Resize or Crop by their leading bytes.
 * Crop goes through CropImageActivity, whose result is passed back by hand.
 */
package com.vellerix.itresize;

import static com.vellerix.itresize.HomeActivityTest.launch;
import static com.vellerix.itresize.HomeActivityTest.open;
import static com.vellerix.itresize.HomeActivityTest.pickFromGallery;
import static com.vellerix.itresize.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.vellerix.itresize.Utils.PathUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The shadow list applies RealGetBitmap to every test here, so each bitmap MainActivity gets from
 * MediaStore is decoded from the stored bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.RealGetBitmap.class)
public class MainActivityTest {
    /** Robolectric answers MediaStore's getBitmap with a blank 100 × 100 image: decode the real one. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealGetBitmap {
        @ForType(MediaStore.Images.Media.class)
        interface Real {
            @Static
            @Direct
            Bitmap getBitmap(ContentResolver resolver, Uri uri);
        }

        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // Calls through to the framework code, which opens the Uri's stream and decodes it, so
            // the sizes follow the real image.
            return reflector(Real.class).getBitmap(resolver, uri);
        }
    }

    /**
     * The gallery Uri of the photo, which the banner test reuses to open a second MainActivity.
     */
    private Uri photo;
    /** The picked file's name without ".png": the media store makes it unique. */
    private String base;
    private MainActivity main;

    @Before
    public void openPhoto() throws Exception {
        // imageType is static and the save test changes it, so each test starts again from PNG.
        PathUtil.imageType = 1;
        // All expected sizes derive from 200 × 100: 25% gives 50 × 25, 40% gives 80 × 40 and 50%
        // gives 100 × 50.
        photo = HomeActivityTest.addToGallery("photo.png", HomeActivityTest.image(200, 100, Bitmap.CompressFormat.PNG));
        Intent intent = pickFromGallery(launch(), photo);
        // base is the stored file name without .png; the expected save names are built from it.
        base = new File(intent.getStringExtra("string")).getName().replace(".png", "");
        main = open(intent);
    }

    /** Taps view and returns the dialog shown last. */
    private static Dialog tap(View view) {
        view.performClick();
        // Runs the work posted by the click, so the dialog is showing before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        // If the tap opened no dialog, this still returns the last dialog shown earlier in the
        // test.
        return ShadowDialog.getLatestDialog();
    }

    /** The chooser's "custom": the dialog's own frame is R.id.custom too, so the field is used. */
    private Dialog tapCustom() {
        tap(main.findViewById(R.id.resize));
        return tap(main.custom);
    }

    private Bitmap shown() {
        // Reads the bitmap behind the ImageView's drawable, so the check covers the pixels shown
        // and not only the size text.
        return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.ivImage)).getDrawable()).getBitmap();
    }

    private void assertShown(int width, int height, String saveLabel) {
        assertEquals(width, shown().getWidth());
        assertEquals(height, shown().getHeight());
        // Only the start of the size text is checked, because the KB part depends on the encoded
        // length.
        assertTrue(text(main, R.id.tvSize).startsWith(width + " × " + height + " ("));
        assertEquals(saveLabel, text(main, R.id.tvSave));
        // The save label appears only after an edit; it is GONE on a fresh or replaced image.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvSave).getVisibility());
    }

    @Test
    public void resizeByPreset() {
        Dialog chooser = tap(main.findViewById(R.id.resize));
        // Preset labels state the target size and percentage: 25% of 200 × 100 is 50 × 25.
        assertEquals("50 × 25 (25%)", ((TextView) chooser.findViewById(R.id.per25)).getText().toString());
        tap(chooser.findViewById(R.id.per25));
        // The save name is base, an underscore, width × height, and the extension that imageType 1
        // selects.
        assertShown(50, 25, "save Image " + base + "_50 × 25.png");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvReplace).getVisibility());
    }

    @Test
    public void resizeByPercentageRefusesEmptyAndOneHundredOrMore() {
        // Confirming with an empty field must be refused with a toast and no save label.
        tap(tapCustom().findViewById(R.id.tvOk));
        assertEquals("Enter Percentage Value above 0", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.tvSave).getVisibility());

        Dialog percent = tapCustom();
        ((EditText) percent.findViewById(R.id.etPercent)).setText("40");
        tap(percent.findViewById(R.id.tvOk));
        // 40% of 200 × 100 gives 80 × 40.
        assertShown(80, 40, "save Image " + base + "_80 × 40.png");

        percent = tapCustom();
        ((EditText) percent.findViewById(R.id.etPercent)).setText("100");
        // 100 is refused, and the earlier 80 × 40 result and its label stay as they were.
        tap(percent.findViewById(R.id.tvOk));
        assertEquals("Pecentage Value Not above 99%", ShadowToast.getTextOfLatestToast());
        assertShown(80, 40, "save Image " + base + "_80 × 40.png");
    }

    @Test
    public void resizeByWidthAndHeightRefusesEmptyAndZero() {
        // Each bad width, empty and 0, is tried with a valid height; both attempts must be refused
        // without resizing.
        for (String width : new String[] {"", "0"}) {
            // Opens the chooser, then its width-and-height entry.
            Dialog custom = tap(tap(main.findViewById(R.id.resize)).findViewById(R.id.customNormal));
            ((EditText) custom.findViewById(R.id.etwidth)).setText(width);
            ((EditText) custom.findViewById(R.id.etheight)).setText("77");
            tap(custom.findViewById(R.id.tvOkN));
            assertEquals("Enter Width and Height above 0", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, main.findViewById(R.id.tvSave).getVisibility());
        }

        Dialog custom = tap(tap(main.findViewById(R.id.resize)).findViewById(R.id.customNormal));
        ((EditText) custom.findViewById(R.id.etwidth)).setText("33");
        ((EditText) custom.findViewById(R.id.etheight)).setText("77");
        tap(custom.findViewById(R.id.tvOkN));
        // Width and height are applied as given, so the aspect ratio is not kept: 200 × 100
        // becomes 33 × 77.
        assertShown(33, 77, "save Image " + base + "_33 × 77.png");
    }

    @Test
    public void replaceReloadsTheOriginal() {
        tap(tap(main.findViewById(R.id.resize)).findViewById(R.id.per50));
        // Replace throws the resized result away: full width, the original name, and no save
        // label.
        tap(main.findViewById(R.id.tvReplace));
        assertEquals(200, shown().getWidth());
        assertEquals(base + ".png", text(main, R.id.tvName));
        assertTrue(text(main, R.id.tvSize).startsWith("200 × 100 ("));
        assertEquals(View.GONE, main.findViewById(R.id.tvSave).getVisibility());
    }

    @Test
    public void shareWritesTheImageAndStartsTheChooser() {
        tap(main.findViewById(R.id.share));
        // Share writes the current image as logicchip.png in the external cache and sends a file:
        // Uri to it.
        File shared = new File(main.getExternalCacheDir(), "logicchip.png");
        assertEquals(200, BitmapFactory.decodeFile(shared.getPath()).getWidth());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveWritesTheChosenFormatAndReturnsHome() throws Exception {
        String[] extensions = {".jpg", ".png"};
        // JPEG files begin FF D8 and PNG files begin 89 'P' 'N' 'G'; comparing these bytes proves
        // the written format, not just the name.
        byte[][] magic = {{(byte) 0xFF, (byte) 0xD8}, {(byte) 0x89, 0x50, 0x4E, 0x47}};
        for (int type = 0; type < 2; type++) {
            // Type 0 selects JPEG and type 1 selects PNG, matching the order of extensions and
            // magic.
            PathUtil.imageType = type;
            tap(tap(main.findViewById(R.id.resize)).findViewById(R.id.per50));
            // The name is read back from the label, so the file checked on disk is exactly the one
            // Save announced.
            String name = text(main, R.id.tvSave).substring("save Image ".length());
            assertEquals(base + "_100 × 50" + extensions[type], name);
            tap(main.findViewById(R.id.tvSave));

            byte[] saved = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                    "DCIM/ResizeIt/Resize/" + name).toPath());
            for (int i = 0; i < magic[type].length; i++) {
                assertEquals(magic[type][i], saved[i]);
            }
            // A successful save shows a toast with the name and starts Home.
            assertEquals(name + " Saved Successfully", ShadowToast.getTextOfLatestToast());
            assertEquals(HomeActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStays() {
        tap(tap(main.findViewById(R.id.resize)).findViewById(R.id.per50));
        String name = text(main, R.id.tvSave).substring("save Image ".length());
        // A directory at the target path makes writing the file fail, which forces the "Not Saved"
        // branch.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/ResizeIt/Resize/" + name).mkdirs());
        tap(main.findViewById(R.id.tvSave));
        assertEquals(name + " Not Saved", ShadowToast.getTextOfLatestToast());
        // After a failed save no activity is started, so the screen stays open.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Taps Crop, keeps left, top, right, bottom on the crop screen and hands its answer back. */
    private CropImage.ActivityResult crop(String... edges) {
        tap(main.findViewById(R.id.crop));
        // Crop must start the crop screen for a result, with the request code that MainActivity
        // matches when the answer returns.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, request.requestCode);
        assertEquals(MediaStore.AUTHORITY, request.intent.getData().getAuthority());
        // Robolectric does not run started activities, so the crop screen is built from the
        // recorded intent and its answer is passed back by hand.
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        View root = screen.getWindow().getDecorView();
        String[] names = {"left", "top", "right", "bottom"};
        // The edge fields are found by the tags that CropImageActivity sets on them.
        for (int i = 0; i < 4; i++) {
            ((EditText) root.findViewWithTag(names[i])).setText(edges[i]);
        }
        root.findViewWithTag("crop").performClick();
        Intent answer = shadowOf(screen).getResultIntent();
        shadowOf(main).receiveResult(request.intent, shadowOf(screen).getResultCode(), answer);
        // Decoding the same answer gives the caller the error or Uri to check.
        return CropImage.getActivityResult(answer);
    }

    @Test
    public void cropShowsTheRectangleAndSaveWritesItToCrop() {
        // Keeping (10, 20) to (70, 60) gives a 60 × 40 rectangle: 70 - 10 by 60 - 20.
        assertNull(crop("10", "20", "70", "60").getError());
        // A cropped image is named after the crop screen's cropped.png file, not after the
        // original.
        assertShown(60, 40, "save Image cropped_60 × 40.png");
        assertEquals("cropped.png", text(main, R.id.tvName));

        tap(main.findViewById(R.id.tvSave));
        // Crop results are saved under Crop rather than Resize.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/ResizeIt/Crop/cropped_60 × 40.png");
        assertEquals(40, BitmapFactory.decodeFile(saved.getPath()).getHeight());
    }

    @Test
    public void cropOutsideTheImageIsAnErrorThatKeepsTheImage() {
        // A right edge of 201 passes the 200-pixel width, so createBitmap throws
        // IllegalArgumentException, which comes back as the error.
        assertTrue(crop("0", "0", "201", "100").getError() instanceof IllegalArgumentException);
        // The error leaves both the name and the bitmap unchanged.
        assertEquals(base + ".png", text(main, R.id.tvName));
        assertEquals(200, shown().getWidth());
    }

    @Test
    public void bannerSitsInItsContainerUntilExit() {
        // Uses its own controller so the whole life cycle can be driven down to destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                pickFromGallery(launch(), photo)).setup();
        LinearLayout banner = controller.get().findViewById(R.id.banner_container);
        // The ad view is placed into banner_container during setup.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Driving pause, stop and destroy checks that tearing the screen down with the banner
        // present does not throw.
        controller.pause().stop().destroy();
    }

    /** Taps the toolbar's up arrow. */
    static void tapUp(Activity activity) {
        // SettingActivityTest shares this helper, so it accepts any activity that has
        // R.id.toolbar.
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked; the toolbar's navigation up button is one of
            // them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Up must finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upArrowCloses() {
        tapUp(main);
    }
}
