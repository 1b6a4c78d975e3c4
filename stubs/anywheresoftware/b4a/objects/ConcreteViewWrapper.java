// Stand-in for the visual Android tool's runtime library: a wrapper for any view (GetView).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
