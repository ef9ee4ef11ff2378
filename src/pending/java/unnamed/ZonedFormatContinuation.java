/*
 * Holds the suspension state of AlertSettings.zonedFormatter: alert, text, zone, locale and flag
 * keep its working values across a suspension. On resume, invokeSuspend stores the result, sets
 * the sign bit of label to mark the resumption and calls zonedFormatter again with null and this
 * frame, which lets the method pick up from the saved label and fields.
 */
package unnamed;

import java.time.ZoneId;
import java.util.Locale;

public final class ZonedFormatContinuation extends ContinuationImpl {
    public ReminderAlert alert;
    public String text;
    public ZoneId zone;
    public Locale locale;
    public boolean flag;
    public Object result;
    public int label;
    public final AlertSettings owner;

    public ZonedFormatContinuation(AlertSettings alertSettings, ContinuationImpl completion) {
        super(completion);
        owner = alertSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.zonedFormatter(null, this);
    }
}
