/*
 * Holds the walk state over an EmojiTrieNode trie. source is the root and current is the node
 * reached so far. reset goes back to the root with state 1 and position 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodePointStream {

    public final EmojiTrieNode source;
    public byte state;
    public int previousCodePoint;
    public EmojiTrieNode current;
    public int position;
    public EmojiTrieNode lastSource;

    public final void reset() {
        state = 1;
        current = source;
        position = 0;
    }

    public final boolean isEmojiPresentation() {
        final FlatTable table = current.metadata.table();
        final int offset = table.fieldOffset(6);
        // A field offset of 0 means the flag is absent and counts as false. Otherwise a non-zero
        // byte sets the result. The result is also true when the previous code point was 65039.
        return (offset != 0 && ((ByteBuffer)table.buffer).get(offset + table.position) != 0) || previousCodePoint == 65039;
    }

    public CodePointStream(final EmojiTrieNode node) {
        this.source = node;
        state = 1;
        current = node;
    }

}
