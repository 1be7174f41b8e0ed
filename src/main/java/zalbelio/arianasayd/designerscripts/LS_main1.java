package zalbelio.arianasayd.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main1 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)((0*width)-(0)));
views.get("label1").vw.setWidth((int)((1.0*width)-((0*width))));
views.get("label1").vw.setTop((int)((0*height)-(0)));
views.get("label1").vw.setHeight((int)((0.1*height)-((0*height))));
views.get("imageview1").vw.setLeft((int)((0.7*width)-(0)));
views.get("imageview1").vw.setWidth((int)((1.0*width)-((0.7*width))));
views.get("imageview1").vw.setTop((int)((0.12*height)-(0)));
views.get("imageview1").vw.setHeight((int)((0.3*height)-((0.12*height))));
views.get("imageview2").vw.setLeft((int)((0.76*width)-(0)));
// The width is computed from unrounded products and truncated once. For width 1080 the left is 820
// (from 820.8) and the width is 248 (from 248.4), so the right edge lands at 1068, one pixel short
// of 0.99*width.
views.get("imageview2").vw.setWidth((int)((0.99*width)-((0.76*width))));
views.get("imageview2").vw.setTop((int)((0.36*height)-(0)));
views.get("imageview2").vw.setHeight((int)((0.53*height)-((0.36*height))));
views.get("imageview3").vw.setLeft((int)((0.7*width)-(0)));
views.get("imageview3").vw.setWidth((int)((1.0*width)-((0.7*width))));
views.get("imageview3").vw.setTop((int)((0.56*height)-(0)));
views.get("imageview3").vw.setHeight((int)((0.7*height)-((0.56*height))));
views.get("imageview4").vw.setLeft((int)((0.78*width)-(0)));
views.get("imageview4").vw.setWidth((int)((0.99*width)-((0.78*width))));
views.get("imageview4").vw.setTop((int)((0.9*height)-(0)));
views.get("imageview4").vw.setHeight((int)((0.99*height)-((0.9*height))));

			}
}
