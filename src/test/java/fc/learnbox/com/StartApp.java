package fc.learnbox.com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start example: runs the app from main, prints the home screen's texts and writes its picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = AppHost.launch(main.class);
        host.runUntil("the home rows", () -> host.showing(films_act.class) && api._categories.getSize() > 0);
        host.run(1500);
        System.out.println(String.join("\n", host.texts()));
        snapshot(host, "target/home.png");
    }

    /** Draws the current screen into a PNG file. */
    static void snapshot(AppHost host, String file) throws Exception {
        View root = host.current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
