/*
 * Positions the views of one screen layout by fractions of the width and height it is given, after
 * setting a scale rate of 0.3. Each view is looked up by name in targetViews and receives left,
 * width, top and height in that order, with every value truncated to int. Ten views are stretched
 * over the whole area, eight are shrunk to 1% boxes placed at the bottom edge, and lblupdate takes
 * a centred box. lblmessage is set once more at the end.
 */
package picbox.medivision.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_frmtv {

/**
 * Callers must put an entry in targetViews for every name read below; a missing name makes get
 * return null, and the following .vw access then throws NullPointerException. width and height are
 * the pixel extents that all fractions are multiplied by, so if either is zero, the coordinates
 * and sizes along that axis all come out as 0.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
    Map screenOrientationProperties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> targetViews,
    int width, int height,
    float scale_Qualifier) throws Exception {


    // Called before any view is positioned, so the 0.3 rate is already set when the assignments
    // below run.
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    // designer:lblmessage
   
        targetViews.get("lblmessage").vw.setLeft((int)((0d * width)));
        // Width is written as the right fraction minus the left fraction, and the cast to int
        // happens only after the subtraction, so a 0-to-1 span yields exactly width.
        targetViews.get("lblmessage").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("lblmessage").vw.setTop((int)((0d * height)));
        targetViews.get("lblmessage").vw.setHeight((int)(((1d * height) - ((0d * height)))));
   
    // designer:lblnomedia1
   
        targetViews.get("lblnomedia1").vw.setLeft((int)((0d * width)));
        targetViews.get("lblnomedia1").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("lblnomedia1").vw.setTop((int)((0d * height)));
        targetViews.get("lblnomedia1").vw.setHeight((int)(((1d * height) - ((0d * height)))));
   
    // designer:lblnomedia2
   
        targetViews.get("lblnomedia2").vw.setLeft((int)((0d * width)));
        targetViews.get("lblnomedia2").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("lblnomedia2").vw.setTop((int)((0d * height)));
        targetViews.get("lblnomedia2").vw.setHeight((int)(((1d * height) - ((0d * height)))));
   
    // designer:imgpicture1
   
        targetViews.get("imgpicture1").vw.setLeft((int)((0d * width)));
        targetViews.get("imgpicture1").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("imgpicture1").vw.setTop((int)((0d * height)));
        targetViews.get("imgpicture1").vw.setHeight((int)(((1d * height) - ((0d * height)))));
   
    // designer:imgpicture2
   
        targetViews.get("imgpicture2").vw.setLeft((int)((0d * width)));
        targetViews.get("imgpicture2").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("imgpicture2").vw.setTop((int)((0d * height)));
        targetViews.get("imgpicture2").vw.setHeight((int)(((1d * height) - ((0d * height)))));
   
    // designer:videoplayer
   
        targetViews.get("videoplayer").vw.setLeft((int)((0d * width)));
        targetViews.get("videoplayer").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("videoplayer").vw.setTop((int)((0d * height)));
        targetViews.get("videoplayer").vw.setHeight((int)(((1d * height) - ((0d * height)))));
   
    // designer:pnlblank
   
        targetViews.get("pnlblank").vw.setLeft((int)((0d * width)));
        targetViews.get("pnlblank").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("pnlblank").vw.setTop((int)((0d * height)));
        targetViews.get("pnlblank").vw.setHeight((int)(((1d * height) - ((0d * height)))));
   
    // designer:pnlfade
   
        targetViews.get("pnlfade").vw.setLeft((int)((0d * width)));
        targetViews.get("pnlfade").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("pnlfade").vw.setTop((int)((0d * height)));
        targetViews.get("pnlfade").vw.setHeight((int)(((1d * height) - ((0d * height)))));
   
    // designer:webview1
   
        targetViews.get("webview1").vw.setLeft((int)((0d * width)));
        targetViews.get("webview1").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("webview1").vw.setTop((int)((0d * height)));
        targetViews.get("webview1").vw.setHeight((int)(((1d * height) - ((0d * height)))));
   
    // designer:webview2
   
        targetViews.get("webview2").vw.setLeft((int)((0d * width)));
        targetViews.get("webview2").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("webview2").vw.setTop((int)((0d * height)));
        targetViews.get("webview2").vw.setHeight((int)(((1d * height) - ((0d * height)))));
   
    // designer:lblscroll
   
        targetViews.get("lblscroll").vw.setLeft((int)((0d * width)));
        // Edge pattern: top is 1.0 times height, so the view begins at the bottom edge of the
        // area, and its sizes are 1% of each dimension. With 1920 by 1080 that is (int)19.2 = 19
        // wide and (int)(1090.8 - 1080) = 10 high, placed at 0,1080.
        targetViews.get("lblscroll").vw.setWidth((int)(((0.01d * width) - ((0d * width)))));
        targetViews.get("lblscroll").vw.setTop((int)((1d * height)));
        // For any height below 100 the difference is under 1 and truncates to 0, so the view gets
        // zero height; the same holds for the 1% width when width is below 100.
        targetViews.get("lblscroll").vw.setHeight((int)(((1.01d * height) - ((1d * height)))));
   
    // designer:lblscrollfire
   
        targetViews.get("lblscrollfire").vw.setLeft((int)((0d * width)));
        targetViews.get("lblscrollfire").vw.setWidth((int)(((0.01d * width) - ((0d * width)))));
        targetViews.get("lblscrollfire").vw.setTop((int)((1d * height)));
        targetViews.get("lblscrollfire").vw.setHeight((int)(((1.01d * height) - ((1d * height)))));
   
    // designer:webweather
   
        targetViews.get("webweather").vw.setLeft((int)((0d * width)));
        targetViews.get("webweather").vw.setWidth((int)(((0.01d * width) - ((0d * width)))));
        targetViews.get("webweather").vw.setTop((int)((1d * height)));
        targetViews.get("webweather").vw.setHeight((int)(((1.01d * height) - ((1d * height)))));
   
    // designer:imgweather
   
        targetViews.get("imgweather").vw.setLeft((int)((0d * width)));
        targetViews.get("imgweather").vw.setWidth((int)(((0.01d * width) - ((0d * width)))));
        targetViews.get("imgweather").vw.setTop((int)((1d * height)));
        targetViews.get("imgweather").vw.setHeight((int)(((1.01d * height) - ((1d * height)))));
   
    // designer:lblnews
   
        targetViews.get("lblnews").vw.setLeft((int)((0d * width)));
        targetViews.get("lblnews").vw.setWidth((int)(((0.01d * width) - ((0d * width)))));
        targetViews.get("lblnews").vw.setTop((int)((1d * height)));
        targetViews.get("lblnews").vw.setHeight((int)(((1.01d * height) - ((1d * height)))));
   
    // designer:imglogo
   
        targetViews.get("imglogo").vw.setLeft((int)((0d * width)));
        targetViews.get("imglogo").vw.setWidth((int)(((0.01d * width) - ((0d * width)))));
        targetViews.get("imglogo").vw.setTop((int)((1d * height)));
        targetViews.get("imglogo").vw.setHeight((int)(((1.01d * height) - ((1d * height)))));
   
    // designer:imgadvert
   
        targetViews.get("imgadvert").vw.setLeft((int)((0d * width)));
        targetViews.get("imgadvert").vw.setWidth((int)(((0.01d * width) - ((0d * width)))));
        targetViews.get("imgadvert").vw.setTop((int)((1d * height)));
        targetViews.get("imgadvert").vw.setHeight((int)(((1.01d * height) - ((1d * height)))));
   
    // designer:lbllicence
   
        targetViews.get("lbllicence").vw.setLeft((int)((0d * width)));
        targetViews.get("lbllicence").vw.setWidth((int)(((0.01d * width) - ((0d * width)))));
        targetViews.get("lbllicence").vw.setTop((int)((1d * height)));
        targetViews.get("lbllicence").vw.setHeight((int)(((1.01d * height) - ((1d * height)))));
   
    // designer:lblupdate
   
        targetViews.get("lblupdate").vw.setLeft((int)((0.25d * width)));
        targetViews.get("lblupdate").vw.setWidth((int)(((0.75d * width) - ((0.25d * width)))));
        targetViews.get("lblupdate").vw.setTop((int)((0.35d * height)));
        targetViews.get("lblupdate").vw.setHeight((int)(((0.65d * height) - ((0.35d * height)))));
   
    // designer:lblmessage
    
        targetViews.get("lblmessage").vw.setLeft((int)((0d * width)));
        targetViews.get("lblmessage").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("lblmessage").vw.setTop((int)((0d * height)));
        targetViews.get("lblmessage").vw.setHeight((int)(((1d * height) - ((0d * height)))));
    
    
}

}
