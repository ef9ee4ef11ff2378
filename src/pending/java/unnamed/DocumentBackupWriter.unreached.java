// data: writeText and exportToFolder of unnamed/DocumentBackupWriter.java, moved verbatim: nothing in the build calls them (ExportWriter writes the export itself; the backup writes through SafFileHelper); they need ModifierConfig/CloseUtils, which exist nowhere.
    public final void writeText(Uri uri, String text) throws IOException {
        // Fails early on a null uri, before any stream is opened.
        uri.getClass();
        OutputStream out = this.context.getContentResolver().openOutputStream(uri);
        // openOutputStream can return null for a provider that offers no stream; the scheme is put
        // in the message to tell such failures apart.
        if (out == null) throw new IOException(Texts.join("Could not open output stream for export (scheme=", uri.getScheme(), ")"));
        try {
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            bytes.getClass();
            out.write(bytes);
        } catch (Throwable e) {
            // On a write failure the stream is closed with the close error attached to the
            // original, and the original is rethrown; on success it is closed below, and a failure
            // while closing propagates.
            CloseUtils.closeSuppressed(out, e);
            throw e;
        }
        out.close();
    }

    public final void exportToFolder(Uri folderUri, String icsText) {
        try {
            // Resolves the chosen tree into the folder document uri and the context used for every
            // later query.
            ModifierConfig tree = ModifierConfig.resolve(this.context, folderUri);
            Uri folder = (Uri) tree.uri;
            Context ctx = (Context) tree.bitSet;
            // The folder exists when a query for its document id returns at least one row.
            ContentResolver existsResolver = ctx.getContentResolver();
            boolean exists;
            Cursor existsCursor = null;
            try {
                existsCursor = existsResolver.query(folder, new String[]{"document_id"}, null, null, null);
                // A failed or null query is caught and counts as a missing folder.
                exists = existsCursor.getCount() > 0;
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
                exists = false;
            } finally {
                CloseUtils.closeQuietly(existsCursor);
            }
            if (!exists) throw new IOException("Backup folder is missing or not writable");
            // Any result other than 0 (PackageManager.PERMISSION_GRANTED) stops the export.
            if (ctx.checkCallingOrSelfUriPermission((Uri) tree.uri, 2) != 0) throw new IOException("Backup folder is missing or not writable");
            String mimeType = CloseUtils.queryColumn(ctx, (Uri) tree.uri, "mime_type");
            ContentResolver flagsResolver = ctx.getContentResolver();
            // Flags stay 0 when the query fails, which leaves every writable test below false and
            // ends in the IOException.
            long flags = 0L;
            Cursor flagsCursor = null;
            try {
                flagsCursor = flagsResolver.query((Uri) tree.uri, new String[]{"flags"}, null, null, null);
                if (flagsCursor.moveToFirst() && !flagsCursor.isNull(0)) {
                    flags = flagsCursor.getLong(0);
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
            } finally {
                CloseUtils.closeQuietly(flagsCursor);
            }
            // Bit 4 alone allows writing. A directory mime type also accepts bit 8, and any
            // non-empty mime type accepts bit 2. For example, a directory with flags 8 or a file
            // with flags 2 passes.
            boolean writable = ((int) flags & 4) != 0;
            if ("vnd.android.document/directory".equals(mimeType)) writable = writable || ((int) flags & 8) != 0;
            boolean writable2 = writable || (!TextUtils.isEmpty(mimeType) && ((int) flags & 2) != 0);
            if (TextUtils.isEmpty(mimeType) || !writable2) throw new IOException("Backup folder is missing or not writable");
            String baseName = "calendula-backup.ics";
            // With "calendula-backup.ics", the last dot gives the stem "calendula-backup" and the
            // extension "ics", which are used to recognise numbered copies.
            int lastDot = StringOps.lastIndexOf("calendula-backup.ics", '.');
            String stem = lastDot == -1 ? baseName : baseName.substring(0, lastDot);
            String ext = StringOps.substringAfterLast(baseName, '.', "");
            ArrayList children = new ArrayList<>();
            // Children are listed through the tree's child-documents uri. A failed listing is only
            // logged, so the loop below sees no children and a new file is created.
            Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(folder, DocumentsContract.getDocumentId(folder));
            ContentResolver contentResolver = ctx.getContentResolver();
            Cursor query = null;
            try {
                query = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
                while (query.moveToNext()) {
                    String documentId = query.getString(0);
                    Uri child = DocumentsContract.buildDocumentUriUsingTree(folder, documentId);
                    children.add(child);
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
            } finally {
                if (query != null) {
                    // Runtime failures while closing propagate; checked ones are ignored.
                    try {
                        Texts.closeCursor(query);
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception ignored) {
                    }
                }
            }
            ArrayList<ModifierConfig> docs = new ArrayList<>();
            for (Uri uri2 : (Uri[]) children.toArray(new Uri[0])) {
                docs.add(new ModifierConfig(14, ctx, uri2));
            }
            ModifierConfig targetFile = null;
            // A child with exactly the base name becomes the target; if several carry it, the last
            // one listed wins. Names with no display name are skipped.
            for (ModifierConfig doc : docs) {
                String name = CloseUtils.queryColumn((Context) doc.bitSet, (Uri) doc.uri, "_display_name");
                if (name != null) {
                    if (name.equals(baseName)) {
                        targetFile = doc;
                    } else if (StringUtilities.startsWithIgnoringCase(name, stem + " (", false) && name.endsWith("." + ext)) {
                        // Numbered copies of the backup file are removed.
                        try {
                            // Deletion failures are ignored so one undeletable copy does not stop
                            // the export.
                            DocumentsContract.deleteDocument(((Context) doc.bitSet).getContentResolver(), (Uri) doc.uri);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            if (targetFile == null) {
                Uri createdUri = null;
                try {
                    // Creation errors are swallowed here and reported as the IOException below, so
                    // the caller sees one message for any creation failure.
                    Uri doc2 = DocumentsContract.createDocument(ctx.getContentResolver(), (Uri) tree.uri, "text/calendar", baseName);
                    if (doc2 != null) createdUri = doc2;
                } catch (Exception ignored) {
                }
                targetFile = createdUri != null ? new ModifierConfig(14, ctx, createdUri) : null;
                if (targetFile == null) throw new IOException("Could not create backup file in the chosen folder");
            }
            Uri finalTarget = (Uri) targetFile.uri;
            finalTarget.getClass();
            writeText(finalTarget, icsText);
        } catch (Throwable e) {
            // Every throwable, checked IOExceptions included, leaves unchanged, although the
            // method declares none.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the same throwable object is
        // thrown as is.
        throw (T) thrown;
    }
