package zalbelio.arianasayd.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ply {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)((0)-(0)));
views.get("label1").vw.setWidth((int)((1.0*width)-((0))));
views.get("label1").vw.setTop((int)((0*height)-(0)));
views.get("label1").vw.setHeight((int)((0.1*height)-((0*height))));
views.get("imageview1").vw.setLeft((int)((0)-(0)));
views.get("imageview1").vw.setWidth((int)((1.0*width)-((0))));
views.get("imageview1").vw.setTop((int)((0.1*height)-(0)));
views.get("imageview1").vw.setHeight((int)((0.6*height)-((0.1*height))));
views.get("panel1").vw.setLeft((int)((0)-(0)));
views.get("panel1").vw.setWidth((int)((1.0*width)-((0))));
// panel1 starts at 59% of the height while imageview1 ends at 60%, so the two overlap by one
// hundredth of the height.
views.get("panel1").vw.setTop((int)((0.59*height)-(0)));
views.get("panel1").vw.setHeight((int)((0.82*height)-((0.59*height))));
views.get("seekbar1").vw.setLeft((int)((0.05*width)-(0)));
views.get("seekbar1").vw.setWidth((int)((0.95*width)-((0.05*width))));
views.get("seekbar1").vw.setTop((int)((0.01*height)-(0)));
views.get("seekbar1").vw.setHeight((int)((0.07*height)-((0.01*height))));
// play spans 30% to 47% of the width and pause spans 53% to 70%, mirror images about the centre
// with a 6% gap between them. Both use the same top and height, so they sit on one row.
views.get("play").vw.setLeft((int)((0.3*width)-(0)));
views.get("play").vw.setWidth((int)((0.47*width)-((0.3*width))));
views.get("play").vw.setTop((int)((0.08*height)-(0)));
views.get("play").vw.setHeight((int)((0.2*height)-((0.08*height))));
views.get("pause").vw.setLeft((int)((0.53*width)-(0)));
views.get("pause").vw.setWidth((int)((0.7*width)-((0.53*width))));
views.get("pause").vw.setTop((int)((0.08*height)-(0)));
views.get("pause").vw.setHeight((int)((0.2*height)-((0.08*height))));

			}
}
