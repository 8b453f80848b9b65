/*
 * Lets native code write files into the public Downloads area, with each file named by a list of
 * path segments. openOutput creates a pending row and records its uri under the joined path.
 * reopen gives a fresh descriptor for that row, finalize makes the row visible and forgets the
 * entry, and discard deletes the row and forgets the entry. Descriptor methods return 0 when no
 * descriptor could be had.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.util.List;

import uniffi.norravan_ffi.SinkProvider;

/**
 * Maps paths to {@code MediaStore.Downloads} rows. The path-to-uri index is kept in
 * SharedPreferences; callers get the row's detached file descriptor.
 */
public final class MediaStoreSink implements SinkProvider {
    public final ContentResolver contentResolver;
    public final SharedPreferences prefs;

    public MediaStoreSink(Context context) {
        this.contentResolver = context.getApplicationContext().getContentResolver();
        // SharedPreferences persist across process restarts, so reopen and finalize can find rows
        // created in an earlier run.
        this.prefs = context.getApplicationContext().getSharedPreferences("media_sink_uris", Context.MODE_PRIVATE);
    }

    /**
     * Joins segments with slashes, so ["a","b","f.bin"] becomes the key "a/b/f.bin".
     */
    public static String keyFor(List list) {
        return ListSlicer.joinToString(list, "/", null, null, null, 62);
    }

    public final Uri getStoredUri(List list) {
        String s = prefs.getString(keyFor(list), null);
        return s != null ? Uri.parse(s) : null;
    }

    /**
     * Detaching hands the raw fd to the caller, who then owns it and must close it. The
     * ParcelFileDescriptor gives up ownership of it.
     */
    public final long detachFileDescriptor(Uri uri) {
        ContentResolver contentResolver = this.contentResolver;
        try {
            // Mode "rw" opens the row for both reading and writing.
            ParcelFileDescriptor parcelFileDescriptorOpenFileDescriptor = contentResolver.openFileDescriptor(uri, "rw");
            if (parcelFileDescriptorOpenFileDescriptor != null) {
                return parcelFileDescriptorOpenFileDescriptor.detachFd();
            }
            Logger2.logUri("no descriptor for ", uri);
            return 0L;
        } catch (Throwable th) {
            // Passes on any throwable unchanged, checked ones included.
            throw rethrow(th);
        }
    }

    /**
     * Deletes any row already stored for this path before inserting, and ignores a failed delete.
     * The new row is inserted with is_pending=1, so it stays hidden until finalize. Example:
     * ["a","b","f.bin"] gets the display name "f.bin" and the relative path "Download/norravan/a/b".
     */
    @Override
    public final long openOutput_2TYgG_w(List list, long j) {
        Uri storedUri = getStoredUri(list);
        if (storedUri != null) {
            try {
                this.contentResolver.delete(storedUri, null, null);
            } catch (Throwable unused) {
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", (String) ListSlicer.last(list));
        contentValues.put("relative_path", ListSlicer.joinToString(ListSlicer.plus(ListUtils.listOf(new String[]{Environment.DIRECTORY_DOWNLOADS, "norravan"}), ListSlicer.withoutLast(list)), "/", null, null, null, 62));
        contentValues.put("is_pending", Integer.valueOf(1));
        Uri uriInsert = this.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        if (uriInsert != null) {
            // The uri is recorded before the descriptor is opened, so reopen, finalize and discard
            // can find the row.
            this.prefs.edit().putString(keyFor(list), uriInsert.toString()).apply();
            return detachFileDescriptor(uriInsert);
        }
        // On a failed insert nothing new is recorded and 0 is returned.
        Logger2.logValue("MediaStore insert failed for ", ListSlicer.last(list));
        return 0L;
    }

    @Override
    public final long reopen(List list) {
        Uri storedUri = getStoredUri(list);
        if (storedUri != null) {
            return detachFileDescriptor(storedUri);
        }
        // A missing entry yields 0 and a log line instead of an exception.
        Logger2.log(TextFormat.concat("no pending row for ", keyFor(list), " (purged?)"));
        return 0L;
    }

    @Override
    public final void finalize(List list) {
        Uri storedUri = getStoredUri(list);
        if (storedUri == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_pending", Integer.valueOf(0));
        // Clearing is_pending makes the row visible. The entry is then removed, so a later reopen
        // for this path returns 0.
        this.contentResolver.update(storedUri, contentValues, null, null);
        this.prefs.edit().remove(keyFor(list)).apply();
    }

    @Override
    public final void discard(List list) {
        Uri storedUri = getStoredUri(list);
        if (storedUri != null) {
            try {
                // A failed delete is ignored, and the entry is removed in either case.
                this.contentResolver.delete(storedUri, null, null);
            } catch (Throwable unused) {
            }
        }
        this.prefs.edit().remove(keyFor(list)).apply();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The generic cast is erased at runtime, so the original throwable is thrown unchanged;
        // the method never returns normally.
        throw (E) thrown;
    }
}
