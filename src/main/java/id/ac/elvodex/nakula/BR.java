/*
 * Binding variable ids; _all (0) marks a change to every property.
 */
package id.ac.elvodex.nakula;

public class BR {
  public static final int _all = 0;

  public static final int history = 1;

  public static final int viewModel = 2;
}
