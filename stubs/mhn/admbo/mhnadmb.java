// Stand-in for the mhnadmb ad helper library: home only creates one.
package mhn.admbo;

public class mhnadmb {
}
