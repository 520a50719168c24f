package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgNinePatch;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.graphics.lgTextureRegion;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

/**
* An image.
* 
* The size and position of the lgImage determine the area in which the Drawable
* is drawn, according to the scaling and alignment chosen.
*/
@BA.ShortName("lgScn2DImage")
public class lgImage extends Image
{
	/**
	 * Bit flags that can be combined, for example ALIGN_Top Or ALIGN_Left is 2 + 8 = 10.
	 */
	public static final int ALIGN_Bottom = 4;
	public static final int ALIGN_Center = 1;
	public static final int ALIGN_Left = 8;
	public static final int ALIGN_Right = 16;
	public static final int ALIGN_Top = 2;
	public static final Scaling SCALING_Fill = Scaling.fill;
	public static final Scaling SCALING_FillX = Scaling.fillX;
	public static final Scaling SCALING_FillY = Scaling.fillY;
	public static final Scaling SCALING_Fit = Scaling.fit;
	public static final Scaling SCALING_None = Scaling.none;
	public static final Scaling SCALING_Stretch = Scaling.stretch;
	public static final Scaling SCALING_StretchX = Scaling.stretchX;
	public static final Scaling SCALING_StretchY = Scaling.stretchY;
	
	/**
	 * Creates a lgImage. You can set a drawable later using 'setDrawable'.
	 * The image will be stretched to the available space, and will be centered.
	 * The actor's size is initially set to the drawable's preferred size.
	 */
	@Override
	public void Initialize(BA ba, String EvtPrefix)
	{
		// With a null drawable the preferred size is zero, so the image starts at 0 x 0 until a
		// drawable is set and the size is updated.
		InitializeWithDrawable3(ba, null, SCALING_Stretch, ALIGN_Center, EvtPrefix);
	}
	
	/**
	 * Creates a lgImage from a lgNinePatch.
	 * The image will be stretched to the available space, and centered.
	 * The actor's size is initially set to the drawable's preferred size.
	 */
	public void Initialize2(BA ba, lgNinePatch Patch, String EvtPrefix)
	{
		lgNinePatchDrawable PatchDrw = new lgNinePatchDrawable();
		PatchDrw.Initialize2(Patch);
		
		InitializeWithDrawable3(ba, PatchDrw, SCALING_Stretch, ALIGN_Center, EvtPrefix);
	}
	
	/**
	 * Creates a lgImage from a lgTextureRegion.
	 * The image will be stretched to the available space, and centered.
	 * The actor's size is initially set to the drawable's preferred size.
	 */
	public void Initialize3(BA ba, lgTextureRegion Region, String EvtPrefix)
	{
		lgTextureRegionDrawable RegionDrw = new lgTextureRegionDrawable();
		RegionDrw.Initialize2(Region);
		
		InitializeWithDrawable3(ba, RegionDrw, SCALING_Stretch, ALIGN_Center, EvtPrefix);
	}

	/**
	 * Creates a lgImage from a lgTexture.
	 * The image will be stretched to the available space, and centered.
	 * The actor's size is initially set to the drawable's preferred size.
	 */
	public void Initialize4(BA ba, lgTexture Texture, String EvtPrefix)
	{
		// The whole texture is wrapped as a region, then as a drawable.
		lgTextureRegion Region = new lgTextureRegion();
		Region.InitializeWithTexture(Texture);
		
		lgTextureRegionDrawable RegionDrw = new lgTextureRegionDrawable();
		RegionDrw.Initialize2(Region);
		
		InitializeWithDrawable3(ba, RegionDrw, SCALING_Stretch, ALIGN_Center, EvtPrefix);
	}

	/**
	 * Creates a lgImage from a Drawable.
	 * The image will be stretched to the available space, and centered.
	 * The actor's size is initially set to the drawable's preferred size.
	 */
	public void InitializeWithDrawable(BA ba, Drawable Drawable, String EvtPrefix)
	{
		InitializeWithDrawable3(ba, Drawable, SCALING_Stretch, ALIGN_Center, EvtPrefix);
	}

	/**
	 * Creates a lgImage from a Drawable with the given scaling.
	 * The image will be centered.
	 * The actor's size is initially set to the drawable's preferred size.
	 */
	public void InitializeWithDrawable2(BA ba, Drawable Drawable, Scaling Scaling, String EvtPrefix)
	{
		InitializeWithDrawable3(ba, Drawable, Scaling, ALIGN_Center, EvtPrefix);
	}

	/**
	 * Creates a lgImage.
	 * The actor's size is initially set to the drawable's preferred size.
	 * 
	 * 	@param ba - Reference to BA 
	 *  @param Drawable - The image Drawable.
	 *  @param Scaling - Defines the size of an image when the available space doesn't match the image size. Determines how the image fits inside the lgImage.
	 *  @param Alignment - Defines the alignment type of an image inside the lgImage when the available space doesn't match the image size.
	 *  @param EvtPrefix - The prefix of the lgImage events.
	 */
	public void InitializeWithDrawable3(BA ba, Drawable Drawable, Scaling Scaling, int Alignment, String EvtPrefix)
	{
		// The base setup comes first. The size is set last so the preferred size reflects the
		// drawable just assigned.
		super.Initialize(ba, EvtPrefix);
		
		super.setDrawable(Drawable);
		super.setScaling(Scaling);
		super.setAlign(Alignment);
		super.setWidth(getPrefWidth());
		super.setHeight(getPrefHeight());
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
	* Gets the alignment position of an image based of the available space.
	* 	@return The alignment position type.
	*/
	public int getAlign(){
		// Reads the inherited protected field directly.
		return super.align;
	}
}
