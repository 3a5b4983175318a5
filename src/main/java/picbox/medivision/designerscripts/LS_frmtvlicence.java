/*
 * Lays out a screen of named views as fractions of the supplied width and height, after setting a
 * 0.3 scale rate. For each name, the view fetched from targetViews gets left, width, top and
 * height set in turn from products of those fractions, cast to int. Ten views fill the whole area
 * and seven become 1% boxes sitting at the bottom edge. Two get their own boxes: lbllicence in the
 * lower middle and lblupdate in the centre. lblmessage is laid out twice, first and last.
 */
package picbox.medivision.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_frmtvlicence {

/**
 * Every name read below must be a key of targetViews. get returns null for an absent key, and the
 * .vw dereference then throws NullPointerException, halting layout partway with the earlier views
 * already moved.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
    Map screenOrientationProperties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> targetViews,
    int width, int height,
    float scale_Qualifier) throws Exception {


    // Runs before the first view is placed, so the rate is in place throughout the assignments
    // that follow.
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    // designer:lblmessage
   
        targetViews.get("lblmessage").vw.setLeft((int)((0d * width)));
        // Each coordinate is truncated independently, so the right and bottom edges are not
        // rounded together with left and top. With fractions of exactly 0 and 1 there is no loss,
        // and the box is exactly width by height.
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
        // Width is 1% of the area's width: with width 1280 that is (int)12.8 = 12, and any width
        // below 100 truncates to 0.
        targetViews.get("lblscroll").vw.setWidth((int)(((0.01d * width) - ((0d * width)))));
        // Top equals height, so each of these seven views starts on the bottom boundary of the
        // laid-out area rather than inside it.
        targetViews.get("lblscroll").vw.setTop((int)((1d * height)));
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
   
        targetViews.get("lbllicence").vw.setLeft((int)((0.35d * width)));
        targetViews.get("lbllicence").vw.setWidth((int)(((0.65d * width) - ((0.35d * width)))));
        targetViews.get("lbllicence").vw.setTop((int)((0.75d * height)));
        // The vertical band ends at 0.9, leaving the bottom 10% of the area outside this label.
        targetViews.get("lbllicence").vw.setHeight((int)(((0.9d * height) - ((0.75d * height)))));
   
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
