// Stand-in for the B4A runtime's layout loader. A layout is a plain text asset, <name>.bal, one view a
// line: type, name, parent ("activity" for the panel being loaded into) and key=value properties
// (color, textcolor, text, tag, and class for a custom view). Positions come from the layout's
// designer script, LS_<name>.LS_general, which runs after the views are made.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw = new ViewWrapper<>();

        ViewWrapperAndAnchor(View view) {
            vw.setObject(view);
        }
    }

    /** The text layouts hold no designer sizes to scale: the scripts set every position themselves. */
    public static void setScaleRate(double rate) {
    }

    /** See setScaleRate: there is nothing to scale. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
    }

    public static void loadLayout(String layoutFile, BA ba, ViewGroup root) throws Exception {
        String name = layoutFile.toLowerCase(BA.cul);
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        HashMap<String, ViewGroup> parents = new HashMap<>();
        parents.put("activity", root);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(name + ".bal"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 3 || parts[0].startsWith("#")) continue;
                HashMap<String, String> props = new HashMap<>();
                for (int i = 3; i < parts.length; i++) {
                    props.put(parts[i].substring(0, parts[i].indexOf('=')), parts[i].substring(parts[i].indexOf('=') + 1));
                }
                String viewName = parts[1].toLowerCase(BA.cul);
                View view = create(parts[0], ba, props);
                parents.get(parts[2].toLowerCase(BA.cul)).addView(view, new BALayout.LayoutParams(0, 0, 0, 0));
                if (view instanceof ViewGroup) parents.put(viewName, (ViewGroup) view);
                view.setTag(props.containsKey("tag") ? props.get("tag") : "");
                Object bound = view;
                if (props.containsKey("class")) {
                    bound = createCustomView(ba, props.get("class"), viewName, view);
                } else if (ba.subExists(viewName + "_click")) {
                    // Only Click is wired here, for every view type; the runtime's wrappers also
                    // raise a view's other events, such as a SeekBar's ValueChanged, when the
                    // module has that sub.
                    view.setOnClickListener(v -> ba.raiseEvent(v, viewName + "_click"));
                }
                bind(module, viewName, bound);
                views.put(viewName, new ViewWrapperAndAnchor(view));
            }
        }
        ViewWrapper<View> parent = new ViewWrapper<>();
        parent.setObject(root);
        Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, parent.getWidth(), parent.getHeight(), BALayout.getDeviceScale());
    }

    private static View create(String type, BA ba, HashMap<String, String> props) {
        View view;
        switch (type) {
            case "Label": view = new TextView(ba.context); break;
            case "Button": view = new Button(ba.context); break;
            case "ImageView": view = new ImageView(ba.context); break;
            case "SeekBar": view = new SeekBar(ba.context); break;
            case "ScrollView": view = ScrollViewWrapper.create(ba.context); break;
            case "Panel": case "CustomView": view = new BALayout(ba.context); break;
            default: throw new IllegalArgumentException("Unknown view type: " + type);
        }
        if (props.containsKey("color")) view.setBackgroundColor(Color.parseColor(props.get("color")));
        if (view instanceof TextView) {
            if (props.containsKey("text")) ((TextView) view).setText(props.get("text"));
            if (props.containsKey("textcolor")) ((TextView) view).setTextColor(Color.parseColor(props.get("textcolor")));
        }
        return view;
    }

    /** A custom view is a class module of the app: made, initialized, then handed its base panel. */
    private static Object createCustomView(BA ba, String className, String eventName, View base) throws Exception {
        Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + "." + className);
        Object custom = cls.getConstructor().newInstance();
        // The callback is null in this stub, whereas the runtime passes the module that loads the
        // layout.
        cls.getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, null, eventName);
        PanelWrapper basePanel = new PanelWrapper();
        basePanel.setObject((ViewGroup) base);
        LabelWrapper label = new LabelWrapper();
        label.setObject(new TextView(ba.context));
        // The props map stays empty here, whereas the runtime fills it with the custom properties
        // set in the designer.
        Map props = new Map();
        props.Initialize();
        cls.getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, Map.class).invoke(custom, basePanel, label, props);
        return custom;
    }

    /** Sets the module's _name field, where it has one, to the view in the field's own wrapper type. */
    @SuppressWarnings("unchecked")
    private static void bind(Object module, String name, Object bound) throws Exception {
        Field field;
        try {
            field = module.getClass().getField("_" + name);
        } catch (NoSuchFieldException e) {
            return;
        }
        Object value = bound;
        if (bound instanceof View) {
            value = field.getType().getConstructor().newInstance();
            ((AbsObjectWrapper<Object>) value).setObject(bound);
        }
        field.set(Modifier.isStatic(field.getModifiers()) ? null : module, value);
    }
}
