/*
 * Sets the LayoutBuilder scale rate to 0.3, then passes the whole targetViews map to
 * LayoutBuilder.scaleAll without giving any view an explicit position or size.
 */
package picbox.medivision.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_searchtemplate {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, 
    Map screenOrientationProperties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> targetViews,
    int width, int height,
    float scale_Qualifier) throws Exception {


    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    // Runs after setScaleRate, so scaleAll is called with the 0.3 rate already set.
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(targetViews);
    

    
}

}
