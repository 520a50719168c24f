/*
 * Sizes and places a set of named views as fractions of the supplied width and height, with one
 * background view filling the whole area. Each lookup is by string key, and a missing key yields
 * null and a failed call. Results are truncated to int.
 */
package com.evnetia.pinballdeluxe.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menu{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("imageview1").vw.setWidth((int)(1.0 * width));
views.get("imageview1").vw.setHeight((int)(1.0 * height));
views.get("imageview1").vw.setLeft(0);
views.get("imageview1").vw.setTop(0);
// For a 480-wide, 800-high area, imageview2 is about 324 wide and 479 high, placed near 81 from
// the left and 151 from the top.
views.get("imageview2").vw.setWidth((int)(0.675 * (1.0 * width)));
views.get("imageview2").vw.setHeight((int)(0.59875 * (1.0 * height)));
views.get("imageview2").vw.setLeft((int)(0.16875 * (1.0 * width)));
views.get("imageview2").vw.setTop((int)(0.18875 * (1.0 * height)));
// button1 and button2 share a size and a top edge and sit near opposite sides, one close to the
// left border and the other close to the right.
views.get("button1").vw.setWidth((int)(0.11041666666666666 * (1.0 * width)));
views.get("button1").vw.setHeight((int)(0.10875 * (1.0 * height)));
views.get("button1").vw.setLeft((int)(0.041666666666666664 * (1.0 * width)));
views.get("button1").vw.setTop((int)(0.37875 * (1.0 * height)));
views.get("button2").vw.setWidth((int)(0.11041666666666666 * (1.0 * width)));
views.get("button2").vw.setHeight((int)(0.10875 * (1.0 * height)));
views.get("button2").vw.setLeft((int)(0.8541666666666666 * (1.0 * width)));
views.get("button2").vw.setTop((int)(0.37875 * (1.0 * height)));
// imageview3 through imageview7 share a size and a top, and their left edges step by 0.0625 of the
// width, about 30 pixels apart at a width of 480.
views.get("imageview3").vw.setWidth((int)(0.029166666666666667 * (1.0 * width)));
views.get("imageview3").vw.setHeight((int)(0.01625 * (1.0 * height)));
views.get("imageview3").vw.setLeft((int)(0.3625 * (1.0 * width)));
views.get("imageview3").vw.setTop((int)(0.83125 * (1.0 * height)));
views.get("imageview4").vw.setWidth((int)(0.029166666666666667 * (1.0 * width)));
views.get("imageview4").vw.setHeight((int)(0.01625 * (1.0 * height)));
views.get("imageview4").vw.setLeft((int)(0.425 * (1.0 * width)));
views.get("imageview4").vw.setTop((int)(0.83125 * (1.0 * height)));
views.get("imageview5").vw.setWidth((int)(0.029166666666666667 * (1.0 * width)));
views.get("imageview5").vw.setHeight((int)(0.01625 * (1.0 * height)));
views.get("imageview5").vw.setLeft((int)(0.4875 * (1.0 * width)));
views.get("imageview5").vw.setTop((int)(0.83125 * (1.0 * height)));
views.get("imageview6").vw.setWidth((int)(0.029166666666666667 * (1.0 * width)));
views.get("imageview6").vw.setHeight((int)(0.01625 * (1.0 * height)));
views.get("imageview6").vw.setLeft((int)(0.55 * (1.0 * width)));
views.get("imageview6").vw.setTop((int)(0.83125 * (1.0 * height)));
views.get("imageview7").vw.setWidth((int)(0.029166666666666667 * (1.0 * width)));
views.get("imageview7").vw.setHeight((int)(0.01625 * (1.0 * height)));
views.get("imageview7").vw.setLeft((int)(0.6125 * (1.0 * width)));
views.get("imageview7").vw.setTop((int)(0.83125 * (1.0 * height)));
views.get("imageview8").vw.setWidth((int)(0.6354166666666666 * (1.0 * width)));
views.get("imageview8").vw.setHeight((int)(0.0425 * (1.0 * height)));
views.get("imageview8").vw.setLeft((int)(0.19166666666666668 * (1.0 * width)));
// The factors appear in a different order here, but the top is still 0.0775 of the height, about
// 62 on an 800-high area.
views.get("imageview8").vw.setTop((int)(height * 1.0 * 0.0775));
}

}
