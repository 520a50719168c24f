/*
 * Positions and sizes a fixed set of named views as fractions of the given width and height, so
 * the same layout stretches to any screen. Each view is fetched by its string key from the map,
 * and a key that is absent makes get return null, so the call on it throws. Every product is cast
 * to int, which drops the fraction, so a result can land one pixel below the exact product.
 * Nothing is read back from the views, so only the last assignment to each property counts.
 */
package com.evnetia.pinballdeluxe.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
// Set once, before any view is sized.
LayoutBuilder.setScaleRate(0.3);
// imageview1 and imageview2 both fill the whole width and height from the top-left corner.
views.get("imageview1").vw.setWidth((int)(width * 1.0));
views.get("imageview1").vw.setHeight((int)(height * 1.0));
views.get("imageview1").vw.setLeft(0);
views.get("imageview1").vw.setTop(0);
views.get("imageview2").vw.setWidth((int)(width * 1.0));
views.get("imageview2").vw.setHeight((int)(height * 1.0));
views.get("imageview2").vw.setLeft(0);
views.get("imageview2").vw.setTop(0);
// For a 480-wide, 800-high area, imageview3 comes out about 325 wide and 171 high, with its left
// edge near 85 and its top near 436.
views.get("imageview3").vw.setWidth((int)(0.6770833333333334 * (width * 1.0)));
views.get("imageview3").vw.setHeight((int)(0.21375 * (height * 1.0)));
views.get("imageview3").vw.setLeft((int)(0.17708333333333334 * (width * 1.0)));
views.get("imageview3").vw.setTop((int)(0.545 * (height * 1.0)));
views.get("imageview4").vw.setWidth((int)(width * 1.0));
views.get("imageview4").vw.setHeight((int)(0.18625 * (height * 1.0)));
views.get("imageview4").vw.setLeft(0);
views.get("imageview4").vw.setTop((int)(0.1375 * (height * 1.0)));
// button1 and button2 share width, height and left edge, and button2 sits 0.125 of the height
// lower, 100 pixels on an 800-high area.
views.get("button1").vw.setWidth((int)(0.5666666666666667 * (width * 1.0)));
views.get("button1").vw.setHeight((int)(0.115 * (height * 1.0)));
views.get("button1").vw.setLeft((int)(0.23958333333333334 * (width * 1.0)));
views.get("button1").vw.setTop((int)(0.40375 * (height * 1.0)));
views.get("button2").vw.setWidth((int)(0.5666666666666667 * (width * 1.0)));
views.get("button2").vw.setHeight((int)(0.115 * (height * 1.0)));
views.get("button2").vw.setLeft((int)(0.23958333333333334 * (width * 1.0)));
views.get("button2").vw.setTop((int)(0.52875 * (height * 1.0)));
views.get("button3").vw.setWidth((int)(0.05416666666666667 * (width * 1.0)));
views.get("button3").vw.setHeight((int)(0.03625 * (height * 1.0)));
views.get("button3").vw.setLeft((int)(0.7895833333333333 * (width * 1.0)));
views.get("button3").vw.setTop((int)(0.545 * (height * 1.0)));
// button4, button5 and button6 share a size and a top, and their left edges step by 0.1875 of the
// width, about 90 pixels apart at a width of 480.
views.get("button4").vw.setWidth((int)(0.1125 * (width * 1.0)));
views.get("button4").vw.setHeight((int)(0.06875 * (height * 1.0)));
views.get("button4").vw.setLeft((int)(0.25625 * (width * 1.0)));
views.get("button4").vw.setTop((int)(0.6125 * (height * 1.0)));
views.get("button5").vw.setWidth((int)(0.1125 * (width * 1.0)));
views.get("button5").vw.setHeight((int)(0.06875 * (height * 1.0)));
views.get("button5").vw.setLeft((int)(0.44375 * (width * 1.0)));
views.get("button5").vw.setTop((int)(0.6125 * (height * 1.0)));
views.get("button6").vw.setWidth((int)(0.1125 * (width * 1.0)));
views.get("button6").vw.setHeight((int)(0.06875 * (height * 1.0)));
views.get("button6").vw.setLeft((int)(0.63125 * (width * 1.0)));
views.get("button6").vw.setTop((int)(0.6125 * (height * 1.0)));
// button7's left margin of about 0.0917 of the width equals the space that button8 leaves on the
// right, 1 − 0.6708 − 0.2375, so the two buttons mirror each other across the middle.
views.get("button7").vw.setWidth((int)(0.2375 * (width * 1.0)));
views.get("button7").vw.setHeight((int)(0.11 * (height * 1.0)));
views.get("button7").vw.setLeft((int)(0.09166666666666666 * (width * 1.0)));
views.get("button7").vw.setTop((int)(0.7825 * (height * 1.0)));
views.get("button8").vw.setWidth((int)(0.2375 * (width * 1.0)));
views.get("button8").vw.setHeight((int)(0.11 * (height * 1.0)));
views.get("button8").vw.setLeft((int)(0.6708333333333333 * (width * 1.0)));
views.get("button8").vw.setTop((int)(0.7825 * (height * 1.0)));
}

}
