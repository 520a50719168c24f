package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
* A clickable button containing other actors.
*/
@BA.ShortName("lgScn2DButton")
public class lgButton extends Button
{
	public void Initialize(BA ba, lgButtonStyle Style, String EvtPrefix)
	{
		Initialize2(ba, Style, null, EvtPrefix);
	}

	public void Initialize2(final BA ba, lgButtonStyle Style, Actor Actor, String EvtPrefix)
	{
		super.Initialize(ba, EvtPrefix);
		
		// The inherited click listener gets an empty event prefix; this class raises its own Click
		// event from the ChangeListener added below.
		clickListener.Initialize(ba, "");
		
		// Actor is null when called from Initialize, leaving the button without content.
		if (Actor != null) super.add(Actor);
		
		super.setStyle(Style);
		// The size is taken after the style is set, so the preferred size reflects the style's
		// drawables.
		super.setWidth(getPrefWidth());
		super.setHeight(getPrefHeight());
		
		// For example, prefix "Btn" gives the event name "btn_click". A null EvtPrefix throws
		// here.
		final String evtClick = EvtPrefix.toLowerCase(BA.cul) + "_click";
		final lgButton button = this;
		
        super.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) 
            {
            	// The handler's only argument is the checked state read at the moment of the
            	// change.
            	ba.raiseEvent2(button, false, evtClick, false, isChecked());
            }
        });
		
	}
	
	@Override
	public void Draw(lgSpriteBatch Batch, float ParentAlpha)	
	{	
		// Unwraps the wrapper batch and draws through the hidden libGDX draw.
		super.draw(Batch.getInternalObject(), ParentAlpha);
	}
	
	@BA.Hide
	@Override
	public void draw(Batch batch, float parentAlpha)
	{	
		super.draw(batch, parentAlpha);
	}
	
	
	/**
	* Gets the Style of the button.
	* 	@return Style of the button.
	*/
	@Override
	public lgButtonStyle getStyle(){
		return (lgButtonStyle)super.getStyle();
	}
	
	/**
	* Sets the Style of the button.
	* 	@param Style Style of the button.
	*/
	public void setStyle(lgButtonStyle Style){
		super.setStyle(Style);
	}
	@BA.Hide
	@Override
	public void setStyle(ButtonStyle style){
		super.setStyle(style);
	}
	
	/**
	* Returns whether this button is currently checked.
	* 	@return True if the button is checked.
	*/
	public boolean getChecked(){
		return super.isChecked();
	}
	
	/**
	* Returns whether this button is currently disabled.
	* 	@return True if the button is disabled.
	*/
	public boolean getDisabled(){
		return super.isDisabled();
	}
	
	/**
	 * Hidden from the B4A side; always reports no background.
	 */
	@BA.Hide
	@Override
	public Drawable getBackground(){
		return null;
	}
	
	/**
	 * A no-op for every caller, including the base class.
	 */
	@BA.Hide
	@Override
	public void setBackground(Drawable background){
	}
	
	@BA.ShortName("lgScn2DButtonStyle")
	/**
	* The button style
	*/
	public static class lgButtonStyle extends Button.ButtonStyle
	{
		/**Initializes the style*/
		public void Initialize(Drawable Up, Drawable Down)
		{
			this.up = Up;
			this.down = Down;
		}
		
		/**Creates a new style and copies the input one*/
		public void Initialize2(lgButtonStyle Style)
		{
	        // Drawables are copied by reference, so SetDrawableSize on the copy also resizes the
	        // source style's drawables. The offsets are plain values.
	        up = Style.up;
	        down = Style.down;
	        over = Style.over;
	        checked = Style.checked;
	        checkedOver = Style.checkedOver;
	        disabled = Style.disabled;
	        pressedOffsetX = Style.pressedOffsetX;
	        pressedOffsetY = Style.pressedOffsetY;
	        unpressedOffsetX = Style.unpressedOffsetX;
	        unpressedOffsetY = Style.unpressedOffsetY;
		}
		
		/**Sets the minimum width and height of the up, down, checked and disabled drawables*/
		public void SetDrawableSize(float Width, float Height)
		{
	        // Only up, down, checked and disabled are resized; over and checkedOver stay as they
	        // are. Null drawables are skipped.
	        if (up != null) 
	        {
	        	up.setMinWidth(Width);
	        	up.setMinHeight(Height);
	        }
	        
	        
	        if (down != null) 
	        {
	        	down.setMinWidth(Width);
	        	down.setMinHeight(Height);
	        }
	        
	        if (checked != null) 
	        {
	        	checked.setMinWidth(Width);
	        	checked.setMinHeight(Height);
	        }
	        
	        if (disabled != null) 
	        {
	        	disabled.setMinWidth(Width);
	        	disabled.setMinHeight(Height);
	        }

		}
		
	}
}
