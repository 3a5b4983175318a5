/*
 * Lays out the tablet form in the same way as the main form, setting each named view's bounds from
 * fractions of the parent's width and height, but the media area ends at 78% of the height instead
 * of 80%. The stacked media views share the top-left block that is 80% wide and 78% tall, and the
 * logo and advert fill the right-hand column down to that same line. The news and weather views
 * fill the band from 0.78 to 0.92 of the height, above the scroll labels. It also positions
 * lblupdate, which the main form does not, and every name looked up must exist in views or the .vw
 * access throws.
 */
package picbox.medivision.designerscripts;

public class LS_frmtablet {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Views are placed at fractions of the parent's width and height
views.get("lblnomedia1").vw.setLeft((int)(0*width));
views.get("lblnomedia1").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("lblnomedia1").vw.setTop((int)(0*height));
views.get("lblnomedia1").vw.setHeight((int)(((0.78d*height) - (0*height))));
views.get("lblnomedia2").vw.setLeft((int)(0*width));
views.get("lblnomedia2").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("lblnomedia2").vw.setTop((int)(0*height));
views.get("lblnomedia2").vw.setHeight((int)(((0.78d*height) - (0*height))));
views.get("imgpicture1").vw.setLeft((int)(0*width));
views.get("imgpicture1").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("imgpicture1").vw.setTop((int)(0*height));
views.get("imgpicture1").vw.setHeight((int)(((0.78d*height) - (0*height))));
views.get("imgpicture2").vw.setLeft((int)(0*width));
views.get("imgpicture2").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("imgpicture2").vw.setTop((int)(0*height));
views.get("imgpicture2").vw.setHeight((int)(((0.78d*height) - (0*height))));
views.get("videoplayer").vw.setLeft((int)(0*width));
views.get("videoplayer").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("videoplayer").vw.setTop((int)(0*height));
views.get("videoplayer").vw.setHeight((int)(((0.78d*height) - (0*height))));
views.get("pnlblank").vw.setLeft((int)(0*width));
views.get("pnlblank").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("pnlblank").vw.setTop((int)(0*height));
views.get("pnlblank").vw.setHeight((int)(((0.78d*height) - (0*height))));
views.get("pnlfade").vw.setLeft((int)(0*width));
views.get("pnlfade").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("pnlfade").vw.setTop((int)(0*height));
views.get("pnlfade").vw.setHeight((int)(((0.78d*height) - (0*height))));
views.get("webview1").vw.setLeft((int)(0*width));
views.get("webview1").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("webview1").vw.setTop((int)((0.0d*height)));
views.get("webview1").vw.setHeight((int)(((0.78d*height) - (0.0d*height))));
views.get("webview2").vw.setLeft((int)(0*width));
views.get("webview2").vw.setWidth((int)(((0.8d*width) - (0*width))));
views.get("webview2").vw.setTop((int)((0.0d*height)));
views.get("webview2").vw.setHeight((int)(((0.78d*height) - (0.0d*height))));
views.get("lblscroll").vw.setLeft((int)(0));
views.get("lblscroll").vw.setWidth((int)(((1.0d*width) - (0))));
views.get("lblscroll").vw.setTop((int)((0.92d*height)));
views.get("lblscroll").vw.setHeight((int)(((1.0d*height) - (0.92d*height))));
views.get("lblscrollfire").vw.setLeft((int)(0));
views.get("lblscrollfire").vw.setWidth((int)(((1.0d*width) - (0))));
views.get("lblscrollfire").vw.setTop((int)((0.92d*height)));
views.get("lblscrollfire").vw.setHeight((int)(((1.0d*height) - (0.92d*height))));
// Both weather views get identical bounds, starting at 18% of the width, where the news label
// ends; with a width of 1280 the left is 230.4, truncated to 230, and the width is 1049.6,
// truncated to 1049.
views.get("webweather").vw.setLeft((int)((0.18d*width)));
views.get("webweather").vw.setWidth((int)(((1.0d*width) - (0.18d*width))));
views.get("webweather").vw.setTop((int)((0.78d*height)));
views.get("webweather").vw.setHeight((int)(((0.92d*height) - (0.78d*height))));
views.get("imgweather").vw.setLeft((int)((0.18d*width)));
views.get("imgweather").vw.setWidth((int)(((1.0d*width) - (0.18d*width))));
views.get("imgweather").vw.setTop((int)((0.78d*height)));
views.get("imgweather").vw.setHeight((int)(((0.92d*height) - (0.78d*height))));
views.get("lblnews").vw.setLeft((int)(0*width));
views.get("lblnews").vw.setWidth((int)(((0.18d*width) - (0*width))));
views.get("lblnews").vw.setTop((int)((0.78d*height)));
views.get("lblnews").vw.setHeight((int)(((0.92d*height) - (0.78d*height))));
views.get("imglogo").vw.setLeft((int)((0.8d*width)));
views.get("imglogo").vw.setWidth((int)(((1.0d*width) - (0.8d*width))));
views.get("imglogo").vw.setTop((int)((0.0d*height)));
views.get("imglogo").vw.setHeight((int)(((0.25d*height) - (0.0d*height))));
views.get("imgadvert").vw.setLeft((int)((0.8d*width)));
views.get("imgadvert").vw.setWidth((int)(((1.0d*width) - (0.8d*width))));
views.get("imgadvert").vw.setTop((int)((0.25d*height)));
// The advert runs from 0.25 to 0.78 of the height, so its bottom lines up with the media views and
// with the top of the weather band.
views.get("imgadvert").vw.setHeight((int)(((0.78d*height) - (0.25d*height))));
// The licence label starts at the parent's bottom edge, with a height and a width of 1% of the
// parent's.
views.get("lbllicence").vw.setLeft((int)(0*width));
views.get("lbllicence").vw.setWidth((int)(((0.01d*width) - (0*width))));
views.get("lbllicence").vw.setTop((int)((1.0d*height)));
views.get("lbllicence").vw.setHeight((int)(((1.01d*height) - (1.0d*height))));
// The update label is centred, spanning the middle half of the width and 0.35 to 0.65 of the
// height; for a 1280 by 800 parent that is 640 by 240 pixels, placed at 320, 280.
views.get("lblupdate").vw.setLeft((int)((0.25d*width)));
views.get("lblupdate").vw.setWidth((int)(((0.75d*width) - (0.25d*width))));
views.get("lblupdate").vw.setTop((int)((0.35d*height)));
views.get("lblupdate").vw.setHeight((int)(((0.65d*height) - (0.35d*height))));
views.get("lblmessage").vw.setLeft((int)(0*width));
views.get("lblmessage").vw.setWidth((int)(((1.0d*width) - (0*width))));
views.get("lblmessage").vw.setTop((int)((0*height)));
views.get("lblmessage").vw.setHeight((int)(((1.0d*height) - (0*height))));
}

}
