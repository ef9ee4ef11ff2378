/*
 * Reads and writes files in a Storage Access Framework folder tree and in the app cache.
 * listFolder checks that the tree's root document exists and is writable, then returns a
 * FolderListing of its non-directory children keyed by display name. deleteFiles and writeFile
 * look names up in that listing, so it should come from listFolder on the same tree. cacheFileUri
 * writes text into the cache and returns a FileProvider content URI, and listFolder raises its
 * IOExceptions without declaring them.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import java.util.LinkedHashMap;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class SafFileHelper {
    public final Context context;

    public SafFileHelper(Context context) {
        context.getClass();
        this.context = context;
    }

    public final FolderListing listFolder(Uri treeUri) {
        Context context = this.context;
        treeUri.getClass();

        Context context2 = context;
        Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        ContentResolver contentResolver = context2.getContentResolver();
        boolean exists;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
            // A null cursor throws here and lands in the catch, so a failed query and an empty
            // result both count as missing.
            exists = cursor.getCount() > 0;
        } catch (Exception exception) {
            Log.w("DocumentFile", "Failed query: " + exception);
            exists = false;
        } finally {
            IntentQueries.closeQuietly(cursor);
        }

        // Needs the root to exist and the caller or this app to hold the permission passed as 2 on
        // it; failing either falls through to the not-writable IOException.
        if (exists && context2.checkCallingOrSelfUriPermission(uri, 2) == 0) {
            String mimeType = IntentQueries.queryForString(context2, uri, "mime_type");
            ContentResolver contentResolver2 = context2.getContentResolver();
            long flagsValue = 0L;
            Cursor flagsCursor = null;
            try {
                flagsCursor = contentResolver2.query(uri, new String[]{"flags"}, null, null, null);
                // Flags stay 0 when the query throws, returns no row or holds null, and 0 fails
                // every bit test below.
                if (flagsCursor.moveToFirst() && !flagsCursor.isNull(0)) {
                    flagsValue = flagsCursor.getLong(0);
                }
            } catch (Exception exception) {
                Log.w("DocumentFile", "Failed query: " + exception);
            } finally {
                IntentQueries.closeQuietly(flagsCursor);
            }

            // Truncated to int for the bit tests: listing goes ahead only with a non-empty mime
            // type and bit 4 set, or bit 2 set, or bit 8 set on a directory mime type; mime
            // text/plain with flags 2 passes, with flags 8 it fails.
            int flags = (int) flagsValue;

            // Only list the folder when it can be written to
            if (!TextUtils.isEmpty(mimeType) && ((flags & 4) != 0
                    || "vnd.android.document/directory".equals(mimeType) && (flags & 8) != 0
                    || !TextUtils.isEmpty(mimeType) && (flags & 2) != 0)) {
                ContentResolver contentResolver3 = this.context.getContentResolver();
                contentResolver3.getClass();
                Cursor children = contentResolver3.query(DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)), new String[]{"document_id", "_display_name", "mime_type"}, null, null, null);
                // sneakyThrow lets the checked IOException leave a method that declares none; the
                // leading throw marks the branch as ending for the compiler.
                if (children == null) {
                    throw sneakyThrow(new IOException("Folder can't be listed"));
                }
                FolderListing listing;
                try {
                    LinkedHashMap<String, Uri> map = new LinkedHashMap<>();
                    while (children.moveToNext()) {
                        // Subfolders and nameless entries are skipped; if two files share a
                        // display name, the later URI replaces the earlier one in the map.
                        if (PredicateOps.areEqual(children.getString(2), "vnd.android.document/directory")) continue;
                        String string = children.getString(1);
                        if (string == null) continue;
                        Uri uri2 = DocumentsContract.buildDocumentUriUsingTree(treeUri, children.getString(0));
                        map.put(string, uri2);
                    }
                    Map<String, Uri> files = map;
                    // Passes false while the provider's extras report loading as true, so callers
                    // can tell a listing that may still grow.
                    listing = new FolderListing(files, !children.getExtras().getBoolean("loading", false));
                } catch (Throwable e) {
                    TargetResolver.closeFinally(children, e);
                    throw e;
                }
                children.close();
                return listing;
            }
        }
        throw sneakyThrow(new IOException("Backup folder is missing or not writable"));
    }

    // Returns the names that could not be deleted
    public final LinkedHashSet deleteFiles(FolderListing listing, Collection collection) {
        // Names missing from the listing, deletions that return false and deletions that throw all
        // go into the returned set, in the collection's order with duplicates merged. The listing
        // is not updated, so deleted names still map to their old URIs.
        listing.getClass();
        collection.getClass();
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.getClass();
        LinkedHashSet remaining = new LinkedHashSet<>();
        for (Object name : collection) {
            Uri uri = (Uri) listing.files.get((String) name);
            if (uri != null) {
                boolean deleted;
                try {
                    deleted = DocumentsContract.deleteDocument(contentResolver, uri);
                } catch (Throwable e) {
                    deleted = false;
                }
                if (deleted) {
                    continue;
                }
            }
            remaining.add(name);
        }
        return remaining;
    }

    /**
     * Overwrites the listed file of that name, or else creates a text/calendar document in the
     * root of the tree given by uri and writes content into it; for a new document it returns the
     * name the provider reports.
     */
    public final String writeFile(Uri uri, FolderListing listing, String fileName, byte[] content) throws IOException {
        uri.getClass();
        listing.getClass();
        fileName.getClass();
        content.getClass();
        ContentResolver contentResolver = this.context.getContentResolver();
        contentResolver.getClass();
        Uri existing = (Uri) listing.files.get(fileName);
        if (existing != null) {
            OutputStream stream = contentResolver.openOutputStream(existing, "wt");
            if (stream == null) {
                throw new IOException("Could not open the file for writing");
            }
            try {
                stream.write(content);
            } catch (Throwable e) {
                TargetResolver.closeFinally(stream, e);
                throw e;
            }
            stream.close();
            return fileName;
        }
        Uri folder = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
        Uri created = DocumentsContract.createDocument(contentResolver, folder, "text/calendar", fileName);
        if (created == null) {
            throw new IOException("Could not create a file in the folder");
        }
        try {
            // Any Exception in this block, including the null-stream IOException, tries to delete
            // the new document before rethrowing, so a failed write does not leave an empty file
            // behind.
            OutputStream stream = contentResolver.openOutputStream(created, "w");
            if (stream == null) {
                throw new IOException("Could not open the file for writing");
            }
            try {
                stream.write(content);
            } catch (Throwable e) {
                TargetResolver.closeFinally(stream, e);
                throw e;
            }
            stream.close();
        } catch (Exception exception) {
            // Remove the partly written document
            try {
                DocumentsContract.deleteDocument(contentResolver, created);
            } catch (Throwable ignored) {
            }
            throw exception;
        }

        // Reads back the display name, since the provider may store the document under another
        // name; no cursor, no row or a null name all return fileName.
        Cursor cursor = contentResolver.query(created, new String[]{"_display_name"}, null, null, null);
        if (cursor != null) {
            String displayName;
            try {
                if (cursor.moveToFirst()) {
                    displayName = cursor.getString(0);
                } else {
                    displayName = null;
                }
            } catch (Throwable e) {
                TargetResolver.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
            if (displayName != null) {
                return displayName;
            }
        }
        return fileName;
    }

    /**
     * Writes content as UTF-8 to shared_ics/fileName under the cache directory, replacing any file
     * of that name, and returns its URI for the authority package name plus .fileprovider, or null
     * when FileProvider rejects the file.
     */
    public final Uri cacheFileUri(String fileName, String content) throws IOException {
        Context context = this.context;
        File file = new File(context.getCacheDir(), "shared_ics");
        file.mkdirs();
        File file2 = new File(file, fileName);
        Charset charset = StandardCharsets.UTF_8;
        charset.getClass();
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
        try {
            CommonUtils.writeStringChunked(fileOutputStream, content, charset);
        } catch (Throwable throwable) {
            TargetResolver.closeFinally(fileOutputStream, throwable);
            throw throwable;
        }
        fileOutputStream.close();

        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file2);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at each call site, so javac asks for no throws clause for the IOException
        // passed in.
        throw (T) thrown;
    }
}
