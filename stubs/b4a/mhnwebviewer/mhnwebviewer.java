// Stand-in for the mhnwebviewer library: home only creates one.
package b4a.mhnwebviewer;

public class mhnwebviewer {
}
