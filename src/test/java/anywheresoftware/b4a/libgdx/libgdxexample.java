/*
 * A B4A activity module that builds the example menu: the activity's create initializes LibGDX,
 * LibGDX's create adds and shows a "Menu" screen, and showing the screen builds a stage with a
 * packed table of a title label and a Play button. Each frame of the menu screen acts and draws
 * the stage, and a click on Play counts and relabels the button. Its fields are static so the
 * tests can reach the stage and the button.
 */
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;
import anywheresoftware.b4a.libgdx.scene2d.lgTable;
import anywheresoftware.b4a.libgdx.scene2d.lgTextButton;

import com.badlogic.gdx.graphics.Color;

/** The README's example: a B4A activity module showing a title and a Play button on a libGDX screen. */
public class libgdxexample extends B4AActivity {
    /**
     * The subs read activityBA through it.
     */
    public static libgdxexample mostCurrent;
    public static LibGDX lGdx;
    public static lgScreenManager screens;
    public static lgStage stage;
    public static lgTextButton play;
    public static int plays = 0;

    public static String _activity_create(boolean FirstTime) {
        lGdx = new LibGDX();
        // The "LG" prefix sends LibGDX's events to _lg_create and the other _lg_ subs.
        lGdx.Initialize(mostCurrent.activityBA, "LG");
        return "";
    }

    public static String _lg_create() {
        BA ba = mostCurrent.activityBA;
        screens = new lgScreenManager();
        screens.Initialize(lGdx);
        // Making the screen current runs _menu_show, which builds the stage.
        screens.setCurrentScreen(screens.AddScreen(ba, "Menu"));
        return "";
    }

    public static String _menu_show() {
        BA ba = mostCurrent.activityBA;
        stage = new lgStage();
        stage.Initialize(ba, "Stage");
        lgBitmapFont font = new lgBitmapFont();
        font.Initialize();
        lgTable table = new lgTable();
        table.Initialize(ba, "Table");
        table.AddLabel2(ba, "Pinball", font, new Color(1, 1, 1, 1));
        table.NewRow();
        lgTextButton.lgTextButtonStyle style = new lgTextButton.lgTextButtonStyle();
        // No up or down drawables; the button is shown by its text only.
        style.Initialize(null, null, font);
        play = new lgTextButton();
        play.Initialize(ba, "Play", style, "Play");
        table.AddActor(play);
        // Sizes the table to its content before it joins the stage.
        table.pack();
        stage.AddActor(table);
        return "";
    }

    public static String _menu_render(float delta) {
        // Acts first so the draw shows this frame's state.
        stage.Act2(delta);
        stage.Draw();
        return "";
    }

    public static String _play_click(boolean checked) {
        plays++;
        play.getLabel().setText("Playing");
        return "";
    }
}
