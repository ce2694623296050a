/*
 * Assigns this package's binding variable ids: 0 for _all and 1 for imageURI.
 */
package com.zendetor.auth;

public class BR {
  public static final int _all = 0;

  public static final int imageURI = 1;
}
