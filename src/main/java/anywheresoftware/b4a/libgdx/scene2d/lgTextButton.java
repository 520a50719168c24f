/*
 * Builds a scene2d text button for B4A code and reports its changes as a B4A click event.
 * Initialize sets up the base actor, the text and the style. It then attaches a change listener
 * that raises <prefix>_click with the checked state whenever the button changes. The nested style
 * class fills in or copies the drawables, offsets, font and font colors, and it can give all of
 * its drawables one minimum size.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

///This class is the BA wrapper for the "com.badlogic.gdx.scenes.scene2d.ui.TextButton" class.
@BA.ShortName("lgScn2DTextButton")
public class lgTextButton extends TextButton{
    
    public lgTextButton(){
        super();
    }

    public void Initialize(final BA ba, String Text, lgTextButtonStyle Style, String EvtPrefix){
        super.Initialize(ba, EvtPrefix);
        super.Init(Text, Style);
        // The click listener gets an empty prefix, and the click event comes from the change
        // listener added below.
        clickListener.Initialize(ba, "");//Click listener
        // For example, the prefix "Btn" gives the event name "btn_click". Lowercasing uses the
        // locale BA.cul.
        final String evtClick = EvtPrefix.toLowerCase(BA.cul) + "_click";
        final lgTextButton button = this;
        super.addListener(new ChangeListener(){//Change listener-> for the click event
            @Override
            public void changed(ChangeEvent event, Actor actor){
                // Passes isChecked() as the only event argument.
                ba.raiseEvent2(button, false, evtClick, false, isChecked());
            }
        });
    }
    
    /**
     * Hidden and left empty, so the inherited Initialize2 does nothing on this class and
     * Initialize is the way to set it up.
     */
    @BA.Hide
    @Override
    public void Initialize2(BA ba, lgButton.lgButtonStyle Style, Actor Actor, String EvtPrefix){
    }
    
    @Override
    public void Draw(lgSpriteBatch Batch, float ParentAlpha){
        super.draw(Batch.getInternalObject(), ParentAlpha);
    }
    
    @Override
    @BA.Hide
    public void draw(Batch batch, float parentAlpha){
        super.draw(batch, parentAlpha);
    }
    
    @Override
    public lgTextButtonStyle getStyle(){
        // The cast assumes the style set on the button is an lgTextButtonStyle.
        return ((lgTextButtonStyle)super.getStyle());
    }
    
    public void setStyle(lgTextButtonStyle Style){
        super.setStyle(Style);
    }
    
    @BA.ShortName("lgScn2DTextButtonStyle")
    public static class lgTextButtonStyle extends TextButtonStyle{
        
        public lgTextButtonStyle(){
            super();
        }
        
        ///Sets the up and down drawables and the font of this style.
        public void Initialize(Drawable Up, Drawable Down, lgBitmapFont Font){
            up = Up;
            down = Down;
            font = Font.getInternalObject();
        }
        
        /**
         * Drawables and the font are shared by reference with Style. A null color in Style leaves
         * this style's own color as it was.
         */
        public void Initialize2(lgTextButtonStyle Style){
            up = Style.up;
            down = Style.down;
            checked = Style.checked;
            disabled = Style.disabled;
            pressedOffsetX = Style.pressedOffsetX;
            pressedOffsetY = Style.pressedOffsetY;
            unpressedOffsetX = Style.unpressedOffsetX;
            unpressedOffsetY = Style.unpressedOffsetY;
            font = Style.font;
            if(Style.fontColor != null)
                fontColor = Style.fontColor;
            if(Style.downFontColor != null)
                downFontColor = Style.downFontColor;
            if(Style.checkedFontColor != null)
                checkedFontColor = Style.checkedFontColor;
            if(Style.disabledFontColor != null)
                disabledFontColor = Style.disabledFontColor;
        }
        
        @Override
        public void SetDrawableSize(float Width, float Height){
            // Only non-null drawables are sized. A drawable shared with other styles, for example
            // through Initialize2, changes for them too.
            if(up != null){
                up.setMinWidth(Width);
                up.setMinHeight(Height);
            }
            if(down != null){
                down.setMinWidth(Width);
                down.setMinHeight(Height);
            }
            if(checked != null){
                checked.setMinWidth(Width);
                checked.setMinHeight(Height);
            }
            if(disabled != null){
                disabled.setMinWidth(Width);
                disabled.setMinHeight(Height);
            }
        }
        
        public void setFont(lgBitmapFont Font){
            font = Font.getInternalObject();
        }

    }
	
}
