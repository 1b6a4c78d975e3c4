// Stand-in for the visual Android tool's runtime library: what every generated activity offers.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
