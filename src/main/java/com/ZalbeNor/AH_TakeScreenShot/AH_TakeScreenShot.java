/*
 * Captures the activity's content as a Bitmap by turning on the drawing cache of the decor view's
 * first child, building the cache and copying it, then turning the cache off again; any failure is
 * logged and gives null.
 */
package com.ZalbeNor.AH_TakeScreenShot;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

@BA.Author ("Sample Developer @sample_dev")
@BA.ShortName("AH_TakeAScreenShot")
@BA.Version(1.00f)

public class AH_TakeScreenShot
{
	 public static String ABOUT = "AH_TakeAScreenShot V1.05 \n " +
	 	        		"Sample Developer \n " +
	 	        		"@sample_dev"; 
	 
	
	  //Captures the activity's content view from its drawing cache.
	  public static Bitmap TakeAScreenShout_Activity(BA ba)
	  {
		  try 
		  {
			  // If this child is not a ViewGroup, the cast throws and the catch below handles it.
			  ViewGroup rootView =(ViewGroup) ((ViewGroup) ba.activity.getWindow().getDecorView()).getChildAt(0);
	           
			  rootView.setDrawingCacheEnabled(true); 
			  rootView.buildDrawingCache();
		      Bitmap bmp = Bitmap.createBitmap(rootView.getDrawingCache(true)); 
		      rootView.setDrawingCacheEnabled(false); 
		      return bmp;
		      
		  } catch (Exception e) { 
		    BA.LogError("Error TakeAScreenShout_Activity (AH_ActivityScreenShot) - " + e);
		    // Callers must check for null.
		    return null;
		  }  
	  }	 
	 
}
