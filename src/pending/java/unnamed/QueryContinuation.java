/*
 * Keeps ThrottleRule.query state between suspensions; invokeSuspend stores the resumed value, sets
 * label's sign bit and calls query again with this object and a null first argument.
 */
package unnamed;

// Continuation state for ThrottleRule.query
public final class QueryContinuation extends ContinuationBase {
    public final ThrottleRule owner;
    public int label;
    public Object value;
    public ContentModifier request;

    public QueryContinuation(ThrottleRule owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.query(null, this);
    }
}
