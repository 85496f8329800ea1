package com.dorvevo.led1248.light;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledud.DataCoolledudManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The crop screen for a picture from the gallery, on a UD panel (type 24). */
@RunWith(RobolectricTestRunner.class)
// a turned bitmap keeps its pixels only with the real graphics
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void rotateLeftTurnsThePictureToCrop() throws Exception {
        app = PanelTestSupport.start(24);
        // a 40 x 20 picture, its left half white
        File png = new File(app.activity.getCacheDir(), "halves.png");
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLACK);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) picture.setPixel(x, y, Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity.start(app.activity, png.getPath(), 1, 1, 16, 16);
        PanelTestSupport.forResult(app.activity, crop -> {
            click(crop.findViewById(R.id.rotate_left));
            click(crop.findViewById(R.id.save_iv));
            waitFor(crop::isFinishing, "the crop is taken");
        });
        // turned a quarter left, the white half lies below: the crop's lower right is white
        int lowerRight = DataCoolledudManager.getInstance().getChooseImageListDrawItems().get(0).get(14 * 16 + 14).color;
        assertEquals(Color.WHITE, lowerRight);
    }
}
