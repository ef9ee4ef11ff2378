/*
 * Converts an HTML fragment into plain text plus style spans and link spans. parseHtml walks the
 * source once and copies text into a TextFormatter buffer. It skips comments, declarations and
 * hidden elements, turns block, list, table and break tags into line structure, and records each
 * open format tag with its buffer offset. Afterwards, format tags still open are closed at the
 * buffer end, lines are right-trimmed and blank-line runs are collapsed, and an index map moves
 * every span onto the trimmed text. The static tables must initialize in declaration order,
 * because htmlTagPattern is built from blockTags, hiddenTags and formatTags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class HtmlParser {

    // ── Sets de tags ────────────────────────────────────────────────────

    public static final Set blockTags = SetUtils.of(new String[]{
        "p", "div", "ul", "ol", "li", "table", "tr",
        "blockquote", "pre", "hr",
        "section", "article", "header", "footer",
        "dl", "dt", "dd", "address", "center",
        "h1", "h2", "h3", "h4", "h5", "h6"
    });

    /**
     * Opening one of these tags skips everything up to and including its closing tag, unless the
     * attribute text ends with "/".
     */
    public static final Set hiddenTags = SetUtils.of(new String[]{
        "head", "style", "script", "title", "xml", "template"
    });

    // ── Regexes pré-compiladas ──────────────────────────────────────────

    // ── Mapa de entidades HTML ──────────────────────────────────────────

    public static final LinkedHashMap entityMap;
    static {
        String latinNamed = "nbsp iexcl cent pound curren yen brvbar sect uml copy ordf laquo not shy reg macr deg plusmn sup2 sup3 acute micro para middot cedil sup1 ordm raquo frac14 frac12 frac34 iquest Agrave Aacute Acirc Atilde Auml Aring AElig Ccedil Egrave Eacute Ecirc Euml Igrave Iacute Icirc Iuml ETH Ntilde Ograve Oacute Ocirc Otilde Ouml times Oslash Ugrave Uacute Ucirc Uuml Yacute THORN szlig agrave aacute acirc atilde auml aring aelig ccedil egrave eacute ecirc euml igrave iacute icirc iuml eth ntilde ograve oacute ocirc otilde ouml divide oslash ugrave uacute ucirc uuml yacute thorn yuml";
        // The order of this list fixes each character code, so inserting or removing a name shifts
        // every name after it.
        List latinNames = StringUtils.split(latinNamed, new char[]{' '});
        int capacity = IntMath.mapCapacity(latinNames.size());
        // Initial capacity is never below 16.
        LinkedHashMap result = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Cada nome corresponde ao caractere 0xA0 + posição na lista
        for (int index = 0; index < latinNames.size(); index++) {
            // Name at index n maps to code 0xA0 + n. For example "nbsp" at index 0 gives U+00A0,
            // and "copy" at index 9 gives U+00A9.
            result.put((String) latinNames.get(index), String.valueOf((char)(index + 0xA0)));
        }
        // Entidades comuns adicionais
        entityMap = (LinkedHashMap) IntMath.plus(result, IntMath.mapOf(
            new Pair("amp", "&"), new Pair("lt", "<"), new Pair("gt", ">"), new Pair("quot", "\""),
            new Pair("apos", "'"), new Pair("ndash", "–"), new Pair("mdash", "—"),
            new Pair("hellip", "…"), new Pair("bull", "•"), new Pair("lsquo", "\u2018"),
            new Pair("rsquo", "\u2019"), new Pair("ldquo", "\u201C"), new Pair("rdquo", "\u201D"),
            new Pair("sbquo", "\u201A"), new Pair("bdquo", "\u201E"), new Pair("euro", "€"),
            new Pair("trade", "™"), new Pair("OElig", "Œ"), new Pair("oelig", "œ"),
            new Pair("Scaron", "Š"), new Pair("scaron", "š"), new Pair("zwnj", "\u200C"),
            new Pair("zwj", "\u200D"), new Pair("ensp", "\u2002"), new Pair("emsp", "\u2003"),
            new Pair("thinsp", "\u2009")
        ));
    }

    /**
     * Matches decimal references of up to 7 digits or hex references of up to 6 digits, where the
     * semicolon is optional. It also matches named references of 2 to 32 alphanumerics starting
     * with a letter, where the semicolon is required. So "&#169" matches but "&amp" does not.
     */
    public static final Regex entityPattern = new Regex(
        "&(?:(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6});?|([a-zA-Z][a-zA-Z0-9]{1,31});)"
    );

    /**
     * Each tag found here pushes (tag, buffer offset) onto formatter.linkSpans when opened, and
     * its close emits a StyleSpan. Headings and pre are also block tags, so they both break lines
     * and apply a style.
     */
    public static final Map formatTags = StopMatch.mapOf(
        new StopMatch("b",          FormatStyle.Bold),
        new StopMatch("strong",     FormatStyle.Bold),
        new StopMatch("th",         FormatStyle.Bold),
        new StopMatch("h1",         FormatStyle.Bold),
        new StopMatch("h2",         FormatStyle.Bold),
        new StopMatch("h3",         FormatStyle.Bold),
        new StopMatch("h4",         FormatStyle.Bold),
        new StopMatch("h5",         FormatStyle.Bold),
        new StopMatch("h6",         FormatStyle.Bold),
        new StopMatch("i",          FormatStyle.Italic),
        new StopMatch("em",         FormatStyle.Italic),
        new StopMatch("cite",       FormatStyle.Italic),
        new StopMatch("u",          FormatStyle.Underline),
        new StopMatch("ins",        FormatStyle.Underline),
        new StopMatch("s",          FormatStyle.Strikethrough),
        new StopMatch("strike",     FormatStyle.Strikethrough),
        new StopMatch("del",        FormatStyle.Strikethrough),
        new StopMatch("sup",        FormatStyle.Superscript),
        new StopMatch("sub",        FormatStyle.Subscript),
        new StopMatch("code",       FormatStyle.Monospace),
        new StopMatch("tt",         FormatStyle.Monospace),
        new StopMatch("pre",        FormatStyle.Monospace)
    );

    /**
     * Builds one case-insensitive alternation of every known tag name, wrapped as
     * "</?(?:names)(?:\s[^<>]*)?/?>". It serves only as the entry gate of parseHtml: input without
     * any such tag is returned untouched, including its entities.
     */
    public static final Regex htmlTagPattern =
        new Regex(
            CollectionOps.joinWithAffixes(
                SetOps.union(SetOps.union(SetOps.union(blockTags, hiddenTags), formatTags.keySet()), SetUtils.of(new String[]{
                    "html", "body", "br", "span", "a", "font", "img", "meta", "td"
                })),
                "|", "</?(?:", ")(?:\\s[^<>]*)?/?>", null, 56
            ), RegexOption.IGNORE_CASE
        );

    /**
     * Prefixes that make an opening tag count as an autolink, and the only href prefixes that
     * produce a pending link.
     */
    public static final List linkSchemes = java.util.Arrays.asList(new String[]{
        "http://", "https://", "mailto:", "tel:"
    });

    /**
     * The \b means "<pre>" matches while "<prefix" does not, and "<p>" matches while "<param" does
     * not.
     */
    public static final Regex breakTagPattern =
        new Regex("<(?:br|p|div|li|tr|h[1-6]|pre|blockquote|table)\\b", RegexOption.IGNORE_CASE);

    /**
     * The attribute must sit at the start or after whitespace, so "data-start=5" does not match.
     * Group 1 captures an optionally signed number of up to 6 digits, with or without a leading
     * quote.
     */
    public static final Regex startAttrPattern =
        new Regex("(?:^|\\s)start\\s*=\\s*[\"']?(-?\\d{1,6})", RegexOption.IGNORE_CASE);

    /**
     * Three alternative groups cover double-quoted, single-quoted and unquoted values. The href
     * branch of parseHtml takes the first non-empty group after group 0.
     */
    public static final Regex hrefPattern =
        new Regex("(?:^|\\s)href\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))", RegexOption.IGNORE_CASE);

    /**
     * Spans in the result refer to offsets in the returned, trimmed text, not in the input.
     */
    public static final ParsedText parseHtml(String html) {
            if (!htmlTagPattern.containsMatchIn(html)) {
                return new ParsedText(html, CollectionsKt.emptyList(), CollectionsKt.emptyList());
            }

            TextFormatter formatter = new TextFormatter(html);
            StringBuilder buf = formatter.buffer;
            // Every style span goes into this one list, whatever its style.
            ArrayList styleSpans = formatter.boldSpans;
            int i = 0;
            int len = html.length();

            while (i < len) {
                int ltIdx = StringUtils.indexOfChar(formatter.source, '<', i, 4);
                if (ltIdx < 0) {
                    formatter.append(html.substring(i));
                    break;
                }
                if (ltIdx > i) formatter.append(html.substring(i, ltIdx));

                // An unterminated comment swallows the rest of the input.
                if (StringOps.startsWithAt(ltIdx, formatter.source, "<!--")) {
                    int e = StringUtils.indexOfString(formatter.source, "-->", ltIdx + 4, false, 4);
                    if (e < 0) { i = formatter.source.length(); continue; }
                    i = e + 3; continue;
                } else if (StringOps.startsWithAt(ltIdx, formatter.source, "<!") ||
                        StringOps.startsWithAt(ltIdx, formatter.source, "<?")) {
                    int e = StringUtils.indexOfChar(formatter.source, '>', ltIdx, 4);
                    if (e < 0) { i = formatter.source.length(); continue; }
                    i = e + 1; continue;
                }

                Character ch2 = StringUtils.charAtOrNull(formatter.source, ltIdx + 1);
                boolean isClose = ch2 != null && ((char) ch2) == '/';
                int nameStart = isClose ? ltIdx + 2 : ltIdx + 1;

                Character leadingCh = StringUtils.charAtOrNull(formatter.source, nameStart);
                // A '<' that is not followed by a letter (after an optional '/') stays as literal
                // text. For example, "a < b" keeps its "<".
                if (leadingCh == null || !Character.isLetter(leadingCh)) {
                    formatter.append("<"); i = ltIdx + 1; continue;
                }

                // Looks for the real closing '>' while ignoring any inside quotes, so <a
                // title="x>y"> ends at the last '>'. A bare '<' first means the tag is malformed,
                // and its '<' is kept as text.
                int gtIdx = -1;
                Character quote = null;
                int scan = ltIdx + 1;
                int srcLen = formatter.source.length();
                while (scan < srcLen) {
                    char sc = formatter.source.charAt(scan);
                    if (quote != null) {
                        if (sc == (char)quote) quote = null;
                    } else if (sc == '"' || sc == '\'') quote = sc;
                    else if (sc == '>') { gtIdx = scan; break; }
                    else if (sc == '<') break;
                    scan++;
                }
                if (gtIdx < 0) { formatter.append("<"); i = ltIdx + 1; continue; }

                // Autolinks (<http://...>, <usuario@host>) ficam no texto como estão
                List schemes = linkSchemes;
                // Only opening tags can be autolinks. A tag counts if it begins with a listed
                // scheme, or if it contains '@' with no whitespace or '='. So <user@host> is kept
                // verbatim, but <a href="x@y"> is not.
                boolean isLinkTag = false;
                if (!isClose) {
                    String tagContent = formatter.source.substring(nameStart, gtIdx);
                    for (Object sc : schemes) {
                        if (StringOps.startsWith(tagContent, (String) sc, true)) {
                            isLinkTag = true;
                            break;
                        }
                    }
                    if (!isLinkTag && StringUtils.containsChar(tagContent, '@')) {
                        boolean noSpaces = true;
                        for (int ci = 0; ci < tagContent.length(); ci++) {
                            char cc = tagContent.charAt(ci);
                            if (CalendarWidgetUtils2.isWhitespaceChar(cc) || cc == '=') { noSpaces = false; break; }
                        }
                        if (noSpaces) isLinkTag = true;
                    }
                }

                if (isLinkTag) {
                    formatter.append(formatter.source.substring(ltIdx, gtIdx + 1));
                    i = gtIdx + 1; continue;
                }

                // The name runs over letters, digits and ':', and is lowercased with Locale.ROOT.
                // The rest up to '>' becomes attrs.
                int tagEnd = nameStart;
                while (tagEnd < gtIdx && (Character.isLetterOrDigit(formatter.source.charAt(tagEnd)) || formatter.source.charAt(tagEnd) == ':')) tagEnd++;
                String tag = formatter.source.substring(nameStart, tagEnd).toLowerCase(Locale.ROOT);
                String attrs = formatter.source.substring(tagEnd, gtIdx);

                Set bk = blockTags;
                ArrayList listStack = formatter.tags;

                if (isClose) {
                    // Ending a row or table clears markPending.
                    if (tag.equals("tr") || tag.equals("table")) formatter.markPending = false;

                    int linkOpen = -1;
                    ArrayList linkList = formatter.linkSpans;
                    // Buscar do fim para o inicio (lastIndexOf)
                    ListIterator it = linkList.listIterator(linkList.size());
                    while (it.hasPrevious()) {
                        if (Equality.areEqual(((StopMatch) it.previous()).key, tag)) {
                            linkOpen = it.nextIndex();
                            break;
                        }
                    }
                    if (linkOpen >= 0) {
                        StopMatch ln = (StopMatch) linkList.remove(linkOpen);
                        int openAt = ((Number) ln.value).intValue();
                        // Zero-length spans such as "<b></b>" are dropped.
                        if (buf.length() > openAt) {
                            styleSpans.add(new StyleSpan(
                                openAt,
                                buf.length(),
                                (FormatStyle) IntMath.getOrNull(tag, formatTags)
                            ));
                        }
                    }
                    if (tag.equals("pre")) {
                        // Floored at zero, so a stray "</pre>" cannot make the depth negative.
                        formatter.preserveDepth = Math.max(0, formatter.preserveDepth - 1);
                    }
                    switch (tag) {
                        case "li": case "ol": case "ul":
                            // If nothing was written after the bullet marker (the length still
                            // equals lineEnd), the line is cut back to its last newline. This
                            // removes an empty "• " item, or cuts to 0 when there is no newline.
                            if (buf.length() == formatter.lineEnd) {
                                formatter.truncate(buf.lastIndexOf("\n") + 1);
                            }
                            formatter.lineEnd = -1;
                            break;
                    }
                    switch (tag) {
                        case "ul": case "ol":
                            // Pops only when non-empty, so an unmatched "</ul>" is harmless.
                            if (!listStack.isEmpty()) CollectionsKt.removeLast(listStack);
                            formatter.endLine();
                            break;
                        case "a":
                            formatter.flushPendingSpan();
                            break;
                        default:
                            if (bk.contains(tag)) formatter.endLine();
                            break;
                    }
                    i = gtIdx + 1;
                    continue;
                }

                if (hiddenTags.contains(tag) &&
                    !StringOps.endsWith(StringUtils.trimmed(attrs).toString(), "/", false)) {
                    // The search for "</tag" starts after this tag. With no closing tag, only the
                    // opening tag is skipped and the content stays as text. With no '>' after the
                    // closing tag, the rest of the input is dropped.
                    int closeIdx = StringUtils.indexOfIgnoreCase(formatter.source, "</" + tag, gtIdx, true);
                    if (closeIdx < 0) { i = gtIdx + 1; continue; }
                    closeIdx = StringUtils.indexOfChar(formatter.source, '>', closeIdx, 4);
                    if (closeIdx < 0) { i = formatter.source.length(); continue; }
                    i = closeIdx + 1;
                    continue;
                }

                switch (tag) {
                    case "br":
                        while (buf.length() > 0 && StringUtils.lastChar(buf) == ' ') buf.setLength(buf.length() - 1);
                        buf.append('\n');
                        break;
                    case "tr":
                        formatter.endLine();
                        // minIndex marks where this row's content begins. td/th use it to detect
                        // cells that hold no text.
                        formatter.minIndex = buf.length();
                        formatter.markPending = false;
                        break;
                    case "td":
                    case "th":
                        // If everything since minIndex is whitespace or NBSP, the buffer is
                        // truncated back to minIndex, so empty cells leave nothing behind;
                        // otherwise markPending is set. minIndex is not advanced per cell. For
                        // example, "<tr><td> </td><td>" truncates the lone space when the second
                        // cell opens.
                        if (formatter.minIndex <= buf.length()) {
                            int ri = formatter.minIndex, ei = buf.length();
                            boolean emptyCell = true;
                            IntRange re = RangeOps.rangeOf(ri, ei);
                            Iterator rangeIt = re.iterator();
                            while (true) {
                                IntIterator rv = (IntIterator) rangeIt;
                                if (!rv.hasNext()) break;
                                char ci = buf.charAt(rv.nextInt());
                                if (!CalendarWidgetUtils2.isWhitespaceChar(ci) && ci != '\u00A0') { emptyCell = false; break; }
                            }
                            if (emptyCell) { formatter.truncate(formatter.minIndex); }
                            else formatter.markPending = true;
                        } else formatter.markPending = true;
                        break;
                    case "ol":
                    case "ul": {
                        formatter.markPending = false;
                        formatter.endLine();
                        // The counter is stored as start-1 because each li increments it before
                        // printing. For example, start="5" makes the first item "5. ". A missing
                        // or unparsable value gives 1.
                        MatchResult sm = startAttrPattern.find(attrs, 0);
                        Integer start = 1;
                        if (sm != null) {
                            String val = (String) sm.getGroupValues().get(1);
                            start = (val != null) ? StringOps.toIntOrNull(val, 10) : null;
                        }
                        if (start == null) start = 1;
                        // Unordered lists push a ListState too, so the stack size is the nesting
                        // depth for both kinds.
                        listStack.add(new ListState(start - 1, tag.equals("ol")));
                        break;
                    }
                    case "li":
                        formatter.lineEnd = -1;
                        formatter.markPending = false;
                        formatter.endLine();
                        ListState top = (ListState) CollectionOps.lastOrNull(listStack);
                        // Indent is two NBSPs per level beyond the first. An li outside any list
                        // gets a bullet at depth 0.
                        int depth = Math.max(0, listStack.size() - 1);
                        buf.append(StringOps.repeat("\u00A0\u00A0", depth));
                        if (top != null && top.ordered) {
                            top.counter = top.counter + 1;
                            buf.append(top.counter + ". ");
                        } else {
                            buf.append("• ");
                        }
                        // Records where the item text starts, so closing an item with no text can
                        // remove the marker.
                        formatter.lineEnd = buf.length();
                        break;
                    case "a": {
                        // A new anchor first flushes any link still pending from an unclosed
                        // previous anchor.
                        formatter.flushPendingSpan();
                        MatchResult hm = hrefPattern.find(attrs, 0);
                        if (hm != null) {
                            String href = null;
                            for (Object hv : CollectionOps.drop(hm.getGroupValues(), 1)) {
                                if (((String) hv).length() > 0) { href = (String) hv; break; }
                            }
                            if (href != null) {
                                // Entity references are rewritten only when the href contains '&'.
                                // Each entityPattern match is replaced through the SwitchFunction.
                                if (StringUtils.containsChar(href, '&')) {
                                    SwitchFunction decoder = new SwitchFunction((byte) 19);
                                    href = entityPattern.replace(href, decoder);
                                }
                                if (href != null) {
                                    String trimmed = StringUtils.trim(href).toString();
                                    if (trimmed != null) {
                                        String scheme = null;
                                        for (Object item : schemes) {
                                            if (StringOps.startsWith(trimmed, (String) item, true)) { scheme = (String) item; break; }
                                        }
                                        // Only hrefs beginning with a listed scheme become pending
                                        // links; others, such as relative paths, produce none. The
                                        // prefix is rewritten in the list's form, and the pair
                                        // stores the link start offset in buf.
                                        if (scheme != null) {
                                            formatter.pendingSpan = new unnamed.Pair(scheme + trimmed.substring(scheme.length()), buf.length());
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    default:
                        if (bk.contains(tag)) formatter.endLine();
                        break;
                }

                // Incremented after the switch; pre also hit the default branch above and started
                // a new line.
                if (tag.equals("pre")) formatter.preserveDepth++;
                FormatStyle fmt = (FormatStyle) formatTags.get(tag);
                if (fmt != null) {
                    // Pushed after the switch, so for th the offset reflects any empty-cell
                    // truncation just made.
                    formatter.linkSpans.add(new StopMatch(tag, buf.length()));
                }

                i = gtIdx + 1;
            }

            // Flushes the pending link of an anchor still open at the end of the input.
            formatter.flushPendingSpan();

            // Fechar tags abertas
            ArrayList linkSpans = formatter.linkSpans;
            int linkCount = linkSpans.size();
            // Format tags still open become spans to the buffer end, in the order they were
            // opened.
            for (int li = 0; li < linkCount; li++) {
                Object ob = linkSpans.get(li);
                StopMatch ln = (StopMatch) ob;
                int openAt = ((Number) ln.value).intValue();
                if (buf.length() > openAt) {
                    styleSpans.add(new StyleSpan(
                        openAt,
                        buf.length(),
                        (FormatStyle) IntMath.getOrNull((String) ln.key, formatTags)
                    ));
                }
            }

            // ── Limpeza de whitespace ──────────────────────────────────
            String raw = buf.toString();
            raw = raw.replace('\u00A0', ' ');

            // Maps each raw offset, plus one end sentinel, to its offset in out, so spans recorded
            // against buf can be moved.
            int[] idxMap = new int[raw.length() + 1];
            StringBuilder out = new StringBuilder();
            int ci = 0;
            // Each line is right-trimmed, and trimmed characters map to the position just after
            // the last kept character. A newline is added only when out does not already end in
            // two, so "a  \n\n\n\nb" becomes "a\n\nb".
            while (ci < raw.length()) {
                int nl = StringUtils.indexOfChar(raw, '\n', ci, 4);
                int lineEnd = nl >= 0 ? nl : raw.length();
                int trimmedEnd = lineEnd;
                while (trimmedEnd > ci && CalendarWidgetUtils2.isWhitespaceChar(raw.charAt(trimmedEnd - 1))) trimmedEnd--;
                for (int pos = ci; pos < lineEnd; pos++) {
                    idxMap[pos] = out.length();
                    if (pos < trimmedEnd) out.append(raw.charAt(pos));
                }
                if (nl >= 0) {
                    idxMap[nl] = out.length();
                    if (!StringUtils.endsWith(out, "\n\n")) {
                        out.append('\n');
                    }
                }
                ci = lineEnd + 1;
            }
            // The sentinel lets span ends equal to raw.length() map correctly.
            idxMap[raw.length()] = out.length();

            int lenBefore = out.length();
            int lenAfter = out.length();
            CharSequence trimmed = "";
            int ti = 0;
            while (ti < lenAfter) {
                if (!CalendarWidgetUtils2.isWhitespaceChar(out.charAt(ti))) {
                    trimmed = out.subSequence(ti, out.length());
                    break;
                }
                ti++;
            }
            // sLead counts the leading whitespace removed by the trim below. If out is all
            // whitespace, trimmed stays empty and sLead equals the whole length.
            int sLead = lenBefore - trimmed.length();
            String text = StringUtils.trim(out).toString();

            // Remapear spans
            ArrayList mappedStyleSpans = new ArrayList();
            int styleListSize = styleSpans.size();
            for (int si = 0; si < styleListSize; si++) {
                Object ob = styleSpans.get(si);
                StyleSpan span = (StyleSpan) ob;
                // Shifts by the leading trim, then clamps into the text, which absorbs the
                // trailing trim. For example, raw [3,7) mapped to [2,6) with sLead 1 becomes
                // [1,5). Spans that collapse to zero length are dropped.
                int st = RangeOps.coerce(idxMap[span.start] - sLead, 0, text.length());
                int en = RangeOps.coerce(idxMap[span.end] - sLead, 0, text.length());
                StyleSpan span2 = new StyleSpan(st, en, span.format);
                if (en > st) mappedStyleSpans.add(span2);
            }

            ArrayList remappedLinks = new ArrayList();
            // formatter.italicSpans holds the LinkSpan entries; they are remapped the same way as
            // style spans.
            ArrayList italicListSize = formatter.italicSpans;
            int hrefListSize = italicListSize.size();
            for (int hi = 0; hi < hrefListSize; hi++) {
                Object ob = italicListSize.get(hi);
                LinkSpan ls = (LinkSpan) ob;
                int st = RangeOps.coerce(idxMap[ls.start] - sLead, 0, text.length());
                int en = RangeOps.coerce(idxMap[ls.end] - sLead, 0, text.length());
                LinkSpan linkSpan2 = new LinkSpan(st, en, ls.href);
                if (en > st) remappedLinks.add(linkSpan2);
            }

        return new ParsedText(text, mappedStyleSpans, remappedLinks);
        }

}
