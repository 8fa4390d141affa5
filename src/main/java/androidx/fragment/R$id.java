/*
 * Holds constant integer resource identifiers for this package; the private constructor prevents
 * creating instances.
 */
package androidx.fragment;

public final class R$id {
  private R$id() {}
  
  public static final int fragment_container_view_tag = 2131362140;
  
  public static final int special_effects_controller_view_tag = 2131362437;
  
  public static final int visible_removing_fragment_view_tag = 2131362584;
}
