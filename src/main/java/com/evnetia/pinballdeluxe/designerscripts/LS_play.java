/*
 * Makes imageview1 fill the full width and height from the top-left corner, and sets the scale
 * rate before it does so.
 */
package com.evnetia.pinballdeluxe.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_play{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("imageview1").vw.setWidth((int)(width * 1.0));
views.get("imageview1").vw.setHeight((int)(height * 1.0));
views.get("imageview1").vw.setLeft(0);
views.get("imageview1").vw.setTop(0);
}

}
