// Stand-in for AppCompat's ActionBar, which no registry here serves.
package A;

/**
 * The type that getSupportActionBar gives.
 */
public abstract class ActionBar {
}
