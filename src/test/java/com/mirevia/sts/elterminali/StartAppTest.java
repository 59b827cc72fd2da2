package com.mirevia.sts.elterminali;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The app's start as the README gives it: starts the stand-in server, launches MainActivity, logs
 * in as a seed user through the login screen and writes a picture of the screen to
 * target/ekran.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends ServerTest {

    @Test
    public void startsLogsInAndWritesPictureOfScreen() throws Exception {
        login("ahmet", "1234");
        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode is what makes draw paint real pixels; the size comes from the
        // layout done during login.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it fails if target does not
        // exist.
        File picture = new File("target/ekran.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(picture.length() > 0);
    }
}
