// Stand-in for Glide's CenterCrop under the shrunk name the code uses (b.f.a.p.x.c.i_2).
package b.f.a.p.x.c;

import android.graphics.Bitmap;

import b.f.a.p.t;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Stand-in for Glide's CenterCrop under the shrunk name the code uses (b.f.a.p.x.c.i_2): the real CenterCrop.
 */
public class i_2 extends CenterCrop implements t<Bitmap> {
}
