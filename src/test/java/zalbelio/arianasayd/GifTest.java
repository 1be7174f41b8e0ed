/*
 * Checks gif handling under Host. The splash decodes 2.gif into cached frames, and home's
 * background reuses those frames and shows each one for its own delay. STOP hides and freezes the
 * background, and a bad cache entry is recorded without keeping home from opening.
 */
package zalbelio.arianasayd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class GifTest {
    private static String gifPath() {
        return Common.File.Combine(Common.File.getDirInternal(), "2.gif");
    }

    /**
     * Reads the pixel at (5, 5) of the panel's background bitmap, which identifies the frame on
     * show.
     */
    private static int shownColor(gifviewer viewer) {
        return ((BitmapDrawable) viewer._panel.getObject().getBackground()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void splashDecodesEveryFrameWithItsDelay() throws Exception {
        main splash = (main) Host.launch();
        assertTrue(splash._gif._panel.getVisible());
        java.util.List<?> frames = (java.util.List<?>) main._gifcache.Get(gifPath());
        assertEquals(3, frames.size());
        int[] colors = {Color.rgb(200, 40, 40), Color.rgb(40, 170, 70), Color.rgb(50, 80, 210)};
        for (int i = 0; i < 3; i++) {
            gifviewer._bitmapanddelay frame = (gifviewer._bitmapanddelay) frames.get(i);
            // Frame i carries a delay of 100 times (i + 1): 100, 200 and 300 ms.
            assertEquals(100 * (i + 1), frame.Delay);
            assertEquals(16, frame.bmp.getObject().getWidth());
            assertEquals(colors[i], frame.bmp.getObject().getPixel(15, 15));
        }
    }

    @Test
    public void backgroundAnimatesWithEachFrameDelayUntilStopped() throws Exception {
        Host.launch();
        home home = Host.runUntil(home.class);
        gifviewer gif = home._backgif;
        gif._restartifvisible();
        int green = Color.rgb(40, 170, 70), blue = Color.rgb(50, 80, 210), red = Color.rgb(200, 40, 40);
        assertEquals(green, shownColor(gif));
        // each frame stays for its own delay: green 200 ms, blue 300 ms, red 100 ms (drawing a frame
        // would move Robolectric's clock on by a frame's time)
        ShadowChoreographer.setPaused(true);
        long start = SystemClock.uptimeMillis();
        ArrayList<Integer> shown = new ArrayList<>();
        ArrayList<Long> at = new ArrayList<>();
        // Steps 1 ms at a time, recording each color change and when it happens. The change times
        // 200, 500 and 600 are running sums: green lasts 200, then blue 300, then red 100.
        while (SystemClock.uptimeMillis() - start < 650) {
            long before = SystemClock.uptimeMillis();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
            if (shownColor(gif) != (shown.isEmpty() ? green : shown.get(shown.size() - 1))) {
                shown.add(shownColor(gif));
                // before + 1 - start is the end of the step in which the change was seen.
                at.add(before + 1 - start);
            }
        }
        assertEquals(Arrays.asList(blue, red, green), shown);
        assertEquals(Arrays.asList(200L, 500L, 600L), at);
        // After STOP the panel is GONE, and the shown frame stays the same through 1 s of time and
        // a restart call.
        gif.callSub("STOP", null, null);
        assertEquals(View.GONE, gif._panel.getObject().getVisibility());
        int stopped = shownColor(gif);
        Host.run(1000);
        assertEquals(stopped, shownColor(gif));
        gif._restartifvisible();
        assertEquals(stopped, shownColor(gif));
    }

    @Test
    public void homeTakesTheCachedFramesAndShowsThemOnEveryResume() throws Exception {
        Host.launch();
        home home = Host.runUntil(home.class);
        // The background uses the very list object cached by the splash, not a second decode.
        assertSame(main._gifcache.Get(gifPath()), home._backgif._frames.getObject());
        assertTrue(home._backgif._panel.getVisible());
        int shown = home._backgif._animationindex;
        // Opening and then finishing playpage pauses home and resumes it, and 20 ms after the
        // resume the frame index has moved on by exactly one.
        home._panel2.getObject().performClick();
        Host.runUntil(playpage.class).finish();
        Host.runUntil(home.class);
        Host.run(20);
        assertEquals(shown + 1, home._backgif._animationindex);
    }

    @Test
    public void aGifThatFailsToLoadIsRecordedAndHomeStillOpens() throws Exception {
        Host.launch();
        // An empty frame list under the gif's path makes reading the first frame fail. The
        // IndexOutOfBoundsException is recorded on processBA, while home still builds its three
        // rows and stays on top.
        main._gifcache.Put(gifPath(), new java.util.ArrayList<>());
        home home = Host.runUntil(home.class);
        assertTrue(home.processBA.getLastException() instanceof IndexOutOfBoundsException);
        assertEquals(3, home._scrollview1.getPanel().getObject().getChildCount());
        assertSame(home, Host.current());
    }
}
