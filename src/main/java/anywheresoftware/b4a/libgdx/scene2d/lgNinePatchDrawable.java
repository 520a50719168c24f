/*
 * Adapts a wrapped nine-patch to scene2d's drawable type, so layouts can size themselves around
 * it.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgNinePatch;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

/** Draws a nine-patch; its edge sizes and minimum size are the patch's. */
@BA.ShortName("lgScn2DNinePatchDrawable")
public class lgNinePatchDrawable extends BaseDrawable {
	private NinePatch _patch;

	/**
	 * Copies the four edge sizes into the drawable's padding and the total size into its minimum,
	 * once only; later changes to the patch are not copied again.
	 */
	public void Initialize2(lgNinePatch Patch) {
		_patch = Patch.getInternalObject();
		setLeftWidth(_patch.getLeftWidth());
		setRightWidth(_patch.getRightWidth());
		setTopHeight(_patch.getTopHeight());
		setBottomHeight(_patch.getBottomHeight());
		setMinWidth(_patch.getTotalWidth());
		setMinHeight(_patch.getTotalHeight());
	}
}
