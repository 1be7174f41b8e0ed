/*
 * Runs a full-screen list screen. Once the first layout pass gives the root view a size, it builds
 * the process-wide and per-activity BA contexts and raises the globals, create and resume events,
 * then routes lifecycle, key, menu and permission callbacks to the underscore handlers below. The
 * create handler copies a bundled SQLite file to internal storage, queries the book table and
 * stacks one row panel per result in a scroll view, tagging the row views with their row index.
 * Row clicks store that index in the static _selectedindex, rotate the interstitial ad unit
 * through _adcyclestep and start the playpage activity. The handlers reach every view through the
 * static mostCurrent, which onResume sets and onPause clears, so they only work while an instance
 * is in the foreground.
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
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.autoscroll;
import b4a.mhnwebviewer.mhnwebviewer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mhn.admbo.mhnadmb;

public class home extends Activity implements B4AActivity{
	/**
	 * The instance the handlers act on; set in onCreate and onResume, nulled in onPause, and
	 * compared against before raising create and resume events.
	 */
	public static home mostCurrent;
	/**
	 * False until WaitForLayout sees a non-zero width; it stops the polling runnable from calling
	 * afterFirstLayout twice for the same create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first create in this process; passed to activity_create, then cleared
	 * right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance paused without finishing, so the next onCreate can finish it and keep one
     * live copy of this screen.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Built once per process on the first onCreate and reused by later instances; every event and
     * hook goes through it.
     */
    public static BA processBA;
    /**
     * Per-instance context tied to this layout; null until afterFirstLayout runs, which onResume
     * uses to tell the first resume from later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached on the first key press so the sub lookup runs once per instance; null means not
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
public SQL _database = null;
public SQL.CursorWrapper _cursor = null;
public AdViewWrapper _bannerad = null;
/**
 * Row index chosen by the last row click, left in a static so the started playpage activity can
 * read it.
 */
public static int _selectedindex = 0;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public mhnadmb _adhelper = null;
public static String _adserverinterstitial1 = "";
public static String _adserverinterstitial2 = "";
/**
 * Position in the interstitial unit rotation; starts at 1 in _process_globals and cycles through 2
 * to 6 in the click handlers.
 */
public static int _adcyclestep = 0;
public mhnwebviewer _webviewer = null;
public autoscroll _autoscroll = null;
public ListViewWrapper _listview = null;
public TypefaceWrapper _boldfont = null;
public TypefaceWrapper _regularfont = null;
public LabelWrapper _label1 = null;
public List _itemlist = null;
public static int _counter = 0;
public MediaPlayerWrapper _mediaplayer = null;
public static boolean _flagthree = false;
public static boolean _flagfour = false;
public static boolean _flagfive = false;
public static boolean _flagsix = false;
public static boolean _flagseven = false;
public static boolean _flagzero = false;
public static boolean _flagnine = false;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper _panel1 = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview2 = null;
/**
 * Running top offset for the next row as a number string; reset to "0" on every create.
 */
public static String _nexttop = "";
/**
 * Asset name of the bitmap loaded into each row's second image view.
 */
public static String _imagefilename = "";
public LabelWrapper _label11 = null;
public PanelWrapper _panel2 = null;
public LabelWrapper _label2 = null;
public Timer _timer = null;
/**
 * Set by each row click; activity_resume reads it but takes no action on it.
 */
public static boolean _adclicked = false;
public gifviewer _backgif = null;
public httputils2service _httputils2service = null;
public main _main = null;
public music _music = null;
public playpage _playpage = null;
public menu _menu = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the platform create first, then decides whether to build the process context or to
        // finish a paused older instance.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process context is built only on the first create in this process; the device
        // density is recorded at the same time for layout scaling.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "zalbelio.arianasayd", "zalbelio.arianasayd.home");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (home).");
                previous.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout raises resume, so events before
        // that are not delivered as if the screen were live.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The window feature and flags must be set before setContentView, or requestFeature
        // throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the old activity context until afterFirstLayout installs the new one, so nothing
        // reaches a dead instance through it.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the starter helper returns true, polling starts after 5 ms; otherwise this code
        // posts nothing, and the runnable passed in is the only route to afterFirstLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Called once per create by WaitForLayout, after the layout has a real size. It raises
     * globals, then activity_create, then activity_resume, so handlers can rely on the views that
     * globals builds.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; this stale one
        // then sets nothing up.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "zalbelio.arianasayd", "zalbelio.arianasayd.home");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering so views built by this create get ids from the start
            // again.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "zalbelio.arianasayd.home", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals are initialized before the activity globals, and both come before
            // activity_create, which reads _main's ad unit fields and this screen's views.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (home) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because the create handler can start another activity; when onPause
            // has already cleared mostCurrent, resume is not raised.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (home) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        // Called by reflection so the options menu is rebuilt on API 11 and up,
                        // where the menu is built ahead of time.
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
            // The action bar home button is turned on only when a handler for its click exists,
            // through reflection so older API levels still run.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that builds the menu takes priority; the collected items are added only when it
        // declines.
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
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each item raises eventName_click, with the name lower-cased so it matches how
                // handlers are looked up.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The action bar home button raises its own event instead of going to the platform
        // handler.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu optionsMenu) {
        super.onPrepareOptionsMenu(optionsMenu);
        // The hook's result is ignored here, and true is always returned so the menu is shown.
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
        // The event is raised only when a handler exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Lets other components reach this activity's class, for example as a StartActivity target.
     */
    public static Class<?> getObject() {
        return home.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // the back key is handled on the next message loop pass on newer devices
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys run the handler at once; when it does not claim the key, the platform
                // default runs. With this screen's handler, back exits the app and other keys fall
                // through.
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
        // activity_keyup consumes the key when it returns true or nothing; only an explicit false
        // passes it to the platform.
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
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
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current, fully created instance raises pause; a paused stale instance or one
        // whose layout never completed skips all of it.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // Clearing mostCurrent here is what makes the handlers and ResumeMessage ignore this
            // instance until onResume sets it again.
            mostCurrent = null;
            // An instance paused but not finishing is remembered, so a fresh onCreate finishes it.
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
        previousOne = null;
        // Each create opens its own cursor and database, so this instance's are closed with it.
        if (_cursor != null && _cursor.IsInitialized()) {
            _cursor.Close();
        }
        if (_database != null && _database.IsInitialized()) {
            _database.Close();
        }
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becomes current again before the resume event is posted, so handlers reached through
        // mostCurrent see this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises resume itself;
        // later resumes are posted so they run after the platform resume finishes.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The context routes the result to its waiting caller before the hook sees the codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which reaches _globals and rebuilds the instance fields for
        // this create.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // One event is raised per permission, and none for empty arrays.
            Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

/**
 * Builds the screen from the main layout and the book table, then adds two banners: one 91% down
 * and 11% high, and one 1% above the top and 9% high, which on a 1000 px tall screen gives tops
 * 910 and -10 and heights 110 and 90.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// Copies the bundled database out of assets first, since the SQL object opens files by directory
// and name, not from the asset store.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"data1.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data1.db");
mostCurrent._database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data1.db",anywheresoftware.b4a.keywords.Common.True);
// Only the title and audio columns are read; the loop below and the click handlers move this one
// cursor by position.
mostCurrent._cursor.setObject(mostCurrent._database.ExecQuery("SELECT title ,audio FROM book"));
mostCurrent._scrollview1.BringToFront();
// A failure in the GIF background is recorded as the last exception and the create carries on
// without it.
try {
mostCurrent._backgif._loadgif(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"2.gif");
mostCurrent._backgif._showimpl();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"Ad",mostCurrent._main._adunitidslot6);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (91),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent._bannerad.LoadAd();
// The same wrapper is initialized again with another unit and added a second time, at the top
// edge.
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"Ad",mostCurrent._main._adunitidslot7);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._bannerad.LoadAd();
mostCurrent._label11.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._label11.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sultan Adan.ttf")));
mostCurrent._mediaplayer.Initialize();
mostCurrent._boldfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sultan Adan.ttf"));
mostCurrent._regularfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan.ttf"));
// The interstitial starts with this unit; a row click re-initializes it with a unit from the
// rotation.
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/0000000000");
// one row panel per book entry, stacked vertically inside the scroll view
{
final int step42 = 1;
// With an empty result the limit is -1 and the loop adds no rows, leaving the scroll panel at its
// layout height.
final int limit42 = (int) (mostCurrent._cursor.getRowCount()-1);
for (_i = (int) (0) ; (step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42); _i = ((int)(0 + _i + step42)) ) {
mostCurrent._cursor.setPosition(_i);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"p");
// _nexttop holds the running top offset as a number string. Each row goes at the current offset,
// which then grows by 20% of the height. On a screen 1000 px tall, rows start at 0, 200 and 400.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (Double.parseDouble(_nexttop)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Loads the row layout into the new panel; the fields set below refer to views from that layout,
// so each row gets its own title, audio name and tags.
_p.LoadLayout("pnl1",mostCurrent.activityBA);
_nexttop = BA.NumberToString(Double.parseDouble(_nexttop)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
// The scroll panel grows to the next row's offset, so that it holds this row too.
mostCurrent._scrollview1.getPanel().setHeight((int) (Double.parseDouble(_nexttop)));
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._scrollview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The row shows the current cursor row's title, set by setPosition above.
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("title")));
mostCurrent._label1.setTextSize((float) (24));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label1.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sultan Adan.ttf")));
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._imageview2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._imagefilename).getObject()));
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("audio")));
mostCurrent._label2.setTextSize((float) (14));
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label2.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sultan Adan.ttf")));
mostCurrent._label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The row index on the label and both panels is what the click handlers match against, so clicks
// map back to the right cursor row.
mostCurrent._label2.setTag((Object)(_i));
// The image view is tagged with the next row's offset string, not the row index.
mostCurrent._imageview2.setTag((Object)(_nexttop));
mostCurrent._panel1.setTag((Object)(_i));
mostCurrent._panel2.setTag((Object)(_i));
 }
};
// The same two banners are added again after the rows, with the same slots and positions as above.
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"Ad",mostCurrent._main._adunitidslot6);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (91),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent._bannerad.LoadAd();
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"Ad",mostCurrent._main._adunitidslot7);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._bannerad.LoadAd();
return "";
}
/**
 * Back stops playback and exits the application. False is returned for every key, so
 * HandleKeyDelayed passes other keys on to the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._mediaplayer.Stop();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Restarts the GIF background each time the screen becomes active.
mostCurrent._backgif._showimpl();
if (_adclicked==anywheresoftware.b4a.keywords.Common.True) { 
 };
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("71638401","screen dismissed",0);
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("71507329","failed: "+_errorcode,0);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("71572865","received",0);
return "";
}
/**
 * Runs on every create, so views, the cursor and the static flags are replaced each time. _nexttop
 * restarts at "0", so rows are laid out from the top again.
 */
public static String  _globals() throws Exception{
mostCurrent._database = new anywheresoftware.b4a.sql.SQL();
mostCurrent._cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adserverinterstitial1 = "";
mostCurrent._adserverinterstitial2 = "";
mostCurrent._adhelper = new mhn.admbo.mhnadmb();
mostCurrent._webviewer = new b4a.mhnwebviewer.mhnwebviewer();
mostCurrent._autoscroll = new b4a.example.autoscroll();
mostCurrent._listview = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._boldfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._regularfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._itemlist = new anywheresoftware.b4a.objects.collections.List();
// The counter and the numbered flags are reset only here; the handlers shown do not read them.
_counter = 0;
mostCurrent._mediaplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_flagthree = false;
_flagfour = false;
_flagfive = false;
_flagsix = false;
_flagseven = false;
_flagzero = false;
_flagnine = false;
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._nexttop = BA.NumberToString(0);
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagefilename = "play.png";
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timer = new anywheresoftware.b4a.objects.Timer();
// Cleared on each create, so a click from an earlier instance does not carry over.
_adclicked = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._backgif = new gifviewer();
return "";
}
/**
 * Ignored, so after a failed load the interstitial stays unshown until LoadAd is called again.
 */
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
/**
 * Shows the interstitial as soon as it loads, then initializes it again with slot 4 so the next
 * load request uses that unit.
 */
public static String  _iad_receivead() throws Exception{
try {
mostCurrent._interstitialad.Show();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);};
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot4);
return "";
}
/**
 * Loads both the banner and the interstitial; when the interstitial arrives, _iad_receivead shows
 * it.
 */
public static String  _imageview1_click() throws Exception{
mostCurrent._bannerad.LoadAd();
mostCurrent._interstitialad.LoadAd();
return "";
}
/**
 * Adds a 50 dip top banner, selects the next interstitial unit, then finds the row whose index
 * equals the clicked label's tag, shows that index in a toast, stores it and opens playpage.
 */
public static String  _label2_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _cl = null;
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"Ad",mostCurrent._main._adunitidslot7);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannerad.LoadAd();
_adclicked = anywheresoftware.b4a.keywords.Common.True;
// rotate through the interstitial ad units
switch (BA.switchObjectToInt(_adcyclestep,1,2,3,4,5,6)) {
case 0: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot2);
 break; }
case 1: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot3);
 break; }
case 2: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot4);
 break; }
case 3: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot5);
 break; }
case 4: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot2);
 break; }
case 5: {
_adcyclestep = (int) (1);
 break; }
}
;
_adcyclestep = (int) (_adcyclestep+1);
_cl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender gives the view that raised the click, so the row is found from the clicked label's own
// tag.
_cl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._cursor.getRowCount()-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
mostCurrent._cursor.setPosition(_i);
// The tag is an Integer, so equals compares row numbers; a tag of another type never matches and
// nothing is opened.
if (_cl.getTag().equals((Object)(_i))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_i),anywheresoftware.b4a.keywords.Common.False);
_selectedindex = _i;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._playpage.getObject()));
 };
 }
};
return "";
}
/**
 * Selects the next interstitial unit as _label2_click does, opens playpage for the row whose index
 * equals the panel's tag, then adds a 50 dip slot 7 banner at the top.
 */
public static String  _panel1_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_adclicked = anywheresoftware.b4a.keywords.Common.True;
// rotate through the interstitial ad units
switch (BA.switchObjectToInt(_adcyclestep,1,2,3,4,5,6)) {
case 0: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot2);
 break; }
case 1: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot3);
 break; }
case 2: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot4);
 break; }
case 3: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot5);
 break; }
case 4: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot2);
 break; }
case 5: {
_adcyclestep = (int) (1);
 break; }
}
;
_adcyclestep = (int) (_adcyclestep+1);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// The click is on a panel, so Sender is read as a ViewGroup.
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
{
final int step39 = 1;
final int limit39 = (int) (mostCurrent._cursor.getRowCount()-1);
for (_i = (int) (0) ; (step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39); _i = ((int)(0 + _i + step39)) ) {
mostCurrent._cursor.setPosition(_i);
if (_pnl.getTag().equals((Object)(_i))) { 
_selectedindex = _i;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._playpage.getObject()));
 };
 }
};
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"Ad",mostCurrent._main._adunitidslot7);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannerad.LoadAd();
return "";
}
/**
 * Adds a slot 0 banner, selects the next interstitial unit, opens playpage for the tagged row,
 * then adds a slot 6 banner, both 50 dip high at the top edge.
 */
public static String  _panel2_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_adclicked = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"Ad",mostCurrent._main._adunitidslot0);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannerad.LoadAd();
// rotate through the interstitial ad units
switch (BA.switchObjectToInt(_adcyclestep,1,2,3,4,5,6)) {
case 0: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot2);
 break; }
case 1: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot3);
 break; }
case 2: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot4);
 break; }
case 3: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot5);
 break; }
case 4: {
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",mostCurrent._main._adunitidslot2);
 break; }
case 5: {
_adcyclestep = (int) (1);
 break; }
}
;
_adcyclestep = (int) (_adcyclestep+1);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
{
final int step38 = 1;
final int limit38 = (int) (mostCurrent._cursor.getRowCount()-1);
for (_i = (int) (0) ; (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38)) ) {
mostCurrent._cursor.setPosition(_i);
if (_pnl.getTag().equals((Object)(_i))) { 
_selectedindex = _i;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._playpage.getObject()));
 };
 }
};
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"Ad",mostCurrent._main._adunitidslot6);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannerad.LoadAd();
return "";
}
/**
 * Runs once per process, so _adcyclestep starts at 1 and the first click picks slot 2;
 * _selectedindex starts at row 0.
 */
public static String  _process_globals() throws Exception{
_selectedindex = (int) (0);
_adcyclestep = (int) (1);
return "";
}
/**
 * Calls main's process globals by reflection, so this screen works when another screen started the
 * process first; any failure is rethrown unchecked and ends the create.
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
     * Delivers a later resume only if the same instance is still current when the message runs,
     * through a weak reference so the message does not keep a destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            home current = home.mostCurrent;
            if (current != null && current == activity.get()) {
                home.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (home) Resume **");
                // Checked again after the paused flag changes, since a log or flag update should
                // not go on to raise resume for a replaced instance.
                if (current == home.mostCurrent) {
                    home.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Runs the keypress handler now or on a later message loop pass. Back with an explicit false
     * result finishes the activity; a null or true result counts as handled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) home.processBA.raiseEvent2(home.this._activity, false, "activity_keypress", false, keyCode);
            // Only an explicit false lets the key through; other keys then return false and reach
            // the platform default in onKeyDown.
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    home.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Turns a menu click into the item's click event, passing the title as the sender, and always
     * reports the click as consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            home.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
     * the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops polling when the layout is already done or no instance is current, so a paused
            // or replaced activity is not set up.
            if (!home.afterFirstLayout && home.mostCurrent != null) {
                if (home.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pinning the measured size keeps later views placed against the same width
                    // and height that the create handler used for its percentages.
                    home.mostCurrent.layout.getLayoutParams().height = home.mostCurrent.layout.getHeight();
                    home.mostCurrent.layout.getLayoutParams().width = home.mostCurrent.layout.getWidth();
                    home.afterFirstLayout = true;
                    home.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
