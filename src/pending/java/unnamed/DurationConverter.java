/*
 * Two ContentModifier adapters over one delegate, chosen by kind. Kind 0 wraps a callback request
 * in a ScheduledCallback with a fresh id. Any other kind converts a time value before passing it
 * to the delegate.
 */
package unnamed;

public final class DurationConverter implements ContentModifier {
    public final byte kind;
    public final ContentModifier delegate;

    public DurationConverter(ContentModifier contentModifier, byte b) {
        this.kind = b;
        this.delegate = contentModifier;
    }

    @Override // unnamed.ContentModifier
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ContentModifier delegate = this.delegate;
        switch (b) {
            case 0:
                CallbackRequest request = (CallbackRequest) obj;
                long id;
                // The id counter is read and bumped under IdGenerator.LOCK, so concurrent callers
                // each get a distinct id.
                synchronized (IdGenerator.LOCK) {
                    id = IdGenerator.nextId++;
                }
                return new ScheduledCallback(id, request, delegate);
            // The division truncates toward zero: 2,500,000 becomes 2 and -1,500,000 becomes -1.
            default:
                // Nanoseconds to milliseconds.
                return delegate.invoke(Long.valueOf(((Number) obj).longValue() / 1000000));
        }
    }
}
