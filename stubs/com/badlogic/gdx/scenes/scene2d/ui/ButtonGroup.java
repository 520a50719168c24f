// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Array;

/**
 * Keeps the number of checked buttons between a minimum and a maximum (one and one by default):
 * checking a button past the maximum unchecks the one checked last.
 */
public class ButtonGroup {
    private final Array<Button> buttons = new Array<>();
    private final Array<Button> checkedButtons = new Array<>();
    /**
     * maxCheckCount has no setter here, so it stays 1 in this stub; libGDX's ButtonGroup has
     * setMaxCheckCount.
     */
    private int minCheckCount = 1, maxCheckCount = 1;
    private Button lastChecked;

    public void add(Button button) {
        button.buttonGroup = null;
        boolean shouldCheck = button.isChecked() || buttons.size() < minCheckCount;
        button.setChecked(false);
        button.buttonGroup = this;
        buttons.add(button);
        button.setChecked(shouldCheck);
    }

    public void add(Button... buttons) {
        for (Button button : buttons) add(button);
    }

    public void remove(Button button) {
        button.buttonGroup = null;
        buttons.removeValue(button, true);
        checkedButtons.removeValue(button, true);
    }

    public void remove(Button... buttons) {
        for (Button button : buttons) remove(button);
    }

    /** Whether the button may take the new state; makes room when checking past the maximum. */
    boolean canCheck(Button button, boolean newState) {
        if (!newState) {
            if (checkedButtons.size() <= minCheckCount) return false;
            checkedButtons.removeValue(button, true);
            return true;
        }
        if (maxCheckCount != -1 && checkedButtons.size() >= maxCheckCount) {
            int old = minCheckCount;
            minCheckCount = 0;
            lastChecked.setChecked(false);
            minCheckCount = old;
        }
        checkedButtons.add(button);
        lastChecked = button;
        return true;
    }

    public void setMinCheckCount(int minCheckCount) {
        this.minCheckCount = minCheckCount;
    }

    public Button getChecked() {
        return checkedButtons.isEmpty() ? null : checkedButtons.get(0);
    }

    public Array<Button> getAllChecked() {
        return checkedButtons;
    }

    public Array<Button> getButtons() {
        return buttons;
    }
}
