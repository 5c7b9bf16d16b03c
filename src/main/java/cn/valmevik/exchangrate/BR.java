/*
 * Integer ids for bindable variables; bindings' setVariable compares the given id against these
 * constants.
 */
package cn.valmevik.exchangrate;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int clickListener = 2;

  public static final int clicklistener = 3;

  public static final int headconfig = 4;
}
