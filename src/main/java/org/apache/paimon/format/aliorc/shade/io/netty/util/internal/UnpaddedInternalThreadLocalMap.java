/*
 * Empty package-private class that declares no fields or methods of its own.
 */
package org.apache.paimon.format.aliorc.shade.io.netty.util.internal;

class UnpaddedInternalThreadLocalMap {
}
