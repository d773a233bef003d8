package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's holder of the app's mapper.
 */
public final class b {

	public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

	private b() {
	}
}
