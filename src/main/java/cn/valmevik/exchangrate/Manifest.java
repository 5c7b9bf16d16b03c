/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package cn.valmevik.exchangrate;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "cn.ceshi.crbrefd.shsddjt.permission.JPUSH_MESSAGE";
  }
}
