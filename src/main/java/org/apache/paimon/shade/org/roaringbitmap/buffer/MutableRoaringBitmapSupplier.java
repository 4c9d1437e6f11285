/*
 * Supplies fresh, empty MutableRoaringBitmap instances through the BitmapDataProviderSupplier
 * interface, so callers that hold only the interface get a buffer-backed bitmap.
 */
package org.apache.paimon.shade.org.roaringbitmap.buffer;

import org.apache.paimon.shade.org.roaringbitmap.BitmapDataProvider;
import org.apache.paimon.shade.org.roaringbitmap.BitmapDataProviderSupplier;

/**
 * Class implementing the BitmapDataProviderSupplier interface
 *
 */
public class MutableRoaringBitmapSupplier implements BitmapDataProviderSupplier{

  @Override
  public BitmapDataProvider newEmpty() {
    return new MutableRoaringBitmap();
  }

}
