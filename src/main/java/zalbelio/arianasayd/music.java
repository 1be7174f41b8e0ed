/*
 * Runs an Android service that keeps a media player for an audio asset and samples its position
 * and duration on a timer. The process-wide BA object is created once on the first onCreate, which
 * also runs the main module's process globals and then raises service_create. service_create loads
 * the file named by the playpage module and starts a 100 ms timer whose ticks copy position and
 * duration into static fields. Play, Pause and Stop act on the same static player, and Play
 * reloads the file each time it is called.
 */
package zalbelio.arianasayd;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class music extends android.app.Service{
    /**
     * Any broadcast it receives starts this service and passes the original intent along as an
     * extra.
     */
    public static class music_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (music) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, music.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    static music mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return music.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The guard makes the setup below run only for the first service instance in the process;
        // later instances reuse the existing processBA and its sub table.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "zalbelio.arianasayd", "zalbelio.arianasayd.music");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The main module's process globals must exist before this service's subs run, and
                // a failure here stops creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "zalbelio.arianasayd.music", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // service_create is raised here only when the helper allows it; otherwise onStartCommand
        // raises it later from its deferred runnable.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (music) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper does not run the start at once, a runnable waits for layout, raises
    	// service_create, handles the start, and then clears the wait.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
        public void run() {
        handleStart(intent);
        }}))
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
		public void run() {
        
            processBA.setActivityPaused(false);
        BA.LogInfo("** Service (music) Create **");
        processBA.raiseEvent(null, "service_create");
        handleStart(intent);
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
		}});
			processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate the service by itself after it is killed.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (music) Start **");
    	// The start event is raised only if the sub exists; it gets the wrapped intent only when
    	// its method takes parameters.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (music) Destroy **");
		// The destroy event runs before processBA.service and mostCurrent are cleared, so code in
		// it can still use them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static fields live for the whole process, so every instance of the service and every call uses
 * the same player and timer.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _player = null;
public static boolean _isplaying = false;
public static long _lastposition = 0L;
public static long _position = 0L;
public static long _duration = 0L;
public httputils2service _httputils2service = null;
public zalbelio.arianasayd.main _main = null;
public zalbelio.arianasayd.home _home = null;
public static anywheresoftware.b4a.objects.Timer _positiontimer = null;
public zalbelio.arianasayd.playpage _playpage = null;
public zalbelio.arianasayd.menu _menu = null;
public static String  _pause() throws Exception{
_player.Pause();
return "";
}
/**
 * Reads the file name from the playpage module through mostCurrent, so it needs a created service;
 * each call reinitializes the player and starts the file from the beginning.
 */
public static String  _play() throws Exception{
_player.Initialize();
_player.Load(mostCurrent.__c.File.getDirAssets(),mostCurrent._playpage._audiofile);
_player.setLooping(Common.True);
_player.SetVolume((float) (1.0),(float) (1.0));
_player.Play();
_duration = _player.getDuration();
_position = _player.getPosition();
_isplaying = Common.True;
return "";
}
public static String  _process_globals() throws Exception{
_player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_isplaying = Common.False;
_lastposition = (long) (0);
_position = (long) (0);
_duration = (long) (0);
_positiontimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Loads and configures the player but does not start it; playback begins only when Play is called.
 */
public static String  _service_create() throws Exception{
_player.Initialize();
_player.Load(mostCurrent.__c.File.getDirAssets(),mostCurrent._playpage._audiofile);
_player.setLooping(Common.True);
_player.SetVolume((float) (1.0),(float) (1.0));
// The timer raises timer1 every 100 ms on the process BA and runs until it is disabled.
_positiontimer.Initialize(processBA,"timer1",(long) (100));
_positiontimer.setEnabled(Common.True);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _stop() throws Exception{
_player.Stop();
_isplaying = Common.False;
return "";
}
/**
 * Refreshes the cached values so that readers get a position no more than about 100 ms out of
 * date.
 */
public static String  _timer1_tick() throws Exception{
_duration = _player.getDuration();
_position = _player.getPosition();
return "";
}
}
