/*
 * Checks SettingActivity. It shows the save folder, DCIM/ResizeIt in external storage, and its PNG
 * and JPEG radio buttons set PathUtil.imageType to 1 and 0 while staying mutually exclusive. Its
 * up arrow finishes it. imageType is reset to 1 first because it is static and keeps its value
 * between tests.
 */
package com.vellerix.itresize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.RadioButton;

import com.vellerix.itresize.Utils.PathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void showsTheFolderAndSwitchesTheFormat() {
        PathUtil.imageType = 1;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(Environment.getExternalStorageDirectory() + "/DCIM/ResizeIt",
                HomeActivityTest.text(setting, R.id.tvPath));
        RadioButton png = setting.findViewById(R.id.radioPNG);
        RadioButton jpeg = setting.findViewById(R.id.radioJPEG);
        // With imageType at 1, PNG is shown as selected when the screen opens.
        assertTrue(png.isChecked());

        jpeg.performClick();
        assertEquals(0, PathUtil.imageType);
        // Checking one button unchecks the other, so the two act as a single group.
        assertTrue(!png.isChecked() && jpeg.isChecked());
        png.performClick();
        assertEquals(1, PathUtil.imageType);
        assertTrue(png.isChecked() && !jpeg.isChecked());
    }

    @Test
    public void upArrowCloses() {
        MainActivityTest.tapUp(Robolectric.buildActivity(SettingActivity.class).setup().get());
    }
}
