// Stand-in for AppCompat's ActionBar, which no registry here serves.
package androidx.appcompat.app;

/**
 * The type that getSupportActionBar gives.
 */
public abstract class ActionBar {
}
