/* Stand-in for Facebook Fresco (image loading): its SoLoader cannot start under Robolectric. */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class Fresco {
    private static ImagePipelineFactory factory;

    public static void initialize(Context context) {
        factory = new ImagePipelineFactory(context.getApplicationContext());
    }

    /**
     * Before initialize this stub gives null, unlike Fresco, which throws when uninitialized.
     */
    public static ImagePipelineFactory getImagePipelineFactory() {
        return factory;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
