/*
 * Robolectric tests that launch the app through Host, tap views on the home list and the play
 * page, and advance the main looper with Host.run or Host.runUntil. Each test checks state that
 * the modules keep in public or static fields, such as home._selectedindex, home._adcyclestep,
 * playpage._audiofile, music._position and music._isplaying. Each test starts with Host.launch and
 * waits for home, and often playpage, before it touches any of their views.
 */
package zalbelio.arianasayd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Walks from the scroll view's inner panel to one row by child index, then to one child of
     * that row, so every row must itself be a ViewGroup or the cast fails.
     */
    private static View rowView(home home, int row, int child) {
        return ((ViewGroup) home._scrollview1.getPanel().getObject().getChildAt(row)).getChildAt(child);
    }

    @Test
    public void rowTapOpensPlayPageForThatRow() throws Exception {
        Host.launch();
        home home = Host.runUntil(home.class);
        // Child 4 of row 1 is the tap target; the toast is expected to read "1", the tapped row's
        // index.
        rowView(home, 1, 4).performClick();
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        // The label text and the static _audiofile show that row 1's data reached the play page,
        // and a non-null music.mostCurrent shows the music service was created.
        playpage page = Host.runUntil(playpage.class);
        assertEquals("River Song", page._label1.getObject().getText().toString());
        assertEquals("track2.wav", playpage._audiofile);
        assertNotNull(music.mostCurrent);
    }

    @Test
    public void panelTapsChooseTheirRowAndRotateTheInterstitialUnits() throws Exception {
        Host.launch();
        home home = Host.runUntil(home.class);
        int[] steps = new int[6];
        for (int i = 0; i < 6; i++) {
            // i runs from 0 to 5, so the rows go 2, 1, 0, 2, 1, 0 and the children alternate 0, 1;
            // for example i = 4 taps child 0 of row 1, and home._selectedindex must then be 1.
            rowView(home, 2 - i % 3, i % 2).performClick();
            assertEquals(2 - i % 3, home._selectedindex);
            steps[i] = home._adcyclestep;
            // Idling runs the work each tap posts, and clearing the started activities stops each
            // tap's launch from piling up in the queue of started activities.
            shadowOf(getMainLooper()).idle();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        // step 6 wraps back to 1 before it advances
        assertEquals("[2, 3, 4, 5, 6, 2]", java.util.Arrays.toString(steps));
    }

    @Test
    public void playAndPauseDriveTheMusicServiceAndTheSeekBar() throws Exception {
        Host.launch();
        home home = Host.runUntil(home.class);
        rowView(home, 1, 4).performClick();
        playpage page = Host.runUntil(playpage.class);
        // Running 200 ms before Play is pressed shows that the position stays at 0 until playback
        // is asked for.
        Host.run(200);
        assertEquals(0, music._position);
        page._play.getObject().performClick();
        Host.run(1000);
        assertTrue(music._isplaying);
        // Only a lower bound is checked after 1000 ms of run time, so the position need not match
        // the run time exactly.
        assertTrue(music._position >= 800);
        assertEquals(Host.mediaLength, page._seekbar1.getObject().getMax());
        page._pause.getObject().performClick();
        Host.run(200);
        // The 200 ms after Pause lets the last update land; the position read then must hold
        // through 500 more ms, and the seek bar must show that same value.
        long paused = music._position;
        Host.run(500);
        assertEquals(paused, music._position);
        assertEquals(paused, page._seekbar1.getObject().getProgress());
        // _stop is called on the service module directly, without the UI, and must clear
        // _isplaying.
        music._stop();
        assertFalse(music._isplaying);
    }

    @Test
    public void broadcastStartsTheMusicService() throws Exception {
        Host.launch();
        home home = Host.runUntil(home.class);
        rowView(home, 0, 4).performClick();
        Host.runUntil(playpage.class);
        // Clearing the log first ties the "Service (music) Start" line checked at the end to this
        // broadcast and not to the earlier taps.
        ShadowLog.clear();
        Intent broadcast = new Intent(RuntimeEnvironment.getApplication(), music.music_BR.class);
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        shadowOf(getMainLooper()).idle();
        // The receiver is expected to start the music service and to pass the broadcast along in
        // the "b4a_internal_intent" extra, whose component must still be the receiver.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(music.class.getName(), started.getComponent().getClassName());
        assertEquals(music.music_BR.class.getName(), ((Intent) started.getParcelableExtra("b4a_internal_intent")).getComponent().getClassName());
        // A short run gives the started service the looper time to run its start code, which
        // writes the log line checked below.
        Host.run(10);
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(log -> log.msg.equals("** Service (music) Start **")));
    }

    @Test
    public void backKeyOnHomeEndsTheApp() throws Exception {
        Host.launch();
        home home = Host.runUntil(home.class);
        // The key event goes straight to onKeyDown, with no view dispatch in between.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.run(20);
        // After the back key, home must be finishing and Host.current() must report no activity.
        assertTrue(home.isFinishing());
        assertNull(Host.current());
    }
}
