/*
 * Declares two constant integer ids: _all is 0 and imageURI is 1.
 */
package network.particle.ua;

public class BR {
  public static final int _all = 0;

  public static final int imageURI = 1;
}
