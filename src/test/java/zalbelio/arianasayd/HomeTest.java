/*
 * Checks the splash-to-home handoff, home's book list, its layout bindings and click wiring under
 * Host, and that the menu activity places its views relative to the screen width.
 */
package zalbelio.arianasayd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void launchGoesFromSplashToHome() throws Exception {
        main splash = (main) Host.launch();
        assertFalse(splash.isFinishing());
        home home = Host.runUntil(home.class);
        // The splash is finishing once home is on top.
        assertTrue(splash.isFinishing());
        assertEquals("Music Box", home._label11.getObject().getText().toString());
    }

    @Test
    public void listShowsEveryBookRow() throws Exception {
        Host.launch();
        home home = Host.runUntil(home.class);
        ViewGroup rows = home._scrollview1.getPanel().getObject();
        assertEquals(3, rows.getChildCount());
        // Rows follow the table order, and each row's fifth child is tagged with its row index,
        // from 0 to 2.
        String[][] expected = {{"Morning Light", "track1.wav"}, {"River Song", "track2.wav"}, {"Evening Star", "track3.wav"}};
        for (int i = 0; i < 3; i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            assertEquals(expected[i][0], ((TextView) row.getChildAt(3)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.getChildAt(4)).getText().toString());
            assertEquals(i, row.getChildAt(4).getTag());
        }
        // the scroll panel holds every row, and the scroll view lies on the screen below label11
        ViewGroup lastRow = (ViewGroup) rows.getChildAt(2);
        assertTrue(rows.getHeight() >= lastRow.getTop() + lastRow.getChildAt(0).getHeight());
        android.view.View scroll = home._scrollview1.getObject(), screen = (android.view.View) scroll.getParent();
        // The scroll view's top sits at 40 percent of its parent's height, truncated to an int; a
        // 800 px parent puts it at 320.
        assertEquals((int) (0.4 * screen.getHeight()), scroll.getTop());
        assertTrue(scroll.getBottom() <= screen.getHeight());
        assertEquals(screen.getWidth(), scroll.getWidth());
    }

    @Test
    public void layoutBindsFieldsAndWiresOnlyExistingClickSubs() throws Exception {
        Host.launch();
        home home = Host.runUntil(home.class);
        ViewGroup lastRow = (ViewGroup) home._scrollview1.getPanel().getObject().getChildAt(2);
        // the fields hold the views of the last layout loaded
        assertSame(lastRow.getChildAt(3), home._label1.getObject());
        assertSame(home._backgif._getpanel().getObject(), home._backgif._panel.getObject());
        // Only views that have a click sub get a listener: label2 has one, while label1 and
        // label11 have none.
        assertTrue(home._label2.getObject().hasOnClickListeners());
        assertFalse(home._label1.getObject().hasOnClickListeners());
        assertEquals("", home._label1.getTag());
        // label11 has no click sub: a tap on it does nothing
        assertFalse(home._label11.getObject().performClick());
        // Lets time pass so that any posted reaction would run; home staying on top shows that the
        // tap opened nothing.
        Host.run(100);
        assertSame(home, Host.current());
    }

    @Test
    public void menuLoadsItsLayout() throws Exception {
        Host.launch();
        // menu is built directly rather than through Host, so it is not on Host's stack; run(50)
        // still lets its posted layout work finish.
        menu menu = Robolectric.buildActivity(menu.class).setup().get();
        Host.run(50);
        int width = menu.getWindow().getDecorView().getWidth();
        // imageview1 starts at 70 percent of the window width, truncated; a width of 480 puts it
        // at 336.
        assertEquals((int) (0.7 * width), menu._imageview1.getLeft());
        assertEquals(width, menu._label1.getWidth());
        assertEquals(menu._imageview4.getObject().getParent(), menu._label1.getObject().getParent());
    }
}
