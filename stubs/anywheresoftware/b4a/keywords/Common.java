// Stand-in for the B4A runtime's keywords: the members that the generated modules call.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.lang.ref.WeakReference;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true, False = false;
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final File File = new File();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();

    public static class Colors {
        public static final int Transparent = 0, White = 0xFFFFFFFF;
    }

    /** A field, not a class, so that modules can reach it through their __c instance too. */
    public static final GravityConstants Gravity = new GravityConstants();

    public static class GravityConstants {
        public static final int CENTER = android.view.Gravity.CENTER, FILL = android.view.Gravity.FILL;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
    }

    public static class Application {
        public static String getLabelName() {
            return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
        }
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (root(ba).getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (root(ba).getHeight() * percent / 100);
    }

    private static PanelWrapper root(BA ba) {
        PanelWrapper root = new PanelWrapper();
        root.setObject(ba.vg);
        return root;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.open(dir, fileName)) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /**
     * Drops line and color, which B4A's own LogImpl uses to mark and color the entry in its IDE
     * log; here the message only goes to logcat.
     */
    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** component is a module's class, as its getObject() returns it. */
    public static void StartActivity(BA ba, Object component) {
        // Only a module's class works here; B4A's StartActivity also takes an Intent or a module
        // name as a string, which this cast rejects with a ClassCastException.
        ba.context.startActivity(new Intent(ba.context, (Class<?>) component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void StartService(BA ba, Object component) {
        // As with StartActivity, only a class works; B4A also takes the service's name as a
        // string.
        ba.context.startService(new Intent(ba.context, (Class<?>) component));
    }

    /** Calls a sub of another module through that module's process BA. */
    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
        return target.raiseEvent2(null, true, sub, true);
    }

    /** Resumes the waiting sub from the main looper after the given time. */
    public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                BA.reportError(sub.getClass().getSimpleName(), e);
            }
        }, milliseconds);
    }

    /** Closes every activity of the app; the process itself (here the JVM) goes on. */
    public static void ExitApplication() {
        for (WeakReference<Activity> ref : BA.activities) {
            Activity activity = ref.get();
            if (activity != null) activity.finish();
        }
    }
}
