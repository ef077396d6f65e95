/* Stand-in for Facebook Fresco (image loading): its SoLoader cannot start under Robolectric. */
package com.facebook.binaryresource;

public interface BinaryResource {
}
