/*
 * Wraps a scene2d Stage for B4A code. One of the three Initialize methods builds the Stage,
 * passing this object, the BA and the event prefix, and then registers this object as an input
 * processor. The overridden InputAdapter callbacks forward key and touch input to the wrapped
 * Stage. The other methods pass acting, drawing, actors, listeners, focus, viewport and coordinate
 * conversion straight to it. Every method except IsInitialized uses _stage, so one of the
 * Initialize methods must run first.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.lgGdx;
import anywheresoftware.b4a.libgdx.utils.lgArray;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Disposable;

@BA.ShortName("lgScn2DStage")
public class lgStage extends InputAdapter implements Disposable{
    
    /**
     * Null until an Initialize method runs, and IsInitialized tests exactly this.
     */
    private Stage _stage;
    
    public lgStage(){
        _stage = null;
    }

    public void Initialize(BA ba, String EvtPrefix){
        // Sizes the stage to the current screen width and height, does not keep the aspect ratio,
        // and passes no sprite batch.
        _stage = new Stage(lgGdx.Graphics.getWidth(), lgGdx.Graphics.getHeight(), false, null, this, ba, EvtPrefix);
        RegisterInputProcessor(ba);
    }
    
    public void Initialize2(BA ba, float Width, float Height, boolean KeepAspectRatio, String EvtPrefix){
        _stage = new Stage(Width, Height, KeepAspectRatio, null, this, ba, EvtPrefix);
        RegisterInputProcessor(ba);
    }
    
    public void Initialize3(BA ba, float Width, float Height, boolean KeepAspectRatio, 
                            lgSpriteBatch SpriteBatch, String EvtPrefix){
        // Same as Initialize2, except that the given sprite batch is passed in place of null.
        _stage = new Stage(Width, Height, KeepAspectRatio, SpriteBatch, this, ba, EvtPrefix);
        RegisterInputProcessor(ba);
    }
    
    public boolean IsInitialized(){
        return _stage != null;
    }
    
    //Replaces any previously registered stage; live wallpapers are skipped.
    private void RegisterInputProcessor(BA ba){
        // Under a live wallpaper service the stage is still created, but this method does not
        // register it for input.
        if(ba.service != null && ba.getClassNameWithoutPackage().equals("wallpaperservice")){
            BA.Log("Cannot register the stage input processor for a Live Wallpaper!");
            return;
        }
        // Removing the first lgStage found keeps a single stage registered, as long as stages are
        // added only here. The break also stops the loop right after the list has been changed.
        for(InputProcessor ip : lgGdx.InputProcessors.getProcessors()){
            if(ip instanceof lgStage){
                lgGdx.InputProcessors.removeProcessor(ip);
                break;
            }
        }
        lgGdx.InputProcessors.addProcessor(this);
        // Sets the processor list as the input processor again, so the entry just added takes
        // effect.
        lgGdx.Input.setInputProcessor(lgGdx.InputProcessors);
    }
    
    @Override
    @BA.Hide
    public boolean keyDown(int KeyCode){
        // Each input callback returns the stage's result. Under the libgdx InputProcessor
        // contract, true marks the event as handled.
        return _stage.keyDown(KeyCode);
    }
    
    @Override
    @BA.Hide
    public boolean keyUp(int KeyCode){
        return _stage.keyUp(KeyCode);
    }
    
    @Override
    @BA.Hide
    public boolean keyTyped(char Character){
        return _stage.keyTyped(Character);
    }
    
    @Override
    @BA.Hide
    public boolean touchDown(int ScreenX, int ScreenY, int Pointer, int Button){
        return _stage.touchDown(ScreenX, ScreenY, Pointer, Button);
    }
    
    @Override
    @BA.Hide
    public boolean touchUp(int ScreenX, int ScreenY, int Pointer, int Button){
        return _stage.touchUp(ScreenX, ScreenY, Pointer, Button);
    }
    
    @Override
    @BA.Hide
    public boolean touchDragged(int ScreenX, int ScreenY, int Pointer){
        return _stage.touchDragged(ScreenX, ScreenY, Pointer);
    }
    
    public void Act(){
        _stage.act();
    }
    
    public void Act2(float Delta){
        _stage.act(Delta);
    }
    
    public void AddAction(Action Action){
        _stage.addAction(Action);
    }
    
    public void AddActor(Actor Actor){
        _stage.addActor(Actor);
    }
    
    public lgArray GetActorsList(){
        // Builds a new lgArray around the stage's actor array on each call.
        return new lgArray(_stage.getActors());
    }
    
    public void Draw(){
        _stage.draw();
    }
    
    public lgOrthographicCamera getCamera(){
        Camera C = _stage.getCamera();
        // Returns a new wrapper on each call, or null when the stage has no camera.
        return C == null ? null : new lgOrthographicCamera(C);
    }
    
    public void setCamera(lgOrthographicCamera Camera){
        // Passes the wrapper's inner camera, so Camera must not be null.
        _stage.setCamera(Camera.getInternalObject());
    }
    
    public void SetViewport(float Width, float Height, boolean KeepAspectRatio){
        _stage.setViewport(Width, Height, KeepAspectRatio);
    }
    
    public void SetViewport2(float StageWidth, float StageHeight, boolean KeepAspectRatio, float ViewportX,
                             float ViewportY, float ViewportWidth, float ViewportHeight){
        _stage.setViewport(StageWidth, StageHeight, KeepAspectRatio, ViewportX, ViewportY, ViewportWidth, ViewportHeight);
    }
    
    ///These methods can be used to manage touch focus when needed, such as with scroll panes.
    public void AddTouchFocus(EventListener Listener, Actor ListenerActor, Actor Target, int Pointer){
        // The button argument is always passed as 0.
        _stage.addTouchFocus(Listener, ListenerActor, Target, Pointer, 0);
    }
    
    public void CancelTouchFocus(){
        _stage.cancelTouchFocus();
    }
    
    public void CancelTouchFocus2(EventListener Listener, Actor Actor){
        _stage.cancelTouchFocus(Listener, Actor);
    }
    
    public void RemoveTouchFocus(EventListener Listener, Actor ListenerActor, Actor Target, int Pointer){
        // Passes 0 as the button here too, matching AddTouchFocus.
        _stage.removeTouchFocus(Listener, ListenerActor, Target, Pointer, 0);
    }
    
    public boolean AddListener(EventListener Listener){
        return _stage.addListener(Listener);
    }
    
    public boolean RemoveListener(EventListener Listener){
        return _stage.removeListener(Listener);
    }
    
    public boolean AddCaptureListener(EventListener CListener){
        return _stage.addCaptureListener(CListener);
    }
    
    public boolean RemoveCaptureListener(EventListener CListener){
        return _stage.removeCaptureListener(CListener);
    }
    
    public Actor Hit(float StageX, float StageY, boolean Touchable){
        return _stage.hit(StageX, StageY, Touchable);
    }
    
    public float getWidth(){
        return _stage.getWidth();
    }
    
    public float getHeight(){
        return _stage.getHeight();
    }
    
    public float getGutterWidth(){
        return _stage.getGutterWidth();
    }
    
    public float getGutterHeight(){
        return _stage.getGutterHeight();
    }
    
    public lgSpriteBatch getSpriteBatch(){
        return _stage.SpriteBatch();
    }
    
    public Actor getKeyboardFocus(){
        return _stage.getKeyboardFocus();
    }
    
    public void setKeyboardFocus(Actor Actor){
        _stage.setKeyboardFocus(Actor);
    }
    
    public Group getRoot(){
        return _stage.getRoot();
    }
    
    public void Unfocus(Actor Actor){
        _stage.unfocus(Actor);
    }
    
    public void UnfocusAll(){
        _stage.unfocusAll();
    }
    
    public Vector2 ScreenToStageCoordinates(Vector2 ScreenCoords){
        return _stage.screenToStageCoordinates(ScreenCoords);
    }
    
    public Vector2 StageToScreenCoordinates(Vector2 StageCoords){
        return _stage.stageToScreenCoordinates(StageCoords);
    }
    
    public void Clear(){
        _stage.clear();
    }

    @Override
    public void dispose(){
        // _stage stays set after this call, so IsInitialized still returns true after disposal.
        _stage.dispose();
    }
    
    public Stage getInternalObject() {
        return _stage;
    }
    
}
