/*
 * Runs two coroutine bodies. One turns the event held in an editor state into a one-event
 * iCalendar text, writes it to a file under the app cache and returns a FileProvider content Uri
 * for that file. The other reads the text behind a content Uri, joins folded lines, walks its
 * VEVENT and VTODO blocks, and builds a ParsedCalendar of event entries plus a set of import
 * warnings. Both bodies take their inputs only from the source and captured fields, which the
 * constructors fill and create carries over to each new instance. Each body returns its result
 * directly from invokeSuspend. The import body answers null when the text cannot be read, while
 * errors in the export body are thrown to the caller.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.glance.session.SessionWorker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

/**
 * One coroutine body class serves 25 cases, chosen by caseIndex. create binds a fresh copy to the
 * call's argument, invokeSuspend runs the body, and invoke chains the two. invoke, create and
 * invokeSuspend must stay in step for every index.
 */
public final class SettingsSaveTask extends SuspendLambda implements ContentLambda {
    /**
     * Picks the branch in invoke, create and invokeSuspend alike. Any index other than 4 or 7
     * makes each of them throw IllegalStateException with the index in the message, so a new case
     * has to be added to all three switches.
     */
    public final int caseIndex;
    /**
     * In case 4 this is cast to EventEditorState, and in case 7 to ImportUseCase. It is not final:
     * the three-argument constructor leaves it null, and only the four-argument constructor sets
     * it. A wrong type shows up as a ClassCastException inside the body, not at construction.
     */
    public Object source;
    /**
     * The second input of each body: an EventShareHandler for case 4 and the Uri to import for
     * case 7. create passes it unchanged into the new copy.
     */
    public final Object captured;

    /**
     * The first argument is only cast to CoroutineScope and passed on to create, which ignores it.
     * The second becomes the completion of the new copy. The copy is run at once with Unit as its
     * resume value, so whatever invokeSuspend returns (a Uri or a ParsedCalendar or null) is what
     * invoke returns.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both known cases do the same thing. The switch exists only so that an unknown index
        // fails here, before any copy is built.
        switch (index) {
            case 4: {
                CoroutineScope scope = (CoroutineScope) p1;
                return ((SettingsSaveTask) create(scope, (Continuation) p2)).invokeSuspend(unit);
            }

            case 7: {
                CoroutineScope scope = (CoroutineScope) p1;
                return ((SettingsSaveTask) create(scope, (Continuation) p2)).invokeSuspend(unit);
            }

            default:
                throw new IllegalStateException("SettingsSaveTask kind " + index);
        }
    }

    /**
     * Builds a new instance with the four-argument constructor, carrying over this instance's
     * source, captured value and caseIndex, with the given completion. The value argument is never
     * read. Casting source and captured to the case's expected types here means a mismatched pair
     * fails with ClassCastException before the body runs.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        int index = caseIndex;
        Object arg = this.captured;
        switch (index) {
            case 4: {
                SettingsSaveTask copy = new SettingsSaveTask((EventEditorState) source, (EventShareHandler) arg, completion, 4);
                return copy;
            }

            case 7: {
                SettingsSaveTask copy = new SettingsSaveTask((ImportUseCase) source, (Uri) arg, completion, 7);
                return copy;
            }

            default:
                throw new IllegalStateException("SettingsSaveTask kind " + index);
        }
    }

    /**
     * Any Throwable raised by either body, including checked IOExceptions from the file and stream
     * calls, is rethrown unchanged through rethrowUnchecked. It is not wrapped, so callers see the
     * original exception type.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int index = caseIndex;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            Object arg = this.captured;
            switch (index) {
                case 4: {
                    CoroutineUtils.O(obj);
                    // The writer gets a single ExportedEvent built from the editor state and the
                    // current instant from Clock.System. Two exports of the same event at
                    // different moments can therefore produce different text.
                    IcsCalendarWriter writer = new IcsCalendarWriter();
                    EventEditorState target = (EventEditorState) source;
                    target.getClass();
                    LabelItem item = target.a;
                    // The key is computed from item.b and the start time in epoch milliseconds,
                    // with null as the third argument. It is the first value of the exported
                    // event.
                    long startMillis = item.e.toEpochMilliseconds();
                    String key = CalendarUiKt.buildKeyOrDefault(item.b, startMillis, null);
                    String title = item.d;
                    Instant start = item.e;
                    Instant end = item.f;
                    boolean allDay = item.g;
                    String timeZone = target.j;
                    // The zone text becomes "UTC" when target.j is null, or when StringOps.m0
                    // reports true for it. Otherwise target.j is used as it stands.
                    if (timeZone != null) {
                        if (StringOps.m0(timeZone)) timeZone = null;
                        if (timeZone == null) timeZone = "UTC";
                    } else timeZone = "UTC";
                    String itemValue = item.i;
                    String targetValue = target.b;
                    Iterable reminderOptions = target.f;
                    // The list is presized from CollectionsHelper.g0 with a default of 10. It then
                    // receives option.a from each reminder option, in iteration order, with no
                    // filtering or de-duplication.
                    int capacity = CollectionsHelper.g0(reminderOptions, 10);
                    ArrayList reminders = new ArrayList<>(capacity);
                    for (ReminderOption option : (Iterable<ReminderOption>) reminderOptions) {
                        reminders.add(option.a);
                    }
                    EventStatus status = target.g;
                    Availability availability = target.h;
                    List noExtras = Collections.emptyList();
                    // The ExportedEvent gets null for its seventh and last arguments and an empty
                    // list for its eighth. The title, start, end and all-day flag come straight
                    // from the label item, and the status and availability from the editor state.
                    String ics = writer.toIcsCalendar(Collections.singletonList(new ExportedEvent(key, title, start, end, allDay, timeZone, null, noExtras, itemValue, targetValue, reminders, status, availability, null)), Clock.System.INSTANCE.now());
                    DocumentBackupWriter fileWriter = ((EventShareHandler) arg).b;
                    String trimmedTitle = StringOps.C0(item.d).toString();
                    // Removes every character that is not a Unicode letter, a decimal digit, a
                    // space, an underscore or a hyphen. For example, "Team: Q3 review!" becomes
                    // "Team Q3 review", and the next step turns it into "Team_Q3_review". Tabs and
                    // punctuation are removed here, so only plain spaces reach the underscore
                    // replacement.
                    Pattern pattern = Pattern.compile("[^\\p{L}\\p{Nd} _-]");
                    pattern.getClass();
                    trimmedTitle.getClass();
                    String cleaned = pattern.matcher(trimmedTitle).replaceAll("");
                    cleaned.getClass();
                    String underscored = cleaned.replace(' ', '_');
                    underscored.getClass();
                    // When StringOps.m0 reports true for the result of StringOps.A0 with 40, the
                    // name "event" is used instead. A title made only of punctuation, for example,
                    // leaves nothing after the pattern.
                    String baseName = StringOps.A0(40, underscored);
                    if (StringOps.m0(baseName)) baseName = "event";
                    // The file name depends only on the title, and FileOutputStream truncates an
                    // existing file. Exporting two events with the same cleaned title therefore
                    // overwrites the earlier file in shared_ics.
                    String fileName = baseName.concat(".ics");
                    fileWriter.getClass();
                    Context context = fileWriter.context;
                    File cacheDir = context.getCacheDir();
                    File dir = new File(cacheDir, "shared_ics");
                    // The boolean result of mkdirs is not checked. If the directory cannot be
                    // created, the FileOutputStream constructor below throws
                    // FileNotFoundException, and that error leaves invokeSuspend through
                    // rethrowUnchecked.
                    dir.mkdirs();
                    File file = new File(dir, fileName);
                    Charset charset = Charsets.UTF_8;
                    charset.getClass();
                    FileOutputStream stream = new FileOutputStream(file);
                    // On a write failure the stream is closed through CloseableKt.closeFinally with the
                    // original error, which is then rethrown. On success it is closed below.
                    try {
                        CommonUtils.c0(stream, ics, charset);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(stream, error);
                        }
                    }
                    stream.close();
                    // The authority is the package name plus ".fileprovider". FileProvider maps the file to its configured root (cache/shared_ics) in the Uri.
                    return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                }

                case 7: {
                    // Declared outside the try so that the inner catch can close it when copying
                    // fails.
                    InputStream stream;
                    CoroutineUtils.O(obj);
                    ImportUseCase useCase = (ImportUseCase) source;
                    // reader.a supplies the content resolver for the Uri in captured. useCase.d is
                    // used later as the date parser and as the source of the fallback zone.
                    ContentFileReader reader = useCase.b;
                    Uri uri = (Uri) arg;
                    reader.getClass();
                    Object readResult;
                    try {
                        // ContentResolver.openInputStream throws FileNotFoundException when the
                        // Uri cannot be opened, and it can return null. A thrown error is caught
                        // by the outer catch and becomes a FailureResult. A null stream gives a
                        // null result. Both lead to the null return at the end of this case.
                        stream = reader.a.getContentResolver().openInputStream(uri);
                        if (stream == null) {
                            readResult = null;
                        } else {
                            try {
                                // The initial buffer holds at least 8192 bytes, or more when
                                // available() reports more. For example, available() = 20000
                                // presizes it to 20000. The copy itself moves 8192 bytes at a time
                                // until the stream ends.
                                int bufferSize = Math.max(8192, stream.available());
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
                                ByteStreamsKt.copyTo(stream, buffer, 8192);
                                byte[] bytes = buffer.toByteArray();
                                bytes.getClass();
                                Charset charset = Charsets.UTF_8;
                                // Decoding with the String constructor replaces malformed UTF-8
                                // sequences with the replacement character instead of failing. Bad
                                // bytes therefore still give text that goes on to parsing.
                                readResult = new String(bytes, charset);
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } finally {
                                    CloseableKt.closeFinally(stream, error);
                                }
                            }
                            stream.close();
                        }
                    } catch (Throwable error) {
                        readResult = new FailureResult(error);
                    }
                    // A FailureResult and a null stream both leave text null. The reason for the
                    // failure is dropped here.
                    String text = (String) (readResult instanceof FailureResult ? null : readResult);
                    if (text != null) {
                        MultiTypeHolder parser = useCase.d;
                        parser.getClass();
                        ArrayList lines = new ArrayList<>();
                        for (String rawLine : (List<String>) StringOps.u0(text, new String[]{"\r\n", "\n", "\r"})) {
                            // Empty lines are skipped before unfolding. A blank line between a
                            // line and its continuation therefore does not stop the continuation
                            // from joining.
                            if (rawLine.length() == 0) continue;
                            // A line starting with a space or tab continues the previous line.
                            if ((rawLine.charAt(0) != ' ' && rawLine.charAt(0) != '\t') || lines.isEmpty()) { lines.add(rawLine); continue; }
                            // Exactly one leading character (the space or tab) is removed with
                            // substring(1). The rest is joined to CollectionOps.w0(lines), and the
                            // result replaces the last kept line.
                            lines.set(lines.size() - 1, CollectionOps.w0(lines) + rawLine.substring(1));
                        }
                        ArrayList entries = new ArrayList<>();
                        // A LinkedHashSet keeps each warning at most once, in the order in which
                        // it was first added, however many components raise it.
                        LinkedHashSet warnings = new LinkedHashSet<>();
                        Sequence lineSource = CollectionsKt.asSequence(lines);
                        SwitchFunction filter = new SwitchFunction((byte) 22);
                        // Every unfolded line goes through the filter SwitchFunction 22 and then
                        // through the mapping SwitchFunction 23, and lines that map to null are
                        // dropped. The loop that follows stops at the first ContentLine whose name
                        // equals "X-WR-CALNAME", matching case and position anywhere in the text,
                        // including inside components.
                        Sequence parsedLines = SequencesKt.mapNotNull(SequencesKt.filter(lineSource, filter), new SwitchFunction((byte) 23));
                        Iterator iterator = parsedLines.iterator();
                        Object found;
                        while (true) {
                            found = null;
                            if (!iterator.hasNext()) break;
                            found = iterator.next();
                            if (((ContentLine) found).a.equals("X-WR-CALNAME")) break;
                            found = null;
                        }
                        ContentLine calendarNameLine = (ContentLine) found;
                        String calendarName = null;
                        if (calendarNameLine != null) {
                            // The calendar name is used as the starting calendar value of every
                            // component. A value that is empty after processing counts as no name.
                            calendarName = StringOps.C0(EventProjection.b0(calendarNameLine.c)).toString();
                            if (calendarName.length() == 0) calendarName = null;
                        }
                        int lineIndex = 0;
                        // The outer scan looks only for lines that EventProjection.R can read.
                        // Lines it returns null for, and lines that match no known component, move
                        // the scan on by one. The lines inside an unrecognised block are therefore
                        // still scanned, and a VEVENT nested inside one is still picked up.
                        while (lineIndex < lines.size()) {
                            ContentLine beginLine = EventProjection.R((String) lines.get(lineIndex));
                            if (beginLine == null) { lineIndex++; continue; }
                            String componentType = "VEVENT";
                            // The type is "VEVENT" when CommonUtils.N reports true for it.
                            // Otherwise it is "VTODO" when N reports true for that. Otherwise it
                            // is null, and the VTIMEZONE check further down is tried.
                            if (!CommonUtils.N(beginLine, "VEVENT")) {
                                if (CommonUtils.N(beginLine, "VTODO")) componentType = "VTODO";
                                else componentType = null;
                            }
                            if (componentType != null) {
                                lineIndex++;
                                // body is a subList view starting after the BEGIN line and ending
                                // before componentEnd. After the component is handled, the scan
                                // resumes at componentEnd + 1, past that index. The view is safe
                                // to read because lines is not changed while the component is
                                // parsed.
                                int componentEnd = CommonUtils.L(lines, lineIndex, componentType);
                                List body = lines.subList(lineIndex, componentEnd);
                                boolean isTask = componentType.equals("VTODO");
                                ArrayList reminders = new ArrayList<>();
                                ArrayList exdateLines = new ArrayList<>();
                                // Defaults for each component: the status is Confirmed, the
                                // availability is Busy, the summary is the empty string, and the
                                // calendar is the calendar-wide name. Every other property starts
                                // as null. For most properties a later line of the same name
                                // replaces an earlier one.
                                Availability busy = Availability.Busy;
                                EventStatus confirmed = EventStatus.Confirmed;
                                EventStatus status = confirmed;
                                Availability availability = busy;
                                String summary = "";
                                boolean hasRecurrenceId = false;
                                String calendar = calendarName;
                                DateProperty dueOrStart = null;
                                DateProperty dtStart = null;
                                Integer color = null;
                                DateProperty dtEnd = null;
                                Integer categoryColor = null;
                                String category = null;
                                String uid = null;
                                String duration = null;
                                String rrule = null;
                                String location = null;
                                String description = null;
                                int bodyIndex = 0;
                                while (bodyIndex < body.size()) {
                                    ContentLine line = EventProjection.R((String) body.get(bodyIndex));
                                    if (line == null) { bodyIndex++; continue; }
                                    String value = line.c;
                                    String name = line.a;
                                    // The three labelled blocks route property names. Event-colour
                                    // names break out of colorBlock and land on the colour parse
                                    // below. Category-colour names break out of categoryBlock and
                                    // land on the category-colour parse. Every other name reaches
                                    // "break switchBlock" and skips both. Each case checks equals
                                    // after matching the hash because different names can share a
                                    // hash code. On a mismatch, the plain break leaves the switch
                                    // and also skips the colour code.
                                    switchBlock:
                                    {
                                        colorBlock:
                                        {
                                            categoryBlock:
                                            {
                                                switch (name.hashCode()) {
                                                    case -1952309592: {
                                                        if (!name.equals("X-SMT-EVENT-COLOR")) break;
                                                        break colorBlock;
                                                    }

                                                    case 1585890241: {
                                                        if (!name.equals("X-FOSSIFY-EVENT-COLOR")) break;
                                                        break colorBlock;
                                                    }

                                                    case -1839152142: {
                                                        if (!name.equals("STATUS")) break;
                                                        // The comparison uses the upper-cased value in
                                                        // Locale.ROOT, so "tentative" counts as Tentative.
                                                        // Any value other than TENTATIVE or CANCELLED,
                                                        // including an unknown one, resets the status to
                                                        // Confirmed.
                                                        String upper = StringOps.C0(value).toString().toUpperCase(Locale.ROOT);
                                                        upper.getClass();
                                                        status = upper.equals("TENTATIVE") ? EventStatus.Tentative : upper.equals("CANCELLED") ? EventStatus.Cancelled : confirmed;
                                                        break;
                                                    }

                                                    case -1812375864: {
                                                        if (!name.equals("TRANSP")) break;
                                                        // Unlike STATUS, this comparison is case-sensitive.
                                                        // Only exactly "TRANSPARENT" gives Free, and
                                                        // "transparent" leaves the event Busy.
                                                        availability = StringUtilities.equalsNullSafe(StringOps.C0(value).toString(), "TRANSPARENT") ? Availability.Free : busy;
                                                        break;
                                                    }

                                                    case -1611296843: {
                                                        if (!name.equals("LOCATION")) break;
                                                        String unescaped = EventProjection.b0(value);
                                                        if (unescaped.length() == 0) unescaped = null;
                                                        location = unescaped;
                                                        break;
                                                    }

                                                    case -1590190670: {
                                                        if (!name.equals("DTSTART")) break;
                                                        // The whole ContentLine and the shared warnings set
                                                        // go to parser.u, so parsing a date can add
                                                        // warnings. A later DTSTART replaces the earlier
                                                        // result, even when the later result is null.
                                                        dtStart = parser.u(line, warnings);
                                                        break;
                                                    }

                                                    case -1209385580: {
                                                        // The duration is kept as text. It is used only when
                                                        // no end can be taken from DTEND.
                                                        if (!name.equals("DURATION")) break;
                                                        String trimmed = StringOps.C0(value).toString();
                                                        duration = trimmed;
                                                        break;
                                                    }

                                                    case -1139657850: {
                                                        if (!name.equals("SUMMARY")) break;
                                                        // Unlike LOCATION and DESCRIPTION, an empty summary
                                                        // stays as an empty string and is not turned into
                                                        // null.
                                                        summary = EventProjection.b0(value);
                                                        break;
                                                    }

                                                    case 68052: {
                                                        if (!name.equals("DUE")) break;
                                                        // For a VEVENT, DUE is ignored. For a VTODO it is
                                                        // parsed like DTSTART and later decides the start or
                                                        // the end.
                                                        if (!isTask) break;
                                                        dueOrStart = parser.u(line, warnings);
                                                        break;
                                                    }

                                                    case 84016: {
                                                        if (!name.equals("UID")) break;
                                                        String trimmed = StringOps.C0(value).toString();
                                                        if (trimmed.length() == 0) trimmed = null;
                                                        uid = trimmed;
                                                        break;
                                                    }

                                                    case 206190467: {
                                                        if (!name.equals("X-CALENDULA-CALENDAR")) break;
                                                        String trimmed = StringOps.C0(EventProjection.b0(value)).toString();
                                                        // An empty value leaves calendar unchanged. The
                                                        // calendar-wide name, or an earlier
                                                        // X-CALENDULA-CALENDAR value, then stays in effect.
                                                        if (trimmed.length() == 0) break;
                                                        calendar = trimmed;
                                                        break;
                                                    }

                                                    case 428414940: {
                                                        if (!name.equals("DESCRIPTION")) break;
                                                        String unescaped = EventProjection.b0(value);
                                                        if (unescaped.length() == 0) unescaped = null;
                                                        description = unescaped;
                                                        break;
                                                    }

                                                    case 471538904: {
                                                        if (!name.equals("RECURRENCE-ID")) break;
                                                        // The flag only records that the line is present.
                                                        // After the loop, the whole component is dropped
                                                        // with the ModifiedOccurrenceSkipped warning.
                                                        hasRecurrenceId = true;
                                                        break;
                                                    }

                                                    case 65370667: {
                                                        if (!name.equals("DTEND")) break;
                                                        dtEnd = parser.u(line, warnings);
                                                        break;
                                                    }

                                                    case 634917058: {
                                                        if (!name.equals("CATEGORY_COLOR")) break;
                                                        break categoryBlock;
                                                    }

                                                    case 1117112963: {
                                                        if (!name.equals("X-FOSSIFY-CATEGORY-COLOR")) break;
                                                        break categoryBlock;
                                                    }

                                                    case 1693266492: {
                                                        if (!name.equals("X-SMT-CATEGORY-COLOR")) break;
                                                        break categoryBlock;
                                                    }

                                                    case 64304963: {
                                                        if (!name.equals("COLOR")) break;
                                                        // Only the first COLOR line that parses is kept. The
                                                        // event-colour lines handled after the switch
                                                        // overwrite color whenever they parse, in any order.
                                                        // For example, COLOR followed by X-SMT-EVENT-COLOR
                                                        // ends with the X-SMT value, while X-SMT-EVENT-COLOR
                                                        // followed by COLOR keeps the X-SMT value because
                                                        // color is already set.
                                                        if (color != null) break;
                                                        color = ColorParser.a(value);
                                                        break;
                                                    }

                                                    case 63078537: {
                                                        if (!name.equals("BEGIN")) break;
                                                        // Only a value that is exactly "VALARM"
                                                        // (case-sensitive) starts alarm handling. Any other
                                                        // nested BEGIN falls through, and the lines inside
                                                        // that block are then read as properties of the
                                                        // component.
                                                        if (!StringUtilities.equalsNullSafe(StringOps.C0(value).toString(), "VALARM")) break;
                                                        int alarmStart = bodyIndex + 1;
                                                        int alarmEnd = CommonUtils.L(body, alarmStart, "VALARM");
                                                        List alarmBody = body.subList(alarmStart, alarmEnd);
                                                        alarmBody.getClass();
                                                        // Only the first line named TRIGGER in the alarm
                                                        // block counts. Other alarm lines, and any later
                                                        // TRIGGER lines, are ignored.
                                                        Sequence alarmLines = SequencesKt.mapNotNull(CollectionsKt.asSequence(alarmBody), new SwitchFunction((byte) 23));
                                                        Iterator alarmIterator = alarmLines.iterator();
                                                        Object trigger;
                                                        while (true) {
                                                            trigger = null;
                                                            if (!alarmIterator.hasNext()) break;
                                                            trigger = alarmIterator.next();
                                                            if (((ContentLine) trigger).a.equals("TRIGGER")) break;
                                                            trigger = null;
                                                        }
                                                        ContentLine triggerLine = (ContentLine) trigger;
                                                        Number minutes;
                                                        if (triggerLine == null) minutes = null;
                                                        else if (StringUtilities.equalsNullSafe((String) triggerLine.b.get("VALUE"), "DATE-TIME")) minutes = null;
                                                        else minutes = (int) (-DurationParser.a(triggerLine.c) / 60000L);
                                                        if (minutes != null) reminders.add(minutes.intValue());
                                                        // The scan jumps past the alarm's end line, and
                                                        // continue skips the shared bodyIndex++ below.
                                                        // Without this, the alarm's own lines would be read
                                                        // again as component properties.
                                                        bodyIndex = alarmEnd + 1;
                                                        continue;
                                                    }

                                                    case 78255694: {
                                                        if (!name.equals("RRULE")) break;
                                                        String trimmed = StringOps.C0(value).toString();
                                                        if (trimmed.length() == 0) trimmed = null;
                                                        rrule = trimmed;
                                                        break;
                                                    }

                                                    case 1781608988: {
                                                        if (!name.equals("CATEGORIES")) break;
                                                        // Walks the raw value. A backslash escapes the next
                                                        // character, so an escaped comma does not count. For
                                                        // example, "Work\,Home" gives one category, while
                                                        // "Work,Home" gives none. At the end of the string
                                                        // the processed value is kept only if it is not
                                                        // empty and not "null" in any case.
                                                        int length = value.length();
                                                        int pos = 0;
                                                        boolean escaped = false;
                                                        String parsedCategory;
                                                        while (true) {
                                                            if (pos < length) {
                                                                char ch = value.charAt(pos);
                                                                if (escaped) { escaped = false; pos++; continue; }
                                                                if (ch == '\\') { escaped = true; pos++; continue; }
                                                                if (ch != ',') { pos++; continue; }
                                                            } else {
                                                                parsedCategory = StringOps.C0(EventProjection.b0(value)).toString();
                                                                if (parsedCategory.length() > 0 && !parsedCategory.equalsIgnoreCase("null")) {
                                                                    break;
                                                                }
                                                            }
                                                            // An unescaped comma means several categories, so none is taken.
                                                            parsedCategory = null;
                                                            break;
                                                        }
                                                        // A value that yields no single category leaves any
                                                        // category set by an earlier CATEGORIES line in
                                                        // place.
                                                        if (parsedCategory == null) break;
                                                        category = parsedCategory;
                                                        break;
                                                    }

                                                    case 2058772193: {
                                                        if (!name.equals("EXDATE")) break;
                                                        // The whole ContentLine is kept, not just its value,
                                                        // so that each EXDATE can later use its own TZID
                                                        // parameter once the event zone and the rule are
                                                        // known.
                                                        exdateLines.add(line);
                                                        break;
                                                    }

                                                    case 1325382842: {
                                                        if (!name.equals("ATTENDEE")) break;
                                                        // Attendees are not kept on the entry. Only one
                                                        // AttendeesIgnored warning is recorded, however many
                                                        // ATTENDEE lines appear.
                                                        warnings.add(ImportWarning.AttendeesIgnored);
                                                        break;
                                                    }

                                                    default:
                                                        break;
                                                }
                                                break switchBlock;
                                            }
                                            // The category colour is set only when ColorParser.a
                                            // returns a value. A value that does not parse leaves
                                            // any earlier category colour in place.
                                            Integer parsedCategoryColor = ColorParser.a(value);
                                            if (parsedCategoryColor == null) break switchBlock;
                                            categoryColor = parsedCategoryColor;
                                            break switchBlock;
                                        }
                                        Integer parsedColor = ColorParser.a(value);
                                        if (parsedColor != null) color = parsedColor;
                                    }
                                    bodyIndex++;
                                }
                                CalendarEventEntry entry;
                                if (hasRecurrenceId) {
                                    warnings.add(ImportWarning.ModifiedOccurrenceSkipped);
                                    entry = null;
                                } else
                                {
                                    // For a task, DTSTART wins as the start and DUE then serves as the end.
                                    if (isTask && dueOrStart != null) {
                                        if (dtStart != null) {
                                            if (dtEnd == null) {
                                                dtEnd = dueOrStart;
                                                dueOrStart = dtStart;
                                            } else dueOrStart = dtStart;
                                        }
                                    } else dueOrStart = dtStart;
                                    if (dueOrStart != null) {
                                        boolean allDay = dueOrStart.b;
                                        Instant startInstant = dueOrStart.a;
                                        Set frequencies = RecurrenceRuleSanitizer.a;
                                        String rule;
                                        // Without an RRULE line the rule text is the empty string.
                                        // The later branch then builds a SanitizedRule with no
                                        // text and no repair flag, so no recurrence warning is
                                        // raised.
                                        if (rrule != null) {
                                            String trimmedRule = StringOps.C0(rrule).toString();
                                            String withoutPrefix = StringOps.q0(trimmedRule, "RRULE:");
                                            rule = StringOps.C0(withoutPrefix).toString();
                                        }
                                        else rule = null;
                                        if (rule == null) rule = "";
                                        SanitizedRule sanitized;
                                        if (rule.length() != 0) {
                                            Ref.BooleanRef repaired = new Ref.BooleanRef();
                                            ArrayList parts = new ArrayList();
                                            boolean hasFreq = false;
                                            // Parts that StringOps.m0 reports true for are skipped
                                            // without marking a repair. Every other part is
                                            // checked by its upper-cased name: FREQ must be in set
                                            // a, INTERVAL and COUNT must be positive integers,
                                            // UNTIL must match regex d, and WKST must be in set b.
                                            // BYDAY and the names in map c go through the shared
                                            // helper. Any other name, or a part with an empty name
                                            // or value, is dropped.
                                            for (String part : (List<String>) StringOps.t0(rule, new char[]{';'})) {
                                                if (StringOps.m0(part)) continue;
                                                int separator = StringOps.j0(part, '=', 0, 6);
                                                String partName = StringOps.C0(separator == -1 ? "" : part.substring(0, separator)).toString();
                                                Locale locale = Locale.ROOT;
                                                String upperName = partName.toUpperCase(locale);
                                                upperName.getClass();
                                                String partValue;
                                                // A part without "=" gets an empty value. It is then
                                                // always dropped, which marks the rule as repaired.
                                                if (StringOps.e0(part, '=')) {
                                                    String afterSeparator = StringOps.v0(part, '=');
                                                    partValue = StringOps.C0(afterSeparator).toString();
                                                }
                                                else partValue = "";
                                                String kept;
                                                if (upperName.length() != 0 && partValue.length() != 0) {
                                                    if (upperName.equals("FREQ")) {
                                                        String upperValue = partValue.toUpperCase(locale);
                                                        upperValue.getClass();
                                                        kept = upperValue;
                                                        if (!RecurrenceRuleSanitizer.a.contains(kept)) kept = null;
                                                        if (kept != null) {
                                                            kept = "FREQ=".concat(kept);
                                                            // Two valid FREQ parts are both kept. hasFreq only
                                                            // records that at least one valid FREQ part exists.
                                                            hasFreq = true;
                                                        }
                                                    } else if (upperName.equals("INTERVAL")) {
                                                        Number number = StringUtilities.toIntOrNull(partValue);
                                                        if (number == null) kept = null;
                                                        else {
                                                            // Zero or negative numbers are dropped. The kept
                                                            // text is rebuilt from the parsed number, so it can
                                                            // differ from the input text.
                                                            if (number.intValue() <= 0) number = null;
                                                            if (number == null) kept = null;
                                                            else kept = "INTERVAL=" + number.intValue();
                                                        }
                                                    } else if (upperName.equals("COUNT")) {
                                                        Number number = StringUtilities.toIntOrNull(partValue);
                                                        if (number == null) kept = null;
                                                        else {
                                                            if (number.intValue() <= 0) number = null;
                                                            if (number == null) kept = null;
                                                            else kept = "COUNT=" + number.intValue();
                                                        }
                                                    } else if (upperName.equals("UNTIL")) {
                                                        String upperValue = partValue.toUpperCase(locale);
                                                        upperValue.getClass();
                                                        Regex untilPattern = RecurrenceRuleSanitizer.d;
                                                        untilPattern.getClass();
                                                        kept = upperValue;
                                                        if (!untilPattern.matches(kept)) kept = null;
                                                        if (kept != null) kept = "UNTIL=".concat(kept);
                                                    } else if (upperName.equals("WKST")) {
                                                        String upperValue = partValue.toUpperCase(locale);
                                                        upperValue.getClass();
                                                        kept = upperValue;
                                                        if (!RecurrenceRuleSanitizer.b.contains(kept)) kept = null;
                                                        if (kept != null) kept = "WKST=".concat(kept);
                                                    } else if (upperName.equals("BYDAY")) {
                                                        String days = RecurrenceRuleSanitizer.a(repaired, partValue, RecurrenceRuleSanitizer.BYDAY);
                                                        if (days != null) days = "BYDAY=".concat(days);
                                                        kept = days;
                                                    } else {
                                                        Map validators = RecurrenceRuleSanitizer.c;
                                                        boolean containsKey = validators.containsKey(upperName);
                                                        if (!containsKey) kept = null;
                                                        else {
                                                            Object validator = MapCapacity.T(upperName, validators);
                                                            String values = RecurrenceRuleSanitizer.a(repaired, partValue, value -> ((PartValidator) validator).accepts(value));
                                                            if (values != null) values = upperName + "=" + values;
                                                            kept = values;
                                                        }
                                                    }
                                                } else kept = null;
                                                // Every dropped part sets repaired.element. Kept parts
                                                // stay in input order, so FREQ is not moved to the
                                                // front.
                                                if (kept == null) repaired.element = true;
                                                else parts.add(kept);
                                            }
                                            untilCheck:
                                            {
                                                // This check runs only when some kept part starts
                                                // with UNTIL=. If any part is COUNT= (SwitchFunction 24), the rule
                                                // counts as repaired and the COUNT= parts are removed.
                                                if (parts.isEmpty()) break untilCheck;
                                                int size = parts.size();
                                                int pos = 0;
                                                Object candidate;
                                                do {
                                                    if (pos >= size) break untilCheck;
                                                    candidate = parts.get(pos);
                                                    pos++;
                                                } while (!StringUtilities.startsWithIgnoringCase((String) candidate, "UNTIL=", false));
                                                if (CollectionsKt.removeAll(parts, new SwitchFunction((byte) 24))) repaired.element = true;
                                            }
                                            // A rule with no valid FREQ part is discarded
                                            // completely and still flagged as repaired, so its
                                            // import raises RecurrenceRuleRepaired and the entry
                                            // gets no rule.
                                            if (hasFreq) {
                                                String joined = CollectionOps.v0(parts, ";", null, null, null, 62);
                                                boolean wasRepaired = repaired.element;
                                                sanitized = new SanitizedRule(joined, wasRepaired);
                                            } else sanitized = new SanitizedRule(null, true);
                                        } else sanitized = new SanitizedRule(null, false);
                                        if (sanitized.b) warnings.add(ImportWarning.RecurrenceRuleRepaired);
                                        Instant endInstant;
                                        // A DTEND that has no instant is treated like a missing
                                        // DTEND. In that case the end comes from DURATION added to
                                        // the start millis, or stays null when there is no
                                        // duration.
                                        if (dtEnd == null || (endInstant = dtEnd.a) == null) {
                                            if (duration != null) {
                                                Instant.Companion reference = Instant.Companion;
                                                long startMillis = startInstant.toEpochMilliseconds();
                                                endInstant = CommonUtils.H(DurationParser.a(duration) + startMillis);
                                            } else endInstant = null;
                                        }
                                        // All-day events end at least one day after they start.
                                        if (!allDay) {
                                            // A timed event without any end gets a zero-length
                                            // span that ends at its start.
                                            if (endInstant == null) endInstant = startInstant;
                                        } else {
                                            if (endInstant != null) {
                                                // For example, with a start of 0 ms, an end of 0 or
                                                // less is replaced by 86400000 ms, exactly 24 hours
                                                // later. A later end is kept as it is.
                                                if (endInstant.compareTo(startInstant) <= 0) endInstant = null;
                                                if (endInstant == null) {
                                                    startInstant.getClass();
                                                    Instant.Companion reference = Instant.Companion;
                                                    endInstant = CommonUtils.H(startInstant.toEpochMilliseconds() + 86400000L);
                                                }
                                            } else {
                                                startInstant.getClass();
                                                Instant.Companion reference = Instant.Companion;
                                                endInstant = CommonUtils.H(startInstant.toEpochMilliseconds() + 86400000L);
                                            }
                                        }
                                        // These are read again from the same date property as
                                        // startInstant and allDay, so they hold the same values.
                                        // The zone id is stored on the entry as it stands.
                                        Instant start = dueOrStart.a;
                                        boolean entryAllDay = dueOrStart.b;
                                        String timeZoneId = dueOrStart.c;
                                        List alarmMinutes = CollectionOps.n0(reminders);
                                        // Any calendar value, including the calendar-wide
                                        // X-WR-CALNAME, replaces the CATEGORIES value. A category
                                        // survives only when neither calendar source gives a name.
                                        if (calendar != null) category = calendar;
                                        // The event colour wins, and the category colour is used
                                        // only when no event colour parsed.
                                        if (color == null) color = categoryColor;
                                        String ruleText = sanitized.a;
                                        List exdates = Collections.emptyList();
                                        // EXDATE lines are turned into values only when a
                                        // sanitized rule survives; otherwise exdates stays empty.
                                        if (ruleText != null && !exdateLines.isEmpty()) {
                                            Object zoneResult;
                                            try {
                                                TimeZone.Companion zones = TimeZone.Companion;
                                                String zoneId = dueOrStart.c;
                                                zones.getClass();
                                                // The zone comes from the start's zone id. An
                                                // unknown id, or any failure in TimeZone.of, falls back to
                                                // parser.target (the device zone).
                                                zoneResult = zones.of(zoneId);
                                            } catch (Throwable error) {
                                                zoneResult = new FailureResult(error);
                                            }
                                            if (zoneResult instanceof FailureResult) zoneResult = null;
                                            TimeZone zone = (TimeZone) zoneResult;
                                            if (zone == null) zone = (TimeZone) parser.target;
                                            // The start's wall-clock time in the chosen zone. It
                                            // is used to turn date-only EXDATE values of timed
                                            // events into instants.
                                            LocalTime startTime = TimeZoneKt.toLocalDateTime(startInstant, zone).getTime();
                                            ArrayList exdateValues = new ArrayList<>();
                                            int size = exdateLines.size();
                                            int pos = 0;
                                            while (pos < size) {
                                                Object element = exdateLines.get(pos);
                                                pos++;
                                                ContentLine exdateLine = (ContentLine) element;
                                                // Each value is paired with its own EXDATE line, so
                                                // that the line's TZID parameter is still available
                                                // when the value is normalised.
                                                Iterable rawValues = StringOps.t0(exdateLine.c, new char[]{','});
                                                int capacity = CollectionsHelper.g0(rawValues, 10);
                                                ArrayList pairs = new ArrayList<>(capacity);
                                                for (String rawValue : (Iterable<String>) rawValues) {
                                                    String trimmedValue = StringOps.C0(rawValue).toString();
                                                    pairs.add(new Pair(exdateLine, trimmedValue));
                                                }
                                                CollectionsKt.addAll(exdateValues, pairs);
                                            }
                                            ArrayList formatted = new ArrayList<>();
                                            int pairCount = exdateValues.size();
                                            for (int pairIndex = 0; pairIndex < pairCount; pairIndex++) {
                                                Object element = exdateValues.get(pairIndex);
                                                Pair pair = (Pair) element;
                                                ContentLine sourceLine = (ContentLine) pair.getFirst();
                                                String exdate = (String) pair.getSecond();
                                                String normalized;
                                                if (exdate.length() != 0) {
                                                    // For an all-day event, the value is reduced to a
                                                    // date and written with a four-digit year, a
                                                    // two-digit month and a two-digit day, each
                                                    // zero-padded and without separators, using
                                                    // Locale.ROOT so the digits stay ASCII.
                                                    if (allDay) {
                                                        String datePart = StringOps.y0(exdate, 'T');
                                                        kotlinx.datetime.LocalDate day = CommonUtils.V(datePart);
                                                        if (day != null) {
                                                            Object[] args = new Object[3];
                                                            LocalDate date = ConvertersKt.toJavaLocalDate(day);
                                                            args[0] = date.getYear();
                                                            int month = date.getMonthValue();
                                                            args[1] = month;
                                                            int dayOfMonth = date.getDayOfMonth();
                                                            args[2] = dayOfMonth;
                                                            normalized = String.format(Locale.ROOT, "%04d%02d%02d", Arrays.copyOf(args, 3));
                                                        } else {
                                                            normalized = null;
                                                        }
                                                    } else if (StringOps.e0(exdate, 'T')) {
                                                        String withoutZulu = StringOps.r0(exdate, "Z");
                                                        // A date-time that CommonUtils.W cannot read gives a
                                                        // null instant, and the value is then dropped.
                                                        LocalDateTime dateTime = CommonUtils.W(withoutZulu);
                                                        Instant instant;
                                                        if (dateTime == null) instant = null;
                                                        else {
                                                            TimeZone exdateZone;
                                                            // A trailing Z selects UTC. Otherwise the line's
                                                            // TZID is used, then the event zone. An unknown TZID
                                                            // falls back to the event zone instead of dropping
                                                            // the value.
                                                            if (exdate.endsWith("Z")) {
                                                                TimeZone.Companion.getClass();
                                                                exdateZone = TimeZone.Companion.getUTC();
                                                            } else {
                                                                String tzid = (String) sourceLine.b.get("TZID");
                                                                if (tzid == null) exdateZone = zone;
                                                                else {
                                                                    Object parsedZone;
                                                                    try {
                                                                        TimeZone.Companion.getClass();
                                                                        parsedZone = TimeZone.Companion.of(tzid);
                                                                    } catch (Throwable error) {
                                                                        parsedZone = new FailureResult(error);
                                                                    }
                                                                    if (parsedZone instanceof FailureResult) parsedZone = null;
                                                                    exdateZone = (TimeZone) parsedZone;
                                                                    if (exdateZone == null) exdateZone = zone;
                                                                }
                                                            }
                                                            instant = TimeZoneKt.toInstant(dateTime, exdateZone);
                                                        }
                                                        if (instant != null) {
                                                            normalized = CommonUtils.b0(instant);
                                                        } else {
                                                            normalized = null;
                                                        }
                                                    } else {
                                                        // A date-only value in a timed event is combined
                                                        // with the event's start time of day in the event
                                                        // zone. The excluded occurrence then matches the
                                                        // event's start time on that day.
                                                        kotlinx.datetime.LocalDate day = CommonUtils.V(exdate);
                                                        if (day != null) {
                                                            LocalDateTime dateTime = new LocalDateTime(day, startTime);
                                                            Instant instant = TimeZoneKt.toInstant(dateTime, zone);
                                                            normalized = CommonUtils.b0(instant);
                                                        }
                                                        else {
                                                            normalized = null;
                                                        }
                                                    }
                                                }
                                                else {
                                                    normalized = null;
                                                }
                                                // Values that cannot be normalised are dropped
                                                // silently, and no warning is added for them.
                                                if (normalized != null) formatted.add(normalized);
                                            }
                                            exdates = CollectionOps.n0(formatted);
                                        }
                                        String ruleForEntry = sanitized.a;
                                        entry = new CalendarEventEntry(uid, summary, start, endInstant, entryAllDay, timeZoneId, ruleForEntry, location, description, alarmMinutes, status, availability, category, color, exdates, isTask);
                                    } else {
                                        warnings.add(ImportWarning.EventWithoutStartSkipped);
                                        entry = null;
                                    }
                                }
                                // A skipped component (with RECURRENCE-ID or without a start) adds
                                // nothing here. The scan still moves past its end line.
                                if (entry != null) entries.add(entry);
                                lineIndex = componentEnd + 1;
                            } else if (CommonUtils.N(beginLine, "VTIMEZONE")) {
                                lineIndex++;
                                // A VTIMEZONE block is skipped as a whole. Its inner lines are not
                                // scanned for BEGIN lines.
                                lineIndex = CommonUtils.L(lines, lineIndex, "VTIMEZONE") + 1;
                            } else lineIndex++;
                        }
                        tasksCheck:
                        {
                            // If any entry has p set, the TasksImportedAsEvents warning is added
                            // once. The check stops at the first such entry.
                            if (entries.isEmpty()) break tasksCheck;
                            int size = entries.size();
                            int pos = 0;
                            Object candidate;
                            do {
                                if (pos >= size) break tasksCheck;
                                candidate = entries.get(pos);
                                pos++;
                            } while (!((CalendarEventEntry) candidate).p);
                            warnings.add(ImportWarning.TasksImportedAsEvents);
                        }
                        // An import that found no components still returns a ParsedCalendar, with
                        // an empty entry list and any warnings collected.
                        return new ParsedCalendar(entries, warnings);
                    }
                    // Reached only when the text could not be read, either because the stream was
                    // null or because reading failed.
                    return null;
                }

                default:
                    throw new IllegalStateException("SettingsSaveTask kind " + index);
            }
        } catch (Throwable undeclaredThrowable) {
            throw rethrowUnchecked(undeclaredThrowable);
        }
    }

    /**
     * Source stays null until create assigns it.
     */
    public SettingsSaveTask(Object capturedValue, Continuation completion, int index) {
        super(2, completion);
        caseIndex = index;
        captured = capturedValue;
    }

    public SettingsSaveTask(Object sourceValue, Object capturedValue, Continuation completion, int index) {
        // The arity of two matches the two parameters of invoke.
        super(2, completion);
        caseIndex = index;
        source = sourceValue;
        captured = capturedValue;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable, checked or not, is thrown
     * unchanged. The method never returns normally. The RuntimeException return type only lets
     * callers write throw in front of the call so that the compiler sees the branch ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
