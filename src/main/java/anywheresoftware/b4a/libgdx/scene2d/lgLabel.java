package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
* A text label, displays text.
* 
* The appearance of text is affected by the label style.
*/
@BA.ShortName("lgScn2DLabel")
public class lgLabel extends Label
{
	public static final int ALIGN_Bottom = 4;
	public static final int ALIGN_Center = 1;
	public static final int ALIGN_Left = 8;
	public static final int ALIGN_Right = 16;
	public static final int ALIGN_Top = 2;
	
	/**
	 * Off by default; when on, every setText call resizes the label to its preferred size.
	 */
	private boolean AutoPack = false;
	
	/**
	 * Creates a new label.
	 * @param Text The initial text, or Null.
	 * @param EvtPrefix The prefix of the events of the label.
	 */
	public void Initialize(BA ba, CharSequence Text, lgLabelStyle Style, String EvtPrefix)
	{
		super.Initialize(ba, EvtPrefix);
		// A null Text leaves the base label's text as it is.
		if (Text != null) super.setText(Text);
		super.setStyle(Style);
		// The size is set after the style so the preferred size is measured with the style's font.
		super.setSize(getPrefWidth(), getPrefHeight());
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
	* Gets the Style of the label.
	* 	@return Style of the label.
	*/
	@Override
	public lgLabelStyle getStyle(){
		return (lgLabelStyle)super.getStyle();
	}
	
	/**
	* Sets the Style of the label.
	* 	@param Style Style of the label.
	*/
	public void setStyle(lgLabelStyle Style){
		super.setStyle(Style);
	}
	@BA.Hide
	@Override
	public void setStyle(LabelStyle style){
		super.setStyle(style);
	}
	
	/**
	 * Sets the vertical and horizontal alignment of the text.
	 * 	@param Alignment One of the ALIGN_Center, ALIGN_Left, ALIGN_Right, ALIGN_Top, ALIGN_Bottom.
	 */
	public void SetAlignment2(int Alignment){
		super.setAlignment(Alignment);
	}
	
	@BA.Hide
	@Override
	public void setAlignment(int wrapAlign){
		super.setAlignment(wrapAlign);
	}
	
	/**
	 * Sets a global scale multiplier for the label text. 
	 * @param FontScale Increase this to make the text bigger.
	 */
	public void SetFontScale2(float FontScale){
		super.setFontScale(FontScale);
	}	

	@BA.Hide
	@Override
	public void setFontScale(float fontScale){
		super.setFontScale(fontScale);
	}	
	
	/**
	 * Gets whether the label is automatically packed when its text is set.
	 */
	public boolean getAutoPack()
	{
		return AutoPack;
	}
	/**
	 * Sets whether the label is automatically packed when its text is set.
	 */
	public void setAutoPack(boolean AutoPack)
	{
		this.AutoPack = AutoPack;
	}
	
	@Override
	public void setText(CharSequence NewText)
	{
		super.setText(NewText);
		// Base-class code that calls setText also reaches this override, so AutoPack applies to it
		// too.
		if (AutoPack) super.pack();
	}
	
	@BA.ShortName("lgScn2DLabelStyle")
	/**
	* The label style
	*/
	public static class lgLabelStyle extends LabelStyle
	{
		/**Initializes the style*/
		public void Initialize(lgBitmapFont Font, Color FontColor)
		{
			// A null Font throws here.
			font = Font.getInternalObject();
			fontColor = FontColor;
		}
		
		/**Creates a new style and copies the input one*/
		public void Initialize2(lgLabelStyle Style)
		{
	        font = Style.font;
	        // The color is copied, so changing the copy's color leaves the source unchanged; the
	        // font object is shared. When the source color is null, this style keeps its own
	        // color.
	        if (Style.fontColor != null) fontColor = new Color(Style.fontColor);
		}
		
		/**Sets the font*/
		public void setFont(lgBitmapFont Font)
		{
	        font = Font.getInternalObject();
		}
		
	}
}
