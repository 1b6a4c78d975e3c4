/*
 * Exposes one permission name as a constant string for other code.
 */
package nl.evralin.notelearner;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "nl.evralin.notelearner.permission.C2D_MESSAGE";
	}
}
