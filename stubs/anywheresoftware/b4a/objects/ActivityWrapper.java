// Stand-in for the visual Android tool's runtime library: the activity's own view (its BALayout),
// with LoadLayout, which reads a layout file from the assets.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		this.eventName = name.toLowerCase(BA.cul);
		setObject(ba.vg);
	}

	@Override
	public int getWidth() {
		return getObject().getWidth();
	}

	@Override
	public int getHeight() {
		return getObject().getHeight();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * Loads the layout file name.bal from the assets: one view a line, "name, type, parent, text"
	 * and optionally its design left, top, width and height in dip and its colour. Parents come
	 * first; "activity" is this activity. Each view raises events under its name and is bound to the
	 * activity's field _name when there is one. Then the layout's script LS_name positions the views.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
		parents.put("activity", getObject());
		// This stub reads a plain-text line format, whereas the real runtime's .bal layout files
		// are binary.
		BufferedReader in = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(name + ".bal"), "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().length() == 0 || line.startsWith("#"))
				continue;
			String[] f = line.split(",", -1);
			String viewName = f[0].trim().toLowerCase(BA.cul);
			ViewWrapper<?> w = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + f[1].trim() + "Wrapper").getDeclaredConstructor().newInstance();
			w.Initialize(ba, viewName);
			if (f.length > 3 && f[3].trim().length() > 0)
				((LabelWrapper) w).setText(f[3].trim());
			int[] d = new int[4];
			for (int i = 0; i < 4 && i + 4 < f.length; i++)
				d[i] = Common.DipToCurrent(Integer.parseInt(f[i + 4].trim()));
			parents.get(f[2].trim().toLowerCase(BA.cul)).addView(w.getObject(), new BALayout.LayoutParams(d[0], d[1], d[2], d[3]));
			if (f.length > 8 && f[8].trim().length() > 0)
				w.setColor(Color.parseColor(f[8].trim()));
			if (w instanceof PanelWrapper)
				parents.put(viewName, (ViewGroup) w.getObject());
			views.put(viewName, new LayoutBuilder.ViewWrapperAndAnchor(w));
			try {
				Field field = ba.activity.getClass().getField("_" + viewName);
				if (field.getType().isInstance(w))
					field.set(ba.activity, w);
			} catch (NoSuchFieldException e) {
				// not every view has a field
			}
		}
		in.close();
		int width = getWidth(), height = getHeight();
		LayoutBuilder.screenDiagonal = Math.sqrt((double) width * width + (double) height * height) / Common.Density;
		Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}
}
