// Stand-in for part of the data-binding runtime, which no registry here serves.
package androidx.databinding;

/**
 * Holds the app's mapper.
 */
public final class b {

	public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

	private b() {
	}
}
