// Stand-in for the B4A runtime's ListView: home declares one and never shows it.
package anywheresoftware.b4a.objects;

import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
}
