/*
 * Lays out the main form by setting each named view's left, top, width and height from fractions
 * of the parent's width and height. Most media views share one top-left block, 80% wide and 80%
 * tall, so they sit on top of one another. A right-hand column holds the logo above the advert,
 * and a band along the bottom holds the news label, the weather views and the scroll labels. Every
 * name must be present in views, because get returns null for a missing key and the .vw access
 * then throws.
 */
package picbox.medivision.designerscripts;

public class LS_frmmain {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Views are placed at fractions of the parent's width and height
views.get("lblnomedia1").vw.setLeft((int)(0*width));
views.get("lblnomedia1").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("lblnomedia1").vw.setTop((int)(0*height));
views.get("lblnomedia1").vw.setHeight((int)(((0.8d*height) - (0*height))));
views.get("lblnomedia2").vw.setLeft((int)(0*width));
views.get("lblnomedia2").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("lblnomedia2").vw.setTop((int)(0*height));
views.get("lblnomedia2").vw.setHeight((int)(((0.8d*height) - (0*height))));
views.get("videoplayer").vw.setLeft((int)(0*width));
views.get("videoplayer").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("videoplayer").vw.setTop((int)(0*height));
views.get("videoplayer").vw.setHeight((int)(((0.8d*height) - (0*height))));
views.get("pnlblank").vw.setLeft((int)(0*width));
views.get("pnlblank").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("pnlblank").vw.setTop((int)(0*height));
views.get("pnlblank").vw.setHeight((int)(((0.8d*height) - (0*height))));
views.get("pnlfade").vw.setLeft((int)(0*width));
views.get("pnlfade").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("pnlfade").vw.setTop((int)(0*height));
views.get("pnlfade").vw.setHeight((int)(((0.8d*height) - (0*height))));
views.get("imgpicture1").vw.setLeft((int)(0*width));
views.get("imgpicture1").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("imgpicture1").vw.setTop((int)(0*height));
views.get("imgpicture1").vw.setHeight((int)(((0.8d*height) - (0*height))));
views.get("imgpicture2").vw.setLeft((int)(0*width));
views.get("imgpicture2").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("imgpicture2").vw.setTop((int)(0*height));
views.get("imgpicture2").vw.setHeight((int)(((0.8d*height) - (0*height))));
views.get("webview1").vw.setLeft((int)(0*width));
views.get("webview1").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("webview1").vw.setTop((int)((0.0d*height)));
views.get("webview1").vw.setHeight((int)(((0.8d*height) - (0.0d*height))));
views.get("webview2").vw.setLeft((int)(0*width));
views.get("webview2").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("webview2").vw.setTop((int)((0.0d*height)));
views.get("webview2").vw.setHeight((int)(((0.8d*height) - (0.0d*height))));
// The scroll labels take the bottom 8% across the full width; with a height of 1080 the top is
// 993.6, truncated to 993, and the height is 86.4, truncated to 86, so the two truncations leave
// the bottom edge one pixel short.
views.get("lblscroll").vw.setLeft((int)(0));
views.get("lblscroll").vw.setWidth((int)(((1.0d*width) - (0))));
views.get("lblscroll").vw.setTop((int)((0.92d*height)));
views.get("lblscroll").vw.setHeight((int)(((1.0d*height) - (0.92d*height))));
views.get("lblscrollfire").vw.setLeft((int)(0));
views.get("lblscrollfire").vw.setWidth((int)(((1.0d*width) - (0))));
views.get("lblscrollfire").vw.setTop((int)((0.92d*height)));
views.get("lblscrollfire").vw.setHeight((int)(((1.0d*height) - (0.92d*height))));
// The web weather view starts at the left edge and is 1.1 times the parent's width, so it reaches
// past the right edge. Its band from 0.8 to 0.96 of the height overlaps the scroll labels' band,
// which starts at 0.92.
views.get("webweather").vw.setLeft((int)((0.0d*width)));
views.get("webweather").vw.setWidth((int)(((1.1d*width) - (0.0d*width))));
views.get("webweather").vw.setTop((int)((0.8d*height)));
views.get("webweather").vw.setHeight((int)(((0.96d*height) - (0.8d*height))));
views.get("imgweather").vw.setLeft((int)((0.15d*width)));
views.get("imgweather").vw.setWidth((int)(((1.0d*width) - (0.15d*width))));
views.get("imgweather").vw.setTop((int)((0.8d*height)));
views.get("imgweather").vw.setHeight((int)(((0.92d*height) - (0.8d*height))));
// The news label fills the 15% of the width to the left of the weather image, in the same 0.8 to
// 0.92 band.
views.get("lblnews").vw.setLeft((int)(0*width));
views.get("lblnews").vw.setWidth((int)(((0.15d*width) - (0*width))));
views.get("lblnews").vw.setTop((int)((0.8d*height)));
views.get("lblnews").vw.setHeight((int)(((0.92d*height) - (0.8d*height))));
views.get("imglogo").vw.setLeft((int)((0.8d*width)));
views.get("imglogo").vw.setWidth((int)(((1.0d*width) - (0.8d*width))));
views.get("imglogo").vw.setTop((int)((0.0d*height)));
views.get("imglogo").vw.setHeight((int)(((0.25d*height) - (0.0d*height))));
views.get("imgadvert").vw.setLeft((int)((0.8d*width)));
views.get("imgadvert").vw.setWidth((int)(((1.0d*width) - (0.8d*width))));
views.get("imgadvert").vw.setTop((int)((0.25d*height)));
views.get("imgadvert").vw.setHeight((int)(((0.8d*height) - (0.25d*height))));
// The licence label's top equals the parent's height, so it begins at the bottom edge, with a
// height of 1% of the parent's height and a width of 1% of its width.
views.get("lbllicence").vw.setLeft((int)(0*width));
views.get("lbllicence").vw.setWidth((int)(((0.01d*width) - (0*width))));
views.get("lbllicence").vw.setTop((int)((1.0d*height)));
views.get("lbllicence").vw.setHeight((int)(((1.01d*height) - (1.0d*height))));
views.get("lblmessage").vw.setLeft((int)(0*width));
views.get("lblmessage").vw.setWidth((int)(((1.0d*width) - (0*width))));
views.get("lblmessage").vw.setTop((int)((0*height)));
views.get("lblmessage").vw.setHeight((int)(((1.0d*height) - (0*height))));
}

}
