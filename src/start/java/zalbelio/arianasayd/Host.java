/*
 * Runs the app's activities and services inside Robolectric tests. launch resets every module's
 * statics and opens the launcher intent, and run advances the main looper in 10 ms steps, calling
 * serve after each step. serve opens the activities the app started, builds each started service
 * once per class and delivers its start command, then tears down finishing activities. stack keeps
 * activity controllers in start order with the top last, and services maps each class to its
 * single controller.
 */
package zalbelio.arianasayd;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Android's part, which Robolectric leaves out: a fresh process, the launcher start, and creating
 * the activities and services that the app starts (Robolectric only records them). Finished
 * activities are destroyed and the one below resumes. Media sources are said to last mediaLength ms.
 */
public final class Host {
    /**
     * Media length in ms reported for every source; launch reads it when installing the info
     * provider, so set it before launch.
     */
    public static int mediaLength = 30000;
    /**
     * Activity controllers in start order; the last element is the top activity.
     */
    private static final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    /** A new process: every module's statics as the class first had them, then the launcher activity. */
    public static Activity launch() throws Exception {
        stack.clear();
        services.clear();
        BA.activities.clear();
        // Each static non-final field gets its type's default, except isFirst, which becomes true:
        // an int becomes 0, a long 0L, a boolean false, and an object such as a String becomes
        // null. Final fields such as fullScreen keep their values.
        for (Class<?> module : new Class<?>[]{main.class, home.class, playpage.class, menu.class, music.class, gifviewer.class}) {
            for (Field f : module.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, f.getName().equals("isFirst") ? Boolean.TRUE : f.getType() == boolean.class ? Boolean.FALSE
                            : f.getType() == int.class ? (Object) 0 : f.getType() == long.class ? (Object) 0L : null);
                }
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(mediaLength, 0));
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Gives the launcher activity 50 ms for its first layout and create events before it is
        // returned.
        run(50);
        return current();
    }

    /** Lets ms of time pass on the main looper, in steps, doing Android's part after each. */
    public static void run(long ms) throws Exception {
        // Works in 10 ms steps, so ms is rounded up to a multiple of 10; run(25) idles three
        // steps, which is 30 ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            serve();
        }
    }

    /** Runs until an activity of that class is on top, for at most 10 s of app time. */
    public static <T extends Activity> T runUntil(Class<T> cls) throws Exception {
        // Polls in 10 ms steps for up to 10000 ms. If another class is on top, cast throws
        // ClassCastException, and on an empty stack it returns null.
        for (int t = 0; t < 10000 && !cls.isInstance(current()); t += 10) run(10);
        return cls.cast(current());
    }

    public static Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private static void serve() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started activities are opened before finishing ones are swept, so an activity started in
        // this step is already on the stack below.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) open(intent);
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // One controller per service class: a repeated start reuses the controller and only
            // delivers another start command.
            ServiceController<? extends Service> service = services.get(Class.forName(intent.getComponent().getClassName()));
            if (service == null) {
                service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create();
                services.put(service.get().getClass(), service);
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        // Walks from the top down so that a removal does not shift indices not yet visited. Only
        // the top entry needs a pause, because open already paused the lower ones.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                if (i == stack.size() - 1) controller.pause();
                controller.stop().destroy();
                stack.remove(i);
                // After the removal, i equal to the size means the removed entry was the top, so
                // the new top resumes; for a stack of main and home with home finishing, main
                // resumes.
                if (i == stack.size() && !stack.isEmpty()) stack.get(i - 1).resume();
            }
        }
    }

    private static void open(Intent intent) throws Exception {
        // The old top is paused before the new activity is built, and setup takes the new one
        // through create, start and resume.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }
}
