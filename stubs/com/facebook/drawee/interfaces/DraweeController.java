/* Stand-in for Facebook Fresco (image loading): its SoLoader cannot start under Robolectric. */
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
