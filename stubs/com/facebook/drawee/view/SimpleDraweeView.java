/* Stand-in for Facebook Fresco (image loading): its SoLoader cannot start under Robolectric. */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.File;

/** An ImageView that shows the image of a URI once the pipeline has fetched it. */
public class SimpleDraweeView extends ImageView {
    private DraweeController controller;
    private float aspectRatio;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width / height; the height follows the measured width. */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / aspectRatio));
        }
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(Uri uri) {
        setController(Fresco.newDraweeControllerBuilder().setUri(uri).build());
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController draweeController) {
        controller = draweeController;
        final AbstractDraweeController request = (AbstractDraweeController) draweeController;
        setImageDrawable(null);
        if (request == null || request.getUri() == null || request.getUri().getScheme() == null) {
            return;
        }
        Fresco.getImagePipelineFactory().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Throwable failure = null;
                try {
                    File file = Fresco.getImagePipelineFactory().fetch(request.getUri());
                    bitmap = BitmapFactory.decodeFile(file.getPath());
                } catch (Exception e) {
                    failure = e;
                }
                final Bitmap image = bitmap;
                final Throwable error = failure != null ? failure : new IllegalStateException("not an image");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (controller != request) {
                            return;
                        }
                        // No memory cache: each request decodes the file again, while Fresco
                        // reuses decoded bitmaps from its memory cache.
                        if (image == null) {
                            if (request.getControllerListener() != null) {
                                request.getControllerListener().onFailure(request.getId(), error);
                            }
                            return;
                        }
                        setImageBitmap(image);
                        if (request.getControllerListener() != null) {
                            // The Animatable is always null here, even for a GIF, which Fresco
                            // would pass as an Animatable to play.
                            request.getControllerListener().onFinalImageSet(request.getId(), new ImageInfo() {
                                @Override
                                public int getWidth() {
                                    return image.getWidth();
                                }

                                @Override
                                public int getHeight() {
                                    return image.getHeight();
                                }
                            }, null);
                        }
                    }
                });
            }
        });
    }
}
