package zalbelio.arianasayd.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ply2 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)((0)-(0)));
views.get("label1").vw.setWidth((int)((1.0*width)-((0))));
views.get("label1").vw.setTop((int)((0*height)-(0)));
views.get("label1").vw.setHeight((int)((0.15*height)-((0*height))));
views.get("backgif").vw.setLeft((int)((0)-(0)));
views.get("backgif").vw.setWidth((int)((1.0*width)-((0))));
views.get("backgif").vw.setTop((int)((0*height)-(0)));
views.get("backgif").vw.setHeight((int)((0.6*height)-((0*height))));
views.get("equlizer").vw.setLeft((int)((0)-(0)));
views.get("equlizer").vw.setWidth((int)((1.0*width)-((0))));
views.get("equlizer").vw.setTop((int)((0.15*height)-(0)));
// For height 800, label1 ends at 120 where equlizer begins, and equlizer ends at 480, the same
// line as the bottom of backgif.
views.get("equlizer").vw.setHeight((int)((0.6*height)-((0.15*height))));
views.get("imageview1").vw.setLeft((int)((0)-(0)));
views.get("imageview1").vw.setWidth((int)((1.0*width)-((0))));
views.get("imageview1").vw.setTop((int)((0*height)-(0)));
views.get("imageview1").vw.setHeight((int)((0.5*height)-((0*height))));
views.get("gif").vw.setLeft((int)((0.1*width)-(0)));
views.get("gif").vw.setWidth((int)((0.9*width)-((0.1*width))));
views.get("gif").vw.setTop((int)((0.3*height)-(0)));
views.get("gif").vw.setHeight((int)((0.65*height)-((0.3*height))));
views.get("panel1").vw.setLeft((int)((0)-(0)));
views.get("panel1").vw.setWidth((int)((1.0*width)-((0))));
views.get("panel1").vw.setTop((int)((0.59*height)-(0)));
// For height 800, panel1 runs from 472 to 656, starting 8 pixels above the 480 line where backgif
// and equlizer end.
views.get("panel1").vw.setHeight((int)((0.82*height)-((0.59*height))));
views.get("seekbar1").vw.setLeft((int)((0.05*width)-(0)));
views.get("seekbar1").vw.setWidth((int)((0.95*width)-((0.05*width))));
views.get("seekbar1").vw.setTop((int)((0.01*height)-(0)));
views.get("seekbar1").vw.setHeight((int)((0.07*height)-((0.01*height))));
// play (29% to 48%) and pause (52% to 71%) are slightly wider and shorter than in the player
// layout and are still mirrored about the centre.
views.get("play").vw.setLeft((int)((0.29*width)-(0)));
views.get("play").vw.setWidth((int)((0.48*width)-((0.29*width))));
views.get("play").vw.setTop((int)((0.08*height)-(0)));
views.get("play").vw.setHeight((int)((0.19*height)-((0.08*height))));
views.get("pause").vw.setLeft((int)((0.52*width)-(0)));
views.get("pause").vw.setWidth((int)((0.71*width)-((0.52*width))));
views.get("pause").vw.setTop((int)((0.08*height)-(0)));
views.get("pause").vw.setHeight((int)((0.19*height)-((0.08*height))));
views.get("label2").vw.setLeft((int)((0)-(0)));
views.get("label2").vw.setWidth((int)((1.0*width)-((0))));
// label2 starts at 81% of the height, one hundredth above panel1's 82% bottom, so it overlaps
// panel1 slightly.
views.get("label2").vw.setTop((int)((0.81*height)-(0)));
views.get("label2").vw.setHeight((int)((0.9*height)-((0.81*height))));

			}
}
