/*
 * Sizes and places a screen's named views from fractions of the given width and height, after
 * setting a 0.3 scale rate. Views fetched by name from targetViews get left, width, top and height
 * in sequence, each product truncated to int. The ten main views take the top 92% of the area. A
 * strip in the bottom 8% holds lblscroll, lblscrollfire and a zero-width lblnews, five views are
 * 1% boxes at the bottom edge, and lblupdate is centred. lblmessage is set again at the end to the
 * full area, overriding its first block.
 */
package picbox.medivision.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_frmtvnews {

/**
 * targetViews must contain every name read below. An absent key yields null from get and a
 * NullPointerException on .vw, leaving the views before it already repositioned.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
    Map screenOrientationProperties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> targetViews,
    int width, int height,
    float scale_Qualifier) throws Exception {


    // Set ahead of the view assignments so the 0.3 rate is current while they run.
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    // designer:lblmessage
   
        targetViews.get("lblmessage").vw.setLeft((int)((0d * width)));
        targetViews.get("lblmessage").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("lblmessage").vw.setTop((int)((0d * height)));
        // Main-area height is 92% of the total: with height 1080, (int)(0.92 * 1080) = (int)993.6
        // = 993, so these views stop where the bottom strip begins.
        targetViews.get("lblmessage").vw.setHeight((int)(((0.92d * height) - ((0d * height)))));
   
    // designer:lblnomedia1
   
        targetViews.get("lblnomedia1").vw.setLeft((int)((0d * width)));
        targetViews.get("lblnomedia1").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("lblnomedia1").vw.setTop((int)((0d * height)));
        targetViews.get("lblnomedia1").vw.setHeight((int)(((0.92d * height) - ((0d * height)))));
   
    // designer:lblnomedia2
   
        targetViews.get("lblnomedia2").vw.setLeft((int)((0d * width)));
        targetViews.get("lblnomedia2").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("lblnomedia2").vw.setTop((int)((0d * height)));
        targetViews.get("lblnomedia2").vw.setHeight((int)(((0.92d * height) - ((0d * height)))));
   
    // designer:imgpicture1
   
        targetViews.get("imgpicture1").vw.setLeft((int)((0d * width)));
        targetViews.get("imgpicture1").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("imgpicture1").vw.setTop((int)((0d * height)));
        targetViews.get("imgpicture1").vw.setHeight((int)(((0.92d * height) - ((0d * height)))));
   
    // designer:imgpicture2
   
        targetViews.get("imgpicture2").vw.setLeft((int)((0d * width)));
        targetViews.get("imgpicture2").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("imgpicture2").vw.setTop((int)((0d * height)));
        targetViews.get("imgpicture2").vw.setHeight((int)(((0.92d * height) - ((0d * height)))));
   
    // designer:videoplayer
   
        targetViews.get("videoplayer").vw.setLeft((int)((0d * width)));
        targetViews.get("videoplayer").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("videoplayer").vw.setTop((int)((0d * height)));
        targetViews.get("videoplayer").vw.setHeight((int)(((0.92d * height) - ((0d * height)))));
   
    // designer:pnlblank
   
        targetViews.get("pnlblank").vw.setLeft((int)((0d * width)));
        targetViews.get("pnlblank").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("pnlblank").vw.setTop((int)((0d * height)));
        targetViews.get("pnlblank").vw.setHeight((int)(((0.92d * height) - ((0d * height)))));
   
    // designer:pnlfade
   
        targetViews.get("pnlfade").vw.setLeft((int)((0d * width)));
        targetViews.get("pnlfade").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("pnlfade").vw.setTop((int)((0d * height)));
        targetViews.get("pnlfade").vw.setHeight((int)(((0.92d * height) - ((0d * height)))));
   
    // designer:webview1
   
        targetViews.get("webview1").vw.setLeft((int)((0d * width)));
        targetViews.get("webview1").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("webview1").vw.setTop((int)((0d * height)));
        targetViews.get("webview1").vw.setHeight((int)(((0.92d * height) - ((0d * height)))));
   
    // designer:webview2
   
        targetViews.get("webview2").vw.setLeft((int)((0d * width)));
        targetViews.get("webview2").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("webview2").vw.setTop((int)((0d * height)));
        targetViews.get("webview2").vw.setHeight((int)(((0.92d * height) - ((0d * height)))));
   
    // designer:lblscroll
   
        targetViews.get("lblscroll").vw.setLeft((int)((0d * width)));
        targetViews.get("lblscroll").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        // Strip top is (int)993.6 = 993 for height 1080, matching the bottom of the main views.
        // The strip's height is computed separately as (int)(1080 - 993.6) = (int)86.4 = 86, so
        // top plus height is 1079 and truncation leaves the last pixel row uncovered.
        targetViews.get("lblscroll").vw.setTop((int)((0.92d * height)));
        targetViews.get("lblscroll").vw.setHeight((int)(((1d * height) - ((0.92d * height)))));
   
    // designer:lblscrollfire
   
        targetViews.get("lblscrollfire").vw.setLeft((int)((0d * width)));
        targetViews.get("lblscrollfire").vw.setWidth((int)(((1d * width) - ((0d * width)))));
        targetViews.get("lblscrollfire").vw.setTop((int)((0.92d * height)));
        targetViews.get("lblscrollfire").vw.setHeight((int)(((1d * height) - ((0.92d * height)))));
   
    // designer:webweather
   
        targetViews.get("webweather").vw.setLeft((int)((0d * width)));
        // These five views are pushed to top = height with 1% sizes, for example 19 by 10 at
        // 0,1080 for a 1920 by 1080 area. Below 100 pixels in a dimension, the size truncates to
        // 0.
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
        // lblnews gets 0 - 0 = 0 width at any screen width, while its top and height match the
        // strip, so it occupies the strip's rows with no horizontal extent.
        targetViews.get("lblnews").vw.setWidth((int)(((0d * width) - ((0d * width)))));
        targetViews.get("lblnews").vw.setTop((int)((0.92d * height)));
        targetViews.get("lblnews").vw.setHeight((int)(((1d * height) - ((0.92d * height)))));
   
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
        // lblupdate covers 25% to 75% of the width and 35% to 65% of the height. For 1280 by 1080
        // that is left 320, width 640, top 378, and height 324.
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
