/* Stand-in for Matisse (not served on Maven Central): picks images through the system picker and turns the answer into file paths; only the members this app calls. */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** A result may carry the chosen paths directly under this extra. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static Context appContext;
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** Paths of the chosen files: the path extra, else each file:// Uri's path, else a content Uri copied into the cache. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) return paths;
        // Matisse returns only this extra, even when it is null. The Uri fallback below, and the
        // empty list for null data, happen only in this stub.
        ArrayList<String> given = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (given != null) return given;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) paths.add(path);
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (appContext == null) return null;
        // A content Uri becomes a copy under the cache's matisse folder, not the picked file's own
        // path as Matisse gives.
        File dir = new File(appContext.getCacheDir(), "matisse");
        File file = new File(dir, System.currentTimeMillis() + "_" + (uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName()));
        dir.mkdirs();
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[16384];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return file.getPath();
        } catch (IOException | SecurityException e) {
            Log.w("Matisse", "cannot read " + uri, e);
            return null;
        }
    }
}
