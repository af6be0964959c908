// Working replacement for the image-cropping library that no reachable registry serves: the crop
// screen. It shows the image with plain fields for the rectangle to keep, starting at the whole image.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the image behind the intent's Uri to the rectangle left, top, right, bottom (fields tagged
 * with those names), writes it to cropped.png in the cache and answers RESULT_OK with its file: Uri.
 * An image it can't read, or a rectangle outside the image, answers the error code with the error.
 */
public class CropImageActivity extends Activity {
    private static final String[] EDGES = {"left", "top", "right", "bottom"};
    private final EditText[] fields = new EditText[4];
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            source = BitmapFactory.decodeStream(in);
            if (source == null) {
                throw new IOException("Cannot read the image " + getIntent().getData());
            }
        } catch (Exception e) {
            finishWithError(e);
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int[] whole = {0, 0, source.getWidth(), source.getHeight()};
        for (int i = 0; i < 4; i++) {
            fields[i] = new EditText(this);
            fields[i].setHint(EDGES[i]);
            fields[i].setTag(EDGES[i]);
            fields[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            fields[i].setText(String.valueOf(whole[i]));
            layout.addView(fields[i]);
        }
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setTag("crop");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        layout.addView(crop);
        ImageView image = new ImageView(this);
        image.setImageBitmap(source);
        layout.addView(image);
        setContentView(layout);
    }

    private void crop() {
        try {
            int[] edge = new int[4];
            for (int i = 0; i < 4; i++) {
                edge[i] = Integer.parseInt(fields[i].getText().toString());
            }
            // Out-of-range edges make createBitmap throw and non-numbers make parseInt throw;
            // either answers code 204 with the exception. The library's crop window, by contrast,
            // cannot leave the image.
            Bitmap cropped = Bitmap.createBitmap(source, edge[0], edge[1], edge[2] - edge[0], edge[3] - edge[1]);
            File file = new File(getCacheDir(), "cropped.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Always PNG at quality 100 in this stub, while the library saves JPEG by default.
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Exception e) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.ERROR, e));
        finish();
    }
}
