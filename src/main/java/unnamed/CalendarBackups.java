/*
 * Plans calendar backup files. The files on disk are given as a map: key "latest-" plus an id
 * lists that id's latest files, and key id lists its timestamped files. buildBackupEntries turns
 * the calendars into backup items, each with a unique base file name, or into one combined item.
 * buildFileStates turns those items and the existing files into per-item plans of what to write,
 * keep and delete, and collectStaleFiles finds latest files under keys that no current item owns.
 * withEntry and replaceEntry rebuild the stored maps after a write and prune keys of calendars
 * that no longer exist.
 */
package unnamed;

import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class CalendarBackups {

    public static final byte[] NEWLINE_BYTES = new byte[]{10};
    /**
     * Produces only digits and separators, so names built with it match the date part of the regex
     * in hasTimestampedFile.
     */
    public static final DateTimeFormatter FILE_TIMESTAMP_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss");

    /**
     * Map key for an id's latest files, e.g. "42" gives "latest-42" and "combined" gives
     * "latest-combined".
     */
    public static final String toLatestKey(String baseName) {
        return "latest-".concat(baseName);
    }

    public static final String toIcsName(String baseName) {
        return baseName.concat(".ics");
    }


    /**
     * A calendar qualifies only when it is visible and synced and not deleted.
     */
    public static final boolean isSyncable(CalendarEntry cal) {
        return cal.visible && cal.synced && !cal.deleted;
    }

    /**
     * Returns an empty list for no calendars. In combined mode it returns one item with id
     * "combined", every calendar id, base name "calendula-backup" and a null name. Otherwise it
     * returns one item per calendar, in input order, whose base name is unique ignoring case, is
     * not the combined name, and does not collide with another calendar's latest file.
     */
    public static final List buildBackupEntries(ArrayList<CalendarEntry> calendars, boolean combined, Map<String, ? extends List<String>> backupFiles, Set<String> writableNames) {
        Map filteredFiles;
        if (calendars.isEmpty()) {
            return EmptyListHolder.INSTANCE;
        }
        Iterator<CalendarEntry> iterator;
        if (combined) {
            ArrayList calendarIds = new ArrayList(CollectionMapper.sizeOrDefault(calendars, 10));
            iterator = calendars.iterator();
            while (iterator.hasNext()) {
                calendarIds.add(Long.valueOf(iterator.next().id));
            }
            Set calendarIdSet = CollectionOps.toSet(calendarIds);
            return ListUtils.singletonList(new BackupItem("combined", calendarIdSet, "calendula-backup", null));
        }
        // A null writableNames means no filtering. Otherwise each list is narrowed to writable
        // names, and a key is kept even when its list ends up empty.
        if (writableNames == null) {
            filteredFiles = backupFiles;
        } else {
            Map writableFiles = new LinkedHashMap(IntMath.mapCapacity(backupFiles.size()));
            for (Entry<String, ? extends List<String>> entry : backupFiles.entrySet()) {
                Object key = entry.getKey();
                Iterable fileNames = entry.getValue();
                ArrayList kept = new ArrayList();
                for (Object fileName : fileNames) {
                    if (writableNames.contains((String) fileName)) {
                        kept.add(fileName);
                    }
                }
                writableFiles.put(key, kept);
            }
            filteredFiles = writableFiles;
        }
        Map namesById = new LinkedHashMap();
        iterator = calendars.iterator();
        while (iterator.hasNext()) {
            CalendarEntry calendarEntry = iterator.next();
            long id = calendarEntry.id;
            // Matches of TO_UNDERSCORE become "_" and matches of TO_SPACE become a space, then the
            // name is trimmed and trailing dots are cut.
            String replaced = NamePatterns.TO_UNDERSCORE.replace(calendarEntry.name, "_");
            String trimmedName = StringTrimmer.trimEnd(StringTrimmer.trim(NamePatterns.TO_SPACE.replace(replaced, " ")).toString(), '.');
            // cut the name before the code point that would exceed 120 encoded bytes
            int end = 0;
            int byteCount = 0;
            int codePoint;
            // end always lands on a code point boundary, so surrogate pairs are never split. For
            // example, 50 characters of three bytes each reach 120 bytes after 40 characters; the
            // 41st makes 123, the loop breaks with end at 40, and 120 bytes are kept. The byte
            // count depends on DEFAULT_CHARSET.
            for (; end < trimmedName.length(); end += Character.charCount(codePoint)) {
                codePoint = trimmedName.codePointAt(end);
                char[] chars = Character.toChars(codePoint);
                byte[] bytes = new String(chars).getBytes(TextEncodings.DEFAULT_CHARSET);
                byteCount += bytes.length;
                if (byteCount > 120) {
                    break;
                }
            }
            // Trimming again drops a space left at the cut point; a name with nothing usable falls
            // back to "calendar".
            String baseName = StringTrimmer.trim(trimmedName.substring(0, end)).toString();
            if (baseName.length() == 0) {
                baseName = "calendar";
            }
            String suffixedName = new StringBuilder(baseName).append("-").append(id).toString();
            Long idKey = Long.valueOf(id);
            // If this calendar's latest files already include "name-id.ics", the suffixed name is
            // reused, so a name given in an earlier run to settle a clash stays stable.
            if (hasMatchingFile(filteredFiles, String.valueOf(id), suffixedName)) {
                baseName = suffixedName;
            }
            namesById.put(idKey, baseName);
        }
        // Collects latest files listed under keys of calendars not in this list, lowercased. The
        // final names must not reuse these files, or one calendar would overwrite another's latest
        // file.
        ArrayList latestKeys = new ArrayList(CollectionMapper.sizeOrDefault(calendars, 10));
        Iterator<CalendarEntry> keyIterator = calendars.iterator();
        while (keyIterator.hasNext()) {
            latestKeys.add(toLatestKey(String.valueOf(keyIterator.next().id)));
        }
        Set latestKeySet = CollectionOps.toSet(latestKeys);
        Map foreignLatest = new LinkedHashMap();
        for (Entry entry : (Set<Entry>) filteredFiles.entrySet()) {
            String key = (String) entry.getKey();
            if (StringMatching.startsWith(key, "latest-", false) && !latestKeySet.contains(key)) {
                foreignLatest.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList foreignFiles = new ArrayList(CollectionMapper.flatten(foreignLatest.values()));
        ArrayList lowerCaseFiles = new ArrayList(CollectionMapper.sizeOrDefault(foreignFiles, 10));
        Iterator fileIterator = foreignFiles.iterator();
        while (fileIterator.hasNext()) {
            String lowerCase = ((String) fileIterator.next()).toLowerCase(Locale.ROOT);
            lowerCaseFiles.add(lowerCase);
        }
        Set takenNames = CollectionOps.toSet(lowerCaseFiles);
        // repeat until every name is unique and clashes with no other calendar's latest file
        while (true) {
            // Groups ids by lowercased name, so "Work" and "work" count as one name. A group
            // clashes if it holds more than one id, or if its name lowercases to the reserved
            // combined name "calendula-backup".
            Iterable entries = namesById.entrySet();
            Map idsByName = new LinkedHashMap();
            Iterator entryIterator = entries.iterator();
            while (entryIterator.hasNext()) {
                Entry entry = (Entry) entryIterator.next();
                Object value = entry.getValue();
                String lowerName = ((String) value).toLowerCase(Locale.ROOT);
                Object ids = idsByName.get(lowerName);
                if (ids == null) {
                    ids = new ArrayList();
                    idsByName.put(lowerName, ids);
                }
                ((List) ids).add((Long) entry.getKey());
            }
            Map clashes = new LinkedHashMap();
            entryIterator = idsByName.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Entry entry = (Entry) entryIterator.next();
                String name = (String) entry.getKey();
                if (((List) entry.getValue()).size() > 1 || name.equals("calendula-backup")) {
                    clashes.put(entry.getKey(), entry.getValue());
                }
            }
            if (!clashes.isEmpty()) {
                entryIterator = clashes.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Entry entry = (Entry) entryIterator.next();
                    String name = (String) entry.getKey();
                    Iterable ids = (Iterable) entry.getValue();
                    Long keeper;
                    if (name.equals("calendula-backup")) {
                        // The reserved name has no keeper, so every id in the group is renamed.
                        keeper = null;
                    } else {
                        // prefer a calendar that already has a latest file, then one with timestamped files,
                        // then one whose suffixed name is still free
                        ArrayList candidates = new ArrayList();
                        for (Object candidate : ids) {
                            long candidateId = ((Number) candidate).longValue();
                            String candidateName = (String) IntMath.getValue(Long.valueOf(candidateId), namesById);
                            if (hasMatchingFile(filteredFiles, String.valueOf(candidateId), candidateName)) {
                                candidates.add(candidate);
                            }
                        }
                        // Keeper choice tiers, first hit wins in group order. With calendars 5 and
                        // 9 both named "Work" and no files, tiers one and two find nothing. Tier
                        // three finds that "Work-5" has no files, so 5 keeps "Work" and 9 becomes
                        // "Work-9". If no tier finds a candidate, keeper stays null and all ids
                        // are renamed.
                        keeper = (Long) CollectionOps.firstOrNull(candidates);
                        if (keeper == null) {
                            candidates = new ArrayList();
                            for (Object candidate : ids) {
                                long candidateId = ((Number) candidate).longValue();
                                String candidateName = (String) IntMath.getValue(Long.valueOf(candidateId), namesById);
                                if (hasTimestampedFile(filteredFiles, String.valueOf(candidateId), candidateName)) {
                                    candidates.add(candidate);
                                }
                            }
                            keeper = (Long) CollectionOps.firstOrNull(candidates);
                            if (keeper == null) {
                                candidates = new ArrayList();
                                for (Object candidate : ids) {
                                    long candidateId = ((Number) candidate).longValue();
                                    String suffixedName = (String) IntMath.getValue(Long.valueOf(candidateId), namesById) + "-" + candidateId;
                                    if (!(hasMatchingFile(filteredFiles, String.valueOf(candidateId), suffixedName) || hasTimestampedFile(filteredFiles, String.valueOf(candidateId), suffixedName))) {
                                        candidates.add(candidate);
                                    }
                                }
                                keeper = (Long) CollectionOps.firstOrNull(candidates);
                            }
                        }
                    }
                    // Every id except the keeper gets "-id" appended. The outer loop then
                    // regroups, because a new name can clash again.
                    ArrayList renamed = new ArrayList();
                    for (Object candidate : ids) {
                        if (!PredicateOps.areEqual((Long) candidate, keeper)) {
                            renamed.add(candidate);
                        }
                    }
                    Iterator renamedIterator = renamed.iterator();
                    while (renamedIterator.hasNext()) {
                        Long renamedId = (Long) renamedIterator.next();
                        namesById.put(renamedId, IntMath.getValue(renamedId, namesById) + "-" + renamedId);
                    }
                }
            } else {
                // Only reached once names are unique. A name whose lowercased .ics file appears
                // among other calendars' latest files gets "-id" appended, and the outer loop runs
                // again. It exits only when a pass finds neither kind of collision.
                Map takenByOthers = new LinkedHashMap();
                entryIterator = namesById.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Entry entry = (Entry) entryIterator.next();
                    Object key = entry.getKey();
                    String icsName = toIcsName((String) entry.getValue()).toLowerCase(Locale.ROOT);
                    if (takenNames.contains(icsName)) {
                        takenByOthers.put(key, entry.getValue());
                    }
                }
                Set keySet = takenByOthers.keySet();
                if (keySet.isEmpty()) {
                    break;
                }
                for (Number number : (Set<Number>) keySet) {
                    long takenId = number.longValue();
                    namesById.put(number, IntMath.getValue(Long.valueOf(takenId), namesById) + "-" + takenId);
                }
            }
        }
        ArrayList items = new ArrayList(CollectionMapper.sizeOrDefault(calendars, 10));
        keyIterator = calendars.iterator();
        while (keyIterator.hasNext()) {
            CalendarEntry calendarEntry = keyIterator.next();
            long id = calendarEntry.id;
            // Each item carries the id as a string, a one-element id set, the final base name and
            // the calendar's original unsanitized name.
            items.add(new BackupItem(String.valueOf(id), CalendarUtils.singletonSet(Long.valueOf(id)), (String) IntMath.getValue(Long.valueOf(id), namesById), calendarEntry.name));
        }
        return items;
    }

    /**
     * Looks only at the "latest-" list for the id. A file counts if its name ends with baseName +
     * ".ics", a suffix test rather than equality, so with base name "Work" a file "Work.ics"
     * matches.
     */
    public static final boolean hasMatchingFile(Map<String, ? extends List<String>> backupFiles, String id, String baseName) {
        List files = backupFiles.get(toLatestKey(id));
        if (files == null) {
            files = EmptyListHolder.INSTANCE;
        }
        if (!files.isEmpty()) {
            Iterator iterator = files.iterator();
            while (iterator.hasNext()) {
                if (StringMatching.endsWith((String) iterator.next(), toIcsName(baseName))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks only at the id's timestamped list. The whole file name must match: the literal base
     * name, an underscore, the timestamp format, then anything, then ".ics", ignoring case.
     */
    public static final boolean hasTimestampedFile(Map<String, ? extends List<String>> backupFiles, String id, String baseName) {
        String quoted = Pattern.quote(baseName);
        // 66 = CASE_INSENSITIVE | UNICODE_CASE
        Pattern pattern = Pattern.compile(quoted.concat("_\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}-\\d{2}.*\\.ics"), 66);
        List files = backupFiles.get(id);
        if (files == null) {
            files = EmptyListHolder.INSTANCE;
        }
        if (!files.isEmpty()) {
            for (String fileName : (List<String>) files) {
                if (pattern.matcher(fileName).matches()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps entries whose key is an existing id or "combined", then sets id to value. When nothing
     * was kept, the result is the immutable map from Collections.singletonMap, so callers must not
     * add to it.
     */
    public static final Map<String, String> withEntry(Map<String, String> valuesById, String id, String value, Set<String> existingIds) {
        Map<String, String> kept = new LinkedHashMap();
        for (Entry<String, String> entry : valuesById.entrySet()) {
            String key = entry.getKey();
            if (existingIds.contains(key) || PredicateOps.areEqual(key, "combined")) {
                kept.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> updated;
        if (kept.isEmpty()) {
            updated = Collections.singletonMap(id, value);
        } else {
            updated = new LinkedHashMap(kept);
            updated.put(id, value);
        }
        return updated;
    }

    public static final LinkedHashMap replaceEntry(Map<String, ? extends List<String>> backupFiles, String key, ArrayList<String> fileNames, Set<String> existingIds) {
        LinkedHashMap kept = new LinkedHashMap();
        for (Entry<String, ? extends List<String>> entry : backupFiles.entrySet()) {
            // Both "7" and "latest-7" are judged by the id "7", so a deleted calendar loses its
            // timestamped and latest keys together.
            String baseKey = StringTrimmer.removePrefix(entry.getKey(), "latest-");
            if (existingIds.contains(baseKey) || baseKey.equals("combined")) {
                kept.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap updated = new LinkedHashMap(kept);
        // The key's list is replaced outright by the distinct new names.
        updated.put(key, CollectionOps.toOrderedList(CollectionOps.toDistinct(fileNames)));
        if (StringMatching.startsWith(key, "latest-", false)) {
            // the new files belong to this key only, so drop them from every other latest key
            ArrayList otherLatestKeys = new ArrayList();
            for (Object candidate : (Iterable) updated.keySet()) {
                String otherKey = (String) candidate;
                if (!PredicateOps.areEqual(otherKey, key) && StringMatching.startsWith(otherKey, "latest-", false)) {
                    otherLatestKeys.add(candidate);
                }
            }
            Iterator iterator = otherLatestKeys.iterator();
            while (iterator.hasNext()) {
                String otherKey = (String) iterator.next();
                Object otherFiles = IntMath.getValue(otherKey, updated);
                // Example: if "latest-1" holds a.ics and "latest-2" is set to a.ics, then
                // "latest-1" becomes empty and is dropped below.
                updated.put(otherKey, CollectionOps.minus((Iterable) otherFiles, (Iterable) CollectionOps.toSet(fileNames)));
            }
        }
        // Keys left with no files are removed from the result.
        LinkedHashMap nonEmpty = new LinkedHashMap();
        for (Entry entry : (Set<Entry>) updated.entrySet()) {
            if (!((List) entry.getValue()).isEmpty()) {
                nonEmpty.put(entry.getKey(), entry.getValue());
            }
        }
        return nonEmpty;
    }

    /**
     * keepCount is clamped to at least 1. Each plan keeps keepCount - 1 older timestamped files,
     * leaving room for the one about to be written.
     */
    public static final ArrayList buildFileStates(List<BackupItem> items, Map<String, ? extends List<String>> backupFiles, Set<String> writableNames, LocalDateTime now, int keepCount) {
        keepCount = Math.max(keepCount, 1);
        ArrayList ids = new ArrayList(CollectionMapper.sizeOrDefault(items, 10));
        Iterator<BackupItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ids.add(iterator.next().id);
        }
        Set itemIds = CollectionOps.toSet(ids);
        Map latestEntries = new LinkedHashMap();
        for (Entry<String, ? extends List<String>> entry : backupFiles.entrySet()) {
            if (StringMatching.startsWith(entry.getKey(), "latest-", false)) {
                latestEntries.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList ownerPairs = new ArrayList();
        for (Entry entry : (Set<Entry>) latestEntries.entrySet()) {
            String key = (String) entry.getKey();
            List fileNames = (List) entry.getValue();
            ArrayList pairs = new ArrayList(CollectionMapper.sizeOrDefault(fileNames, 10));
            for (Object fileName : fileNames) {
                // Pairs each latest file name with the id of the key it is listed under, giving
                // the owner of each existing latest file.
                pairs.add(new kotlin.Pair((String) fileName, StringTrimmer.removePrefix(key, "latest-")));
            }
            CollectionAppender.addAll(ownerPairs, pairs);
        }
        Map ownerByFile = IntMath.toMap(ownerPairs);
        ArrayList icsNames = new ArrayList(CollectionMapper.sizeOrDefault(items, 10));
        Iterator<BackupItem> nameIterator = items.iterator();
        while (nameIterator.hasNext()) {
            icsNames.add(toIcsName(nameIterator.next().baseName));
        }
        Set currentIcsNames = CollectionOps.toSet(icsNames);
        ArrayList plans = new ArrayList(CollectionMapper.sizeOrDefault(items, 10));
        for (BackupItem item : items) {
            String baseName = item.baseName;
            String id = item.id;
            // Every item is stamped from the same now, so all timestamped names in one run share
            // the same time.
            String timestamp = now.format(FILE_TIMESTAMP_FORMAT);
            String timestampedName = new StringBuilder(baseName).append("_").append(timestamp).append(".ics").toString();
            String icsName = toIcsName(item.baseName);
            List timestampedFiles = backupFiles.get(id);
            if (timestampedFiles == null) {
                timestampedFiles = EmptyListHolder.INSTANCE;
            }
            ArrayList olderFiles = new ArrayList();
            for (Object candidate : timestampedFiles) {
                String fileName = (String) candidate;
                // Older files are writable entries of the id's timestamped list other than this
                // run's new file and the item's latest file.
                if (writableNames.contains(fileName) && !PredicateOps.areEqual(fileName, timestampedName) && !PredicateOps.areEqual(fileName, icsName)) {
                    olderFiles.add(candidate);
                }
            }
            List orderedFiles = CollectionOps.toOrderedList(CollectionOps.toDistinct(olderFiles));
            // Example: with keepCount 3 and five older files, the first two in list order are kept
            // and the other three go to removedFiles.
            List keptFiles = CollectionOps.take(keepCount - 1, orderedFiles);
            String owner = (String) ownerByFile.get(icsName);
            // the latest file is written unless it exists and no current item owns it
            boolean writeLatest = !(writableNames.contains(icsName) && (owner == null || !itemIds.contains(owner)));
            List removedFiles = CollectionOps.drop(keptFiles.size(), orderedFiles);
            String latestFileName = writeLatest ? icsName : null;
            List latestFiles = backupFiles.get(toLatestKey(id));
            if (latestFiles == null) {
                latestFiles = EmptyListHolder.INSTANCE;
            }
            ArrayList staleLatestFiles = new ArrayList();
            for (Object candidate : latestFiles) {
                String fileName = (String) candidate;
                // Stale latest files are writable files under this id's latest key that are
                // neither this item's latest file nor any current item's latest file, so they can
                // be deleted.
                if (writableNames.contains(fileName) && !PredicateOps.areEqual(fileName, icsName) && !currentIcsNames.contains(fileName)) {
                    staleLatestFiles.add(candidate);
                }
            }
            // This reads the same key as toLatestKey(id). Files kept here are writable files that
            // are now another current item's latest file, so they are separated from the stale
            // ones.
            List ownLatestFiles = backupFiles.get("latest-".concat(id));
            if (ownLatestFiles == null) {
                ownLatestFiles = EmptyListHolder.INSTANCE;
            }
            ArrayList sharedLatestFiles = new ArrayList();
            for (Object candidate : ownLatestFiles) {
                String fileName = (String) candidate;
                if (writableNames.contains(fileName) && !PredicateOps.areEqual(fileName, icsName) && currentIcsNames.contains(fileName)) {
                    sharedLatestFiles.add(candidate);
                }
            }
            plans.add(new BackupFilePlan(item, timestampedName, keptFiles, removedFiles, latestFileName, staleLatestFiles, sharedLatestFiles));
        }
        return plans;
    }

    /**
     * A plan needs work when forced or when it has a latest file to write.
     */
    public static final boolean isPendingOrForced(BackupFilePlan plan, boolean force) {
        return force || plan.latestName != null;
    }

    /**
     * Without a latest name, nothing changes. If the latest name is not writable, the caller's
     * fallback decides. Otherwise the plan has changed when the stored value for the target id
     * differs from value; the comparison is null-safe, so a missing stored value differs from any
     * non-null value.
     */
    public static final boolean hasChanged(BackupFilePlan plan, String value, Map<String, String> valuesById, Set<String> writableNames, boolean fallback) {
        String latestFileName = plan.latestName;
        if (latestFileName == null) {
            return false;
        }
        if (!writableNames.contains(latestFileName)) {
            return fallback;
        }
        return !Intrinsics.areEqual(valuesById.get(plan.target.id), value);
    }

    /**
     * Returns, per latest key with the "latest-" prefix removed, the writable files that can be
     * deleted. Files named like any current item's latest file are never included, and keys with
     * nothing to delete are left out.
     */
    public static final LinkedHashMap collectStaleFiles(List<BackupItem> items, Map<String, ? extends List<String>> backupFiles, Set<String> writableNames) {
        ArrayList ids = new ArrayList(CollectionMapper.sizeOrDefault(items, 10));
        Iterator<BackupItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ids.add(iterator.next().id);
        }
        Set itemIds = CollectionOps.toSet(ids);
        ArrayList calendarIds = new ArrayList();
        Iterator<BackupItem> calendarIterator = items.iterator();
        while (calendarIterator.hasNext()) {
            CollectionAppender.addAll(calendarIds, (Iterable) calendarIterator.next().calendarIds);
        }
        ArrayList calendarIdStrings = new ArrayList(CollectionMapper.sizeOrDefault(calendarIds, 10));
        Iterator idIterator = calendarIds.iterator();
        while (idIterator.hasNext()) {
            calendarIdStrings.add(String.valueOf(((Number) idIterator.next()).longValue()));
        }
        Set calendarIdSet = CollectionOps.toSet(calendarIdStrings);
        ArrayList icsNames = new ArrayList(CollectionMapper.sizeOrDefault(items, 10));
        Iterator<BackupItem> nameIterator = items.iterator();
        while (nameIterator.hasNext()) {
            icsNames.add(toIcsName(nameIterator.next().baseName));
        }
        Set currentIcsNames = CollectionOps.toSet(icsNames);
        boolean hasCombined = itemIds.contains("combined");
        LinkedHashMap latestEntries = new LinkedHashMap();
        for (Entry<String, ? extends List<String>> entry : backupFiles.entrySet()) {
            if (StringMatching.startsWith(entry.getKey(), "latest-", false)) {
                latestEntries.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap byBaseKey = new LinkedHashMap(IntMath.mapCapacity(latestEntries.size()));
        for (Entry entry : (Set<Entry>) latestEntries.entrySet()) {
            byBaseKey.put(StringTrimmer.removePrefix((String) entry.getKey(), "latest-"), entry.getValue());
        }
        LinkedHashMap orphaned = new LinkedHashMap();
        for (Entry entry : (Set<Entry>) byBaseKey.entrySet()) {
            String key = (String) entry.getKey();
            // "combined" is stale without a combined item; a calendar's own key is stale once a combined item covers it
            if (!itemIds.contains(key) && (PredicateOps.areEqual(key, "combined") ? !hasCombined : hasCombined && calendarIdSet.contains(key))) {
                orphaned.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap removable = new LinkedHashMap(IntMath.mapCapacity(orphaned.size()));
        for (Entry entry : (Set<Entry>) orphaned.entrySet()) {
            Object key = entry.getKey();
            Iterable fileNames = (List) entry.getValue();
            ArrayList deletable = new ArrayList();
            for (Object candidate : fileNames) {
                String fileName = (String) candidate;
                if (writableNames.contains(fileName) && !currentIcsNames.contains(fileName)) {
                    deletable.add(candidate);
                }
            }
            removable.put(key, deletable);
        }
        LinkedHashMap nonEmpty = new LinkedHashMap();
        for (Entry entry : (Set<Entry>) removable.entrySet()) {
            if (!((List) entry.getValue()).isEmpty()) {
                nonEmpty.put(entry.getKey(), entry.getValue());
            }
        }
        return nonEmpty;
    }

    /**
     * Returns false only when antecedent is true and consequent is false; note that the first
     * parameter is the consequent.
     */
    public static final boolean implies(boolean consequent, boolean antecedent) {
        return consequent || !antecedent;
    }
}
