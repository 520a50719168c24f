// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import anywheresoftware.b4a.libgdx.scene2d.lgButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** A button holding a label. In the fork it is built on the B4A library's lgButton. */
public class TextButton extends lgButton {
    private final Label label = new Label();

    public static class TextButtonStyle extends lgButton.lgButtonStyle {
        public BitmapFont font;
        public Color fontColor, downFontColor, checkedFontColor, disabledFontColor;
    }

    public TextButton() {
    }

    /** Sets the text and the style, and takes the preferred size. */
    public void Init(String text, TextButtonStyle style) {
        setStyle(style);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = style.font;
        // Only fontColor reaches the label; libGDX's TextButton swaps in the down, checked and
        // disabled colors when drawing.
        labelStyle.fontColor = style.fontColor;
        label.setStyle(labelStyle);
        label.setText(text);
        add(label);
        pack();
    }

    public Label getLabel() {
        return label;
    }
}
