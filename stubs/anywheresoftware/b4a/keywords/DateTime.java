// Stand-in for the visual Android tool's runtime library: date and time keywords.
package anywheresoftware.b4a.keywords;

public class DateTime {
	/** The current time in milliseconds since 1970. */
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
