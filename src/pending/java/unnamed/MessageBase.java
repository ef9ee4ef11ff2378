/*
 * An abstract message that computes its serialized size for a schema and writes itself to an
 * output sink.
 */
package unnamed;

public abstract class MessageBase {
    /**
     * Starts at 0 for each new message.
     */
    protected int memoizedHashCode = 0;

    public abstract int computeSerializedSize(MessageSchema schema);

    public abstract void writeTo(OutputSink output) throws WriteException;
}
