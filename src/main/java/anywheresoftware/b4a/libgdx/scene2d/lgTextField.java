/*
 * Builds a scene2d text field for B4A code and turns its filter and listener callbacks into B4A
 * events. Initialize applies the style, clipboard and text and sizes the field to its preferred
 * size. It registers this object as filter or listener only when the matching <prefix>_acceptchar
 * or <prefix>_changed sub exists. acceptChar asks the B4A sub whether each typed character is
 * allowed, and keyTyped reports the key together with the current text.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.lgGdx;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

@BA.ShortName("lgScn2DTextField")
public class lgTextField extends TextField implements TextField.TextFieldFilter, TextField.TextFieldListener{
	
	private String _evtChanged, _evtFilter;
	
	public lgTextField(){
		super();
	}
	
	public void Initialize(BA ba, String Text, lgTextFieldStyle Style, String EvtPrefix){
		// For example, the prefix "Txt" becomes "txt", which looks for the subs txt_acceptchar and
		// txt_changed.
		String s = EvtPrefix.toLowerCase(BA.cul);
		super.Initialize(ba, s);
		super.setStyle(Style);
		clipboard = lgGdx.App().getClipboard();//Adds clipboard
		super.setText(Text);
		// The preferred size is read only after the style and text are set, so these steps must
		// stay in this order.
		super.setWidth(getPrefWidth());
		super.setHeight(getPrefHeight());
		super.initialize();
		// With an empty prefix neither event is wired, and both event-name fields stay null.
		if(s.length() > 0){//EventsPrefix defined
			if(ba.subExists(s + "_acceptchar")){
				_evtFilter = s + "_acceptchar";
				super.setTextFieldFilter(this);//Filter->for acceptChar event
			}
			if(ba.subExists(s + "_changed")){
				_evtChanged = s + "_changed";
				super.setTextFieldListener(this);//Listener->for keyTyped event
			}
		}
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
	
	public boolean getDisabled(){
		return super.isDisabled();
	}
	
	public boolean getPasswordMode(){
		return super.isPasswordMode();
	}

	@Override
	public lgTextFieldStyle getStyle(){
		return ((lgTextFieldStyle)super.getStyle());
	}
	
	public void setStyle(lgTextFieldStyle Style){
		super.setStyle(Style);
	}
	
	@BA.Hide
	@Override
	public void setStyle(TextFieldStyle style){
		super.setStyle(style);
	}
	
	@Override
	@BA.Hide
	public void keyTyped(TextField textField, char key){
		// Called only when this object was set as listener, which happens only after _evtChanged
		// has been assigned.
		if(_evtChanged.length() > 0)
			_ba.raiseEvent2(this, false, _evtChanged, false, key, textField.getText());
	}
	
	@Override
	@BA.Hide
	public boolean acceptChar(TextField textField, char key){
		if(_evtFilter.length() > 0){
			// If the sub yields null, the character is accepted. Otherwise its Boolean decides, so
			// returning False drops the key.
			Object Result = _ba.raiseEvent2(this, false, _evtFilter, false, key);
			if(Result != null)
				return (Boolean)Result;
		}
		return true;
	}

	@BA.ShortName("lgScn2DTextFieldStyle")
	public static class lgTextFieldStyle extends TextFieldStyle{
		
		public lgTextFieldStyle(){
			super();
		}
		
		///Sets the font, the font color and the cursor drawable of this style.
		public void Initialize(lgBitmapFont Font, Color FontColor, Drawable Cursor){
			font = Font.getInternalObject();
			fontColor = FontColor;
			cursor = Cursor;
		}
		
		/**
		 * Colors are copied into new Color objects, while fonts and drawables are shared. A null
		 * color in Style leaves the current color in place.
		 */
		public void Initialize2(lgTextFieldStyle Style){
			messageFont = Style.messageFont;
			if(Style.messageFontColor != null)
				messageFontColor = new Color(Style.messageFontColor);
			background = Style.background;
			focusedBackground = Style.focusedBackground;
			disabledBackground = Style.disabledBackground;
			cursor = Style.cursor;
			font = Style.font;
			if(Style.fontColor != null)
				fontColor = new Color(Style.fontColor);
			if(Style.focusedFontColor != null)
				focusedFontColor = new Color(Style.focusedFontColor);
			if(Style.disabledFontColor != null)
				disabledFontColor = new Color(Style.disabledFontColor);
			selection = Style.selection;
		}
		
		public void setFont(lgBitmapFont Font){
			font = Font.getInternalObject();
		}
		
		public void setMessageFont(lgBitmapFont MsgFont){
			messageFont = MsgFont.getInternalObject();
		}

	}

}
