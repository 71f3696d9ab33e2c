package sss.taxi.myapplication;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app under Robolectric against the stand-in server,
 * prints the screen it shows and writes target/screen.png. Left out of the test run (pom).
 * -Dpartner= (default Test; empty shows the company list) and -Dkey= (default a known driver's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost host = AppHost.start(System.getProperty("partner", "Test"), System.getProperty("key", "key10001"));
        host.run(Long.getLong("seconds", 8) * 1000, null);
        System.out.println("SCREEN " + host.current().getClass().getSimpleName());
        for (String t : host.texts()) System.out.println("  " + t.replace('\n', ' '));
        View root = host.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.getWindow().getDecorView().draw(canvas);
        try (FileOutputStream f = new FileOutputStream("target/screen.png")) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, f); }
        System.out.println("SCREENSHOT target/screen.png");
        host.stop();
        AppHost.server.stop();
    }
}
