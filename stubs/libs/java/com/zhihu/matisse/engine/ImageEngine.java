/* Stand-in for Matisse (not served on Maven Central): the thumbnail loader type (the system picker draws its own). */
package com.zhihu.matisse.engine;

/**
 * Empty here; Matisse's interface declares image-loading methods.
 */
public interface ImageEngine {
}
