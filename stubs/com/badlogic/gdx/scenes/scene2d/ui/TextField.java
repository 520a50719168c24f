// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Clipboard;

/**
 * A one-line text field. A touch gives it the keyboard focus; a typed character goes through the
 * filter, is added (backspace removes the last one), and is then told to the listener.
 */
public class TextField extends com.badlogic.gdx.scenes.scene2d.Actor {
    protected Clipboard clipboard;
    private String text = "";
    private TextFieldStyle style;
    private TextFieldFilter filter;
    private TextFieldListener listener;
    /**
     * Nothing here sets these, so both stay false in this stub; libGDX's TextField has setDisabled
     * and setPasswordMode.
     */
    private boolean disabled, passwordMode;

    public interface TextFieldFilter {
        boolean acceptChar(TextField textField, char c);
    }

    public interface TextFieldListener {
        void keyTyped(TextField textField, char c);
    }

    public static class TextFieldStyle {
        public BitmapFont font, messageFont;
        public Color fontColor, focusedFontColor, disabledFontColor, messageFontColor;
        public Drawable background, focusedBackground, disabledBackground, cursor, selection;
    }

    /** Starts taking touches and keys. */
    protected void initialize() {
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (getStage() != null) getStage().setKeyboardFocus(TextField.this);
                return true;
            }

            @Override
            public boolean keyTyped(InputEvent event, char character) {
                if (disabled) return false;
                // Backspace here always removes the last character and other characters are
                // appended at the end; libGDX's TextField edits at the cursor and selection, which
                // this stub lacks.
                if (character == '\b') {
                    if (text.length() > 0) text = text.substring(0, text.length() - 1);
                } else if (character < ' ' || filter != null && !filter.acceptChar(TextField.this, character)) {
                    return true;
                } else {
                    text += character;
                }
                if (listener != null) listener.keyTyped(TextField.this, character);
                return true;
            }
        });
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setStyle(TextFieldStyle style) {
        this.style = style;
    }

    public TextFieldStyle getStyle() {
        return style;
    }

    public void setTextFieldFilter(TextFieldFilter filter) {
        this.filter = filter;
    }

    public void setTextFieldListener(TextFieldListener listener) {
        this.listener = listener;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isPasswordMode() {
        return passwordMode;
    }

    @Override
    public float getPrefWidth() {
        return 150;
    }

    @Override
    public float getPrefHeight() {
        return style == null ? 0 : style.font.getLineHeight();
    }
}
