/*
 * Contract for a keyed step that maps one frame of data to another under given options.
 */
package unnamed;

public interface FrameTransform extends Keyed {
    FrameData transform(FrameData frame, TransformOptions options);
}
