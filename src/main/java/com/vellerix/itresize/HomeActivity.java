/*
 * Starts image picking from the home screen and hands the chosen image on to MainActivity. Gallery
 * sends an ACTION_PICK for the media store's images. Camera sends ACTION_IMAGE_CAPTURE with a
 * FileProvider Uri to a new file in the app's Pictures folder, and remembers that file's path in
 * cameraPath. onActivityResult turns either answer into a file path and starts MainActivity with
 * the extras "typeValue" ("gallery" or "camera") and "string" (the path). A camera answer depends
 * on the Camera tap having set cameraPath first, because the capture result carries no path.
 */
package com.vellerix.itresize;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.vellerix.itresize.Utils.PathUtil;

import java.io.File;
import java.net.URISyntaxException;

/**
 * The app's start: Gallery and Camera open an image in MainActivity, Setting opens SettingActivity.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Request codes that onActivityResult tells apart; any code other than PICK_GALLERY is handled
     * as a camera result.
     */
    static final int PICK_GALLERY = 1, PICK_CAMERA = 2;
    /**
     * Set by the Camera tap and read back when the capture answers; it stays empty until the first
     * tap.
     */
    String cameraPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, PICK_GALLERY);
            }
        });

        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera writes the photo into this file.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "IMG_" + System.currentTimeMillis() + ".jpg");
                cameraPath = file.getAbsolutePath();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes into the file through this content Uri. getUriForFile
                // throws IllegalArgumentException unless the authority and folder match a
                // FileProvider configured for the app.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(HomeActivity.this, "com.vellerix.itresize.fileprovider", file));
                startActivityForResult(cameraIntent, PICK_CAMERA);
            }
        });

        findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SettingActivity.class));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture starts nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The defaults serve the camera case: its answer has no Uri, so the path saved at the tap
        // is used.
        String path = cameraPath;
        String typeValue = "camera";
        if (requestCode == PICK_GALLERY) {
            typeValue = "gallery";
            try {
                // getPath returns null when it finds no file path, and that null is passed on as
                // the "string" extra.
                path = PathUtil.getPath(getApplicationContext(), data.getData());
            } catch (URISyntaxException e) {
                e.printStackTrace();
                // When the Uri can't be resolved, MainActivity is not started.
                return;
            }
        }
        Intent i = new Intent(HomeActivity.this, MainActivity.class);
        i.putExtra("typeValue", typeValue);
        i.putExtra("string", path);
        startActivity(i);
    }
}
