/*
 * Positions five named views by setting each one's left, width, top and height as fractions of the
 * given width and height, and every view spans the full width. Each width or height is written as
 * an end fraction minus a start fraction, so each pair of numbers marks where a view's edges fall.
 */
package zalbelio.arianasayd.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// No scaleAll call follows the scale rate, unlike the other layouts, so each view's bounds come
// from the lines below.
LayoutBuilder.setScaleRate(0.3);
views.get("backgif").vw.setLeft((int)((0*width)-(0)));
views.get("backgif").vw.setWidth((int)((1.0*width)-((0*width))));
// Every name passed to views.get must be in the map, or reading vw from the null result throws.
// For height 1000, backgif starts at 80 and is 920 tall.
views.get("backgif").vw.setTop((int)((0.08*height)-(0)));
views.get("backgif").vw.setHeight((int)((1.0*height)-((0.08*height))));
views.get("imageview1").vw.setLeft((int)((0*width)-(0)));
views.get("imageview1").vw.setWidth((int)((1.0*width)-((0*width))));
views.get("imageview1").vw.setTop((int)((0*height)-(0)));
views.get("imageview1").vw.setHeight((int)((0.33*height)-((0*height))));
views.get("panel1").vw.setLeft((int)((0*width)-(0)));
views.get("panel1").vw.setWidth((int)((1.0*width)-((0*width))));
views.get("panel1").vw.setTop((int)((0.33*height)-(0)));
views.get("panel1").vw.setHeight((int)((1.0*height)-((0.33*height))));
views.get("label11").vw.setLeft((int)((0*width)-(0)));
views.get("label11").vw.setWidth((int)((1.0*width)-((0*width))));
views.get("label11").vw.setTop((int)((0.33*height)-(0)));
views.get("label11").vw.setHeight((int)((0.4*height)-((0.33*height))));
// scrollview1 spans the full width below label11, from 40% of the height to the bottom.
views.get("scrollview1").vw.setLeft((int)((0*width)-(0)));
views.get("scrollview1").vw.setWidth((int)((1.0*width)-((0*width))));
views.get("scrollview1").vw.setTop((int)((0.4*height)-(0)));
views.get("scrollview1").vw.setHeight((int)((1.0*height)-((0.4*height))));

			}
}
