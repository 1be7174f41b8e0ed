// Stand-in for the HttpUtils2 service module: the modules only declare a field of this type.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
