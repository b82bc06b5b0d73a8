/*
 * Holds, as a constant, the custom permission name string this package declares.
 */
package com.ixderia.slithersg.bd;

public final class Manifest {
  public static final class permission {
    public static final String bd = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.ixderia.slithersg.bd";
  }
}
