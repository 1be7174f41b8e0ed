package zalbelio.arianasayd.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// panel1 starts 2% of the width past the left edge and its width adds that 2% back, so its right
// edge stays at width. For width 1010 it gets left -20 and width 1030.
views.get("panel1").vw.setLeft((int)((0-0.02*width)-((0))));
views.get("panel1").vw.setWidth((int)((1.0*width)-((0-0.02*width))));
views.get("panel1").vw.setTop((int)((0*height)-(0)));
views.get("panel1").vw.setHeight((int)((1.0*height)-((0*height))));
views.get("gif").vw.setLeft((int)((0.1*width)-(0)));
views.get("gif").vw.setWidth((int)((0.9*width)-((0.1*width))));
views.get("gif").vw.setTop((int)((0.35*height)-(0)));
views.get("gif").vw.setHeight((int)((0.95*height)-((0.35*height))));

			}
}
