// Stand-in for the B4A runtime's service helper. There is no starter service in this app, so a start
// never has to wait for one: the helpers run what they are given.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontWait) {
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean dontWait) {
            return true;
        }

        /** Runs the start now; false would mean that it waits for the starter service. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        /** Never reached, as onStartCommand never asks a start to wait; runs the start all the same. */
        public static void addWaitForLayout(Runnable runnable) {
            BA.handler.post(runnable);
        }

        public static void removeWaitForLayout() {
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            context.startService(intent);
        }

        /** The intent that started the service; a receiver's broadcast when it forwarded one. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
            IntentWrapper wrapper = new IntentWrapper();
            Intent forwarded = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
            wrapper.setObject(forwarded != null ? forwarded : intent);
            return wrapper;
        }
    }
}
