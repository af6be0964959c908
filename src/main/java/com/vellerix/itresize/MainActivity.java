/*
 * Shows one image file, passed in by path through intent extras, and lets the user crop, resize,
 * save or share it. onCreate decodes the file into the field bitmap, shows its pixel size and file
 * size, and wires every button. Cropping goes out to the CropImage activity and returns through
 * onActivityResult, which sets saveResult to 1. Resizing goes through getResizedBitmap, which sets
 * saveResult to 2. Both store the result in bitmapValue and the target name in fileNameValue,
 * which the Save button then reads. Replace reloads the original file and sets saveResult back to
 * 0.
 */
package com.vellerix.itresize;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.vellerix.itresize.Utils.PathUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Single-screen editor whose steps share state through its fields rather than through return
 * values, so the order of taps decides what Save writes.
 */
public class MainActivity extends AppCompatActivity {
    // Declare Variables
    Bitmap bitmap, bitmapValue;
    /**
     * Preview view; each load, crop and resize sets the new bitmap here so the screen matches the
     * info text.
     */
    ImageView ivImage;
    /**
     * Source kind read from the extra "typeValue"; only "gallery" and "camera" are handled, in any
     * letter case.
     */
    String type = "";
    /**
     * filePath is the source file; imageName is its last path segment and the base of every saved
     * file name, so it must contain a dot.
     */
    String filePath = "", imageName = "", imageSize = "", imagePixel = "";
    TextView share, crop, resize, tvSize, tvName, tvSave, tvReplace, titleToolbar;
    Bundle bundle;
    /**
     * 0 means there is nothing to save, 1 means a crop result is pending, 2 means a resize result
     * is pending; the Save handler picks its folder from this value.
     */
    int saveResult = 0;
    ProgressDialog dialog;
    /**
     * Target name built by the crop or resize step, such as "photo_800 × 600.jpg"; Save writes
     * bitmapValue under this name.
     */
    String fileNameValue = "";
    EditText etwidth, etheight, etPercent;
    Intent GalIntent, CamIntent, CropIntent;
    View promptsView, promptsViewCustom, promptsViewCustomNormal;
    AlertDialog.Builder alertDialogBuilder, alertDialogBuilderCustom, alertDialogBuilderCustomNormal;
    LayoutInflater li, liCustom, liCustomNormal;
    /**
     * Entries of the resize dialog; they are looked up again each time that dialog is built.
     */
    TextView per25, per40, per50, per60, per70, per75, per120, per150, custom, customNormal;
    /**
     * Kept as fields so the inner OK and Cancel handlers can dismiss both the outer resize dialog
     * and the custom one.
     */
    AlertDialog alertDialog, alertDialogCustom, alertDialogCustomNormal;
    TextView tvCancel, tvOk, tvCancelN, tvOkN;
    /**
     * Held as a field so onDestroy can release it.
     */
    private AdView adView;

    /**
     * Builds the screen, loads the image named in the extras, and attaches every handler; no
     * handler runs before this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Creates a 50 dp banner, puts it in the layout and requests an ad right away; the
        // listener is attached at the end of this method.
        adView = new AdView(getApplicationContext(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // The toolbar holds the title and the share, crop and resize buttons, so those views are
        // looked up inside it rather than in the whole layout.
        Toolbar myToolbar = findViewById(R.id.toolbar);
        titleToolbar = myToolbar.findViewById(R.id.titleToolbar);
        share = myToolbar.findViewById(R.id.share);
        crop = myToolbar.findViewById(R.id.crop);
        resize = myToolbar.findViewById(R.id.resize);

        titleToolbar.setText("Image");
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow finishes this activity instead of going to a parent screen.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Locate the views in activity_main.xml
        ivImage = findViewById(R.id.ivImage);
        tvSize = findViewById(R.id.tvSize);
        tvName = findViewById(R.id.tvName);
        tvSave = findViewById(R.id.tvSave);
        tvReplace = findViewById(R.id.tvReplace);

        // getting image path from intent...
        bundle = getIntent().getExtras();
        // Spinner shown while the file is decoded; each handled branch below dismisses it.
        dialog = new ProgressDialog(MainActivity.this);
        // Set progressdialog message
        dialog.setMessage("Doing something, please wait.");
        dialog.show();

        // The extras must hold "typeValue" and "string". When the type is neither value, bitmap
        // stays null and the width call below fails.
        type = bundle.getString("typeValue");
        if (type.equalsIgnoreCase("gallery")) {

            // Decodes the whole file at full resolution; no sample size is set.
            filePath = bundle.getString(
                    "string");
            bitmap = BitmapFactory.decodeFile(filePath);
            ivImage.setImageBitmap(bitmap);
            dialog.dismiss();
        } else if (type.equalsIgnoreCase("camera")) {
            Log.d("MainActivity", bundle.getString(
                    "string"));
            filePath = bundle.getString(
                    "string");
            // Default options, so this decode matches the gallery one; the branch differs only in
            // the log line.
            BitmapFactory.Options bitmapOptions =
                    new BitmapFactory.Options();

            bitmap = BitmapFactory.decodeFile(filePath, bitmapOptions);
            dialog.dismiss();
            ivImage.setImageBitmap(bitmap);
        }

        // Fresh start: nothing to save, so only the name row is shown, and Save and Replace stay
        // hidden until a crop or resize.
        saveResult = 0;
        tvName.setVisibility(View.VISIBLE);
        tvReplace.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);

        // getting width and height
        Log.d("MainActivity", Float.toString(bitmap.getWidth()));
        // Label example: a 4000×3000 image gives "4000 × 3000".
        int iWidth = bitmap.getWidth();
        int iHight = bitmap.getHeight();
        imagePixel = Integer.toString(iWidth) + " × " + Integer.toString(iHight);

        File file = new File(filePath);
        // The division is on long values before the result becomes a float, so it drops the
        // fraction. 2500 bytes gives 2, shown as "2.0 KB". 3145728 bytes gives 3072 KB, which then
        // becomes "3.0 MB".
        float length = file.length() / 1024; // Size in KB

        if (length < 1024) {
            Log.d("MainActivity", Float.toString(length));
            imageSize = Float.toString(length) + " KB";
        } else {
            length = length / 1024; // Size in MB
            imageSize = String.format("%.01f", (length)) + " MB";
        }


        // Text after the last slash, such as "photo.jpg" from "/sdcard/DCIM/photo.jpg"; with no
        // slash, the whole path is kept.
        imageName = filePath.substring(filePath.lastIndexOf("/") + 1);
        // setting image details for the above data...
        tvSize.setText(imagePixel + " (" + imageSize + ")");
        tvName.setText(imageName);

        // Save writes bitmapValue, never bitmap, so a crop or resize must have run since the last
        // reset for anything to be written.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bitmap is written as PNG (imageType 1) or JPEG (imageType 0) at quality
                // 100, which PNG ignores since it is lossless. It goes to the Crop or Resize
                // folder under the name the crop or resize step built. With saveResult 0, nothing
                // is written and HomeActivity is not started; if the file cannot be opened or
                // written, a toast says so and HomeActivity is not started either.
                if (PathUtil.imageType == 1) {

                    if (saveResult == 1) {
                        // Crop results go under DCIM/ResizeIt/Crop on external storage; the folder
                        // is created on first use, before the stream is opened.
                        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/ResizeIt/Crop");

                        if (!mediaStorageDir.exists()) {
                            mediaStorageDir.mkdirs();
                        }

                        FileOutputStream fos = null;
                        // The name comes from fileNameValue and contains spaces and a "×" sign,
                        // for example "photo_800 × 600.png"; a file with that name is overwritten.
                        File mypath = new File(mediaStorageDir.getPath() + File.separator + fileNameValue);

                        try {
                            // A failure to open the file lands in the catch below, which shows a
                            // "Not Saved" toast and returns before HomeActivity is started.
                            fos = new FileOutputStream(mypath);

                            // Use the compress method on the BitMap object to write image to the OutputStream
                            if (!bitmapValue.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                                throw new IOException("Could not write " + mypath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), fileNameValue + " Not Saved", 2000).show();
                            return;
                        } finally {
                            // The stream is closed on every path, including the early return in
                            // the catch; a failure to close is only printed.
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        Toast.makeText(getApplicationContext(), fileNameValue + " Saved Successfully", 2000).show();

                        // HomeActivity is started on top of this activity; this one is not
                        // finished, so Back returns here.
                        Intent i = new Intent(MainActivity.this, HomeActivity.class);
                        startActivity(i);
                    } else if (saveResult == 2) {
                        // Resize results go to the sibling Resize folder; apart from the folder,
                        // this branch matches the crop branch.
                        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/ResizeIt/Resize");

                        if (!mediaStorageDir.exists()) {
                            mediaStorageDir.mkdirs();
                        }

                        FileOutputStream fos = null;
                        File mypath = new File(mediaStorageDir.getPath() + File.separator + fileNameValue);

                        try {
                            fos = new FileOutputStream(mypath);

                            // Use the compress method on the BitMap object to write image to the OutputStream
                            if (!bitmapValue.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                                throw new IOException("Could not write " + mypath);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), fileNameValue + " Not Saved", 2000).show();
                            return;
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        Toast.makeText(getApplicationContext(), fileNameValue + " Saved Successfully", 2000).show();

                        Intent i = new Intent(MainActivity.this, HomeActivity.class);
                        startActivity(i);

                    }

                } else {

                    // JPEG branch used for any imageType other than 1; it writes to the same two
                    // folders, chosen by saveResult in the same way.
                    if (saveResult == 1) {
                        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/ResizeIt/Crop");

                        if (!mediaStorageDir.exists()) {
                            mediaStorageDir.mkdirs();
                        }

                        FileOutputStream fos = null;
                        File mypath = new File(mediaStorageDir.getPath() + File.separator + fileNameValue);

                        try {
                            fos = new FileOutputStream(mypath);

                            // Use the compress method on the BitMap object to write image to the OutputStream
                            if (!bitmapValue.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                throw new IOException("Could not write " + mypath);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), fileNameValue + " Not Saved", 2000).show();
                            return;
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        Toast.makeText(getApplicationContext(), fileNameValue + " Saved Successfully", 2000).show();

                        Intent i = new Intent(MainActivity.this, HomeActivity.class);
                        startActivity(i);
                    } else if (saveResult == 2) {
                        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/ResizeIt/Resize");

                        if (!mediaStorageDir.exists()) {
                            mediaStorageDir.mkdirs();
                        }

                        FileOutputStream fos = null;
                        File mypath = new File(mediaStorageDir.getPath() + File.separator + fileNameValue);

                        try {
                            fos = new FileOutputStream(mypath);

                            // Use the compress method on the BitMap object to write image to the OutputStream
                            if (!bitmapValue.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                throw new IOException("Could not write " + mypath);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), fileNameValue + " Not Saved", 2000).show();
                            return;
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        Toast.makeText(getApplicationContext(), fileNameValue + " Saved Successfully", 2000).show();

                        Intent i = new Intent(MainActivity.this, HomeActivity.class);
                        startActivity(i);

                    }

                }


            }
        });

        // Throws away any crop or resize: reloads the original file from the same extras and
        // returns the screen to its first state.
        tvReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveResult = 0;
                tvName.setVisibility(View.VISIBLE);
                tvReplace.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                // bitmap is replaced too, so a later crop or resize starts again from the original
                // rather than from the last result.
                type = bundle.getString(
                        "typeValue");
                if (type.equalsIgnoreCase("gallery")) {
                    filePath = bundle.getString(
                            "string");
                    bitmap = BitmapFactory.decodeFile(filePath);

                    ivImage.setImageBitmap(bitmap);


                } else if (type.equalsIgnoreCase("camera")) {
                    filePath = bundle.getString(
                            "string");

                    BitmapFactory.Options bitmapOptions =
                            new BitmapFactory.Options();

                    bitmap = BitmapFactory.decodeFile(filePath, bitmapOptions);

                    ivImage.setImageBitmap(bitmap);


                }
                // getting width and height
                int iWidth = bitmap.getWidth();
                int iHight = bitmap.getHeight();
                imagePixel = Integer.toString(iWidth) + " × " + Integer.toString(iHight);

                // Size is read from the source file again, using the same whole-KB steps as in
                // onCreate.
                File file = new File(filePath);
                float length = file.length() / 1024; // Size in KB

                if (length < 1024) {
                    Log.d("MainActivity", Float.toString(length));
                    imageSize = Float.toString(length) + " KB";
                } else {
                    length = length / 1024; // Size in MB

                    imageSize = String.format("%.01f", (length)) + " MB";
                }


                imageName = filePath.substring(filePath.lastIndexOf("/") + 1);
                // setting image details for the above data...
                tvSize.setText(imagePixel + " (" + imageSize + ")");
                tvName.setText(imageName);


            }
        });

        // Sends the current bitmap to the crop screen; the result arrives later in
        // onActivityResult.
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getImageUri first stores a copy of the bitmap in the device gallery, and the
                // crop screen reads from that copy.
                CropImage.activity(getImageUri(getApplicationContext(), bitmap))
                        .start(MainActivity.this);
                // Save and Replace are shown as soon as the crop screen is launched. If the crop
                // is cancelled, Save acts on whatever saveResult held before.
                tvName.setVisibility(View.VISIBLE);
                tvReplace.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);

            }
        });

        // Builds the resize dialog from the current bitmap. After a crop that is the cropped
        // image; after a resize it is still the image from before that resize.
        resize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int iWidth = bitmap.getWidth();
                int iHight = bitmap.getHeight();

                // Integer math that rounds down: a width of 1001 gives 1001*25/100 = 250.
                final int width25 = (iWidth * 25) / 100;
                int width40 = (iWidth * 40) / 100;
                int width50 = (iWidth * 50) / 100;
                int width75 = (iWidth * 75) / 100;
                int hight25 = (iHight * 25) / 100;
                int hight40 = (iHight * 40) / 100;
                int hight50 = (iHight * 50) / 100;
                int hight75 = (iHight * 75) / 100;

                int width60 = (iWidth * 60) / 100;
                int width70 = (iWidth * 70) / 100;
                int width120 = (iWidth * 120) / 100;
                int width150 = (iWidth * 150) / 100;
                int hight60 = (iHight * 60) / 100;
                int hight70 = (iHight * 70) / 100;
                int hight120 = (iHight * 120) / 100;
                int hight150 = (iHight * 150) / 100;

                // The layout is inflated again on every tap, so each dialog gets fresh views and
                // fresh listeners.
                li = LayoutInflater.from(MainActivity.this);
                promptsView = li.inflate(R.layout.content_dialog, null);

                alertDialogBuilder = new AlertDialog.Builder(
                        MainActivity.this);

                // set the dialog layout to alertdialog builder

                alertDialogBuilder.setView(promptsView);

                per25 = promptsView
                        .findViewById(R.id.per25);

                per40 = promptsView
                        .findViewById(R.id.per40);
                per50 = promptsView
                        .findViewById(R.id.per50);

                per75 = promptsView
                        .findViewById(R.id.per75);

                custom = promptsView
                        .findViewById(R.id.custom);

                customNormal = promptsView
                        .findViewById(R.id.customNormal);

                per60 = promptsView
                        .findViewById(R.id.per60);

                per70 = promptsView
                        .findViewById(R.id.per70);

                per120 = promptsView
                        .findViewById(R.id.per120);

                per150 = promptsView
                        .findViewById(R.id.per150);

                // Labels read like "250 × 187 (25%)" for a 1001×750 image.
                per25.setText(width25 + " × " + hight25 + " (25%)");
                per40.setText(width40 + " × " + hight40 + " (40%)");
                per50.setText(width50 + " × " + hight50 + " (50%)");
                per75.setText(width75 + " × " + hight75 + " (75%)");

                // These four labels show only the dimensions, without a percent tag.
                per60.setText(width60 + " × " + hight60);
                per70.setText(width70 + " × " + hight70);
                per120.setText(width120 + " × " + hight120);
                per150.setText(width150 + " × " + hight150);

                // Opens a second dialog for an exact width and height in pixels; it is built again
                // on each tap.
                customNormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        liCustomNormal = LayoutInflater.from(MainActivity.this);
                        promptsViewCustomNormal = liCustomNormal.inflate(R.layout.content_dialog_custom_normal, null);

                        alertDialogBuilderCustomNormal = new AlertDialog.Builder(
                                MainActivity.this);

                        // set the dialog layout to alertdialog builder

                        alertDialogBuilderCustomNormal.setView(promptsViewCustomNormal);

                        etheight = promptsViewCustomNormal
                                .findViewById(R.id.etheight);
                        etwidth = promptsViewCustomNormal
                                .findViewById(R.id.etwidth);
                        tvCancelN = promptsViewCustomNormal
                                .findViewById(R.id.tvCancelN);
                        tvOkN = promptsViewCustomNormal
                                .findViewById(R.id.tvOkN);

                        // Cancel closes only this inner dialog; the resize dialog under it stays
                        // open.
                        tvCancelN.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialogCustomNormal.dismiss();
                            }
                        });

                        // OK closes both dialogs before it checks the input, so a refused value
                        // means opening the resize dialog again.
                        tvOkN.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialogCustomNormal.dismiss();
                                alertDialog.dismiss();
                                // Both fields must hold numbers above 0; an empty or
                                // non-numeric field counts as 0 and is refused with a toast. The
                                // numbers are used directly as target pixel width and height, with
                                // 0 passed as the percentage.
                                int customWidth, customHeight;
                                try {
                                    customWidth = Integer.parseInt(etwidth.getText().toString());
                                    customHeight = Integer.parseInt(etheight.getText().toString());
                                } catch (NumberFormatException e) {
                                    customWidth = 0;
                                    customHeight = 0;
                                }
                                if (customWidth < 1 || customHeight < 1) {
                                    Toast.makeText(getApplicationContext(), "Enter Width and Height above 0", 2000).show();
                                    return;
                                }

                                // Width and height are applied on their own, so the aspect ratio
                                // can change, for example from 1000×500 to 300×300.
                                getResizedBitmap(bitmap, customWidth, customHeight, 0);
                            }
                        });

                        // make the dialog cancelable
                        alertDialogBuilderCustomNormal
                                .setCancelable(true);

                        // create alert dialog
                        alertDialogCustomNormal = alertDialogBuilderCustomNormal.create();

                        // show it
                        alertDialogCustomNormal.show();
                    }
                });


                // Opens a dialog for a single percentage, applied to both sides.
                custom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        liCustom = LayoutInflater.from(MainActivity.this);
                        promptsViewCustom = liCustom.inflate(R.layout.content_dialogcustom, null);

                        alertDialogBuilderCustom = new AlertDialog.Builder(
                                MainActivity.this);

                        // set the dialog layout to alertdialog builder

                        alertDialogBuilderCustom.setView(promptsViewCustom);

                        etPercent = promptsViewCustom
                                .findViewById(R.id.etPercent);
                        tvCancel = promptsViewCustom
                                .findViewById(R.id.tvCancel);
                        tvOk = promptsViewCustom
                                .findViewById(R.id.tvOk);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialogCustom.dismiss();
                            }
                        });

                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialogCustom.dismiss();
                                alertDialog.dismiss();
                                // Only values from 1 to 99 are applied: 0, an empty or non-numeric
                                // field, and 100 or more are refused with a toast. Enlarging by
                                // percentage is therefore only possible through the 120% and 150%
                                // presets. Both dialogs are already closed at this point either way.
                                int percentValue;
                                try {
                                    percentValue = Integer.parseInt(etPercent.getText().toString());
                                } catch (NumberFormatException e) {
                                    percentValue = 0;
                                }
                                if (percentValue < 1) {
                                    Toast.makeText(getApplicationContext(), "Enter Percentage Value above 0", 2000).show();
                                    return;
                                }
                                if (percentValue < 100) {
                                    // iWidth and iHight are the sizes captured when the resize
                                    // dialog opened. For example, 33% of 1200×900 gives 396×297.
                                    int widthCustom = (iWidth * percentValue) / 100;
                                    int hightCustom = (iHight * percentValue) / 100;
                                    getResizedBitmap(bitmap, widthCustom, hightCustom, percentValue);
                                } else {
                                    Toast.makeText(getApplicationContext(), "Pecentage Value Not above 99%", 2000).show();
                                }


                            }
                        });

                        // make the dialog cancelable
                        alertDialogBuilderCustom
                                .setCancelable(true);

                        // create alert dialog
                        alertDialogCustom = alertDialogBuilderCustom.create();

                        // show it
                        alertDialogCustom.show();
                    }
                });

                // Each preset applies sizes computed when the dialog was built, then closes the
                // dialog.
                per25.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getResizedBitmap(bitmap, width25, hight25, 25);
                        alertDialog.dismiss();
                    }
                });
                per40.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getResizedBitmap(bitmap, width40, hight40, 40);
                        alertDialog.dismiss();
                    }
                });
                per50.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getResizedBitmap(bitmap, width50, hight50, 50);
                        alertDialog.dismiss();
                    }
                });
                per75.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getResizedBitmap(bitmap, width75, hight75, 75);
                        alertDialog.dismiss();
                    }
                });

                per60.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getResizedBitmap(bitmap, width60, hight60, 60);
                        alertDialog.dismiss();
                    }
                });
                per70.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getResizedBitmap(bitmap, width70, hight70, 70);
                        alertDialog.dismiss();
                    }
                });
                per120.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getResizedBitmap(bitmap, width120, hight120, 120);
                        alertDialog.dismiss();
                    }
                });
                per150.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getResizedBitmap(bitmap, width150, hight150, 150);
                        alertDialog.dismiss();
                    }
                });

                // make the dialog cancelable
                alertDialogBuilder
                        .setCancelable(true);

                // create alert dialog
                alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();

            }

        });

        // Writes the current bitmap to the app's external cache and offers it through the system
        // share chooser.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // A fixed name, so each share overwrites the previous file.
                    File file = new File(MainActivity.this.getExternalCacheDir(), "logicchip.png");
                    FileOutputStream fOut = new FileOutputStream(file);
                    // This shares bitmap, not bitmapValue. After a crop they are the same image;
                    // after a resize, this is the image from before the resize.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    // Readable by every app, so the app that receives the file Uri can open it.
                    file.setReadable(true, false);
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    intent.setType("image/png");
                    startActivity(Intent.createChooser(intent, "Share image via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // All four callbacks are empty, so ad errors, loads, clicks and impressions have no effect
        // on this screen.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        });
    }

    /**
     * Returns a content Uri for a copy of the image inserted into the device's shared media store
     * under the title "Title"; each call adds one more entry there.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        // The PNG or JPEG choice follows imageType. The media store copy below is written from
        // inImage itself, not from these bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (PathUtil.imageType == 1) {
            inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        } else {
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        }
        // insertImage returns the new entry's Uri as a string, and that string is parsed into the
        // Uri handed to the crop screen.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    // Handles the result of the crop activity.

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to the crop screen's request code; results of other requests fall through
        // untouched.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // Set before the decode, so if loading fails below, saveResult is still 1 while
                // bitmapValue holds its earlier value.
                saveResult = 1;
                try {
                    // The cropped image becomes the new working bitmap, so a later resize or share
                    // uses the cropped pixels.
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                    int iWidth = bitmap.getWidth();
                    int iHight = bitmap.getHeight();
                    imagePixel = Integer.toString(iWidth) + " × " + Integer.toString(iHight);

                    // PathUtil resolves the result Uri to a file path so its length can be read; a
                    // URISyntaxException from that lookup is caught below.
                    File file = new File(PathUtil.getPath(getApplicationContext(), resultUri));
                    float length = file.length() / 1024; // Size in KB

                    if (length < 1024) {
                        Log.d("MainActivity", Float.toString(length));
                        imageSize = Float.toString(length) + " KB";
                    } else {
                        length = length / 1024; // Size in MB
                        imageSize = String.format("%.01f", (length)) + " MB";
                    }

                    // The path is resolved again, once for the substring and once for the
                    // lastIndexOf, to take the part after the last slash.
                    imageName = PathUtil.getPath(getApplicationContext(), resultUri).substring(PathUtil.getPath(getApplicationContext(), resultUri).lastIndexOf("/") + 1);
                    tvSize.setText(imagePixel + " (" + imageSize + ")");
                    tvName.setText(imageName);
                    Log.d("separated", imageName);
                    // The name is the base name plus the new dimensions. "img.jpg" cropped to
                    // 640×480 gives "img_640 × 480.jpg", or "img_640 × 480.png" when imageType is
                    // 1.
                    if (PathUtil.imageType == 1) {
                        tvSave.setText("save Image " + imageName.substring(0, imageName.lastIndexOf(".")) + "_" + imagePixel + ".png");
                        fileNameValue = imageName.substring(0, imageName.lastIndexOf(".")) + "_" + imagePixel + ".png";
                    } else {
                        tvSave.setText("save Image " + imageName.substring(0, imageName.lastIndexOf(".")) + "_" + imagePixel + ".jpg");
                        fileNameValue = imageName.substring(0, imageName.lastIndexOf(".")) + "_" + imagePixel + ".jpg";
                    }

                    // Puts the crop result where Save reads from.
                    bitmapValue = bitmap;
                    ivImage.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();

            }
        }
    }

    /**
     * Scales image to newWidth×newHeight, stores the result in bitmapValue and shows it. It sets
     * saveResult to 2 and the Save name, but leaves the field bitmap unchanged.
     */
    public void getResizedBitmap(Bitmap image, int newWidth, int newHeight, int percentage) {
        // Marks a resize as pending. The name row is hidden while the Save button shows the target
        // name.
        saveResult = 2;
        tvName.setVisibility(View.GONE);
        tvReplace.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
        if (PathUtil.imageType == 1) {
            // Name example: "photo.jpg" resized to 500×375 gives "photo_500 × 375.jpg", or ".png"
            // when imageType is 1.
            tvSave.setText("save Image " + imageName.substring(0, imageName.lastIndexOf(".")) + "_" + Integer.toString(newWidth) + " × " + Integer.toString(newHeight) + ".png");
            fileNameValue = imageName.substring(0, imageName.lastIndexOf(".")) + "_" + Integer.toString(newWidth) + " × " + Integer.toString(newHeight) + ".png";

        } else {
            tvSave.setText("save Image " + imageName.substring(0, imageName.lastIndexOf(".")) + "_" + Integer.toString(newWidth) + " × " + Integer.toString(newHeight) + ".jpg");
            fileNameValue = imageName.substring(0, imageName.lastIndexOf(".")) + "_" + Integer.toString(newWidth) + " × " + Integer.toString(newHeight) + ".jpg";

        }
        int width = image.getWidth();
        int height = image.getHeight();
        // Each side gets its own factor: 1000×800 to 500×200 gives 0.5 wide and 0.25 high.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;


        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // Scales the whole source area with the matrix; false turns off filtering, so pixels are
        // picked rather than blended.
        Bitmap resizedBitmap = Bitmap.createBitmap(
                image, 0, 0, width, height, matrix, false);


        int iWidthA = resizedBitmap.getWidth();
        int iHightA = resizedBitmap.getHeight();
        imagePixel = Integer.toString(iWidthA) + " × " + Integer.toString(iHightA);

        // getByteCount is the size of the pixels in memory, not a file size. At 4 bytes per pixel,
        // 400×300 gives 480000 bytes, which is 468 whole KB, shown as "468.0 KB".
        float length = resizedBitmap.getByteCount() / 1024; // Size in KB
        Log.d("MainActivity", Float.toString(length));
        if (length < 1024) {

            imageSize = Float.toString(length) + " KB";
        } else {
            length = length / 1024; // Size in MB
            imageSize = String.format("%.01f", (length)) + " MB";
        }

        tvSize.setText(imagePixel + " (" + imageSize + ")");
        tvName.setText(imageName);

        // Makes the resized image the one Save writes; the field bitmap still holds the pre-resize
        // source.
        bitmapValue = resizedBitmap;
        ivImage.setImageBitmap(resizedBitmap);


    }

    /**
     * Destroys the banner along with the activity so it releases its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
