/*
 * Holds every argument of a text composable call so it can be replayed later through render. The
 * tag chooses the call. The first constructor sets tag 0 and a plain string, which goes to
 * TextComposables.text. The second sets tag 1, a TextSource and an inline-content map, which go to
 * TextComposables.annotatedText. Two fields are shared between the forms and hold a different type
 * in each, and render casts them to match the tag.
 */
package unnamed;

import java.util.Map;

public final class TextContent implements ContentLambda4 {
    public final CharSequence text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final TextSpec textSpec;
    /**
     * Holds a FontFamilyRef under tag 0 or a Map under tag 1. render casts it to match.
     */
    public final Object fontFamilyOrInlineContent;
    public final long letterSpacing;
    public final TextAlignSpec alignSpec;
    /**
     * Holds a TextStyleExtras under tag 0 or a ContentModifier under tag 1.
     */
    public final Object extrasOrOnTextLayout;
    public final long lineHeight;
    /**
     * Narrowed from int to byte, like minLines, so only values that fit in a byte come back
     * unchanged.
     */
    public final byte overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final byte minLines;
    public final ResolvedTextStyle style;
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final byte tag;

    public TextContent(String str, Modifier modifier, long j, long j2, TextSpec textSpec, FontFamilyRef fontFamilyRef, long j3, TextAlignSpec textAlignSpec, TextStyleExtras textStyleExtras, long j4, int i, boolean z, int i2, int i3, ResolvedTextStyle resolvedTextStyle, int i4, int i5, int i6) {
        this.tag = (byte) 0;
        this.text = str;
        this.modifier = modifier;
        this.color = j;
        this.fontSize = j2;
        this.textSpec = textSpec;
        this.fontFamilyOrInlineContent = fontFamilyRef;
        this.letterSpacing = j3;
        this.alignSpec = textAlignSpec;
        this.extrasOrOnTextLayout = textStyleExtras;
        this.lineHeight = j4;
        this.overflow = (byte) i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = (byte) i3;
        this.style = resolvedTextStyle;
        this.changed = i4;
        this.changed1 = i5;
        this.defaults = i6;
    }

    public TextContent(TextSource textSource, Modifier modifier, long j, long j2, TextSpec textSpec, long j3, TextAlignSpec textAlignSpec, long j4, int i, boolean z, int i2, int i3, Map map, ContentModifier contentModifier, ResolvedTextStyle resolvedTextStyle, int i4, int i5, int i6) {
        this.tag = (byte) 1;
        this.text = textSource;
        this.modifier = modifier;
        this.color = j;
        this.fontSize = j2;
        this.textSpec = textSpec;
        this.fontFamilyOrInlineContent = map;
        this.letterSpacing = j3;
        this.alignSpec = textAlignSpec;
        this.extrasOrOnTextLayout = contentModifier;
        this.lineHeight = j4;
        this.overflow = (byte) i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = (byte) i3;
        this.style = resolvedTextStyle;
        this.changed = i4;
        this.changed1 = i5;
        this.defaults = i6;
    }

    @Override
    public Object render(Object obj, Object obj2) {
        Object obj3 = this.text;
        Object obj4 = this.fontFamilyOrInlineContent;
        Object obj5 = this.extrasOrOnTextLayout;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored first flag word before encoding, so the replayed call does
        // not skip.
        int encode = IntLiteral.encode(this.changed | 1);
        int encode2 = IntLiteral.encode(this.changed1);
        int i = this.defaults;
        // Tag 0 makes the plain text call. Any other tag falls to default and makes the annotated
        // call with the map and ContentModifier.
        switch (this.tag) {
            case 0:
                TextComposables.text((String) obj3, this.modifier, this.color, this.fontSize, this.textSpec, (FontFamilyRef) obj4, this.letterSpacing, this.alignSpec, (TextStyleExtras) obj5, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, composer, encode, encode2, i);
                break;
            default:
                TextComposables.annotatedText((TextSource) obj3, this.modifier, this.color, this.fontSize, this.textSpec, this.letterSpacing, this.alignSpec, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) obj4, (ContentModifier) obj5, this.style, composer, encode, encode2, i);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
