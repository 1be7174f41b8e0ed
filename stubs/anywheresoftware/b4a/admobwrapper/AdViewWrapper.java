// Stand-in for the AdMob wrapper. There is no ad network here: a banner is a plain view, a load
// answers <event>_ReceiveAd on the next loop pass, and an interstitial shows nothing.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName, String adUnitId) {
        this.ba = ba;
        this.eventName = eventName;
        View view = new View(ba.context);
        view.setBackgroundColor(0x40808080);
        setObject(view);
    }

    public void LoadAd() {
        answer(ba, eventName, this);
    }

    /**
     * Every load succeeds here; the AdMob wrapper also raises <event>_FailedToReceiveAd when a
     * load fails, and that event never fires in this stub.
     */
    static void answer(BA ba, String eventName, Object sender) {
        BA.handler.post(() -> ba.raiseEvent(sender, eventName + "_receivead"));
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName;
        }

        public void LoadAd() {
            answer(ba, eventName, this);
        }

        public void Show() {
        }
    }
}
