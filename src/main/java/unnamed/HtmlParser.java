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
import kotlin.text.Regex;

public abstract class HtmlParser {

    // ── Sets de tags ────────────────────────────────────────────────────

    public static final Set blockTags = SetUtils.of(new String[]{
        "p", "div", "ul", "ol", "li", "table", "tr",
        "blockquote", "pre", "hr",
        "section", "article", "header", "footer",
        "dl", "dt", "dd", "address", "center",
        "h1", "h2", "h3", "h4", "h5", "h6"
    });

    public static final Set hiddenTags = SetUtils.of(new String[]{
        "head", "style", "script", "title", "xml", "template"
    });

    // ── Regexes pré-compiladas ──────────────────────────────────────────

    // ── Mapa de entidades HTML ──────────────────────────────────────────

    public static final LinkedHashMap entityMap;
    static {
        // Each name maps to the character 0xA0 plus its position in this list, so nbsp gives
        // U+00A0 and iexcl gives U+00A1. Inserting, removing or reordering a name shifts every
        // later character.
        String latinNamed = "nbsp iexcl cent pound curren yen brvbar sect uml copy ordf laquo not shy reg macr deg plusmn sup2 sup3 acute micro para middot cedil sup1 ordm raquo frac14 frac12 frac34 iquest Agrave Aacute Acirc Atilde Auml Aring AElig Ccedil Egrave Eacute Ecirc Euml Igrave Iacute Icirc Iuml ETH Ntilde Ograve Oacute Ocirc Otilde Ouml times Oslash Ugrave Uacute Ucirc Uuml Yacute THORN szlig agrave aacute acirc atilde auml aring aelig ccedil egrave eacute ecirc euml igrave iacute icirc iuml eth ntilde ograve oacute ocirc otilde ouml divide oslash ugrave uacute ucirc uuml yacute thorn yuml";
        List latinNames = StringUtils.split(latinNamed, new char[]{' '});
        int capacity = IntMath.mapCapacity(latinNames.size());
        // The capacity is at least 16.
        LinkedHashMap result = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Cada nome corresponde ao caractere 0xA0 + posição na lista
        for (int index = 0; index < latinNames.size(); index++) {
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
     * Numeric entities allow up to 7 decimal or 6 hex digits, with an optional ';'. Named entities
     * are 2 to 32 characters and need the ';'.
     */
    public static final Regex entityPattern = new Regex(
        "&(?:(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6});?|([a-zA-Z][a-zA-Z0-9]{1,31});)"
    );

}
