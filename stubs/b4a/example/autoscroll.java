// Stand-in for the autoscroll library: home only creates one.
package b4a.example;

public class autoscroll {
}
