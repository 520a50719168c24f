// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** A table that is checked and unchecked by clicks, firing a change event each time. */
public class Button extends Table {
    protected final ClickListener clickListener;
    private ButtonStyle style;
    /**
     * Nothing here sets isDisabled, so it stays false in this stub; libGDX's Button has
     * setDisabled.
     */
    private boolean isChecked, isDisabled;
    ButtonGroup buttonGroup;

    public static class ButtonStyle {
        public Drawable up, down, over, checked, checkedOver, disabled;
        public float pressedOffsetX, pressedOffsetY, unpressedOffsetX, unpressedOffsetY;
    }

    public Button() {
        clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isDisabled) setChecked(!isChecked);
            }
        };
        addListener(clickListener);
    }

    public void setStyle(ButtonStyle style) {
        this.style = style;
    }

    public ButtonStyle getStyle() {
        return style;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /** A group may refuse the change; a listener that cancels the change event undoes it. */
    public void setChecked(boolean checked) {
        if (isChecked == checked || buttonGroup != null && !buttonGroup.canCheck(this, checked)) return;
        isChecked = checked;
        if (fire(new ChangeEvent())) isChecked = !checked;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    @Override
    public float getPrefWidth() {
        return Math.max(super.getPrefWidth(), style == null || style.up == null ? 0 : style.up.getMinWidth());
    }

    @Override
    public float getPrefHeight() {
        return Math.max(super.getPrefHeight(), style == null || style.up == null ? 0 : style.up.getMinHeight());
    }
}
