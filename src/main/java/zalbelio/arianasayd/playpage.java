/*
 * Hosts a full-screen screen that shows the title of one book row and shows the music service's
 * playback progress on a seek bar. Android lifecycle callbacks are forwarded to a process-wide BA
 * object, which raises named events such as activity_create, activity_resume and timer1_tick that
 * reach the static underscore methods below. Creation runs in two stages: onCreate installs an
 * empty BALayout, then WaitForLayout polls until it has a width and calls afterFirstLayout.
 * afterFirstLayout builds the activity-level BA, runs globals and raises create and resume. Only
 * the instance held in mostCurrent acts on events, and all static state is shared by every
 * instance in the process.
 */
package zalbelio.arianasayd;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class playpage extends Activity implements B4AActivity{
	/**
	 * The instance that events act on. It is set in onCreate and onResume and cleared in onPause,
	 * and the static event methods, WaitForLayout and ResumeMessage read it to drop callbacks for
	 * an older instance.
	 */
	public static playpage mostCurrent;
	/**
	 * WaitForLayout sets this to true once the layout has a size, so afterFirstLayout runs once
	 * per onCreate, and onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised, then false; it is
	 * passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that a later onCreate
     * can finish it and leave only one instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA, created by the first onCreate and reused by later instances; every
     * lifecycle callback runs its hooks or raises events through it.
     */
    public static BA processBA;
    /**
     * Activity-level BA bound to this instance's layout. It is null until afterFirstLayout runs,
     * which is why onResume posts a ResumeMessage only once it exists.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether the activity_keypress and activity_keyup subs exist, with null meaning not
     * yet checked, so each lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
/**
 * Audio column of the selected book row; _activity_create sets it and _process_globals resets it
 * to empty.
 */
public static String _audiofile = "";
public SQL _sql = null;
public SQL.CursorWrapper _cursor = null;
public LabelWrapper _label1 = null;
public SeekBarWrapper _seekbar1 = null;
public ButtonWrapper _play = null;
public ButtonWrapper _pause = null;
/**
 * Once _activity_create enables it, this raises timer1_tick every 100 ms.
 */
public Timer _timer1 = null;
public httputils2service _httputils2service = null;
public main _main = null;
public home _home = null;
public music _music = null;
public menu _menu = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds processBA and sets the device scale from the
        // display density; later instances reuse processBA and finish a previous instance that is
        // still alive.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "zalbelio.arianasayd", "zalbelio.arianasayd.playpage");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (playpage).");
                previous.finish();
            }
        }
        // Stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView, which follows, because Android rejects
        // it once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared so that no activity-level BA from an earlier instance is reached before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so that WaitForLayout will run afterFirstLayout again for this new instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Polling starts here after 5 ms only when startFromActivity returns true; the same
        // runnable is also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a size, and only for the current instance, so a superseded instance
     * never raises create events.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "zalbelio.arianasayd", "zalbelio.arianasayd.playpage");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts the view id counter before this instance's views are created.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode, SHELL is raised on the first create only and CREATE hands this
            // instance's objects over; outside shell mode the block is skipped.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "zalbelio.arianasayd.playpage", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run first, through main's initializeProcessGlobals. Then globals
            // creates the SQL, label, seek bar, button and timer wrappers that _activity_create
            // dereferences, so this order must come before activity_create.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (playpage) Create, isFirst = " + isFirst + " **");
            // isFirst is passed before it is cleared, so only the first create in the process sees
            // true.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again after activity_create, so resume is raised only if this instance is
            // still the current one.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (playpage) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and above, invalidateOptionsMenu is called by reflection so that menu
                // items added during create get rebuilt; a failure is only printed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items keep their add order and become menu entries in onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu optionsMenu) {
        boolean handled = false;
        super.onCreateOptionsMenu(optionsMenu);
        try {
            // The action bar's home button is enabled by reflection only when an
            // activity_actionbarplaypageclick sub exists; a failure is only printed.
            if (processBA.subExists("activity_actionbarplaypageclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation. Otherwise the stored items are added,
        // and with no stored items the method returns false, so no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{optionsMenu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = optionsMenu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        // Items marked addToBar go in the action bar if there is room.
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A click raises eventName plus _click, with the name lower-cased; an item whose
                // event is Save raises save_click.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The action bar home button raises activity_actionbarplaypageclick, and every other item
        // goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarplaypageclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu optionsMenu) {
        super.onPrepareOptionsMenu(optionsMenu);
        // Always returns true, so the menu is shown after the hook has had its chance to change
        // it.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{optionsMenu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when the sub exists, so there is no event lookup otherwise.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return playpage.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // A hook that returns true consumes the key. Otherwise, when activity_keypress exists, the
        // sub decides; the default handler runs only when there is no sub, or when the sub answers
        // false for a key other than Back.
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and above, Back is reported as consumed at once and its event is
                // raised from a later message on the handler.
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                // A null result or true consumes the key; only an explicit false lets the default
                // handling run.
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent and not the one the activity was created with.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance that has completed afterFirstLayout raises activity_pause.
        // UserClosed is isFinishing, which is true when the activity is closing and false when it
        // is only covered.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (playpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // Cleared so that callbacks arriving while paused are ignored until onResume sets it
            // again.
            mostCurrent = null;
            // An instance paused without finishing is remembered so that the next onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // previousOne is dropped even if it points at another instance, so a later onCreate
        // finishes nothing.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before afterFirstLayout, activityBA is null and afterFirstLayout raises resume itself.
        // After that, resume comes from a posted ResumeMessage.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // processBA receives the full result, but the hook gets only the request and result codes,
        // not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true only for
        // PERMISSION_GRANTED. For example, grants of GRANTED then DENIED raise (p0, true) and then
        // (p1, false); grantResults is read at the same index, so it must be at least as long as
        // permissions.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

/**
 * Loads the ply2 layout, opens the database, picks one book row, and fills _audiofile and _label1
 * from it. It then closes the cursor and database, starts the music service and enables the 100 ms
 * progress timer.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ply2",mostCurrent.activityBA);
// Opens data1.db in the internal files folder, with the last argument false so the file is not
// created if it is missing.
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data1.db",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cursor.setObject(mostCurrent._sql.ExecQuery("SELECT title ,audio FROM book"));
// Rows come back in query order, since there is no ORDER BY, so a _selectedindex of 0 selects the
// first row returned.
mostCurrent._cursor.setPosition(mostCurrent._home._selectedindex);
_audiofile = mostCurrent._cursor.GetString("audio");
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("title")));
// Both columns are read before the cursor and then the database are closed.
mostCurrent._cursor.Close();
mostCurrent._sql.Close();
// Starts the music service; play_click and pause_click later call its subs.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._music.getObject()));
// Ticks every 100 ms to copy the service's duration and position onto the seek bar.
mostCurrent._timer1.Initialize(processBA,"timer1",(long) (100));
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Nothing happens on pause or resume, and the timer is not disabled here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs for each instance before activity_create and gives it fresh, uninitialized wrappers, which
 * layout loading or Initialize then set up.
 */
public static String  _globals() throws Exception{
mostCurrent._sql = new anywheresoftware.b4a.sql.SQL();
mostCurrent._cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._play = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pause = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Calls the music service's pause sub; play_click below calls play in the same way.
 */
public static String  _pause_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._music.getObject()),"pause");
return "";
}
public static String  _play_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._music.getObject()),"play");
return "";
}
/**
 * Resets process-level state, which here is only _audiofile, back to empty.
 */
public static String  _process_globals() throws Exception{
_audiofile = "";
return "";
}
/**
 * The max is set before the value, so the position is measured against the current duration; for
 * example, a duration of 30000 with a position of 12000 puts the thumb at 40 percent.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._seekbar1.setMax((int) (mostCurrent._music._duration));
mostCurrent._seekbar1.setValue((int) (mostCurrent._music._position));
return "";
}
/**
 * Finds main in the app's package by reflection and runs its initializeProcessGlobals; any failure
 * is rethrown unchecked, which aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}

    /**
     * Posted by onResume; it holds the activity weakly and raises activity_resume only if that
     * activity is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            playpage current = playpage.mostCurrent;
            if (current != null && current == activity.get()) {
                playpage.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (playpage) Resume **");
                if (current == playpage.mostCurrent) {
                    playpage.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Raises activity_keypress for a key. A false result on Back finishes the activity, a false
     * result on another key is reported as unhandled, and true or null counts as handled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) playpage.processBA.raiseEvent2(playpage.this._activity, false, "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    playpage.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises the lower-cased event name plus _click, with the item's title as the sender, and
     * always reports the click as consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            playpage.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current layout has a non-zero width, then runs afterFirstLayout
     * once. It does nothing once afterFirstLayout is set or when no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!playpage.afterFirstLayout && playpage.mostCurrent != null) {
                if (playpage.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Copies the measured height and width into the layout params as fixed values
                    // before activity_create runs.
                    playpage.mostCurrent.layout.getLayoutParams().height = playpage.mostCurrent.layout.getHeight();
                    playpage.mostCurrent.layout.getLayoutParams().width = playpage.mostCurrent.layout.getWidth();
                    playpage.afterFirstLayout = true;
                    playpage.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
