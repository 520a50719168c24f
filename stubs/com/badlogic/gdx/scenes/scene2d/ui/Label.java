// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** One line of text in a style's font; its preferred size is the text's. */
public class Label extends Actor {
    private final StringBuilder text = new StringBuilder();
    private LabelStyle style;
    private float fontScale = 1;
    private int alignment = 8;

    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;
    }

    public void setText(CharSequence newText) {
        text.setLength(0);
        if (newText != null) text.append(newText);
    }

    public CharSequence getText() {
        return text;
    }

    public void setStyle(LabelStyle style) {
        this.style = style;
    }

    public LabelStyle getStyle() {
        return style;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float getPrefWidth() {
        return style == null ? 0 : style.font.getWidth(text) * fontScale;
    }

    @Override
    public float getPrefHeight() {
        // Always one line high in this stub; libGDX's Label measures every line of its text.
        return style == null ? 0 : style.font.getLineHeight() * fontScale;
    }
}
