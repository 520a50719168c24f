/*
 * Forwards rotation queries and input-processor changes to Gdx.input; setInputProcessor swaps in
 * the single processor that receives the input events.
 */
package anywheresoftware.b4a.libgdx.input;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

/** The running application's input. */
@BA.ShortName("lgInput")
public class lgInput {
	/** The display's rotation in degrees. */
	public int getRotation() {
		return Gdx.input.getRotation();
	}

	public void setInputProcessor(InputProcessor Processor) {
		Gdx.input.setInputProcessor(Processor);
	}
}
