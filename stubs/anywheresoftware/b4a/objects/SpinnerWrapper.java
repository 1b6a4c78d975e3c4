// Stand-in for the visual Android tool's runtime library: a drop-down list of strings. Picking an
// item other than the selected one raises eventName_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> items;
	private int selected = -1;

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		items = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item);
		items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(items);
		final String ev = this.eventName + "_itemclick";
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == selected)
					return;
				selected = position;
				ba.raiseEvent(getObject(), ev, position, items.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	protected Spinner createView(Context context) {
		return new Spinner(context, Spinner.MODE_DIALOG);
	}

	public void Add(String item) {
		items.add(item);
	}

	public int IndexOf(String item) {
		return items.getPosition(item);
	}

	public void setSelectedIndex(int index) {
		selected = index;
		getObject().setSelection(index);
	}
}
