// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Lines of text, one item each from the top; a touch selects the item under it and fires a change
 * event. In the fork it is not generic and takes its items as strings.
 */
public class List extends Actor {
    protected final InputListener InputListnr;
    private String[] items = new String[0];
    private int selectedIndex = 0;
    private ListStyle style;
    private boolean selectable = true;

    public static class ListStyle {
        public BitmapFont font;
        public Color fontColorSelected, fontColorUnselected;
        public Drawable selection;
    }

    public List() {
        InputListnr = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Each item is one font line high in this stub; libGDX's List also adds the
                // selection drawable's top and bottom sizes to each item's height.
                int index = (int) ((getHeight() - y) / style.font.getLineHeight());
                if (!selectable || index < 0 || index >= items.length) return false;
                if (index != selectedIndex) {
                    int old = selectedIndex;
                    selectedIndex = index;
                    if (fire(new ChangeEvent())) selectedIndex = old;
                }
                return true;
            }
        };
        addListener(InputListnr);
    }

    public void Init(String[] items, ListStyle style) {
        this.style = style;
        this.items = items;
        selectedIndex = items.length > 0 ? 0 : -1;
        pack();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelection() {
        return selectedIndex < 0 ? null : items[selectedIndex];
    }

    /** Selects the item without a change event; its index, or -1 when it is not there. */
    public int setSelection(String item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(item)) return selectedIndex = i;
        }
        return -1;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setStyle(ListStyle style) {
        this.style = style;
    }

    public ListStyle getStyle() {
        return style;
    }

    @Override
    public float getPrefWidth() {
        float w = 0;
        for (String item : items) w = Math.max(w, style.font.getWidth(item));
        return w;
    }

    @Override
    public float getPrefHeight() {
        return items.length * style.font.getLineHeight();
    }
}
