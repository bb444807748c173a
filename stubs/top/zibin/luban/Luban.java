// Stand-in for Luban (not served here).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Luban (not served here): with(context) starts a Builder; setTargetDir, load(paths) and get().
 * Each image larger than 100 KB is decoded at a power-of-two scale that brings its long side near 1280 px and written
 * as a JPEG of quality 60 into the target directory (the context's cache directory when none is set); smaller
 * files, and files that aren't images, are answered as they are.
 */
public final class Luban {

    private static final long IGNORE_BYTES = 100 * 1024;
    private static final int TARGET_LONG_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;
        private String targetDir;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder load(List<String> imagePaths) {
            paths.addAll(imagePaths);
            return this;
        }

        public List<File> get() throws IOException {
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("can't create " + dir);
            }
            List<File> result = new ArrayList<>();
            int index = 0;
            for (String path : paths) {
                result.add(compress(new File(path), new File(dir, System.currentTimeMillis() + "_" + index++ + ".jpg")));
            }
            return result;
        }

        private File compress(File source, File target) throws IOException {
            if (source.length() <= IGNORE_BYTES) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            if (longSide <= 0) {
                return source;
            }
            int sampleSize = 1;
            while (longSide / (sampleSize * 2) >= TARGET_LONG_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                return source;
            }
            try (FileOutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }
}
