// Stands in for the documents provider behind a folder the user picks with ACTION_OPEN_DOCUMENT_TREE (Storage
// Access Framework), which Robolectric does not have: one tree whose root document "root" is the directory
// `folder` (default files/documents), its files as child documents "root/<name>". It answers the
// DocumentsContract protocol as a device's provider does (query of a document and of a folder's children,
// openFile for reading and writing, call "android:createDocument" with " (n)" added to a taken name, and
// "android:deleteDocument"); a missing directory is a missing folder. A plain ContentProvider, because
// Robolectric's ContentResolver hands queries on in the five-argument form that DocumentsProvider refuses; and
// the documents' streams are handed to the ContentResolver as Robolectric's stream suppliers, because a
// ParcelFileDescriptor cannot be closed under Java 17 without --add-opens java.base/java.io.
// Registered by the tests and the start command with FolderDocumentsProvider.register(dir); treeUri() is the Uri
// the picker would hand back.
package de.pelrelor.calendula.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

public class FolderDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "de.pelrelor.calendula.stubs.documents";
    private static final String ROOT = "root";
    private static final String[] COLUMNS = {DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED};

    /** The directory the tree shows; null until register() or the first use sets it. */
    public static File folder;

    /** Installs the provider for [dir] as the host would. */
    public static FolderDocumentsProvider register(File dir) {
        folder = dir;
        return Robolectric.setupContentProvider(FolderDocumentsProvider.class, AUTHORITY);
    }

    /** The tree Uri of the folder, as ACTION_OPEN_DOCUMENT_TREE returns it. */
    public static Uri treeUri() {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private File dir() {
        if (folder == null) folder = new File(getContext().getFilesDir(), "documents");
        return folder;
    }

    private File file(String documentId) throws FileNotFoundException {
        if (ROOT.equals(documentId)) return dir();
        if (!documentId.startsWith(ROOT + "/")) throw new FileNotFoundException(documentId);
        return new File(dir(), documentId.substring(ROOT.length() + 1));
    }

    private static String mimeOf(File f) {
        if (f.isDirectory()) return DocumentsContract.Document.MIME_TYPE_DIR;
        String ext = MimeTypeMap.getFileExtensionFromUrl(f.getName());
        String type = "ics".equals(ext) ? "text/calendar" : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "application/octet-stream";
    }

    /** Lets the app's ContentResolver open the document [uri] (file [f]) for reading and (truncating) writing. */
    private Uri streams(Uri uri, File f) {
        ShadowContentResolver resolver = Shadows.shadowOf(getContext().getContentResolver());
        resolver.registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(f);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        resolver.registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(f);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    private void addRow(MatrixCursor cursor, String documentId, File f) {
        boolean directory = f.isDirectory();
        int flags = directory ? DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE
                : DocumentsContract.Document.FLAG_SUPPORTS_WRITE | DocumentsContract.Document.FLAG_SUPPORTS_DELETE;
        cursor.newRow().add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, documentId)
                .add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, f.getName())
                .add(DocumentsContract.Document.COLUMN_MIME_TYPE, mimeOf(f))
                .add(DocumentsContract.Document.COLUMN_FLAGS, flags)
                .add(DocumentsContract.Document.COLUMN_SIZE, directory ? null : f.length())
                .add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, f.lastModified());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            List<String> path = uri.getPathSegments();
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("children".equals(path.get(path.size() - 1))) return queryChildDocuments(documentId, projection, sortOrder);
            return queryDocument(documentId, projection);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable("uri");
        try {
            if ("android:createDocument".equals(method)) {
                String id = createDocument(DocumentsContract.getDocumentId(uri), extras.getString(DocumentsContract.Document.COLUMN_MIME_TYPE),
                        extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                Bundle out = new Bundle();
                out.putParcelable("uri", streams(DocumentsContract.isTreeUri(uri) ? DocumentsContract.buildDocumentUriUsingTree(uri, id)
                        : DocumentsContract.buildDocumentUri(AUTHORITY, id), file(id)));
                return out;
            }
            if ("android:deleteDocument".equals(method)) {
                deleteDocument(DocumentsContract.getDocumentId(uri));
                return new Bundle();
            }
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return super.call(method, arg, extras);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    private Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        File f = file(documentId);
        if (f.exists()) addRow(cursor, documentId, f);
        return cursor;
    }

    private Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        File[] children = file(parentDocumentId).listFiles();
        if (children == null) throw new FileNotFoundException(parentDocumentId);
        java.util.Arrays.sort(children);
        for (File child : children) {
            String id = parentDocumentId + "/" + child.getName();
            addRow(cursor, id, child);
            streams(DocumentsContract.buildDocumentUriUsingTree(treeUri(), id), child);
        }
        return cursor;
    }

    private String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        File parent = file(parentDocumentId);
        if (!parent.isDirectory()) throw new FileNotFoundException(parentDocumentId);
        int dot = displayName.lastIndexOf('.');
        String base = dot > 0 ? displayName.substring(0, dot) : displayName;
        String ext = dot > 0 ? displayName.substring(dot) : "";
        File f = new File(parent, displayName);
        for (int n = 1; f.exists(); n++) f = new File(parent, base + " (" + n + ")" + ext);
        try {
            if (DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType) ? !f.mkdir() : !f.createNewFile()) {
                throw new IOException("not created");
            }
        } catch (IOException e) {
            throw new FileNotFoundException(displayName + ": " + e.getMessage());
        }
        return parentDocumentId + "/" + f.getName();
    }

    private void deleteDocument(String documentId) throws FileNotFoundException {
        if (!file(documentId).delete()) throw new FileNotFoundException(documentId);
    }
}
