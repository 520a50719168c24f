package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.objects.collections.List;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.esotericsoftware.tablelayout.Cell;

/**
 * Table with capitalised layout methods; the lowercase overrides tagged BA.Hide only pass through
 * to the base class.
 */
@BA.ShortName("lgScn2DTable")
public class lgTable extends Table{
    
    public lgTable(){
        super();
    }
    
    public lgTable(Skin skin){
        super(skin);
    }

    @Override
    public void Initialize(BA ba, String EvtPrefix){
        super.Initialize(ba, EvtPrefix);
    }
    
    @Override
    public void Draw(lgSpriteBatch Batch, float ParentAlpha){
        // Unwraps the lgSpriteBatch into the Batch the base draw expects.
        super.draw(Batch.getInternalObject(), ParentAlpha);
    }
    
    @Override
    @BA.Hide
    public void draw(Batch batch, float parentAlpha){
        super.draw(batch, parentAlpha);
    }

    public static void DrawDebug(lgStage Stage){//Draws the debug lines of tables in the stage, e.g. after Tab.DebugAll
        // Static, and acts on every table in the given stage, not only this one.
        drawDebug(Stage.getInternalObject());
    }
    
    @Override
    public void setBackground(Drawable Background){
        super.setBackground(Background);
    }
    
    ///<param name="lstCells">B4A list object.</param>
    public void GetCellsList(List lstCells){
        // The caller's list is reused: an initialised list is cleared first, so its old entries
        // are lost.
        if(lstCells.IsInitialized())
            lstCells.Clear();
        else
            lstCells.Initialize();
        for(Cell cell : super.getCells())
            lstCells.Add(cell);
    }
    
    ///Adds actor in a new cell and returns the cell, i.e. Table.Cell
    public Cell AddActor(Actor Widget){
        // Puts the actor in a new layout cell, unlike the hidden addActor, which adds a plain
        // child with no cell.
        return super.add(Widget);
    }
    
    @Override
    @BA.Hide
    public void addActor(Actor Actor){
        super.addActor(Actor);
    }
    
    @Override
    @BA.Hide
    public void addActorAt(int index, Actor actor){
        super.addActorAt(index, actor);
    }
    
    @Override
    @BA.Hide
    public void addActorBefore(Actor actorBefore, Actor actor){
        super.addActorBefore(actorBefore, actor);
    }
    
    @Override
    @BA.Hide
    public void addActorAfter(Actor actorAfter, Actor actor){
        super.addActorAfter(actorAfter, actor);
    }
    
    ///Adds a new cell (an empty place) to the table and returns the cell, i.e. a Table.Cell.
    public Cell AddCell(){
        return super.add();
    }
    
    ///A convenience method to add a label with the specified style.
    public Cell AddLabel(BA ba, String Text, lgLabel.lgLabelStyle Style){
        lgLabel lbl = new lgLabel();
        // The label gets an empty event prefix.
        lbl.Initialize(ba, Text, Style, "");
        return super.add(lbl);
    }
    
    ///A convenience method to add a label with the specified font and color.
    public Cell AddLabel2(BA ba, String Text, lgBitmapFont Font, Color FontColor){
        // Each call makes a new style, so labels added this way never share one.
        lgLabel.lgLabelStyle Style = new lgLabel.lgLabelStyle();
        Style.Initialize(Font, FontColor);
        lgLabel lbl = new lgLabel();
        lbl.Initialize(ba, Text, Style, "");
        return super.add(lbl);
    }
    
    public lgTable AlignCenter(){
        // The cast holds because the base alignment methods return this table.
        return ((lgTable)super.center());
    }
    
    public lgTable AlignLeft(){
        return ((lgTable)super.left());
    }
    
    public lgTable AlignRight(){
        return ((lgTable)super.right());
    }
    
    public lgTable AlignBottom(){
        return ((lgTable)super.bottom());
    }
    
    public lgTable AlignTop(){
        return ((lgTable)super.top());
    }
    
    ///Adds the given actors in a stack and returns the new cell.
    public Cell Stack(Actor... Actors){
        return super.stack(Actors);
    }
    
    public Cell NewRow(){
        return super.row();
    }
    
    ///Returns the default cell settings for the given column.
    public Cell ColumnDefaults(int Column){
        return super.columnDefaults(Column);
    }
    
    public Cell Defaults(){//Defaults for all cells in the table.
        return super.defaults();
    }
    
    public Cell GetCell(Actor Widget){
        return super.getCell(Widget);
    }
    
    /**
     * Unlike the other debug methods, this returns nothing, so it cannot be chained.
     */
    public void DebugAll(){
        super.debug();
    }
    
    public lgTable DebugCell(){
        super.debugCell();
        return this;
    }
    
    public lgTable DebugTable(){
        super.debugTable();
        return this;
    }
    
    public lgTable DebugWidget(){
        super.debugWidget();
        return this;
    }

}
