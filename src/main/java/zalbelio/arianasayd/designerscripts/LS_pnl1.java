package zalbelio.arianasayd.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pnl1 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)((0)-(0)));
views.get("panel1").vw.setWidth((int)((1.0*width)-((0))));
views.get("panel1").vw.setTop((int)((0)-(0)));
views.get("panel1").vw.setHeight((int)((0.2*height)-((0))));
views.get("panel2").vw.setLeft((int)((0)-(0)));
views.get("panel2").vw.setWidth((int)((1.0*width)-((0))));
views.get("panel2").vw.setTop((int)((0)-(0)));
views.get("panel2").vw.setHeight((int)((0.2*height)-((0))));
// Only this 16-pixel offset is multiplied by scale; the 15, 5 and 30 used below are raw pixels.
// For width 1080, height 400 and scale 2, imageview2 gets top 32, height 47, left 2 and width 216.
views.get("imageview2").vw.setTop((int)((views.get("panel1").vw.getTop())+16.0*scale));
views.get("imageview2").vw.setHeight((int)((views.get("panel1").vw.getHeight())/(double)1.7));
views.get("imageview2").vw.setLeft((int)((views.get("panel1").vw.getWidth())/(double)300-1));
views.get("imageview2").vw.setWidth((int)((views.get("panel1").vw.getWidth())/(double)5));
views.get("label1").vw.setHeight((int)((views.get("imageview2").vw.getHeight())/(double)1.5+15));
views.get("label1").vw.setTop((int)((views.get("imageview2").vw.getTop())-5));
views.get("label1").vw.setWidth((int)((views.get("panel1").vw.getWidth())/(double)1.4));
// Right-aligns label1 within panel1: with the numbers above, label1 is 771 wide, so its left is
// 1080 minus 771, which is 309.
views.get("label1").vw.setLeft((int)((views.get("panel1").vw.getLeft())+views.get("panel1").vw.getWidth()-views.get("label1").vw.getWidth()));
// label2 starts 30 pixels above label1's bottom. With label1 at top 27 and height 46, label2
// starts at 43 and overlaps label1.
views.get("label2").vw.setTop((int)((views.get("label1").vw.getTop())+((views.get("label1").vw.getHeight())-30)));
views.get("label2").vw.setHeight((int)((views.get("label1").vw.getHeight())));
views.get("label2").vw.setWidth((int)((views.get("label1").vw.getWidth())));
views.get("label2").vw.setLeft((int)((views.get("label1").vw.getLeft())));

			}
}
