package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
* A list (or select box) displays a list of items.
*/
@BA.ShortName("lgScn2DList")
public class lgList extends List
{
	public void Initialize(final BA ba, String Items[], lgListStyle Style, String EvtPrefix)
	{
		super.Initialize(ba, EvtPrefix);
		super.Init(Items, Style);
		
		// The inherited input listener gets an empty prefix; the Changed event is raised by the
		// ChangeListener below.
		InputListnr.Initialize(ba, "");
		
		// For example, prefix "Lst" gives "lst_changed".
		final String evtChange = EvtPrefix.toLowerCase(BA.cul) + "_changed";
		final lgList list = this;
		
        super.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
            	// Passes the selected index and the selection read at the moment of the change.
            	ba.raiseEvent2(list, false, evtChange, false, getSelectedIndex(), getSelection());
            }
        });
		
	}	
	
	@Override
	public void Draw(lgSpriteBatch Batch, float ParentAlpha)	
	{	
		super.draw(Batch.getInternalObject(), ParentAlpha);
	}
	
	@BA.Hide
	@Override
	public void draw(Batch batch, float parentAlpha)
	{	
		super.draw(batch, parentAlpha);
	}
	
	/**
	* Gets the Style of the list.
	* 	@return Style of the list.
	*/
	@Override
	public lgListStyle getStyle(){
		return (lgListStyle)super.getStyle();
	}
	
	/**
	* Sets the Style of the list.
	* 	@param Style Style of the list.
	*/
	public void setStyle(lgListStyle Style){
		super.setStyle(Style);
	}
	@BA.Hide
	@Override
	public void setStyle(ListStyle style){
		super.setStyle(style);
	}
	
	/**
	* Returns true if the list selection is enabled.
	*  @return True if selection is enabled.
	*/
	public boolean getSelectable(){
		return super.isSelectable();
	}
	
	/**
	 * Set the selection of the list given the string item
	 * @param Item String with the item we have to select.
	 * @return The index of the item.
	 */
	public int SetSelection(String Item){
		return super.setSelection(Item);
	}
	
	@BA.ShortName("lgScn2DListStyle")
	/**
	* The list style
	*/
	public static class lgListStyle extends ListStyle
	{
		/**Initializes the style*/
		public void Initialize(lgBitmapFont Font, Color FontColorSelected, Color FontColorUnselected, Drawable Selection)
		{
			// A null Font throws here.
			font = Font.getInternalObject();
			fontColorSelected = FontColorSelected;
			fontColorUnselected = FontColorUnselected;
			selection = Selection;
		}
		
		/**Creates a new style and copies the input one*/
		public void Initialize2(lgListStyle Style)
		{
	        font = Style.font;
	        // Colors are copied into new objects; the font and the selection drawable are shared
	        // with the source style. A null source color leaves this style's own value in place.
	        if (Style.fontColorSelected != null) fontColorSelected = new Color(Style.fontColorSelected);
	        if (Style.fontColorUnselected != null) fontColorUnselected = new Color(Style.fontColorUnselected);
	        selection = Style.selection;
		}
		
		/**Sets the font*/
		public void setFont(lgBitmapFont Font)
		{
	        font = Font.getInternalObject();
		}
		
	}
}
