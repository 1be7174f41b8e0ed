// Stand-in for the B4A runtime's dialog helper. This app shows no dialogs, so there is none to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean onlyMsgbox) {
    }
}
