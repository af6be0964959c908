/*
 * Shows a settings screen with the output folder and a PNG/JPEG choice, both kept in the static
 * PathUtil.imageType (1 for PNG, 0 for JPEG). onCreate sets the radio buttons from that value, and
 * onRadioButtonClicked writes the user's pick back to it.
 */
package com.vellerix.itresize;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.vellerix.itresize.Utils.PathUtil;

import java.io.File;

public class SettingActivity extends AppCompatActivity {
    TextView tvPath,titleToolbar;
    RadioButton radioPNG,radioJPEG;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        tvPath= findViewById(R.id.tvPath);
        Toolbar toolbar = findViewById(R.id.toolbar);

        titleToolbar= toolbar.findViewById(R.id.titleToolbar);
        titleToolbar.setText("Setting");


        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        radioPNG= findViewById(R.id.radioPNG);
        radioJPEG= findViewById(R.id.radioJPEG);

        // Only exactly 0 selects JPEG, so any other stored value shows PNG as chosen.
        if(PathUtil.imageType==0){
            radioPNG.setChecked(false);
            radioJPEG.setChecked(true);
        }else{
            radioPNG.setChecked(true);
            radioJPEG.setChecked(false);
        }


        // The folder shown is the external storage root plus /DCIM/ResizeIt; here it is only
        // displayed and never created.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/DCIM/ResizeIt");
        tvPath.setText(mediaStorageDir.getAbsolutePath());



    }

    public void onRadioButtonClicked(View view) {
        // The view must be a RadioButton, or this cast throws ClassCastException.
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radioPNG:
                if (checked)
                   PathUtil.imageType=1;
                // Both buttons are set on every click, so exactly one stays checked even if the
                // clicked one reports unchecked.
                radioPNG.setChecked(true);
                radioJPEG.setChecked(false);
                break;
            case R.id.radioJPEG:
                if (checked)
                    PathUtil.imageType=0;
                radioPNG.setChecked(false);
                radioJPEG.setChecked(true);
                    break;
        }
    }
}
