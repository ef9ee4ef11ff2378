/*
 * Base for field and array access through sun.misc.Unsafe. checkAvailable uses reflection to
 * confirm that the held Unsafe exposes the nine offset, get and put methods that accessors rely
 * on. Subclasses implement isAvailable and the primitive getters and putters. mode only selects
 * which helper logs a failed probe.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {
    public final byte mode;
    public final Unsafe unsafe;

    public UnsafeAccess(Unsafe unsafe, byte mode) {
        this.mode = mode;
        this.unsafe = unsafe;
    }

    /**
     * A null Unsafe gives false without logging. Any Throwable from getMethod, such as
     * NoSuchMethodException, is logged and gives false, so a single missing method makes the
     * result false. Mode 0 logs through UnsafeSupport, and every other mode logs through
     * UnsafeFallbackSupport.
     */
    public boolean checkAvailable() {
        switch (this.mode) {
            default:
                Unsafe unsafe = this.unsafe;
                if (unsafe == null) {
                    return false;
                }
                try {
                    Class cls = unsafe.getClass();
                    cls.getMethod("objectFieldOffset", Field.class);
                    cls.getMethod("arrayBaseOffset", Class.class);
                    cls.getMethod("arrayIndexScale", Class.class);
                    cls.getMethod("getInt", Object.class, long.class);
                    // Integer.TYPE is int.class, so this looks up putInt(Object, long, int).
                    cls.getMethod("putInt", Object.class, long.class, Integer.TYPE);
                    cls.getMethod("getLong", Object.class, long.class);
                    cls.getMethod("putLong", Object.class, long.class, long.class);
                    cls.getMethod("getObject", Object.class, long.class);
                    cls.getMethod("putObject", Object.class, long.class, Object.class);
                    return true;
                } catch (Throwable e) {
                    UnsafeFallbackSupport.logMissing(e);
                    return false;
                }
            case 0:
                unsafe = this.unsafe;
                if (unsafe == null) {
                    return false;
                }
                try {
                    Class cls2 = unsafe.getClass();
                    cls2.getMethod("objectFieldOffset", Field.class);
                    cls2.getMethod("arrayBaseOffset", Class.class);
                    cls2.getMethod("arrayIndexScale", Class.class);
                    cls2.getMethod("getInt", Object.class, long.class);
                    cls2.getMethod("putInt", Object.class, long.class, Integer.TYPE);
                    cls2.getMethod("getLong", Object.class, long.class);
                    cls2.getMethod("putLong", Object.class, long.class, long.class);
                    cls2.getMethod("getObject", Object.class, long.class);
                    cls2.getMethod("putObject", Object.class, long.class, Object.class);
                    return true;
                } catch (Throwable e) {
                    UnsafeSupport.logMissing(e);
                    return false;
                }
        }
    }

    /**
     * Parameter order differs between members. The getters and putByte take the offset before the
     * target, while putBoolean, putDouble and putFloat take the target first. Implementations and
     * callers must follow each signature.
     */
    public abstract boolean getBoolean(long offset, Object target);

    public abstract byte getByte(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract boolean isAvailable();

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(long offset, Object target, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);
}
