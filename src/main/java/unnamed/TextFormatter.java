/*
 * Builds plain text from markup-like input in a buffer and keeps span lists aligned with it.
 * append decodes entities when an ampersand is present. It then copies text verbatim while
 * preserveDepth is positive (turning CRLF into LF), and otherwise folds whitespace into single
 * spaces, with newlines becoming line breaks when collapseNewlines is set. While markPending is
 * set, the next visible character first trims trailing whitespace back to minIndex and inserts a
 * middle-dot separator. truncate cuts the buffer and realigns the span lists and pendingSpan;
 * flushPendingSpan closes the open span, and endLine ends the current line once.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class TextFormatter {
	public final String source;
	public final StringBuilder buffer;
	public final ArrayList boldSpans;
	public final ArrayList italicSpans;
	public final ArrayList linkSpans;
	public final ArrayList tags;
	public final boolean collapseNewlines;
	/**
	 * endLine does nothing when the buffer length equals this; the initial -1 can never match a
	 * length.
	 */
	public int lineEnd;
	/**
	 * Lower bound that the separator backtrack in append never walks past.
	 */
	public int minIndex;
	public boolean markPending;
	/**
	 * Tag and start offset of a span that is still open; null when none is open.
	 */
	public Pair pendingSpan;
	public int preserveDepth;

	public TextFormatter(String source) {
		source.getClass();
		this.source = source;
		buffer = new StringBuilder();
		boldSpans = new ArrayList<>();
		italicSpans = new ArrayList<>();
		linkSpans = new ArrayList<>();
		tags = new ArrayList<>();
		// If the source has no block or break tag (HtmlParser.breakTagPattern), each newline in append
		// becomes a line break. Otherwise newlines fold like other whitespace.
		collapseNewlines = !HtmlParser.breakTagPattern.containsMatchIn(source);
		lineEnd = -1;
	}

	public final void flushPendingSpan() {
		Pair pair = pendingSpan;
		if (pair == null) return;

		String tag = (String) pair.first;
		int start = ((Number) pair.second).intValue();
		StringBuilder buf = buffer;
		int end = buf.length();

		// An empty span is dropped: with start 5 and a buffer length of 5, nothing is added.
		if (end > start) {
			LinkSpan span = new LinkSpan(start, end, tag);
			italicSpans.add(span);
		}

		pendingSpan = null;
	}

	public final void truncate(int p1) {
		StringBuilder buf = buffer;
		// Cutting at or past the current length is a no-op, and the spans are left untouched.
		if (p1 >= buf.length()) return;

		buf.setLength(p1);
		byte bv = 0;

		IndexShifter adjuster = new IndexShifter(p1, bv);
		ArrayList list = boldSpans;
		// Each of the three span lists is rewritten against the new length, and the first two also
		// lose the entries matched by a predicate.
		list.replaceAll(adjuster);

		byte mode = (byte) 17;
		SwitchFunction startSorter = new SwitchFunction(mode);
		CollectionsKt.removeAll(list, startSorter);

		IndexShifter adjuster2 = new IndexShifter(p1, (byte) 1);
		ArrayList list2 = italicSpans;
		list2.replaceAll(adjuster2);

		byte mode2 = (byte) 18;
		SwitchFunction startSorter2 = new SwitchFunction(mode2);
		CollectionsKt.removeAll(list2, startSorter2);

		IndexShifter adjuster3 = new IndexShifter(p1, (byte) 2);
		ArrayList list3 = linkSpans;
		list3.replaceAll(adjuster3);

		Pair pending = pendingSpan;
		Pair updated = null;

		if (pending != null) {
			String tag = (String) pending.first;
			int start = ((Number) pending.second).intValue();
			// An open span is clamped into the shorter buffer: start 12 cut to 8 becomes 8.
			Integer clamped = Integer.valueOf(Math.min(start, p1));
			updated = new Pair(tag, clamped);
		}

		pendingSpan = updated;
	}

	public final void endLine() {
		StringBuilder buf = buffer;
		int len = buf.length();

		if (len == lineEnd) return;

		// trim trailing spaces
		while (buf.length() > 0) {
			char last = StringUtils.lastChar(buf);
			if (last != ' ') break;
			int newLen = buf.length() - 1;
			buf.setLength(newLen);
		}

		// With an empty buffer, or one that already ends in a newline, nothing is appended, so
		// repeated calls add at most one line break.
		if (buf.length() <= 0) return;

		char last = StringUtils.lastChar(buf);
		if (last == '\n') return;

		buf.append('\n');
	}

	public final void append(String p1) {
		String text = p1;
		char amp = '&';
		// The entity regex runs only when an ampersand is present.
		if (StringUtils.containsChar(p1, amp)) {
			Regex regex = HtmlParser.entityPattern;
			SwitchFunction resolver = new SwitchFunction((byte) 19);
			text = regex.replace(p1, resolver);
		}

		int preserve = preserveDepth;
		StringBuilder buf = buffer;

		if (preserve > 0) {
			String replaced = Strings.replace(text, "\r\n", "\n");
			buf.append(replaced);
			return;
		}

		int len = text.length();
		int i = 0;

		while (i < len) {
			char ch = text.charAt(i);
			boolean isNewline = ch == '\n';

			// Each newline here is kept, so "a\n\nb" yields two line breaks, with spaces before
			// each one trimmed.
			if (isNewline && collapseNewlines) {
				// trim trailing spaces
				while (buf.length() > 0) {
					char last = StringUtils.lastChar(buf);
					if (last != ' ') break;
					int newLen = buf.length() - 1;
					buf.setLength(newLen);
				}

				buf.append('\n');
				i++;
				continue;
			}

			boolean isWhitespace = ch == ' ' || ch == '\n' || ch == '\t' 
				|| ch == '\r' || ch == '\f';

			// Whitespace becomes one space, and only after a character that is neither a space nor
			// a newline. Leading whitespace and whitespace after a line break are dropped, and "a
			// \t b" becomes "a b".
			if (isWhitespace) {
				if (buf.length() > 0 && StringUtils.lastChar(buf) != ' ') {
					char last = StringUtils.lastChar(buf);
					if (last != '\n') {
						buf.append(' ');
					}
				}
				i++;
				continue;
			}

			if (markPending) {
				boolean isNonSpace = !CalendarWidgetUtils2.isWhitespaceChar(ch);
				// Non-breaking spaces count as blank here, so they do not trigger the separator.
				if (isNonSpace && ch != '\u00A0') {
					markPending = false;

					Mark mark = new Mark();
					mark.value = buf.length();

					// Example: buffer "Lunch  " with minIndex 0 stops at 5, dropping both trailing
					// spaces before " · " is added.
					while (mark.value > minIndex) {
						char c = buf.charAt(mark.value - 1);
						boolean ws = CalendarWidgetUtils2.isWhitespaceChar(c);
						if (!ws && c != '\u00A0') break;
						mark.value--;
					}

					truncate(mark.value);
					buf.append(" \u00B7 ");

					SpanShifter shifter = new SpanShifter(mark, this);
					linkSpans.replaceAll(shifter);

					Pair pending = pendingSpan;
					Pair updated = null;
					if (pending != null) {
						String tag = (String) pending.first;
						int start = ((Number) pending.second).intValue();

						// An open span that began at or after the cut moves to just after the
						// separator, so the separator stays outside it.
						if (start >= mark.value) {
							start = buf.length();
						}

						updated = new Pair(tag, Integer.valueOf(start));
					}

					pendingSpan = updated;
				}
			}

			buf.append(ch);
			i++;
		}
	}
}
