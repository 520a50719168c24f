package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Array;

/**
* Group of buttons where only one button is checked at a time.
*/
@BA.ShortName("lgScn2DButtonGroup")
public class lgButtonGroup extends ButtonGroup
{
	/**
	 * Kept in step with the base group in insertion order, and read by Checked and
	 * getCheckedButtonsList.
	 */
	List _lstButtons = new List();
	
	public void Initialize(lgButton... Buttons)
	{
		_lstButtons.Initialize();
		
		// With a minimum of zero the group does not force a checked button while the initial
		// buttons are added; the minimum of one applies afterwards.
		super.setMinCheckCount(0);
		Add2(Buttons);
		super.setMinCheckCount(1);
	}
	
	/**Add a button to the group*/
	public void Add(lgButton Button)
	{
		super.add(Button);
		_lstButtons.Add(Button);
	}
	
	@BA.Hide
	@Override
	public void add(Button button)
	{
		super.add(button);
	}

	/**Add other buttons to the group*/
	public void Add2(lgButton... Buttons)
	{
		super.add(Buttons);
		for (lgButton button : Buttons)
			_lstButtons.Add(button);
	}
	
	@BA.Hide
	@Override
	public void add(Button... button)
	{
		super.add(button);
	}

	/**Removes a button from the group*/
	public void Remove(lgButton Button)
	{
		super.remove(Button);
		_lstButtons.getObject().remove(Button);
	}
	
	@BA.Hide
	@Override
	public void remove(Button button)
	{
		super.remove(button);
	}
	
	/**Removes a group of buttons from the group*/
	public void Remove2(lgButton... Buttons)
	{
		super.remove(Buttons);
		for (lgButton button : Buttons)
			_lstButtons.getObject().remove(button);
	}
	
	@BA.Hide
	@Override
	public void remove(Button... button)
	{
		super.remove(button);
	}
	
	/**
	 * Returns the currently checked button. Null when none is checked.
	 * @return The checked button of the group.
	 */
	public lgButton Checked()
	{
		// Returns the first checked button in insertion order, or null when none is checked.
		for (int i=0; i<_lstButtons.getSize(); i++)
		{
			lgButton button = (lgButton)_lstButtons.Get(i);
			if (button.isChecked()) return button;
		}
		
		return null;
	}
	@BA.Hide	
	@Override
	public Button getChecked()
	{
		return super.getChecked();
	}
	
	/**
	 * Returns a list of the currently checked buttons.
	 * @return The list of checked buttons.
	 */
	public List getCheckedButtonsList()
	{
		List lstCheckedButtons = new List();
		lstCheckedButtons.Initialize();
		
		for (int i=0; i<_lstButtons.getSize(); i++)
		{
			lgButton button = (lgButton)_lstButtons.Get(i);
			if (button.isChecked()) lstCheckedButtons.Add(button);
		}
		
		return lstCheckedButtons;
	}
	
	@BA.Hide
	@Override
	public Array<Button> getAllChecked()
	{
		return super.getAllChecked();
	}
	
	/**
	 * Returns the buttons added to the group.
	 * @return List of the buttons of the group.
	 */
	public List getButtonsList()
	{
		// Returns the live internal list, so changes made by the caller affect Checked and
		// getCheckedButtonsList.
		return _lstButtons;
	}

	/**
	 * Returns the buttons added to the group.
	 */
	@BA.Hide
	@Override
	public Array<Button> getButtons()
	{
		return super.getButtons();
	}
	
}
