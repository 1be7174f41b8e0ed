/*
 * Runs the app from launch to the home screen, then prints home's visible texts and saves a
 * rendered picture of it. Host does the launching and advances time, and the extra 500 ms after
 * home appears lets its posted work finish before anything is read.
 */
package zalbelio.arianasayd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would (its launcher activity, under Robolectric), waits for home, then
 * prints the texts that home shows and writes a picture of the screen to target/home.png.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host.launch();
        System.out.println("started: " + Host.current().getClass().getSimpleName());
        Activity home = Host.runUntil(home.class);
        Host.run(500);
        System.out.println("showing: " + home.getClass().getSimpleName());
        print(home.getWindow().getDecorView());
        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/home.png");
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped along with all its children, and
     * only non-empty TextView texts are printed, indented by two spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
