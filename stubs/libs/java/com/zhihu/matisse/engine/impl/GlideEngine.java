/* Stand-in for Matisse (not served on Maven Central): the Glide thumbnail loader type (unused by the system picker). */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads nothing here; Matisse's version loads through Glide.
 */
public class GlideEngine implements ImageEngine {
}
