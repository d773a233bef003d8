package A;

/**
 * Stand-in for AppCompat's ActionBar, the type that getSupportActionBar gives.
 */
public abstract class ActionBar {
}
