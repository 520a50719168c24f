/*
 * Adapts a libgdx TextureRegionDrawable for B4A code. The inner drawable is kept in _regiondrw,
 * and the B4A region wrapper it was built from is kept in _lgTexRegion. Both draw forms, plain and
 * transformed, and every size getter and setter pass straight to the inner drawable, so the
 * BaseDrawable values inherited by this class are bypassed. The no-argument constructor leaves the
 * inner drawable null, so an Initialize method must run before use.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTextureRegion;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;

@BA.ShortName("lgScn2DTextureRegionDrawable")
public class lgTextureRegionDrawable extends BaseDrawable implements TransformDrawable{
    
    /**
     * The inner drawable that does all the drawing and holds the sizes.
     */
    protected TextureRegionDrawable _regiondrw;
    /**
     * The wrapper returned by getRegion. It has to match the inner drawable's region, as setRegion
     * ensures.
     */
    protected lgTextureRegion _lgTexRegion;
    
    public lgTextureRegionDrawable(){
        _regiondrw = null;
    }
    
    public lgTextureRegionDrawable(lgTextureRegion Region){
        _regiondrw = new TextureRegionDrawable(Region.getInternalObject());
        _lgTexRegion = Region;
    }
    
    public void Initialize(){
        // Starts with no region, so getRegion returns null until setRegion is called.
        _regiondrw = new TextureRegionDrawable();
        _lgTexRegion = null;
    }

    public void Initialize2(lgTextureRegion Region){
        _regiondrw = new TextureRegionDrawable(Region.getInternalObject());
        _lgTexRegion = Region;
    }
    
    public void Initialize3(lgTextureRegionDrawable RegionDrw){
        // Builds the inner drawable from the other object's inner drawable and wraps its region in
        // a new lgTextureRegion, rather than reusing the other object's wrapper.
        _regiondrw = new TextureRegionDrawable(RegionDrw.getInternalObject());
        if(_regiondrw.getRegion() == null)
            _lgTexRegion = null;
        else
            _lgTexRegion = new lgTextureRegion(_regiondrw.getRegion());
    }
    
    public void Draw(lgSpriteBatch Batch, float X, float Y, float Width, float Height){
        _regiondrw.draw(Batch.getInternalObject(), X, Y, Width, Height);
    }
    
    @Override
    @BA.Hide
    public void draw(Batch batch, float x, float y, float width, float height){
        _regiondrw.draw(batch, x, y, width, height);
    }
    
    @Override
    @BA.Hide
    public void draw(Batch batch, float x, float y, float originX, float originY,
                        float width, float height, float scaleX, float scaleY, float rotation){
        _regiondrw.draw(batch, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
    
    public lgTextureRegion getRegion(){
        // Returns the stored wrapper without reading the inner drawable.
        return _lgTexRegion;
    }
    
    public void setRegion(lgTextureRegion Region){
        _lgTexRegion = Region;
        _regiondrw.setRegion(Region.getInternalObject());
    }
    
    @Override
    public float getMinHeight(){
        return _regiondrw.getMinHeight();
    }
    
    @Override
    public void setMinHeight(float MinHeight){
        // Minimum sizes set here go to the inner drawable, which is also what getMinHeight and
        // getMinWidth read back.
        _regiondrw.setMinHeight(MinHeight);
    }
    
    @Override
    public float getMinWidth(){
        return _regiondrw.getMinWidth();
    }
    
    @Override
    public void setMinWidth(float MinWidth){
        _regiondrw.setMinWidth(MinWidth);
    }
    
    @Override
    public float getBottomHeight(){
        return _regiondrw.getBottomHeight();
    }
    
    @Override
    public void setBottomHeight(float BottomHeight){
        _regiondrw.setBottomHeight(BottomHeight);
    }
    
    @Override
    public float getLeftWidth(){
        return _regiondrw.getLeftWidth();
    }
    
    @Override
    public void setLeftWidth(float LeftWidth){
        _regiondrw.setLeftWidth(LeftWidth);
    }
    
    @Override
    public float getRightWidth(){
        return _regiondrw.getRightWidth();
    }
    
    @Override
    public void setRightWidth(float RightWidth){
        _regiondrw.setRightWidth(RightWidth);
    }
    
    @Override
    public float getTopHeight(){
        return _regiondrw.getTopHeight();
    }
    
    @Override
    public void setTopHeight(float TopHeight){
        _regiondrw.setTopHeight(TopHeight);
    }
    
    public TextureRegionDrawable getInternalObject() {
        return _regiondrw;
    }
    
}
